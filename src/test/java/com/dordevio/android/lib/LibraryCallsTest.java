/*
 * Robolectric tests that drive library calls directly against the stub server, without going
 * through screens: video lookups and their error codes, the user HTTP API, console switches with
 * the free-use count, and assorted utilities. Every network call goes through got(), which hands a
 * fresh Got callback to the request, waits until the callback marks it done, and checks the status
 * the callback received. video() returns the raw data of that answer and user() returns the
 * ServerResult. data() turns a 200 result into a typed object through a Gson round trip.
 */
package com.dordevio.android.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.common.android.utils.http.BaseHttpHelper;
import com.common.android.utils.http.HttpClient;
import com.common.android.utils.storage.PrefHelper;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.base.entity.ServerResult;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.console.*;
import com.dordevio.android.lib.console.Interface.ILogicCallback;
import com.dordevio.android.lib.mine.*;
import com.dordevio.android.lib.newvideo.NewVideoGetter;
import com.dordevio.android.lib.newvideo.entity.*;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.*;
import com.dordevio.android.lib.user.entity.param.*;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.dordevio.android.lib.util.*;
import com.google.gson.Gson;
import com.pelnotra.sumiao.AppDriver;
import com.pelnotra.sumiao.fillcolor.L;
import com.pelnotra.sumiao.launch.PrefManager;
import com.pelnotra.sumiao.util.AppConfig;
import com.pelnotra.sumiao.util.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    /** Play lists by keyword, their episodes and an episode's stream, from the video stand-in. */
    @Test
    public void videoGetter() {
        // Brings up the stub server before any request is sent.
        AppDriver.server();
        // Status 1 is what the video callback gives when the server replied; the search must
        // return more than one play list, and every title must contain the keyword.
        List<PlayListInfo> found = video(g -> NewVideoGetter.getPlayListByKeyWord("五官", g), 1);
        assertTrue(found.size() > 1);
        for (PlayListInfo p : found) assertTrue(p.getTitle().contains("五官"));
        // The episode list of the first play list found supplies the vid for the stream lookup.
        List<NewVideoInfo> episodes = video(g -> NewVideoGetter.getVideoListByPid(found.get(0).getPid(), g), 1);
        String vid = episodes.get(0).getVid();
        // The play URL is checked only by its ending: for a vid "abc" it must end in "abc.mp4".
        assertTrue(video(g -> NewVideoGetter.getVideoPlayUrl(vid, g), 1).toString().endsWith(vid + ".mp4"));
    }

    /** Non-200 answers give status 1 and no data; a server that is down gives 2, or 3 without network. */
    @Test
    public void videoGetterErrors() throws Exception {
        AppDriver.server();
        // Unknown ids still reach the server, so status stays 1, but the callback's data is null.
        assertNull(video(g -> NewVideoGetter.getVideoListByPid("no_such_pid", g), 1));
        assertNull(video(g -> NewVideoGetter.getVideoPlayUrl("no_such_vid", g), 1));
        int port;
        // Opening a socket on port 0 gets a free port from the system. Closing it at once leaves
        // nothing listening there, so a proxy at that port refuses every connection.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The library's shared OkHttp client is private, so reflection reaches it. Its pooled
        // connections to the stub server are evicted so the next call must open a new connection,
        // and that connection goes through the refusing proxy.
        Field f = HttpClient.class.getDeclaredField("sClient");
        f.setAccessible(true);
        ((OkHttpClient) f.get(null)).connectionPool().evictAll();
        System.setProperty("http.proxyHost", "127.0.0.1"); // a proxy that refuses: the server is out of reach
        System.setProperty("http.proxyPort", String.valueOf(port));
        try {
            // With the proxy refusing, the keyword search fails with status 2 and no data.
            assertNull(video(g -> NewVideoGetter.getPlayListByKeyWord("五官", g), 2));
            Application app = RuntimeEnvironment.getApplication();
            // Clearing the active network info makes the shadow ConnectivityManager report no
            // network, which turns the same failure into status 3.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            assertNull(video(g -> NewVideoGetter.getPlayListByKeyWord("五官", g), 3));
        } finally {
            // The proxy properties are cleared in finally so later requests in this JVM reach the
            // stub server again.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** The user API calls no screen makes, each answered from the stand-in's store. */
    @Test
    public void userApiCalls() {
        AppDriver.server();
        // Three fresh numbers: one to register and two for the phone changes.
        String phone = phone(), phone2 = phone(), phone3 = phone();
        // getData() is compared with Boolean values, so the result's data must be a Boolean.
        assertEquals(false, user(g -> UserHttpHelper.accountExist(phone, g)).getData());
        user(g -> UserHttpHelper.sendCode(phone, g));
        SignUpParam up = new SignUpParam();
        up.setType(1);
        up.setPhone(phone);
        // The stub server keeps the last code it sent to each number; reading it here takes the
        // place of receiving the SMS.
        up.setCode(StubServer.lastSmsCode(phone));
        up.setPassword("pw123456");
        // The sign-up token authenticates every later call in this test.
        String token = data(user(g -> UserHttpHelper.signUp(up, g)), LoginInfo.class).getToken();
        assertEquals(true, user(g -> UserHttpHelper.accountExist(phone, g)).getData());

        EditPwdParam pwd = new EditPwdParam();
        pwd.setOld_password("pw123456");
        pwd.setNew_password("pw654321");
        pwd.setConfirm_password("pw654321");
        assertEquals(200, user(g -> UserHttpHelper.editPassword(token, pwd, g)).getCode());
        assertEquals(403, /* the old password is gone */ user(g -> UserHttpHelper.editPassword(token, pwd, g)).getCode());

        user(g -> UserHttpHelper.sendCode(phone2, g));
        VerifiedPhoneParam verified = new VerifiedPhoneParam();
        verified.setPhone(phone2);
        verified.setCode(StubServer.lastSmsCode(phone2));
        // editVerifiedPhone needs a code sent to the new number, and the returned UserInfo must
        // carry that number.
        assertEquals(phone2, data(user(g -> UserHttpHelper.editVerifiedPhone(token, verified, g)), UserInfo.class).getPhone());
        user(g -> UserHttpHelper.sendCode(phone3, g));
        EditPhoneParam edit = new EditPhoneParam();
        edit.setPhone(phone3);
        edit.setCode(StubServer.lastSmsCode(phone3));
        assertEquals(phone3, data(user(g -> UserHttpHelper.editPhone(token, edit, g)), UserInfo.class).getPhone());
        // Error codes come back unchanged in ServerResult: the stub answers 404 for removing
        // third-party account type 1 and 403 for the session string given to xmValidate.
        assertEquals(404, user(g -> UserHttpHelper.delThirdAccount(token, 1, g)).getCode());
        assertEquals(403, user(g -> UserHttpHelper.xmValidate(token, "session", g)).getCode());

        // The stub offers three goods; the second one is ordered below.
        GoodInfo[] goods = data(user(g -> UserHttpHelper.getGoodsList(token, 1, g)), GoodInfo[].class);
        assertEquals(3, goods.length);
        // The backstage app id from the manifest is passed to every coupon call.
        String app = ManifestHelper.getInstance().getmBackstageAppid();
        // coupons() reduces a coupon list to its ids. Coupon 101 must be offered before doCoupon
        // claims it, absent from the unclaimed list afterwards, and the only entry in the claimed
        // list.
        assertTrue(coupons(user(g -> UserHttpHelper.getUnclaimedCoupon(token, "1", app, 0, 20, 1, g))).contains(101));
        assertEquals(200, user(g -> UserHttpHelper.doCoupon(token, "1", "101", app, g)).getCode());
        assertFalse(coupons(user(g -> UserHttpHelper.getUnclaimedCoupon(token, "1", app, 0, 20, 1, g))).contains(101));
        assertEquals(List.of(101), coupons(user(g -> UserHttpHelper.getCoupon(token, "1", app, 1, 20, 1, g))));
        PreOrderParam order = new PreOrderParam();
        order.setChannel(1);
        order.setGoods_id(goods[1].getId());
        order.setCoupon_id("101");
        // preOrder's data is read as a plain Map, so Gson gives the amount as a Double.
        Map<?, ?> pay = data(user(g -> UserHttpHelper.preOrder(token, order, g)), Map.class);
        // Coupon 101 is expected to take 10 off: a good priced 30.0 gives an amount of 20.0,
        // compared within 0.001.
        assertEquals(goods[1].getGoods_price() - 10, (Double) pay.get("amount"), 0.001);
        // The stub server counts orders per phone; exactly one must exist for the number the
        // account signed up with.
        assertEquals(1, StubServer.orderCount(phone));
    }

    /** Console switches from the console stand-in, their rules, and the free-use count with its gates. */
    @Test
    public void consoleSwitchesAndFreeCount() throws Exception {
        // Opening the main screen gives the activity that the gates below start their screens
        // from.
        Activity main = AppDriver.toMain();
        CtrlManager ctrl = CtrlManager.getInstance();
        // getCtrlInfo asks the console asynchronously. Waiting for isPayOpen shows that the answer
        // landed, since the served console has NOPAY 1.
        ctrl.getCtrlInfo();
        AppDriver.until(ctrl::isPayOpen);
        assertEquals("800012345", ctrl.getQq());
        assertTrue(ctrl.isEnableUserSys());
        assertFalse(ctrl.isEditPay());
        // Before any preference is written, version 1.0 is not ad-free.
        assertFalse(BuiLogicHelper.isNoAd("1.0"));
        PrefHelper prefs = AppDriver.ctrlPrefs();
        // Writing CtrlManager's preferences directly shows its rules: KEY_NO_AD_VER makes only
        // that exact version ad-free, and KEY_EXCEL_EDIT "1" turns isEditPay on.
        prefs.saveString(CtrlManager.PrefKey.KEY_NO_AD_VER, "1.0");
        prefs.saveString(CtrlManager.PrefKey.KEY_EXCEL_EDIT, "1");
        assertTrue(ctrl.isNoAd("1.0") && !ctrl.isNoAd("1.1") && ctrl.isEditPay());
        // KEY_AD_FLAG true makes every version ad-free, including 1.1, which the version key did
        // not cover.
        prefs.saveBoolean(CtrlManager.PrefKey.KEY_AD_FLAG, true);
        assertTrue(ctrl.isNoAd("1.1"));

        // the gates open the screens that the application's own init gave BuiLogicHelper
        FileUtil.removeFreeCount();
        // Removing the stored count first makes counting start from zero; runs records how often
        // the gate lets the callback through.
        int[] runs = {0};
        ILogicCallback use = () -> runs[0]++;
        // While logged out, the first three calls run the callback and raise the stored count to
        // 3. The fourth call is refused and opens LoginActivity with toVip set.
        for (int i = 0; i < 4; i++) BuiLogicHelper.handleFreeUseCount(main, use);
        assertEquals(3, runs[0]);
        assertEquals("3", FileUtil.readFreeCount());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("toVip", false));
        // login(0L) gives a logged-in user whose VIP time is 0, so the gate opens VipActivity
        // instead of running the callback.
        LoginManager.getInstance().setLoginInfo(AppDriver.login(0L));
        BuiLogicHelper.handleFreeUseCount(main, use);
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A VIP expiry one hour ahead, in epoch seconds, lets the call through even though the
        // free count is spent, so runs reaches 4.
        LoginManager.getInstance().setLoginInfo(AppDriver.login(System.currentTimeMillis() / 1000 + 3600));
        BuiLogicHelper.handleFreeUseCount(main, use);
        assertEquals(4, runs[0]);
        // A VIP user is ad-free for any version string.
        assertTrue(BuiLogicHelper.isNoAd("other"));

        FileUtil.writeFreeToFile("x"); // junk: refused once, the file is dropped, counting starts again
        assertFalse(ctrl.isFreedCount());
        assertTrue(ctrl.isFreedCount());
        // The second isFreedCount call counted one use on the fresh file.
        assertEquals("1", FileUtil.readFreeCount());
        ctrl.getCtrlInfo(); // the console's values back for later tests
        // Waiting again makes sure the refreshed answer landed before the test ends.
        AppDriver.until(ctrl::isPayOpen);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void utilities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String text = "13800138000 素描";
        // The assertion expects a 10-character key to decrypt under the same key right-padded with
        // six zeros to 16 characters.
        assertEquals(text, AesUtils.decrypt(AesUtils.encrypt(text, "1027sumiao"), "1027sumiao000000"));
        // A 23-character key is expected to act like its last 16 characters.
        assertEquals(text, AesUtils.decrypt(AesUtils.encrypt(text, "prefix-0123456789abcdef"), "0123456789abcdef"));

        ArrayList<String> list = new ArrayList<>(List.of("a", "b"));
        // saveObject and readObject store the list in a private app file named "cache" and read
        // back an equal list.
        assertTrue(CacheManager.saveObject(app, list, "cache"));
        assertEquals(list, CacheManager.readObject(app, "cache"));
        File cache = app.getFileStreamPath("cache");
        // Staleness depends on age and on Wi-Fi. A fresh file is valid. A file 10 minutes old is
        // stale with Wi-Fi on but valid with it off. At 61 minutes the file is stale either way.
        assertFalse(CacheManager.isCacheDataFailure(app, "cache"));
        cache.setLastModified(System.currentTimeMillis() - 10 * 60_000);
        NetworkUtils.setWifiEnabled(true);
        assertTrue(CacheManager.isCacheDataFailure(app, "cache"));
        NetworkUtils.setWifiEnabled(false);
        assertFalse(CacheManager.isCacheDataFailure(app, "cache"));
        cache.setLastModified(System.currentTimeMillis() - 61 * 60_000);
        assertTrue(CacheManager.isCacheDataFailure(app, "cache"));
        NetworkUtils.setWifiEnabled(true);
        // A file that is not a serialized object makes readObject return null instead of throwing.
        Files.write(cache.toPath(), "junk".getBytes());
        assertNull(CacheManager.readObject(app, "cache"));
        // The SD variants take a full path and need AD_PATH to exist first.
        new File(AppConfig.AD_PATH).mkdirs();
        assertTrue(CacheManager.saveObjectSd(list, AppConfig.AD_PATH + "ad"));
        assertEquals(list, CacheManager.readObjectSd(AppConfig.AD_PATH + "ad"));

        AppConfig config = AppConfig.getAppConfig(app);
        // AppConfig keeps a value until remove(), after which get returns null.
        config.set("k", "v");
        assertEquals("v", config.get("k"));
        config.remove("k");
        assertNull(config.get("k"));
        // A new PrefManager reads the same stored flag, so the first-launch mark survives across
        // instances.
        assertTrue(new PrefManager(app).isFirstTimeLaunch());
        new PrefManager(app).setFirstTimeLaunch(false);
        assertFalse(new PrefManager(app).isFirstTimeLaunch());

        // writeToFile and readToFile round-trip a short string under INFO_PATH.
        String path = FileUtil.INFO_PATH + "t";
        FileUtil.writeToFile(path, "12");
        assertEquals("12", FileUtil.readToFile(path));
        // The other FileUtil creates the app's root directory, and a file copied into it reads
        // back the same text.
        String root = com.pelnotra.sumiao.fillcolor.FileUtil.getAppPath();
        assertTrue(root.endsWith("/sumiao_wd/") && new File(root).isDirectory());
        assertTrue(com.pelnotra.sumiao.fillcolor.FileUtil.copyFile(path, root + "copy"));
        assertEquals("12", FileUtil.readToFile(root + "copy"));

        // At xhdpi the density is 2. 10.4 dp is 20.8 px, which dpTopx(Context, float) rounds to 21
        // and the other overload cuts to 20. 21 px is 10.5 dp, rounded to 11. 20 px is 10 sp at
        // the default font scale.
        assertEquals(21, DisplayUtil.dpTopx(app, 10.4f));
        assertEquals(20, DisplayUtil.dpTopx(10.4f, app));
        assertEquals(11, DisplayUtil.pxTodp(app, 21));
        assertEquals(10, DisplayUtil.pxTosp(app, 20));

        // L writes under the tag FillColor only while isDebug is set, and a null message adds no
        // entry, so only "shown" appears.
        L.i("hidden");
        L.isDebug = true;
        L.i("shown");
        L.d(null);
        // isDebug is static, so it is reset for later tests.
        L.isDebug = false;
        assertEquals(List.of("shown"), ShadowLog.getLogsForTag("FillColor").stream().map(l -> l.msg).collect(Collectors.toList()));
    }

    private static String phone() {
        // Builds an 11-digit number: "1", a second digit from 3 to 9, then nine zero-padded
        // digits. For nextInt values 2 and 12345 it gives 15000012345.
        return "1" + (3 + new Random().nextInt(7)) + String.format("%09d", new Random().nextInt(1_000_000_000));
    }

    /**
     * The cast is unchecked: T comes from the caller's target type, and a wrong target fails only
     * when the value is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T video(Consumer<Got> request, int status) {
        return (T) got(request, status).data;
    }

    private static ServerResult user(Consumer<Got> request) {
        // Every user call here expects ReqResult status 1, including calls whose ServerResult
        // carries an error code.
        return got(request, 1).server;
    }

    private static Got got(Consumer<Got> request, int status) {
        // Each call gets its own Got, so an earlier answer cannot end this wait.
        Got g = new Got();
        request.accept(g);
        // The answer may arrive later through another thread or the main looper, so the wait polls
        // done until the callback sets it.
        AppDriver.until(() -> g.done);
        assertEquals(status, g.status);
        return g;
    }

    private static <T> T data(ServerResult r, Class<T> type) {
        // The server's message is the failure text, so a refused call shows the server's reason.
        assertEquals(r.getMsg(), 200, r.getCode());
        Gson gson = new Gson();
        // Serializing the data back to JSON and parsing it as the requested type turns whatever
        // generic form the result holds into LoginInfo, GoodInfo[] and the like.
        return gson.fromJson(gson.toJson(r.getData()), type);
    }

    private static List<Integer> coupons(ServerResult r) {
        return Arrays.stream(data(r, UnCoupon[].class)).map(UnCoupon::getId).collect(Collectors.toList());
    }

    /** One answer of a video or user call. */
    @SuppressWarnings("rawtypes")
    private static final class Got implements NewVideoGetter.ICallback, BaseHttpHelper.ICallback {
        /**
         * done is volatile, so the polling thread sees it as soon as the callback sets it. The
         * fields written before it are visible once done reads true.
         */
        volatile boolean done;
        int status;
        Object data;
        ServerResult server;

        @Override
        public void onResult(int statusCode, Object t) {
            // Video answers carry a numeric status: 1 for a server reply, 2 for an unreachable
            // server and 3 without a network, as the tests above check.
            status = statusCode;
            data = t;
            done = true;
        }

        @Override
        public void onResult(boolean success, Object t) {
            // The success flag is ignored; both the status and the ServerResult come from the
            // ReqResult passed as t.
            status = ((ReqResult) t).getStatusCode();
            server = ((ReqResult) t).getServerResult();
            done = true;
        }
    }
}
