/*
 * Robolectric tests that drive the app from its launcher start. They cover the privacy consent
 * dialog on a first start and its absence on a later one, the update notice and the switch-key
 * failure path, and the refresh of a stored login. They also cover the works tab's card pager with
 * its zoom, and the moduledev screens and helper classes run by reflection. setUp runs before
 * every test and clears the channel override held by ShadowSwitchKeyUtils, which forwards each
 * switch-key request to the real static method with only the channel replaced. The consent outcome
 * is read back from MMKV under CONSENT.
 */
package com.pelnotra.sumiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.param.SignUpParam;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The app's start, the works pager, the moduledev screens and the filler helpers, reached from the app's own start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.ShadowSwitchKeyUtils.class,
        instrumentedPackages = "com.zaltabex.libbasecoreui.baseswitch")
public class StartTest {
    /**
     * Key name of the privacy-dialog flag in MMKV. Tests read it to check that accepting stores
     * true and declining leaves the default false, and one test saves it up front so the dialog
     * never appears.
     */
    private static final String CONSENT = ConfigConstants.MMKVKEY.privacyDialogIsShow.name();

    /** Lets a test ask the switch-key stand-in for another channel (null: the app's own). */
    @Implements(value = SwitchKeyUtils.class, isInAndroidSdk = false)
    public static class ShadowSwitchKeyUtils {
        /**
         * Channel to use in place of the caller's, or null to keep the caller's. It is static so
         * tests can set it directly, and setUp resets it so no test inherits another's channel.
         */
        static String channel;

        @Implementation
        protected static void getSwitchKey(long stamp, String nonce, String appid, String ch,
                                           BaseCallBackListener<String> listener) {
            // Reaches the original body through the @Direct reflector. A plain call to
            // SwitchKeyUtils.getSwitchKey here would be routed back into this shadow and recurse.
            reflector(Real.class).getSwitchKey(stamp, nonce, appid, channel == null ? ch : channel, listener);
        }
    }

    @ForType(SwitchKeyUtils.class)
    interface Real {
        @Static @Direct
        void getSwitchKey(long stamp, String nonce, String appid, String channel, BaseCallBackListener<String> l);
    }

    /**
     * Each test begins against AppDriver.server() with the channel override cleared, so the
     * channels set in updateSwitchNoticeAndSwitchKeyFailure cannot carry into another test.
     */
    @Before
    public void setUp() {
        AppDriver.server();
        ShadowSwitchKeyUtils.channel = null;
    }

