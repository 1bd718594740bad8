/*
 * Registers an account from a phone number and password with no verification code. A tap on the
 * register button runs check on the four fields; if they pass, registerServer posts an
 * AES-encrypted form to the signUp endpoint with OkHttp. On a successful reply the token and user
 * info are stored in LoginManager on the network thread. A message to mHandler then moves to the
 * main thread to broadcast the login, toast, run onRegisterSuccess and finish. The isRegistering
 * flag keeps a second tap from sending a second request until the first fails or answers, and the
 * policy line gets two clickable phrases whose taps go to overridable hooks.
 */
package com.dordevio.android.lib.mine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.utils.util.ToastUtil;
import com.google.gson.Gson;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.event.EventDispatcher;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.UserInfo;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.dordevio.android.lib.user.util.Tool;
import com.dordevio.android.lib.util.AesUtils;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

// 手机密码注册界面
public class RegisterNoCodeActivity extends TopTitleBarActivity implements View.OnClickListener {

    private final static int REQUEST_ERROR = 1;
    private final static int REGSITER_SUCESS = 2;

    EditText et_register_phone;
    EditText et_confirm_phone;
    EditText regist_password;
    EditText confirm_pwd;
    Button registBtn;

    /**
     * Set when a request starts and cleared only in the two OkHttp callbacks, so it blocks taps
     * just while a request is in flight.
     */
    private boolean isRegistering = false;

    /**
     * Built with the no-argument constructor during field setup on the main thread, so
     * handleMessage runs on the main thread; the network callback uses it to leave the OkHttp
     * thread before touching the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case REQUEST_ERROR:
                    ToastUtil.show("请检查网络...");
                    break;

                case REGSITER_SUCESS:
                    // LoginManager already holds the new login info here, set in onResponse before
                    // this message was sent.
                    EventDispatcher.notifyLogin();

                    ToastUtil.show("注册成功");
                    // The subclass hook runs before finish, while the activity is still live.
                    onRegisterSuccess();
                    finish();
                    break;
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aa_register_no_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initTopBar();
        showYinsi();
    }

    /**
     * Checks in order: phone present, phone format, password present, phones match, passwords
     * match. The first failure shows a toast and returns false; only the two phone checks move
     * focus. All values are trimmed first, so " 138 " and "138" count as equal.
     */
    private boolean check() {
        String phone = et_register_phone.getText().toString().trim();
        String confirm_phone = et_confirm_phone.getText().toString().trim();
        String pwd = regist_password.getText().toString().trim();
        // The local name shadows the field, hence this.confirm_pwd.
        String confirm_pwd = this.confirm_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            et_register_phone.requestFocus();
            ToastUtil.show("请输入手机号");
            return false;

        }

        if (!Tool.checkPhone(phone)) {
            et_register_phone.requestFocus();
            ToastUtil.show("手机号码不规范");
            return false;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("密码为空");
            return false;
        }

        if (!phone.equals(confirm_phone)) {
            ToastUtil.show("手机号码不一致");
            return false;
        }

        if (!confirm_pwd.equals(pwd)) {
            ToastUtil.show("密码不一致");
            return false;
        }

