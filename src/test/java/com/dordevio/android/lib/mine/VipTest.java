/*
 * Robolectric tests of the VIP purchase screen. They cover listing goods from the stub server,
 * selecting one to update the pay price, placing a pre-order, and the level line when the user is
 * logged out, when the user is a valid VIP, and when the token is refused. signUp registers a
 * random phone and stores its LoginInfo in LoginManager. Tests then edit that stored login to
 * change the VIP state or token before opening the screen. StubServer.orderCount shows whether a
 * pre-order reached the server.
 */
package com.dordevio.android.lib.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.ret.VipInfo;
import com.dordevio.android.lib.user.entity.param.SignUpParam;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.dordevio.android.lib.util.AesUtils;
import com.google.gson.Gson;
import com.pelnotra.sumiao.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;

import stubserver.StubServer;

/** The VIP purchase screen. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Reaches the screen the way a user would, through tv_drawing on tab 1. The three goods rows
     * load asynchronously, so the test waits for them and idles briefly before reading texts.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a tall phone: the goods show without scrolling
    public void goodsAndPreOrderFromThePayGate() throws Exception {
        String phone = signUp();
        Activity main = AppDriver.toMain();
        AppDriver.tab(main, 1).findViewById(R.id.tv_drawing).performClick();
        Activity vip = AppDriver.follow(main);
        assertTrue(vip instanceof VipActivity);
        View root = vip.getWindow().getDecorView();
        RecyclerView goods = vip.findViewById(R.id.vip_goods_list);
        AppDriver.until(() -> goods.getChildCount() == 3);
        AppDriver.idle(50);
        List<String> texts = AppDriver.texts(root);
        for (String t : new String[] {"开通会员", "购买须知", "全部课程", "月度会员", "18", "30", "年度会员", "推荐",
                "68", "198", "永久会员", "98", "398", "微信支付  ✓"}) {
            // texts only collects views with an on-screen visible rect, which is why the
            // tall-screen qualifier is needed for every good to appear.
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        TextView ori = goods.getChildAt(1).findViewById(R.id.vip_good_ori_price);
        // The second row's original price is drawn with the strike-through paint flag.
        assertTrue((ori.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(phone + "  未开通VIP", ((TextView) vip.findViewById(R.id.vip_level)).getText().toString());
        TextView price = vip.findViewById(R.id.vip_pay_price);
        // The first good's price shows by default. Clicking the second row moves the pay price to
        // its 68 and marks that row selected.
        assertEquals("¥18", price.getText().toString());
        goods.getChildAt(1).performClick();
        AppDriver.idle(50);
        assertEquals("¥68", price.getText().toString());
        assertTrue(goods.getChildAt(1).isSelected());

        assertEquals(0, StubServer.orderCount(phone));
        AppDriver.tap(root, "立即开通");
        AppDriver.until(() -> "请先安装微信app!".equals(ShadowToast.getTextOfLatestToast()));
        // The pay step ends with the awaited toast, yet the pre-order has already reached the
        // server: the count goes from 0 to 1 and the user stays non-VIP.
        assertEquals(1, StubServer.orderCount(phone));
        assertFalse(LoginManager.getInstance().isVip());

        AppDriver.tap(root, "购买须知");
        // Only the start intent is checked; the notice screen itself is never launched.
        assertEquals(BuyNeedKnownActivity.class.getName(),
                shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutAndValidVip() throws Exception {
        AppDriver.server();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VipActivity.class);
        Activity out = AppDriver.start(open);
        // Logged out, the level line shows the fixed logged-out text. Goods still load, and paying
        // is refused with a toast and a start of LoginActivity.
        assertEquals("未登录", ((TextView) out.findViewById(R.id.vip_level)).getText().toString());
        AppDriver.until(() -> ((RecyclerView) out.findViewById(R.id.vip_goods_list)).getChildCount() == 3);
        out.findViewById(R.id.vip_pay_confirm).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        signUp();
        // The stored login is edited and set again, so the next VipActivity reads an end time far
        // in the future.
        LoginInfo info = LoginManager.getInstance().getLoginInfo();
        VipInfo vipInfo = new VipInfo();
        vipInfo.setEnd_time(4102444800L); // 2100-01-01
        info.getUserInfo().setVip_info(vipInfo);
        LoginManager.getInstance().setLoginInfo(info);
        Activity vip = AppDriver.start(open);
        // Only the suffix is checked because the prefix holds the random phone.
        assertTrue(((TextView) vip.findViewById(R.id.vip_level)).getText().toString()
                .endsWith("VIP会员 有效期至2100-01-01"));
    }

    @Test
    public void refusedPreOrder() throws Exception {
        String phone = signUp();
        LoginInfo info = LoginManager.getInstance().getLoginInfo();
        // The stub server rejects this token, so the pre-order fails with its error toast. Idling
        // longer and checking again proves no later toast replaced it, and no order was recorded.
        info.setToken("expired");
        LoginManager.getInstance().setLoginInfo(info);
        Activity vip = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class));
        AppDriver.until(() -> ((RecyclerView) vip.findViewById(R.id.vip_goods_list)).getChildCount() == 3);
        vip.findViewById(R.id.vip_pay_confirm).performClick();
        AppDriver.until(() -> "token 无效, 请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.idle(100);
        assertEquals("token 无效, 请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.orderCount(phone));
    }

    /** Setup: registers a fresh phone account with the stand-in and stores its login. */
    private static String signUp() {
        AppDriver.server();
        String phone = "1" + (3 + new Random().nextInt(7)) + String.format("%09d", new Random().nextInt(1_000_000_000));
        String appId = ManifestHelper.getInstance().getmBackstageAppid();
        SignUpParam p = new SignUpParam();
        p.setType(2);
        p.setPhone(AesUtils.encrypt(phone, appId));
        p.setUser_name(AesUtils.encrypt(phone, appId));
        p.setPassword(AesUtils.encrypt("abc12345", appId));
        p.setIs_encrypt("1");
        p.setApp_id(appId);
        ReqResult[] out = new ReqResult[1];
        // The callback stores the reply in a one-element array, and the looper runs until it
        // arrives.
        UserHttpHelper.signUp(p, (ok, r) -> out[0] = r);
        AppDriver.until(() -> out[0] != null);
        // Unlike PersonalInfoTest's signUp, this only asserts that a server result exists, not
        // that its code is 200.
        assertNotNull(out[0].getServerResult());
        Gson gson = new Gson();
        LoginManager.getInstance().setLoginInfo(
                gson.fromJson(gson.toJson(out[0].getServerResult().getData()), LoginInfo.class));
        return phone;
    }
}
