// Stand-in for the app's servers (they cannot be had here): video API, console, switch keys, user API + SMS.
// Loopback only: port 80 (api/video/user/switch.example, told apart by path) and 18889 (console.example).
// State lives in memory; catalogue and switches come from stubs/data/*.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {
    static final Gson GSON = new Gson();
    /** System property slot shared by every class loader of the JVM (Robolectric sandboxes load this class again). */
    private static final String SLOT = "stubserver.query";
    private static final Map<String, JsonObject> PLAY_LISTS = new HashMap<>(), VIDEOS = new HashMap<>();
    private static JsonObject console, switches;
    private static UserApi users;

    private StubServer() {}

    /** Starts the servers once per JVM; later calls (from any class loader) do nothing. */
    public static void ensureStarted() {
        Properties p = System.getProperties();
        synchronized (p) {
            if (p.get(SLOT) != null) return;
            Object[] result = new Object[1];
            // Started from a daemon thread, so the server's own threads are daemons and end with the JVM.
            Thread t = new Thread(() -> {
                try {
                    start();
                } catch (Throwable e) {
                    result[0] = e;
                }
            }, "stub-server-start");
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            if (result[0] instanceof BindException) {
                System.out.println("[stub server] ports 80/18889 already in use: assuming the stand-in runs elsewhere");
                p.put(SLOT, (Function<String, Object>) q -> {
                    throw new IllegalStateException("the stand-in runs in another process: its store is out of reach");
                });
                return;
            }
            if (result[0] != null) throw new IllegalStateException("stub server failed to start", (Throwable) result[0]);
            p.put(SLOT, (Function<String, Object>) q -> q.startsWith("func\n") ? setFunc(q.split("\n", 4)) : users.query(q));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        System.out.println("[stub server] listening on " + System.getProperty("stubs.addr", "127.0.0.1") + ":80 and :18889, data " + dataDir());
        Thread.currentThread().join();
    }

    /** The last SMS code "sent" to this phone, or null. */
    public static String lastSmsCode(String phone) {
        return (String) query("sms:" + phone);
    }

    /** Whether an account (user name or phone) exists in the user store. */
    public static boolean hasAccount(String account) {
        return (Boolean) query("account:" + account);
    }

    /** Number of orders the account has created through pay/preOrder. */
    public static int orderCount(String account) {
        return (Integer) query("orders:" + account);
    }

    /** Whether feedback with exactly this content was received. */
    public static boolean hasFeedback(String content) {
        return (Boolean) query("feedback:" + content);
    }

    /** For tests: sets the console value of one function (name without the app id); returns the old value. */
    public static String setConsoleFunc(String appId, String name, String value) {
        return (String) query("func\n" + appId + "\n" + name + "\n" + value);
    }

    private static synchronized String setFunc(String[] q) {
        JsonElement old = obj(console, q[1]).get(q[2]);
        obj(console, q[1]).addProperty(q[2], q[3]);
        return old == null ? null : old.getAsString();
    }

    @SuppressWarnings("unchecked")
    private static Object query(String q) {
        ensureStarted();
        return ((Function<String, Object>) System.getProperties().get(SLOT)).apply(q);
    }

    static File dataDir() {
        String d = System.getProperty("stubs.dir");
        File base = d != null ? new File(d) : new File("stubs").isDirectory() ? new File("stubs") : new File("../stubs");
        return new File(base, "data");
    }

    static JsonObject load(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(dataDir(), name).toPath())).getAsJsonObject();
    }

    private static void start() throws IOException {
        for (JsonElement e : load("videos.json").getAsJsonArray("play_lists")) {
            JsonObject pl = e.getAsJsonObject();
            PLAY_LISTS.put(pl.get("pid").getAsString(), pl);
            for (JsonElement v : pl.getAsJsonArray("videos")) VIDEOS.put(v.getAsJsonObject().get("vid").getAsString(), v.getAsJsonObject());
        }
        console = load("console.json");
        switches = load("switches.json");
        users = new UserApi(load("goods.json"));
        InetAddress lo = InetAddress.getByName(System.getProperty("stubs.addr", "127.0.0.1"));
        HttpServer web = HttpServer.create(new InetSocketAddress(lo, 80), 0);
        HttpServer con = HttpServer.create(new InetSocketAddress(lo, 18889), 0);
        web.createContext("/", ex -> serve(ex, false));
        con.createContext("/", ex -> serve(ex, true));
        for (HttpServer s : new HttpServer[]{web, con}) {
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
        }
        web.start();
        con.start();
    }

    /** A parsed request: method, normalised path, query and body fields as strings, headers. */
    static final class Req {
        String method, path;
        final Map<String, String> q = new HashMap<>(), body = new HashMap<>();
        Headers headers;

        /** Body fields over query fields. */
        Map<String, String> fields() {
            Map<String, String> f = new HashMap<>(q);
            f.putAll(body);
            return f;
        }
    }

    /** A refusal: ends the handler with this code and msg. */
    static final class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static JsonObject reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static void serve(HttpExchange ex, boolean consolePort) throws IOException {
        JsonObject out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            String uri = ex.getRequestURI().toString(); // raw: getRawPath() reads "//users/x" as an authority
            r.path = (uri.indexOf('?') < 0 ? uri : uri.substring(0, uri.indexOf('?'))).replaceAll("/+", "/");
            r.headers = ex.getRequestHeaders();
            parseForm(ex.getRequestURI().getRawQuery(), r.q);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) r.body.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(body, r.body);
            }
            out = consolePort ? console(r) : route(r);
        } catch (Refuse e) {
            out = reply(e.code, e.getMessage(), null);
        } catch (Exception e) {
            out = reply(500, "服务器错误: " + e, null);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refuse(400, "缺少参数 " + key);
        return v.trim();
    }

    /** The member that is an object, else null ("_about" notes are strings). */
    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static void method(Req r, String... allowed) {
        for (String m : allowed) if (m.equals(r.method)) return;
        throw new Refuse(405, "不支持的请求方法 " + r.method);
    }

    private static JsonObject route(Req r) {
        Map<String, String> f = r.fields();
        switch (r.path) {
            case "/api/v1/getPlist": return playLists(r, f);
            case "/api/v1/getVideos": {
                method(r, "GET");
                JsonObject pl = PLAY_LISTS.get(need(f, "pid"));
                if (pl == null) throw new Refuse(404, "未知的 pid: " + f.get("pid"));
                JsonArray list = new JsonArray();
                for (JsonElement e : pl.getAsJsonArray("videos")) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    v.remove("url");
                    list.add(v);
                }
                return reply(200, "ok", Map.of("search_lists", list));
            }
            case "/api/v1/getVideoUrl": {
                method(r, "GET");
                JsonObject v = VIDEOS.get(need(f, "vid"));
                if (v == null) throw new Refuse(404, "未知的 vid: " + f.get("vid"));
                return reply(200, "ok", v.get("url").getAsString());
            }
            case "/api/switch/getSwitchKey": {
                method(r, "GET");
                need(f, "stamp");
                need(f, "nonce");
                JsonObject app = obj(switches, need(f, "appid"));
                JsonObject sw = obj(app, need(f, "channel"));
                if (sw == null) throw new Refuse(404, "未知的应用或渠道");
                return reply(200, "ok", sw);
            }
            default: return users.handle(r, f);
        }
    }

    /** Play lists whose title, desc or pid contains the keyword (all for an empty one), one page of them. */
    private static JsonObject playLists(Req r, Map<String, String> f) {
        method(r, "GET");
        int page, size;
        try {
            page = Integer.parseInt(f.getOrDefault("page", "1"));
            size = Integer.parseInt(f.getOrDefault("page_size", "20"));
        } catch (NumberFormatException e) {
            throw new Refuse(400, "page / page_size 不是数字");
        }
        if (page < 1 || size < 1) throw new Refuse(400, "page / page_size 须大于 0");
        String kw = f.getOrDefault("keyword", "").trim();
        JsonArray all = new JsonArray();
        for (JsonObject pl : PLAY_LISTS.values().stream()
                .sorted((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt()).toArray(JsonObject[]::new)) {
            if (kw.isEmpty() || (pl.get("title").getAsString() + pl.get("desc").getAsString() + pl.get("pid").getAsString()).contains(kw)) {
                JsonObject o = pl.deepCopy();
                o.remove("videos");
                o.addProperty("video_count", pl.getAsJsonArray("videos").size());
                all.add(o);
            }
        }
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) pageList.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("search_lists", pageList);
        data.addProperty("page", page);
        data.addProperty("page_size", size);
        data.addProperty("total", all.size());
        return reply(200, "ok", data);
    }

    private static synchronized JsonObject console(Req r) {
        method(r, "GET");
        if (!"/api/app/func/list".equals(r.path)) throw new Refuse(404, "未知的接口 " + r.path);
        String appId = r.q.get("app_id");
        JsonArray list = new JsonArray();
        JsonObject conf = appId == null ? null : obj(console, appId);
        if (conf == null) return reply(404, "未知的应用 " + appId, list);
        for (Map.Entry<String, JsonElement> e : conf.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("app_func_key", appId + e.getKey());
            o.addProperty("app_func_val", e.getValue().getAsString());
            list.add(o);
        }
        return reply(200, "ok", list);
    }
}