        return true;
    }

    private void findView() {
        et_register_phone = findViewById(R.id.et_register_phone);
        et_confirm_phone = findViewById(R.id.et_confirm_phone);

        regist_password = findViewById(R.id.regist_password);
        confirm_pwd = findViewById(R.id.confirm_pwd);
        registBtn = findViewById(R.id.regist);
        // Clicks come back to onClick, which starts the validate-then-send path.
        registBtn.setOnClickListener(this);
    }

    private void registerServer() {

        // Drops a repeat tap while a request is in flight.
        if (isRegistering) {
            return;
        }
        isRegistering = true;

        String url = UserHttpHelper.baseUrl + "/users/signUp";
        // The app id is used both as the AES key argument and sent in plain text as app_id.
        String appId = ManifestHelper.getInstance().getmBackstageAppid();

        // Fields are read and trimmed again from the views, giving the same values check compared.
        // The phone number also goes out as user_name; the type and is_encrypt values are sent as
        // they stand.
        FormBody.Builder builder = new FormBody.Builder()
                .add("type", "2")
                .add("password", AesUtils.encrypt(regist_password.getText().toString().trim(), appId))
                .add("confirm_password", AesUtils.encrypt(confirm_pwd.getText().toString().trim(), appId))
                .add("phone", AesUtils.encrypt(et_register_phone.getText().toString().trim(), appId))
                .add("user_name", AesUtils.encrypt(et_register_phone.getText().toString().trim(), appId))
                .add("confirm_phone", AesUtils.encrypt(et_confirm_phone.getText().toString().trim(), appId))
                .add("is_encrypt", "1")
                .add("app_id", appId)
                ;

        FormBody body = builder.build();

        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        OkHttpClient okHttpClient = new OkHttpClient();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cleared so the user can try again; the toast goes through runOnUiThread because
                // OkHttp calls back off the main thread.
                isRegistering = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请检查网络...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Cleared before parsing, so any reply, good or bad, lets the next tap send again.
                isRegistering = false;

                try {

                    // Success needs two levels: HTTP 200, then a code of 200 inside the JSON body.
                    if (response.code() == HttpsURLConnection.HTTP_OK) {

                        String responseString = response.body().string();

                        JSONObject jsonObject = new JSONObject(responseString);

                        if (jsonObject.getInt("code") == 200) {

                            JSONObject data = jsonObject.getJSONObject("data");
                            String token = data.getString("token");
                            // getString returns the nested userInfo object as JSON text, which
                            // Gson then maps onto UserInfo.
                            String userInfoString = data.getString("userInfo");
                            UserInfo userInfo = new Gson().fromJson(userInfoString, UserInfo.class);

                            LoginInfo info = new LoginInfo();
                            info.setToken(token);
                            info.setUserInfo(userInfo);
                            // Stored here on the network thread; the handler message then does the
                            // UI work.
                            LoginManager.getInstance().setLoginInfo(info);

                            // the response carries the login token, so it is not logged
                            Log.e("TAG", "signUp success");

                            mHandler.sendEmptyMessage(REGSITER_SUCESS);
                        }
                        else {
                            // getString throws when msg is absent, which lands in the catch below.
                            final String errMsg = jsonObject.getString("msg");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show(errMsg == null ? "" : errMsg);
                                }
                            });
                        }
                    }
                    else {
                        // Closes the unread body; the success path reads it with string(), which
                        // also closes it.
                        response.close();
                        ToastUtil.show(R.string.net_unused);
                    }


                } catch (Exception e) {
                    // Bad JSON, or a missing code, data or token, ends here with the server error
                    // toast.
                    System.out.println(e.getMessage());
                    ToastUtil.show(R.string.net_server_error);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {

        // Only the register button is wired to this listener.
        if (view.getId() == R.id.regist) {
            onRegisterClick();
        }
    }

    private void onRegisterClick() {
        // Validation gates the request: nothing is sent while any field fails check.
        if (!check()) {
            return;
        }

        registerServer();
    }

    /**
     * Same span layout as the registration screen: each key phrase must occur in the protocol
     * text, since indexOf gives -1 otherwise and setSpan rejects the range. Taps here go to
     * onYHXYClick and onYSZCClick instead of opening a screen directly.
     */
    private void showYinsi() {
        TextView tv = findViewById(R.id.login_user_protocol);
        String text = getResources().getString(R.string.user_protocol);
        String text1 = getResources().getString(R.string.privacy_tips_key1);
        String text2 = getResources().getString(R.string.privacy_tips_key2);
        int key1Pos = text.indexOf(text1);
        int key2Pos = text.indexOf(text2);
        SpannableString spanText = new SpannableString(text);

        ForegroundColorSpan colorspan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spanText.setSpan(colorspan1, key1Pos, key1Pos + text1.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );

        ForegroundColorSpan colorspan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spanText.setSpan(colorspan2, key2Pos, key2Pos + text2.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(13, true);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(13, true);
        spanText.setSpan(sizeSpan1, key1Pos, key1Pos + text1.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        spanText.setSpan(sizeSpan2, key2Pos, key2Pos + text2.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onYHXYClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Skipping super keeps the blue color span and drops the underline.
                ds.setUnderlineText(false);
            }
        }, key1Pos, key1Pos + text1.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onYSZCClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, key2Pos, key2Pos + text2.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        // Without LinkMovementMethod the clickable spans receive no taps.
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spanText);

    }

    protected Class<? extends Activity> getContractActivity() {
        return ContractActivity.class;
    }

    private void initTopBar() {
    }

    /**
     * Empty hook; a tap on the second phrase does nothing unless a subclass overrides it.
     */
    protected void onYSZCClick() {
        //隐私政策
    }

    /**
     * Empty hook for the first phrase, in the same way as onYSZCClick.
     */
    protected void onYHXYClick() {
        //用户协议
    }

    @Override
    protected String getTitleContent() {
        return "注册";
    }

    /**
     * Empty hook run from the handler after the success toast and before finish.
     */
    protected void onRegisterSuccess() {

    }

}