    /**
     * Follows a first start end to end, then launches again to show that stored consent suppresses
     * the dialog and that the splash goes straight to MainActivity.
     */
    @Test
    public void firstStartConsentReachesMainAndLaterStartSkipsDialog() throws Exception {
        Activity splash = AppDriver.launch();
        Dialog privacy = AppDriver.dialog();
        // Dialog texts are taken in layout order: 0 is the title, 1 the body naming the app and
        // the company, and 2 and 3 the two buttons. The assertions below depend on that order.
        List<String> t = AppDriver.texts(privacy.getWindow().getDecorView());
        assertEquals("用户隐私协议", t.get(0));
        assertTrue(t.get(1).contains(AppConfigInfo.APP_NAME) && t.get(1).contains(AppConfigInfo.APP_COMPANY));
        assertEquals(Arrays.asList("取消", "同意"), t.subList(2, 4));
        // Back must not dismiss the consent dialog, so the user can only leave it through one of
        // its buttons.
        privacy.onBackPressed();
        assertTrue(privacy.isShowing());
        AppDriver.tap(privacy.getWindow().getDecorView(), "同意");
        // The default false passed to get makes a missing key fail, so this proves that tapping 同意
        // wrote true.
        assertTrue((boolean) MmkvUtils.get(CONSENT, false));
        // The splash starts MainActivity later rather than inside the tap. The test waits until an
        // intent is queued, and only then checks that the splash is finishing.
        AppDriver.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        // Takes the MainActivity that the splash asked to start, so that its tabs and pager can be
        // inspected.
        MainActivity main = AppDriver.follow(splash);

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(Arrays.asList("首页", "画板", "填色", "作品", "我的"), AppDriver.texts(tabs));
        View decor = main.getWindow().getDecorView();
        // Walks the tabs from 4 down to 0 so that each step lands on a different tab. With i=4 the
        // check on (i+1)%5 looks at tab 0, and with i=0 it looks at tab 1, the tab just left.
        for (int i = 4; i >= 0; i--) {
            AppDriver.tab(main, i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs.getTabAt(i).getCustomView().isSelected());
            assertFalse(tabs.getTabAt((i + 1) % 5).getCustomView().isSelected());
            // The light status bar flag is expected on every tab but the first: false for i=0 and
            // true for i=1 to 4.
            assertEquals(i > 0, (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        }
        // Moving the pager directly, not through a tab, must also move the TabLayout selection, so
        // the link works in both directions.
        pager.setCurrentItem(2);
        AppDriver.idle(20);
        assertEquals(2, tabs.getSelectedTabPosition());

        // Counts the dialogs shown so far. A launch with consent already stored must add none, so
        // the count is the same once the later splash has moved on.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity later = AppDriver.launch();
        AppDriver.until(() -> shadowOf(later).peekNextStartedActivity() != null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // getNextStartedActivity consumes the queued intent. Here it checks that the later splash
        // also targets MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Declining finishes the splash without starting any activity, and the stored consent stays
     * false.
     */
    @Test
    public void declineFinishesSplashAndOpensNothing() throws Exception {
        Activity splash = AppDriver.launch();
        AppDriver.tap(AppDriver.dialog().getWindow().getDecorView(), "取消");
        // Waits out the splash's reaction to the 取消 tap before checking that it finished and
        // started nothing.
        AppDriver.idle(300);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse((boolean) MmkvUtils.get(CONSENT, false));
    }

    /** Ads on: main opens. Update on: the splash's notice, both buttons finish; then a refused switch-key request opens main,
     *  which shows its own update dialog from the stored switch. */
    @Test
    public void updateSwitchNoticeAndSwitchKeyFailure() throws Exception {
        // Consent is stored up front, so no privacy dialog appears and each launch below goes
        // straight to the switch-key request.
        MmkvUtils.save(CONSENT, true);
        ShadowSwitchKeyUtils.channel = "test-ad"; // ads on: the splash still goes on to the main screen
        Activity withAd = AppDriver.launch();
        AppDriver.until(() -> shadowOf(withAd).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(withAd).getNextStartedActivity().getComponent().getClassName());

        ShadowSwitchKeyUtils.channel = "test-update";
        // Each button of the update notice is tried on a fresh splash. Both must finish the splash
        // and start nothing.
        for (String button : new String[]{"取消", "确定"}) {
            // Dialog count before this launch. The wait ends when the notice adds one more, which
            // still works on the second pass because the first pass's notice is already counted.
            int dialogs = ShadowDialog.getShownDialogs().size();
            Activity splash = AppDriver.launch();
            AppDriver.until(() -> ShadowDialog.getShownDialogs().size() > dialogs);
            View notice = AppDriver.dialog().getWindow().getDecorView();
            assertEquals("版本过低,请在应用市场进行更新", AppDriver.texts(notice).get(0));
            AppDriver.dialog().onBackPressed(); // back leaves the notice up
            assertTrue(AppDriver.dialog().isShowing());
            AppDriver.tap(notice, button);
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        }

        // A channel the server does not recognise, so the switch-key request is refused. The
        // splash still opens MainActivity, which raises its own update dialog from the switch
        // stored by the update-channel launches above.
        ShadowSwitchKeyUtils.channel = "no-such-channel";
        Activity splash = AppDriver.launch();
        AppDriver.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = AppDriver.follow(splash);
        View tips = AppDriver.dialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(tips).get(0).contains("请更新至最新版本"));
        // Tapping 更新 must start an ACTION_VIEW intent whose data ends in id= followed by the app's
        // package, and must finish MainActivity.
        AppDriver.tap(tips, "更新");
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + main.getPackageName()));
        assertTrue(main.isFinishing());
    }

    /**
     * Signs up a fresh user on the stub backend and stores its login with the name changed to
     * stale. Opening main must then replace stale with the name the server holds.
     */
    @Test
    public void mainRefreshesTheLoggedInUser() throws Exception {
        // The nanoTime suffix gives each run a unique user name, so the sign-up does not collide
        // with a user created earlier.
        String name = "t1u" + System.nanoTime();
        SignUpParam p = new SignUpParam();
        p.setType(2);
        p.setUser_name(name);
        p.setPassword("pw123456");
        // One-element array so the callback lambda can hand its result out. The wait below polls
        // it until it is set.
        ReqResult[] r = new ReqResult[1];
        UserHttpHelper.signUp(p, (ok, res) -> r[0] = res);
        AppDriver.until(() -> r[0] != null);
        Gson gson = new Gson();
        // Round-trips the response data through Gson to turn the generically typed data into a
        // LoginInfo.
        LoginInfo info = gson.fromJson(gson.toJson(r[0].getServerResult().getData()), LoginInfo.class);
        info.getUserInfo().setUser_name("stale");
        LoginManager.getInstance().setLoginInfo(info);
        AppDriver.toMain();
        // Passes only once main has fetched the user and written the real name back over stale.
        AppDriver.until(() -> name.equals(LoginManager.getInstance().getUserInfo().getUser_name()));
    }

    /**
     * Opens the works tab, leaves it and opens it again so that its page view is rebuilt. It then
     * checks every card's image and the zoom transform during a drag.
     */
    @Test
    public void worksTabPagesThroughThirteenCardsWithZoom() throws Exception {
        MainActivity main = (MainActivity) AppDriver.toMain();
        AppDriver.tab(main, 3);
        AppDriver.tab(main, 0); // the works page's view is dropped, and made again below
        ViewPager cards = AppDriver.tab(main, 3).findViewById(R.id.view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) cards.getAdapter();
        // Thirteen cards, where page i shows drawable work_card_(i+1): for example, page 0 shows
        // work_card_1 and page 12 shows work_card_13.
        assertEquals(13, pages.getCount());
        for (int i = 0; i < 13; i++) {
            // No smooth scroll, so each page becomes current at once. The idle lets the pager
            // attach that page before its view is read.
            cards.setCurrentItem(i, false);
            AppDriver.idle(20);
            ImageView iv = pages.getItem(i).getView().findViewById(R.id.iv);
            int card = main.getResources().getIdentifier("work_card_" + (i + 1), "drawable", main.getPackageName());
            assertEquals(card, shadowOf(iv.getDrawable()).getCreatedFromResId());
        }
        cards.setCurrentItem(5, false);
        AppDriver.idle(20);
        // A fake drag of half the pager's width to the left leaves the pager midway between cards
        // 5 and 6.
        cards.beginFakeDrag();
        cards.fakeDragBy(-cards.getWidth() / 2f);
        // Midway, cards 5 and 6 are both about 0.9, halfway between 1 for a centred card and 0.8
        // for a side card. Card 4, one page further off, stays at 0.8.
        assertEquals(0.9f, pages.getItem(5).getView().getScaleX(), 0.01);
        assertEquals(0.9f, pages.getItem(6).getView().getScaleY(), 0.02);
        assertEquals(0.8f, pages.getItem(4).getView().getScaleX(), 0.001);
        // Dragging back by the same half width recentres card 5 at full size and returns card 6 to
        // 0.8.
        cards.fakeDragBy(cards.getWidth() / 2f);
        assertEquals(1f, pages.getItem(5).getView().getScaleY(), 0.001);
        assertEquals(0.8f, pages.getItem(6).getView().getScaleX(), 0.001);
        cards.endFakeDrag();
    }

    /**
     * Starts each moduledev screen, inflates each generated binding, and calls every declared
     * method of the helper classes by reflection.
     */
    @Test
    public void moduledevScreensLayoutsAndFillerHelpers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String a : new String[]{"clock.ClockActivity", "filler.DummyActivity", "sample.SampleActivity"}) {
            Intent intent = new Intent().setClassName(app, "com.pelnotra.sumiao." + a);
            // Each screen must be declared in the manifest, so the package manager resolves it
            // before the test starts it.
            assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
            Activity screen = AppDriver.start(intent);
            TextView text = screen.findViewById(com.zaltabex.moduledev.R.id.tv_text);
            assertEquals("Hello World!", text.getText().toString());
            // runAll also calls the screen's own declared methods except onCreate, which starting
            // the screen has already run.
            runAll(screen);
        }
        for (String b : new String[]{"Tulmcq16ActivityZwlhlb1", "Upiesw22ActivityEnqgqa0", "Upiesw22ActivityRpwdic2",
                "Upiesw22ActivityUsgptb1", "Vtgqzm12ActivityLfrqva0", "Vtgqzm12ActivityLmuvdb1", "Vtgqzm12ActivityQvltac2"}) {
            // Binding class names are built from the listed suffixes. Each must inflate through
            // its static inflate(LayoutInflater) and expose a non-null tvText.
            Class<?> c = Class.forName("com.zaltabex.moduledev.databinding.ComsyzwsumiaocomSyzwSumiao" + b + "Binding");
            Object binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, LayoutInflater.from(app));
            assertNotNull(c.getField("tvText").get(binding));
        }
        for (String h : new String[]{"clock.ClockUtils", "diagnostics.ClockDiagnostics", "diagnostics.FailureDiagnostics",
                "diagnostics.LoopDiagnostics", "diagnostics2.ClockAndDateMonitor", "diagnostics2.ClockAndDateProbe",
                "filler.DummyClockTasks", "filler.DummyDateTasks", "filler.DummyTimeTasks", "sample.ClockHelper",
                "sample.DateHelper", "sample.ErrorHelper", "samples.ClockSamples", "samples.ExceptionSamples",
                "samples.MixedSamples", "samples.PrintingSamples", "samples.SampleOne", "samples.SampleThree",
                "samples.SampleTwo", "samples.TimingSamples"}) {
            // Each helper class is created with its no-argument constructor, and every declared
            // method is run.
            runAll(Class.forName("com.pelnotra.sumiao." + h).getDeclaredConstructor().newInstance());
        }
    }

    /** Runs each helper method: it prints or loops, returns the current Date, or throws RuntimeException("Failed" cause). */
    private static void runAll(Object o) throws Exception {
        // Only declared methods are called, so inherited Object methods are left out. Synthetic
        // methods and onCreate are skipped.
        for (Method m : o.getClass().getDeclaredMethods()) {
            if (m.isSynthetic() || m.getName().equals("onCreate")) continue;
            m.setAccessible(true);
            long before = System.currentTimeMillis();
            try {
                // Every method is called either with no arguments or with one empty String[] as a
                // main-style argument. A method with any other signature makes invoke throw
                // IllegalArgumentException, which fails the test.
                Object r = m.invoke(o, m.getParameterCount() == 0 ? new Object[0] : new Object[]{new String[0]});
                if (r != null) {
                    // Any non-null result is cast to Date and must lie between the clock readings
                    // taken before and after the call.
                    long at = ((Date) r).getTime();
                    assertTrue(m.getName(), at >= before && at <= System.currentTimeMillis());
                }
            } catch (InvocationTargetException e) {
                // invoke wraps the helper's exception, so the first getCause is its
                // RuntimeException and the second is the cause whose message must be Failed.
                assertEquals(m.getName(), "Failed", e.getCause().getCause().getMessage());
            }
        }
    }
}
