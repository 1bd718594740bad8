/*
 * Robolectric tests of the login, register, no-code register and forgotten-password screens
 * against the stub server. Each step types into fields with type(), taps, and waits for a toast or
 * for the screen to close, since replies come back asynchronously; tapExpect() joins these steps.
 * Failure paths point UserHttpHelper.baseUrl at an unreachable server or an error server and
 * restore it in finally. Other failure paths take the network away through the shadow
 * ConnectivityManager. SMS codes are read from the stub server by phone number.
 */
package com.dordevio.android.lib.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.pelnotra.sumiao.AppDriver;
import com.pelnotra.sumiao.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Random;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** From the Mine tab: the login screen's two protocol links, register with a code, log out, a wrong then the right password, the header shows the user. */
    @Test
    public void registerLogOutLogIn() throws Exception {
        Activity main = AppDriver.toMain();
        View mine = AppDriver.tab(main, 4);
        // The Mine tab's login prompt opens LoginActivity from the main activity.
        AppDriver.tap(mine, "点击登录");
        Activity login = AppDriver.follow(main);
        TextView links = login.findViewById(R.id.login_user_protocol);
        for (String title : new String[] {"用户协议", "隐私政策"}) {
            Spanned text = (Spanned) links.getText();
            // Each protocol title appears in the text between book-title brackets; the span
            // covering the opening bracket is the link for that title.
            int at = text.toString().indexOf("《" + title + "》");
            // Calling onClick on that span opens the document screen for the title.
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(links);
            Activity doc = AppDriver.follow(login);
            assertEquals(ContractActivity.class, doc.getClass());
            assertEquals(title, ((TextView) doc.findViewById(R.id.top_bar_title)).getText().toString());
        }
        AppDriver.tap(decor(login), "注册账号");
        Activity regist = AppDriver.follow(login);
        String phone = newPhone();
        type(regist, R.id.regist_phone, phone);
        regist.findViewById(R.id.regist_send_check_code).performClick();
        // The code is sent asynchronously, so the test waits until the stub server holds one for
        // this number.
        AppDriver.until(() -> StubServer.lastSmsCode(phone) != null);
        type(regist, R.id.regist_check_code, StubServer.lastSmsCode(phone));
        type(regist, R.id.regist_password, "pw123456");
        regist.findViewById(R.id.regist).performClick();
        AppDriver.until(regist::isFinishing);
        // A successful registration also closes the login screen underneath.
        assertTrue(login.isFinishing());
        assertEquals(phone, LoginManager.getInstance().getUserInfo().getPhone());
        // The Mine tab's header shows the phone number as the user name.
        assertEquals(phone, text(mine, R.id.loginer_name));

        // Tapping the header, which now shows the phone, opens the user info screen with the
        // log-out button.
        AppDriver.tap(mine, phone);
        Activity info = AppDriver.follow(main);
        AppDriver.tap(decor(info), "退出登录");
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals(main.getString(R.string.dianji_login), text(mine, R.id.loginer_name));

        AppDriver.tap(mine, "点击登录");
        login = AppDriver.follow(main);
        type(login, R.id.login_account, phone);
        // The password is one character longer than the registered one, so the server refuses it
        // and the screen stays open without a login.
        type(login, R.id.login_password, "pw1234567");
        login.findViewById(R.id.login).performClick();
        AppDriver.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || LoginManager.getInstance().isLogin());
        type(login, R.id.login_password, "pw123456");
        login.findViewById(R.id.login).performClick();
        AppDriver.until(login::isFinishing);
        assertEquals(phone, text(mine, R.id.loginer_name));
        assertEquals(main.getString(R.string.look_personal_info), text(mine, R.id.loginer_tip));

        // a restart reads the stored login again
        java.lang.reflect.Field f = LoginManager.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        assertEquals(phone, LoginManager.getInstance().getUserInfo().getPhone());
    }

    /** Login screen: WeChat's refresh broadcast, empty fields, WeChat without the app, an error page, both network failures, close. */
    @Test
    public void loginRefusals() throws Exception {
        AppDriver.server();
        Activity login = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The WeChat refresh broadcast arrives while the screen is open and must not close it.
        login.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Gives the broadcast time to be delivered before the check.
        AppDriver.idle(50);
        assertFalse(login.isFinishing());
        // The checks come in order: no account first, then an account without a password.
        tapExpect(login, R.id.login, login.getString(R.string.input_account_tip));
        type(login, R.id.login_account, newPhone());
        tapExpect(login, R.id.login, login.getString(R.string.input_pwd_tip));
        login.findViewById(R.id.iv_wx_login).performClick();
        // Without WeChat installed, the WeChat button only shows a toast.
        assertEquals("请先安装微信app!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_password, "x");
        String url = UserHttpHelper.baseUrl;
        // A local HTTP server on a free port answers every path with an HTML 502 page. Login must
        // show the same server-error toast for this reply as for a refused connection.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", ex -> {
            byte[] html = "<html>502 Bad Gateway</html>".getBytes();
            ex.sendResponseHeaders(502, html.length);
            ex.getResponseBody().write(html);
            ex.close();
        });
        page.start();
        try {
            UserHttpHelper.baseUrl = "http://127.0.0.1:" + page.getAddress().getPort() + "/";
            tapExpect(login, R.id.login, login.getString(R.string.net_server_error));
            UserHttpHelper.baseUrl = "http://127.0.0.1:9/";
            tapExpect(login, R.id.login, login.getString(R.string.net_server_error));
            ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the screen reports that first, showing net_unused instead of
            // net_server_error.
            shadowOf(cm).setActiveNetworkInfo(null);
            tapExpect(login, R.id.login, login.getString(R.string.net_unused));
        } finally {
            UserHttpHelper.baseUrl = url;
            // The base URL and the page server are restored in finally, so a failing step cannot
            // leave later tests pointed at them.
            page.stop(0);
        }
        assertFalse(LoginManager.getInstance().isLogin());
        login.findViewById(R.id.login_close).performClick();
        assertTrue(login.isFinishing());
    }

    /** Register screen: phone checks, the countdown, empty and wrong code. */
    @Test
    public void registerRefusalsAndCountdown() throws Exception {
        AppDriver.server();
        Activity regist = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class));
        tapExpect(regist, R.id.regist_send_check_code, regist.getString(R.string.input_phone_tip));
        // 12345678901 has eleven digits but fails the format check. Numbers from newPhone(), whose
        // second digit runs from 3 to 9, pass it.
        type(regist, R.id.regist_phone, "12345678901");
        tapExpect(regist, R.id.regist_send_check_code, regist.getString(R.string.input_valid_phone_tip));
        String phone = newPhone();
        type(regist, R.id.regist_phone, phone);
        tapExpect(regist, R.id.regist_send_check_code, "验证码已发送");
        TextView send = regist.findViewById(R.id.regist_send_check_code);
        // The send button stays disabled while the countdown runs.
        assertFalse(send.isEnabled());
        // Each second of main-looper time lowers the label by one, from 59s down to 1s. The
        // sixtieth second brings back the original label and enables the button again.
        for (int s = 59; s >= 1; s--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(s + "s", send.getText().toString());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        type(regist, R.id.regist_password, "pw123456");
        // With a password but no code, the code prompt appears.
        tapExpect(regist, R.id.regist, regist.getString(R.string.input_checkcode_tip));
        String code = StubServer.lastSmsCode(phone);
        // Picks a code certain to differ from the real one: 000001 when the real code is 000000,
        // otherwise 000000.
        type(regist, R.id.regist_check_code, code.equals("000000") ? "000001" : "000000");
        tapExpect(regist, R.id.regist, "验证码错误");
        assertFalse(regist.isFinishing() || LoginManager.getInstance().isLogin());
    }

    /** Sign-up without code: the five checks in order, success, no network, a refused repeat; then a reset password logs in. */
    @Test
    public void registerNoCodeAndResetPassword() throws Exception {
        AppDriver.server();
        Context app = RuntimeEnvironment.getApplication();
        Activity reg = AppDriver.start(new Intent(app, RegisterNoCodeActivity.class));
        String phone = newPhone();
        // Each tap below fixes one field and expects the next message: empty phone, phone format,
        // empty password, phone confirmation, password confirmation.
        tapExpect(reg, R.id.regist, "请输入手机号");
        // Changing the first digit to 2 keeps the length but breaks the format.
        type(reg, R.id.et_register_phone, "2" + phone.substring(1));
        tapExpect(reg, R.id.regist, "手机号码不规范");
        type(reg, R.id.et_register_phone, phone);
        tapExpect(reg, R.id.regist, "密码为空");
        type(reg, R.id.regist_password, "pw111111");
        tapExpect(reg, R.id.regist, "手机号码不一致");
        type(reg, R.id.et_confirm_phone, phone);
        tapExpect(reg, R.id.regist, "密码不一致");
        type(reg, R.id.confirm_pwd, "pw111111");
        tapExpect(reg, R.id.regist, "注册成功");
        assertTrue(reg.isFinishing());
        assertEquals(phone, LoginManager.getInstance().getUserInfo().getPhone());
        // After logging out, a second attempt with the same number reaches the server as a new
        // sign-up, which the server refuses.
        LoginManager.getInstance().logout();
        Activity again = AppDriver.start(new Intent(app, RegisterNoCodeActivity.class));
        for (int id : new int[] {R.id.et_register_phone, R.id.et_confirm_phone}) type(again, id, phone);
        for (int id : new int[] {R.id.regist_password, R.id.confirm_pwd}) type(again, id, "pw2");
        String url = UserHttpHelper.baseUrl;
        // With the server unreachable the screen shows its network toast. Only after baseUrl is
        // restored does the server answer that the account exists.
        UserHttpHelper.baseUrl = "http://127.0.0.1:9/";
        try {
            tapExpect(again, R.id.regist, "请检查网络...");
        } finally {
            UserHttpHelper.baseUrl = url;
        }
        tapExpect(again, R.id.regist, "账号已存在");
        assertFalse(again.isFinishing() || LoginManager.getInstance().isLogin());

        Activity login = AppDriver.start(new Intent(app, LoginActivity.class));
        AppDriver.tap(decor(login), "忘记密码");
        Activity forget = AppDriver.follow(login);
        type(forget, R.id.forget_phone, phone);
        tapExpect(forget, R.id.forget_send_check_code, "验证码已发送");
        String code = StubServer.lastSmsCode(phone);
        // Uses the same trick of a code certain to differ from the real one.
        type(forget, R.id.forget_check_code, code.equals("000000") ? "000001" : "000000");
        type(forget, R.id.forget_password, "pw222222");
        tapExpect(forget, R.id.forget_complete, "验证码错误");
        type(forget, R.id.forget_check_code, code);
        // The real code together with the new password completes the reset and closes the screen.
        forget.findViewById(R.id.forget_complete).performClick();
        AppDriver.until(forget::isFinishing);
        // The login screen is still open under the reset screen and now logs in with the new
        // password.
        type(login, R.id.login_account, phone);
        type(login, R.id.login_password, "pw222222");
        login.findViewById(R.id.login).performClick();
        AppDriver.until(login::isFinishing);
        assertEquals(phone, LoginManager.getInstance().getUserInfo().getPhone());
    }

    private static String newPhone() {
        // Builds eleven digits: "1", a digit from 3 to 9, then nine zero-padded digits; nextInt
        // values 0 and 7 give 13000000007.
        return "1" + (3 + new Random().nextInt(7)) + String.format("%09d", new Random().nextInt(1_000_000_000));
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Sets the text directly on the field, with no key events.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the control and waits for the toast (replies from the stand-in arrive on the main looper). */
    private static void tapExpect(Activity a, int control, String toast) {
        // Clearing the toast record first keeps an identical toast from an earlier tap from ending
        // the wait.
        ShadowToast.reset();
        a.findViewById(control).performClick();
        AppDriver.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
