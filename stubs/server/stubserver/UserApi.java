// Stand-in for the app's user server and its SMS service (part of the backend stand-in, see StubServer):
// accounts, hashed passwords, SMS codes (printed instead of sent), tokens, goods, coupons, unpaid orders and feedback.
package stubserver;

import static stubserver.StubServer.need;
import static stubserver.StubServer.method;
import static stubserver.StubServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class UserApi {
    /** Backstage app id: AES key when a request names none. */
    private static final String APP_ID = "1027sumiao";
    /** Fields that arrive AES-encrypted when is_encrypt is "1". */
    private static final Set<String> ENCRYPTED = Set.of("account", "phone", "password", "confirm_password",
            "user_name", "confirm_phone", "old_password", "new_password");
    private final SecureRandom rnd = new SecureRandom();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final JsonObject shop;
    private int nextId = 10001;

    private static final class Account {
        int id, gender;
        String userName, phone, nick, head, desc, salt, hash;
        boolean phoneActive;
        final List<JsonObject> coupons = new ArrayList<>();
    }

    UserApi(JsonObject shop) {
        this.shop = shop;
    }

    /** Test lookups: "sms:<phone>", "account:<name>", "orders:<name>", "feedback:<content>". */
    synchronized Object query(String q) {
        String[] p = q.split(":", 2);
        Account a = find(p[1]);
        switch (p[0]) {
            case "sms": return sms.get(p[1]);
            case "account": return a != null;
            case "feedback": return feedback.stream().anyMatch(o -> p[1].equals(o.get("content").getAsString()));
            default: return a == null ? 0 : (int) orders.stream().filter(o -> o.get("user_id").getAsInt() == a.id).count();
        }
    }

    synchronized JsonObject handle(StubServer.Req r, Map<String, String> f) {
        if ("1".equals(f.get("is_encrypt"))) {
            String key = f.getOrDefault("app_id", APP_ID);
            for (String k : ENCRYPTED) {
                if (f.get(k) == null || f.get(k).isEmpty()) continue;
                String plain = decrypt(f.get(k), key);
                if (plain == null) throw new StubServer.Refuse(400, k + " 解密失败");
                f.put(k, plain);
            }
        }
        String path = r.path;
        if (path.matches("/users/\\d+")) return endAccount(r, f, Integer.parseInt(path.substring(7)));
        switch (path) {
            case "/sendCode": {
                method(r, "POST");
                String phone = need(f, "phone");
                if (!phone.matches("1\\d{10}")) throw new StubServer.Refuse(400, "手机号格式不正确");
                String code = String.format("%06d", rnd.nextInt(1000000));
                sms.put(phone, code);
                System.out.println("[SMS stand-in] to " + phone + ": verification code " + code + " (tid " + f.get("tid") + ")");
                return reply(200, "验证码已发送", null);
            }
            case "/users/accountExists": {
                method(r, "POST");
                boolean exists = find(need(f, "account")) != null;
                return reply(200, exists ? "账号已存在" : "账号不存在", exists);
            }
            case "/users/signUp": return signUp(r, f);
            case "/users/signIn": return signIn(r, f);
            case "/users/getUserInfo":
                method(r, "GET");
                return reply(200, "ok", userInfo(auth(r)));
            case "/users/editUserInfo": {
                method(r, "PATCH", "PUT");
                Account a = auth(r);
                boolean changed = false;
                if (f.containsKey("nick_name")) {
                    a.nick = need(f, "nick_name");
                    changed = true;
                }
                if (f.containsKey("gender")) {
                    a.gender = Integer.parseInt(need(f, "gender"));
                    changed = true;
                }
                if (f.containsKey("head_url")) { a.head = f.get("head_url"); changed = true; }
                if (f.containsKey("desc")) { a.desc = f.get("desc"); changed = true; }
                if (!changed) throw new StubServer.Refuse(400, "没有要修改的内容");
                return reply(200, "修改成功", userInfo(a));
            }
            case "/users/editPassword": {
                method(r, "PATCH", "PUT");
                Account a = auth(r);
                checkPassword(a, need(f, "old_password"), "原密码错误");
                setPassword(a, need(f, "new_password"), f.get("confirm_password"));
                return reply(200, "密码修改成功", null);
            }
            case "/users/resetPassword": {
                method(r, "PATCH", "PUT");
                String phone = need(f, "phone");
                Account a = accounts.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
                if (a == null) throw new StubServer.Refuse(404, "该手机号未注册");
                checkCode(phone, f.get("code"));
                setPassword(a, need(f, "password"), f.get("confirm_password"));
                return reply(200, "密码重置成功", null);
            }
            case "/users/editVerifiedPhone":
            case "/users/activePhone":
            case "/users/editPhone": {
                if (path.equals("/users/editVerifiedPhone")) method(r, "POST"); else method(r, "PATCH", "PUT");
                Account a = auth(r);
                String phone = need(f, "phone");
                Account other = find(phone);
                if (other != null && other != a) throw new StubServer.Refuse(409, "该手机号已被其他账号使用");
                checkCode(phone, f.get("code"));
                a.phone = phone;
                a.phoneActive = true;
                return reply(200, path.equals("/users/activePhone") ? "手机号绑定成功" : "手机号修改成功", userInfo(a));
            }
            case "/users/delThirdAccount":
                method(r, "DELETE");
                auth(r);
                need(f, "third_type");
                // Third-party sign-in is refused below, so no account ever has one bound.
                throw new StubServer.Refuse(404, "未绑定该第三方账号");
            case "/users/xmValidate":
                method(r, "POST");
                throw new StubServer.Refuse(403, "小米账号校验服务不可用");
            case "/pay/preOrder": return preOrder(r, f);
            case "/goods":
                method(r, "GET");
                return reply(200, "ok", shop.getAsJsonArray("goods"));
            case "/coupon":
                if ("POST".equals(r.method)) return claimCoupon(auth(r), need(f, "coupon_id"));
                method(r, "GET");
                return reply(200, "ok", page(auth(r).coupons, f));
            case "/unclaimedCoupon": {
                method(r, "GET");
                Account a = auth(r);
                List<JsonObject> open = new ArrayList<>();
                for (JsonElement e : shop.getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("surplus").getAsInt() > 0 && claimed(a, c.get("id").getAsString()) == null) open.add(c);
                }
                return reply(200, "ok", page(open, f));
            }
            case "/feedback": {
                method(r, "POST");
                String content = f.get("content");
                if (content == null || content.trim().isEmpty()) throw new StubServer.Refuse(400, "反馈内容不能为空");
                JsonObject o = new JsonObject();
                o.addProperty("content", content.trim());
                o.addProperty("qq", f.get("qq"));
                o.addProperty("wechat", f.get("wechat"));
                o.addProperty("app_id", f.get("app_id"));
                // a token, when sent, must be valid: the feedback is then the user's
                if (r.headers.getFirst("token") != null) o.addProperty("user_id", auth(r).id);
                o.addProperty("create_time", now());
                feedback.add(o);
                return reply(200, "提交成功，感谢您的反馈", null);
            }
            default:
                throw new StubServer.Refuse(404, "未知的接口 " + path);
        }
    }

    /** JSON sign-up (SignUpParam) or the form sign-up (type 2, no code). A code, when sent, must match. */
    private JsonObject signUp(StubServer.Req r, Map<String, String> f) {
        method(r, "POST");
        String phone = f.get("phone"), name = f.get("user_name"), code = f.get("code");
        String account = name != null && !name.isEmpty() ? name : phone;
        if (account == null || account.isEmpty()) throw new StubServer.Refuse(400, "账号不能为空");
        String pwd = need(f, "password");
        if (f.containsKey("confirm_phone") && !f.get("confirm_phone").equals(phone)) throw new StubServer.Refuse(400, "两次输入的手机号不一致");
        if (f.containsKey("confirm_password") && !f.get("confirm_password").equals(pwd)) throw new StubServer.Refuse(400, "两次输入的密码不一致");
        if (find(account) != null || (phone != null && !phone.isEmpty() && find(phone) != null)) throw new StubServer.Refuse(409, "账号已存在");
        boolean verified = code != null && !code.isEmpty();
        if (verified) checkCode(need(f, "phone"), code);
        else if (!"2".equals(f.get("type"))) throw new StubServer.Refuse(400, "验证码不能为空");
        Account a = new Account();
        a.id = nextId++;
        a.userName = account;
        a.phone = phone;
        a.phoneActive = verified;
        setPassword(a, pwd, null);
        accounts.put(a.id, a);
        return reply(200, "注册成功", loginInfo(a));
    }

    /** type 1: account + password; type 2: phone + SMS code (registers a new phone). Third-party sign-in is refused. */
    private JsonObject signIn(StubServer.Req r, Map<String, String> f) {
        method(r, "POST");
        String type = f.getOrDefault("type", "");
        String account = need(f, "account");
        Account a = find(account);
        if ("1".equals(type)) {
            String pwd = need(f, "password");
            if (a == null) throw new StubServer.Refuse(404, "账号不存在");
            checkPassword(a, pwd, "密码错误");
        } else if ("2".equals(type)) {
            checkCode(account, f.get("code"));
            if (a == null) {
                a = new Account();
                a.id = nextId++;
                a.userName = a.phone = account;
                a.phoneActive = true;
                accounts.put(a.id, a);
            }
        } else {
            throw new StubServer.Refuse(403, "不支持的登录方式 " + type);
        }
        return reply(200, "登录成功", loginInfo(a));
    }

    /** DELETE users/<id>: the token's own account, with its phone, a fresh SMS code and the password. */
    private JsonObject endAccount(StubServer.Req r, Map<String, String> f, int id) {
        method(r, "DELETE");
        Account a = auth(r);
        if (a.id != id) throw new StubServer.Refuse(403, "无权注销该账号");
        String phone = need(f, "phone");
        if (!phone.equals(a.phone)) throw new StubServer.Refuse(403, "手机号与账号不符");
        checkCode(phone, f.get("code"));
        checkPassword(a, need(f, "password"), "密码错误");
        accounts.remove(a.id);
        tokens.values().removeIf(v -> v == a.id);
        return reply(200, "账号已注销", null);
    }

    /** Creates an unpaid order and answers WeChat pay parameters. Nothing here marks an order paid. */
    private JsonObject preOrder(StubServer.Req r, Map<String, String> f) {
        method(r, "POST");
        Account a = auth(r);
        String goodsId = need(f, "goods_id");
        JsonObject good = null;
        for (JsonElement e : shop.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(goodsId)) good = e.getAsJsonObject();
        }
        if (good == null) throw new StubServer.Refuse(404, "商品不存在");
        double amount = good.get("goods_price").getAsDouble();
        String couponId = f.get("coupon_id");
        if (couponId != null && !couponId.isEmpty()) {
            JsonObject c = claimed(a, couponId);
            if (c == null || c.get("status").getAsInt() != 1) throw new StubServer.Refuse(404, "优惠券不可用");
            if (amount < c.get("satisfy_price").getAsDouble()) throw new StubServer.Refuse(400, "未满足优惠券使用条件");
            amount -= c.get("price").getAsDouble();
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_no", "SM" + System.currentTimeMillis() + orders.size());
        order.addProperty("user_id", a.id);
        order.addProperty("goods_id", good.get("id").getAsInt());
        order.addProperty("coupon_id", couponId);
        order.addProperty("amount", amount);
        order.addProperty("channel", f.get("channel"));
        order.addProperty("market_channel", f.get("market_channel"));
        order.addProperty("status", "NOTPAY");
        order.addProperty("create_time", now());
        orders.add(order);
        Map<String, String> pay = new java.util.TreeMap<>();
        pay.put("appid", shop.get("wx_appid").getAsString());
        pay.put("partnerid", shop.get("wx_partnerid").getAsString());
        // WeChat Pay issues prepay ids from its order API and checks signs made with the
        // merchant's API key; here the id is random and the sign uses a fixed key, so WeChat would
        // not start a real payment.
        pay.put("prepayid", "wx" + hex(16));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", hex(16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        pay.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
        pay.put("sign", sha256(s + "key=stub").substring(0, 32).toUpperCase());
        JsonObject data = StubServer.GSON.toJsonTree(pay).getAsJsonObject();
        data.addProperty("order_no", order.get("order_no").getAsString());
        data.addProperty("amount", amount);
        return reply(200, "下单成功", data);
    }

    private JsonObject claimCoupon(Account a, String couponId) {
        JsonObject c = null;
        for (JsonElement e : shop.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(couponId)) c = e.getAsJsonObject();
        }
        if (c == null) throw new StubServer.Refuse(404, "优惠券不存在");
        if (claimed(a, couponId) != null) throw new StubServer.Refuse(409, "优惠券已领取");
        if (c.get("surplus").getAsInt() <= 0) throw new StubServer.Refuse(403, "优惠券已领完");
        c.addProperty("surplus", c.get("surplus").getAsInt() - 1);
        JsonObject mine = c.deepCopy();
        mine.addProperty("status", 1);
        mine.addProperty("create_time", now());
        a.coupons.add(mine);
        return reply(200, "领取成功", mine);
    }

    private static JsonObject claimed(Account a, String couponId) {
        return a.coupons.stream().filter(c -> c.get("id").getAsString().equals(couponId)).findFirst().orElse(null);
    }

    /** status 0 = all, else only that status (1 usable, 2 used); page from 1, page_size default 20. */
    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> f) {
        int status = Integer.parseInt(f.getOrDefault("status", "0"));
        int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        int size = Integer.parseInt(f.getOrDefault("page_size", "20"));
        if (size < 1) size = 20;
        return list.stream().filter(c -> status == 0 || c.get("status").getAsInt() == status)
                .skip((long) (page - 1) * size).limit(size).collect(java.util.stream.Collectors.toList());
    }

    private Account find(String name) {
        for (Account a : accounts.values()) if (name.equals(a.userName) || name.equals(a.phone)) return a;
        return null;
    }

    private Account auth(StubServer.Req r) {
        String t = r.headers.getFirst("token");
        if (t == null || t.isEmpty()) throw new StubServer.Refuse(401, "未登录: 缺少 token");
        Integer id = tokens.get(t);
        if (id == null || !accounts.containsKey(id)) throw new StubServer.Refuse(401, "token 无效, 请重新登录");
        return accounts.get(id);
    }

    private void checkCode(String phone, String code) {
        if (code == null || code.trim().isEmpty()) throw new StubServer.Refuse(400, "验证码不能为空");
        if (!code.trim().equals(sms.get(phone))) throw new StubServer.Refuse(403, "验证码错误");
    }

    private void setPassword(Account a, String pwd, String confirm) {
        if (confirm != null && !confirm.equals(pwd)) throw new StubServer.Refuse(400, "两次输入的密码不一致");
        a.salt = hex(8);
        a.hash = sha256(a.salt + pwd);
    }

    private static void checkPassword(Account a, String pwd, String msg) {
        if (a.hash == null || !a.hash.equals(sha256(a.salt + pwd))) throw new StubServer.Refuse(403, msg);
    }

    private JsonObject loginInfo(Account a) {
        String token = hex(24);
        tokens.put(token, a.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("userInfo", userInfo(a));
        return o;
    }

    /** Field names of the app's UserInfo; vip_info stays absent: nobody here is a VIP. */
    private static JsonObject userInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", a.id);
        o.addProperty("user_name", a.userName);
        o.addProperty("phone", a.phone);
        o.addProperty("nick_name", a.nick);
        o.addProperty("share_id", "S" + a.id);
        o.addProperty("gender", a.gender);
        o.addProperty("gender_map", a.gender == 1 ? "男" : a.gender == 2 ? "女" : "未知");
        o.addProperty("head_url", a.head);
        o.addProperty("desc", a.desc);
        o.addProperty("phone_active", a.phoneActive);
        return o;
    }

    /** AesUtils' scheme: key padded with '0' to 16 or its last 16 chars, AES/ECB/PKCS5, Base64 (line breaks allowed). */
    static String decrypt(String s, String key) {
        try {
            key = key.length() < 16 ? (key + "0000000000000000").substring(0, 16) : key.substring(key.length() - 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(s)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
