package com.pelnotra.sumiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app in Robolectric as Android would: the launcher intent, the looper, taps, screenshots. */
public final class AppDriver {
    private AppDriver() {}

    /** A logged-in user for LoginManager, a VIP until vipEnd (epoch seconds) when that is given. */
    public static com.dordevio.android.lib.user.entity.LoginInfo login(Long vipEnd) {
        com.dordevio.android.lib.user.entity.UserInfo user = new com.dordevio.android.lib.user.entity.UserInfo();
        user.setUser_id(1);
        if (vipEnd != null) {
            com.dordevio.android.lib.user.entity.ret.VipInfo vip = new com.dordevio.android.lib.user.entity.ret.VipInfo();
            vip.setEnd_time(vipEnd);
            user.setVip_info(vip);
        }
        com.dordevio.android.lib.user.entity.LoginInfo info = new com.dordevio.android.lib.user.entity.LoginInfo();
        info.setToken("t" + System.nanoTime());
        info.setUserInfo(user);
        return info;
    }

    /** Starts the backend stand-in once per JVM. */
    public static void server() {
        stubserver.StubServer.ensureStarted();
    }

    /** Resolves the manifest's MAIN/LAUNCHER activity and starts it inside the application class. */
    public static Activity launch() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(ctx, found.get(0).activityInfo.name);
        return start(main);
    }

    /**
     * A later start: consent was stored before, so the splash asks the switch keys and opens
     * MainActivity, which this returns.
     */
    public static Activity toMain() throws Exception {
        server();
        com.zaltabex.libbasecoreui.utils.MmkvUtils.save(
                com.zaltabex.libbasecoreui.constants.ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
        Activity splash = launch();
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return follow(splash);
    }

    /**
     * CtrlManager's own store. The singleton outlives a test (static fields stay between tests in one
     * JVM), so it keeps the PrefHelper of the first application, not PrefHelper.getDefault().
     */
    public static com.common.android.utils.storage.PrefHelper ctrlPrefs() {
        try {
            java.lang.reflect.Field f = com.dordevio.android.lib.console.CtrlManager.class.getDeclaredField("mPrefHelper");
            f.setAccessible(true);
            return (com.common.android.utils.storage.PrefHelper) f.get(
                    com.dordevio.android.lib.console.CtrlManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Selects tab i of MainActivity and returns the fragment's view. */
    public static View tab(Activity main, int i) {
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(i).select();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(i, false); // the tab's smooth scroll only moves when drawn
        idle(100);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Starts the activity an intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(50);
        return activity;
    }

    /** Starts the activity that {@code from} started last; fails when there is none. */
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started from " + from);
        return start(next);
    }

    /** Runs the main looper for about {@code ms} milliseconds, letting background replies arrive. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { return; }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper until the condition holds; fails after five seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle(20);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the visible TextViews under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The first visible view showing exactly this text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = withText(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    public static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view with text " + text + " in " + texts(root));
        v.performClick();
        idle(50);
    }

    /** Draws a view into a bitmap (GraphicsMode NATIVE renders for real). */
    public static Bitmap render(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            int w = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
            int h = View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST);
            v.measure(w, h);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Prints the screen's name and visible texts and writes its PNG to target/screens. */
    public static void show(String name, View root) throws Exception {
        render(root); // drawing once lets a sliding page settle before its texts are read
        idle(50);
        Bitmap shot = render(root);
        System.out.println("== " + name + " : " + texts(root));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
