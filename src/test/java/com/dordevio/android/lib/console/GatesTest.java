/*
 * Robolectric tests for the checks that stand between a tap and a lesson: the rating dialog, the
 * pay gate with its login and VIP screens, VIP expiry, and the way console values become
 * CtrlManager switches. console() rewrites console values in the stub server, remembers the first
 * previous value of each key, and waits through settle() until CtrlManager has stored the new
 * answer. restore() puts the remembered values back after each test.
 */
package com.dordevio.android.lib.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevio.android.lib.mine.LoginActivity;
import com.dordevio.android.lib.mine.VipActivity;
import com.dordevio.android.lib.user.LoginManager;
import com.pelnotra.sumiao.AppDriver;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.common.Constan;
import com.pelnotra.sumiao.common.PlayDetailActivity;
import com.pelnotra.sumiao.util.DataProvider;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GatesTest {
    /**
     * The package name serves both as the console key in the stub server and as the id in the
     * store link the rating dialog opens.
     */
    private static final String APP = "com.pelnotra.sumiao";
    /**
     * The counter is static and starts at 100, so each console() round in the class writes a new
     * freetime value (101, 102, ...) that no earlier answer can carry.
     */
    private static final AtomicInteger ROUND = new AtomicInteger(100);
    /**
     * Holds the first previous value of each key; LinkedHashMap keeps the keys in the order they
     * were changed.
     */
    private final Map<String, String> saved = new LinkedHashMap<>();

    @Test
    public void levelListTapThroughGates() throws Exception {
        Activity main = AppDriver.toMain();
        // Row n of the level list opens entry n + 2 of DataProvider's full list: row 0 gives entry
        // 2, row 4 gives entry 6 and row 3 gives entry 5.
        AppDriver.tap(AppDriver.tab(main, 0), "初级");
        Activity level = AppDriver.follow(main);
        RecyclerView rv = level.findViewById(R.id.rv);

        rv.getChildAt(0).performClick(); // rating gate, PING empty: runs
        assertDetail(level, 2);

        rv.getChildAt(4).performClick(); // pay gate, logged out: login going on to VIP
        // The login screen is started from the application context, so it shows up on the
        // application's shadow while the level activity records nothing.
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("toVip", false));
        assertNull(shadowOf(level).getNextStartedActivity());

        // login(null) gives a logged-in user with no VIP expiry.
        LoginManager.getInstance().setLoginInfo(AppDriver.login(null));
        rv.getChildAt(4).performClick(); // logged in, not VIP
        assertEquals(VipActivity.class.getName(), next().getComponent().getClassName());
        assertNull(shadowOf(level).getNextStartedActivity());

        // An expiry one hour ahead, in epoch seconds, makes the user a VIP.
        LoginManager.getInstance().setLoginInfo(AppDriver.login(System.currentTimeMillis() / 1000 + 3600));
        rv.getChildAt(4).performClick();
        assertDetail(level, 6);

        // Setting PING to an empty data list makes the rating gate ask, as row 1 shows once the
        // user has logged out.
        console("PING", "{\"data\":[]}");
        rv.getChildAt(0).performClick(); // a VIP skips the rating gate
        assertDetail(level, 2);

        LoginManager.getInstance().logout();
        rv.getChildAt(1).performClick();
        assertNull(shadowOf(level).getNextStartedActivity());
        // The rating dialog opens instead of a detail screen. Tapping its rate button closes the
        // dialog and opens the store page for APP.
        Dialog ping = AppDriver.dialog();
        assertTrue(ping.isShowing());
        AppDriver.tap(ping.getWindow().getDecorView(), "去评分");
        assertFalse(ping.isShowing());
        assertTrue(shadowOf(level).getNextStartedActivity().getData().toString().endsWith("id=" + APP));

        rv.getChildAt(3).performClick(); // rated: no dialog any more
        assertDetail(level, 5);
        assertEquals(ping, AppDriver.dialog());
    }

    @Test
    public void vipExpiry() {
        // With an expiry one second in the past the user is still logged in but is not a VIP, and
        // checkCanNext refuses.
        LoginManager.getInstance().setLoginInfo(AppDriver.login(System.currentTimeMillis() / 1000 - 1));
        assertTrue(LoginManager.getInstance().isLogin());
        assertFalse(LoginManager.getInstance().isVip());
        assertFalse(PublicFunction.checkCanNext());
        // An expiry of 0 is not a VIP.
        LoginManager.getInstance().setLoginInfo(AppDriver.login(0L));
        assertFalse(LoginManager.getInstance().isVip());
        LoginManager.getInstance().setLoginInfo(AppDriver.login(System.currentTimeMillis() / 1000 + 60));
        assertTrue(LoginManager.getInstance().isVip());
        assertTrue(PublicFunction.checkCanNext());
    }

    @Test
    public void consoleFlags() {
        AppDriver.server();
        CtrlManager ctrl = CtrlManager.getInstance();
        // Arguments come in key/value pairs. NOPAY " 0 ", with spaces, turns pay off, and
        // DISABLE_USER_SYS "0" keeps the user system on.
        console("NOAD", "1", "NOPAY", " 0 ", "SPAREQQ", "123456", "NOADVER", "2.0", "DISABLE_USER_SYS", "0");
        assertTrue(ctrl.isNoAd("1.0"));
        assertFalse(ctrl.isPayOpen());
        assertEquals("123456", ctrl.getQq());
        assertTrue(ctrl.isEnableUserSys());

        // An empty NOAD clears the general ad-free switch, while NOADVER "2.0" from the previous
        // round still makes exactly that version ad-free.
        console("NOAD", "", "NOPAY", "1");
        assertFalse(ctrl.isNoAd("1.0"));
        assertTrue(ctrl.isNoAd("2.0"));
        assertTrue(ctrl.isPayOpen());

        // empty values: pay off, QQ kept, user system disabled
        console("NOPAY", "", "SPAREQQ", "", "DISABLE_USER_SYS", "");
        assertFalse(ctrl.isPayOpen());
        assertEquals("123456", ctrl.getQq());
        assertFalse(ctrl.isEnableUserSys());
    }

    /** Puts the stand-in's console values back and lets the app read them again (CtrlManager outlives a test). */
    @After
    public void restore() {
        // A test that never called console() changed nothing, so no request is needed.
        if (saved.isEmpty()) return;
        saved.forEach((k, v) -> StubServer.setConsoleFunc(APP, k, v));
        // Asking again is needed because CtrlManager keeps the test's values until a new answer
        // replaces them.
        CtrlManager.getInstance().getCtrlInfo();
        settle();
        assertTrue(CtrlManager.getInstance().isPayOpen()); // console.json: NOPAY 1
        AppDriver.ctrlPrefs().saveInt(CtrlManager.PrefKey.KEY_PING_FLAG, 0); // not rated, as on a new install
    }

    /** Sets console values in the stand-in and has CtrlManager ask again, until the answer arrived. */
    private void console(String... kv) {
        settle(); // an earlier answer landing late would overwrite this round's values
        String round = String.valueOf(ROUND.incrementAndGet());
        // The loop runs one step past the pairs: when i equals kv.length it sets "freetime" to
        // this round's number. With four arguments, i is 0 and 2 for the pairs and 4 for freetime.
        // kv needs an even length, or kv[i + 1] runs past the end.
        for (int i = 0; i <= kv.length; i += 2) {
            String key = i < kv.length ? kv[i] : "freetime";
            String old = StubServer.setConsoleFunc(APP, key, i < kv.length ? kv[i + 1] : round);
            // putIfAbsent keeps the value from before the test even when a key is changed twice.
            saved.putIfAbsent(key, old);
        }
        CtrlManager.getInstance().getCtrlInfo();
        settle();
        // A stored free time that matches this round proves that the answer to this request was
        // saved, not an older one.
        assertEquals(round, AppDriver.ctrlPrefs().getString(CtrlManager.PrefKey.KEY_FREE_TIME, ""));
    }

    /** Waits until no console request is running and every answer has been handled on the main thread. */
    private static void settle() {
        try {
            // The console's HttpHelper client is private; its dispatcher tells whether any call is
            // running or queued.
            java.lang.reflect.Field f = HttpHelper.class.getDeclaredField("sClient");
            f.setAccessible(true);
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
            AppDriver.until(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
            // Idling afterwards lets the callbacks posted to the main thread run.
            AppDriver.idle(20);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next() {
        // Screens started from the application context are recorded on the application's shadow,
        // not on an activity's.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertDetail(Activity from, int entry) {
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(PlayDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the entry's pid through Constan.KEY_PID.
        assertEquals(DataProvider.getSPListALL().get(entry).getPid(), detail.getStringExtra(Constan.KEY_PID));
    }
}
