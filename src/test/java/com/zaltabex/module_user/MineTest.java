/*
 * Robolectric checks of the Mine tab, which AppDriver.tab opens at index 4. The first test reads
 * the header and VIP card while logged out, after a plain login and as a VIP. For each login it
 * sets LoginManager's info, calls EventDispatcher.notifyLogin and idles before reading. It also
 * checks which activity each tap starts through AppDriver.follow. The second test fills the cache
 * folder, taps clear cache and waits for the done toast before counting what is left.
 */
package com.zaltabex.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dordevio.android.lib.event.EventDispatcher;
import com.dordevio.android.lib.mine.ContractActivity;
import com.dordevio.android.lib.mine.FeedbackActivity;
import com.dordevio.android.lib.mine.LoginActivity;
import com.dordevio.android.lib.mine.PersonalInfoActivity;
import com.dordevio.android.lib.mine.VipActivity;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.UserInfo;
import com.pelnotra.sumiao.AppDriver;
import com.pelnotra.sumiao.R;
import com.zaltabex.module_user.activity.MyAboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** The Mine tab: header and VIP card logged out, in and as a VIP, with their routes; privacy, help and about us. */
    @Test
    public void headerRoutesAndItems() throws Exception {
        Activity main = AppDriver.toMain();
        View mine = AppDriver.tab(main, 4);
        assertEquals(main.getString(R.string.dianji_login), shown(mine, R.id.loginer_name));
        assertEquals(main.getString(R.string.login_tip), shown(mine, R.id.loginer_tip));
        // Logged out, the name label reads dianji_login and tapping it opens LoginActivity.
        AppDriver.tap(mine, main.getString(R.string.dianji_login));
        assertEquals(LoginActivity.class, AppDriver.follow(main).getClass());
        assertEquals("未开通VIP", shown(mine, R.id.vip_level));
        AppDriver.tap(mine, "开通会员");
        assertEquals(VipActivity.class, AppDriver.follow(main).getClass());
        mine.findViewById(R.id.mine_yinsi).performClick();
        Activity policy = AppDriver.follow(main);
        assertEquals(ContractActivity.class, policy.getClass());
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.top_bar_title)).getText().toString());

        UserInfo user = new UserInfo();
        user.setNick_name("画画的人");
        LoginInfo info = new LoginInfo();
        info.setToken("t");
        info.setUserInfo(user);
        LoginManager.getInstance().setLoginInfo(info);
        // A token and a nickname are all this login holds; notifyLogin and then idle let the
        // header refresh before it is read.
        EventDispatcher.notifyLogin();
        AppDriver.idle(50);
        assertEquals("画画的人", shown(mine, R.id.loginer_name));
        assertEquals(main.getString(R.string.look_personal_info), shown(mine, R.id.loginer_tip));
        // The same header now opens PersonalInfoActivity instead of LoginActivity.
        AppDriver.tap(mine, "画画的人");
        Activity personal = AppDriver.follow(main);
        assertEquals(PersonalInfoActivity.class, personal.getClass());
        // This login carries no VIP data, so the personal screen still shows 未开通VIP.
        assertEquals("未开通VIP", ((TextView) personal.findViewById(R.id.tv_vip_info)).getText().toString());

        // a VIP until 2100-01-01 12:00 UTC (that day in every time zone)
        LoginManager.getInstance().setLoginInfo(AppDriver.login(4102488000L));
        EventDispatcher.notifyLogin();
        AppDriver.idle(50);
        assertEquals("VIP会员", shown(mine, R.id.vip_level));
        // The expiry is shown after 有效期至 as year-month-day.
        assertEquals("有效期至2100-01-01", shown(mine, R.id.vip_expire_date));

        mine.findViewById(R.id.mine_help_submit).performClick();
        assertEquals(FeedbackActivity.class, AppDriver.follow(main).getClass());
        View aboutUs = mine.findViewById(R.id.mine_about_us);
        assertEquals(View.VISIBLE, aboutUs.getVisibility());
        // withText is expected to find a view under the row that holds the about_us string.
        assertTrue(AppDriver.withText(aboutUs, main.getString(R.string.about_us)) != null);
        aboutUs.performClick();
        assertEquals(MyAboutUsActivity.class, AppDriver.follow(main).getClass());
    }

    /** The text of a shown TextView (the pager may still be scrolling, so not the on-screen check). */
    private static String shown(View root, int id) {
        // ClassCastException when the id is not a TextView, NullPointerException when root has no
        // such view.
        TextView v = root.findViewById(id);
        assertEquals(View.VISIBLE, v.getVisibility());
        return v.getText().toString();
    }

    /** Clear cache empties the cache folder and then says so. */
    @Test
    public void clearCacheEmptiesCacheFolder() throws Exception {
        Activity main = AppDriver.toMain();
        View mine = AppDriver.tab(main, 4);
        File dir = new File(main.getCacheDir(), "img");
        dir.mkdirs();
        // One file sits in a subfolder and one at the top of the cache folder, so both levels are
        // covered; createNewFile gives false when the file already exists, and && stops at the
        // first false.
        assertTrue(new File(dir, "a.jpg").createNewFile() && new File(main.getCacheDir(), "b").createNewFile());
        mine.findViewById(R.id.mine_clear_cache).performClick();
        String done = main.getString(R.string.cleared_cache_tip);
        // The folder is counted only once the latest toast reads cleared_cache_tip, waited for
        // through AppDriver.until.
        AppDriver.until(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // Zero entries means the img folder itself is gone as well, not just its file.
        assertEquals(0, main.getCacheDir().listFiles().length);
    }
}
