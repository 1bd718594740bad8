/*
 * Robolectric tests that drive the personal-info, nickname, account-deletion and phone-binding
 * screens with AppDriver taps and looper runs, then check both the UI and the StubServer records.
 * Each test starts with signUp, which registers a random phone number through UserHttpHelper and
 * stores the returned LoginInfo in the LoginManager singleton, so later screens see a logged-in
 * user. call turns a callback request into a blocking one by running the looper until the reply
 * arrives. Screens opened by a click are reached with AppDriver.follow, which starts the activity
 * the previous screen last asked to start.
 */
package com.dordevio.android.lib.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.param.SignInParam;
import com.dordevio.android.lib.user.entity.param.SignUpParam;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.dordevio.android.lib.util.AesUtils;
import com.google.gson.Gson;
import com.pelnotra.sumiao.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import stubserver.StubServer;

/** Personal info, nick name, logout, account deletion, phone binding. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    /**
     * Shared password: signUp registers it, the deletion form re-enters it, and the final sign-in
     * tries it against the deleted account.
     */
    private static final String PWD = "abc12345";

    @Test
    public void nickNameAndAccountDeletion() throws Exception {
        String phone = signUp();
        // toMain stores consent and follows the splash to the main screen. A fresh account's
        // header and nickname row both show its phone number.
        Activity main = AppDriver.toMain();
        View mine = AppDriver.tab(main, 4);
        TextView header = mine.findViewById(R.id.loginer_name);
        assertEquals(phone, header.getText().toString());
        header.performClick();
        Activity info = AppDriver.follow(main);
        assertTrue(info instanceof PersonalInfoActivity);
        TextView nick = info.findViewById(R.id.per_info_nick_name);
        assertEquals(phone, nick.getText().toString());

        info.findViewById(R.id.per_info_nick_container).performClick();
        Activity mod = AppDriver.follow(info);
        ((EditText) mod.findViewById(R.id.mod_user_nick_name)).setText("小画家");
        mod.findViewById(R.id.mod_user_save).performClick();
        // Saving goes through the network, so the looper runs until the edit screen finishes. Only
        // then are the info row, the main-tab header and the LoginManager copy checked, which
        // shows that one save updated all three.
        AppDriver.until(mod::isFinishing);
        assertEquals("小画家", nick.getText().toString());
        assertEquals("小画家", header.getText().toString());
        assertEquals("小画家", LoginManager.getInstance().getUserInfo().getNick_name());

        // Confirming in the latest dialog must finish the info screen and start the deletion form.
        AppDriver.tap(info.getWindow().getDecorView(), "注销账号");
        AppDriver.tap(AppDriver.dialog().getWindow().getDecorView(), "确定注销");
        assertTrue(info.isFinishing());
        Activity end = AppDriver.follow(info);
        TextView send = end.findViewById(R.id.btn_msg_code);
        ((EditText) end.findViewById(R.id.et_phone)).setText(phone);
        // The code already on record for this phone, possibly null, is kept so the check below
        // proves the send button made the stub server issue a new one.
        String old = StubServer.lastSmsCode(phone);
        send.performClick();
        // The countdown text shows the send request succeeded, and the button stays disabled while
        // it counts.
        AppDriver.until(() -> "59s".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        String code = StubServer.lastSmsCode(phone);
        assertFalse(code.equals(old));
        ((EditText) end.findViewById(R.id.et_code)).setText(code);
        ((EditText) end.findViewById(R.id.et_pwd)).setText(PWD);
        end.findViewById(R.id.btn_finish).performClick();
        // A dialog from the earlier confirmation can still be the latest one, so the loop waits
        // until the latest dialog is showing and holds the success text.
        AppDriver.until(() -> AppDriver.dialog() != null && AppDriver.dialog().isShowing()
                && AppDriver.withText(AppDriver.dialog().getWindow().getDecorView(), "注销成功") != null);
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals("点击登录", header.getText().toString());
        AppDriver.tap(AppDriver.dialog().getWindow().getDecorView(), "关闭");
        assertTrue(end.isFinishing());
        // Both sides are checked: the client is logged out with its header reset, and the stub
        // server no longer holds the account.
        assertFalse(StubServer.hasAccount(phone));

        // A direct sign-in afterwards must get 404 from the server, so the account is gone and not
        // only logged out locally.
        SignInParam in = new SignInParam();
        in.setType(1);
        in.setAccount(phone);
        in.setPassword(PWD);
        assertEquals(404, call(cb -> UserHttpHelper.signIn(in, cb)).getServerResult().getCode());
    }

    @Test
    public void refusals() throws Exception {
        String phone = signUp();
        Activity mod = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ModNickActivity.class));
        ((EditText) mod.findViewById(R.id.mod_user_nick_name)).setText("  ");
        mod.findViewById(R.id.mod_user_save).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(mod.isFinishing());

        Activity end = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), EndAccountActivity.class));
        View finish = end.findViewById(R.id.btn_finish);
        EditText etPhone = end.findViewById(R.id.et_phone), etCode = end.findViewById(R.id.et_code);
        finish.performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        etPhone.setText(phone);
        finish.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Picks a code that differs from the last one issued for this phone: 111111 when that code
        // is 000000, otherwise 000000, including when no code was issued and the lookup is null.
        etCode.setText("000000".equals(StubServer.lastSmsCode(phone)) ? "111111" : "000000");
        finish.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) end.findViewById(R.id.et_pwd)).setText(PWD);
        finish.performClick();
        // With every field filled, the wrong code reaches the server and its error toast is
        // awaited. The login, the account and the screen must all survive it.
        AppDriver.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LoginManager.getInstance().isLogin());
        assertTrue(StubServer.hasAccount(phone));
        assertFalse(end.isFinishing());
    }

    @Test
    public void cancelDeletionThenLogout() throws Exception {
        signUp();
        Activity info = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class));
        AppDriver.tap(info.getWindow().getDecorView(), "注销账号");
        AppDriver.tap(AppDriver.dialog().getWindow().getDecorView(), "取消");
        assertFalse(AppDriver.dialog().isShowing());
        assertFalse(info.isFinishing());
        assertEquals(null, shadowOf(info).getNextStartedActivity());
        AppDriver.tap(info.getWindow().getDecorView(), "退出登录");
        assertTrue(info.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void phoneBinding() throws Exception {
        // A number that is never signed up, used as the phone to bind.
        String other = phone();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivePhoneActivoty.class);
        Activity out = AppDriver.start(open);
        ((EditText) out.findViewById(R.id.et_phone)).setText(other);
        ((EditText) out.findViewById(R.id.et_code)).setText("123456");
        // Before this test signs up, submitting is refused with the login-prompt toast.
        out.findViewById(R.id.tv_commit).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        signUp();
        // A phone signup leaves the phone unbound, so the final assertion shows that binding
        // flipped the flag.
        assertFalse(LoginManager.getInstance().getUserInfo().isPhone_active());
        Activity act = AppDriver.start(open);
        TextView get = act.findViewById(R.id.tv_get_code);
        EditText etPhone = act.findViewById(R.id.et_phone), etCode = act.findViewById(R.id.et_code);
        // A five-digit number fails local validation, reported with the app's own resource string.
        etPhone.setText("12345");
        get.performClick();
        assertEquals(act.getString(R.string.input_valid_phone_tip), ShadowToast.getTextOfLatestToast());
        etPhone.setText(other);
        get.performClick();
        // The code request is asynchronous, so the test waits until the stub server records a code
        // for the new number.
        AppDriver.until(() -> StubServer.lastSmsCode(other) != null);
        String code = StubServer.lastSmsCode(other);
        etCode.setText(code.equals("000000") ? "111111" : "000000");
        act.findViewById(R.id.tv_commit).performClick();
        AppDriver.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        etCode.setText(code);
        act.findViewById(R.id.tv_commit).performClick();
        AppDriver.until(act::isFinishing);
        assertTrue(LoginManager.getInstance().getUserInfo().isPhone_active());
    }

    private static String phone() {
        // Builds 11 digits: 1, then 3 plus nextInt(7) for a second digit of 3 to 9, then nine
        // zero-padded digits. For example 2 and 42 give 15000000042. Random numbers keep accounts
        // from colliding on the shared server.
        return "1" + (3 + new Random().nextInt(7)) + String.format("%09d", new Random().nextInt(1_000_000_000));
    }

    /** Setup: registers a fresh phone account with the stand-in (no code) and stores its login. */
    private static String signUp() throws Exception {
        AppDriver.server();
        String phone = phone(), appId = ManifestHelper.getInstance().getmBackstageAppid();
        SignUpParam p = new SignUpParam();
        p.setType(2);
        // Phone, user name and password are each encrypted with the app id as key before sending.
        p.setPhone(AesUtils.encrypt(phone, appId));
        p.setUser_name(AesUtils.encrypt(phone, appId));
        p.setPassword(AesUtils.encrypt(PWD, appId));
        p.setIs_encrypt("1");
        p.setApp_id(appId);
        ReqResult r = call(cb -> UserHttpHelper.signUp(p, cb));
        assertEquals(200, r.getServerResult().getCode());
        Gson gson = new Gson();
        // getData() is serialized back to JSON and parsed as LoginInfo, which turns the reply's
        // generic data into the typed login that LoginManager stores.
        LoginManager.getInstance().setLoginInfo(
                gson.fromJson(gson.toJson(r.getServerResult().getData()), LoginInfo.class));
        return phone;
    }

    /**
     * Lets call accept any UserHttpHelper request that takes a ReqResult callback.
     */
    private interface Call {
        void run(com.common.android.utils.http.BaseHttpHelper.ICallback<ReqResult> cb);
    }

    private static ReqResult call(Call c) {
        // A one-element array lets the lambda store the reply. The looper runs until it is set and
        // fails after AppDriver's five-second limit.
        ReqResult[] out = new ReqResult[1];
        c.run((ok, r) -> out[0] = r);
        AppDriver.until(() -> out[0] != null);
        return out[0];
    }
}
