/*
 * Closes the current user's account after the user enters phone number, SMS code and password.
 * sendCode requests an SMS code and, on success, runs a 60-second countdown on the code button by
 * posting taskShowTime on mHandler. perform validates the fields through check and reads the token
 * and user id from LoginManager. It then passes phone and password through AesUtils.encrypt with
 * the backstage app id and sends a DELETE request through OkHttp. The OkHttp callback hands its
 * outcome to the main thread as PERFORM_SUCCESS or PERFORM_ERROR messages on handler. On success
 * the user is logged out and a success dialog is shown, and closing that dialog finishes the
 * activity.
 */
package com.dordevio.android.lib.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.utils.util.ToastUtil;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.event.EventDispatcher;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.param.EndAccountParam;
import com.dordevio.android.lib.user.request.HttpInterfaceName;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.dordevio.android.lib.util.AesUtils;
import com.dordevio.android.lib.view.EndAccountDialog;
import com.dordevio.android.lib.view.EndAccountSuccessDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EndAccountActivity extends TopTitleBarActivity{
    TextView mBtnMsgCode;
    Button mBtnFinish;
    EditText mEtCode, mEtPwd, mEtPhone;
    EndAccountDialog endAccountDialog;
    /**
     * Seconds left on the code-button countdown; taskShowTime decrements before displaying, so
     * after a reset to DEF_TIME the first label shown is "59s".
     */
    protected int mCount = DEF_TIME;
    /**
     * Label put back on the code button when the countdown ends or a send attempt fails.
     */
    private String mOriSendCodeText = "发送验证码";
    /**
     * True from the moment a close-account request is enqueued until its callback has parsed a
     * reply or failed; perform refuses to send while it is set.
     */
    private boolean doing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In the dialog, confirm only dismisses it and leaves the user on this form, while cancel
        // finishes the whole activity.
        findViewById(R.id.tv_xieyi).setOnClickListener(v -> {
            showDialog();
        });
        mBtnFinish = findViewById(R.id.btn_finish);
        mEtCode = findViewById(R.id.et_code);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPwd = findViewById(R.id.et_pwd);
        mBtnMsgCode = findViewById(R.id.btn_msg_code);
        mBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                perform();
            }
        });
        mBtnMsgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        // Binds mHandler to the main looper so taskShowTime updates the button on the UI thread;
        // removeCallbacksAndMessages(null) drops any countdown ticks still queued on it.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_account;
    }

    @Override
    protected String getTitleContent() {
        return "注销账号";
    }

    private void showDialog() {
        if (endAccountDialog == null) {
            endAccountDialog = new EndAccountDialog(this);
        }
        // The dialog instance is reused across clicks and its listener is set again before every
        // show.
        endAccountDialog.setEndAccount(new EndAccountDialog.IEndAccount() {
            @Override
            public void onConfirm() {
                endAccountDialog.dismiss();
            }

            @Override
            public void conCancel() {
                finish();
            }
        });
        endAccountDialog.show();
    }

    /**
     * Checks phone, then code, then password, stopping at the first empty field with its own
     * toast; values are trimmed first, so a field of only spaces counts as empty.
     */
    private boolean check() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("手机号码不能为空");
            return false;
        }
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMsg("验证码不能为空");
            return false;
        }
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showMsg("密码不能为空");
            return false;
        }
        return true;
    }


    private void perform() {
        if (!check()) {
            return;
        }
        String token;
        String userId;
        // Any exception while reading the login or user info ends perform here with only a stack
        // trace and no message to the user.
        try {
            token = LoginManager.getInstance().getLoginInfo().getToken();
            userId = String.valueOf(LoginManager.getInstance().getUserInfo().getUser_id());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String pwd = mEtPwd.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String appId = ManifestHelper.getInstance().getmBackstageAppid();
        EndAccountParam endAccountParam = new EndAccountParam();
        // Phone and password are encrypted while the SMS code and app id go as plain text;
        // is_encrypt is set to "1" in the same parameter object.
        endAccountParam.setPassword(AesUtils.encrypt(pwd, appId));
        endAccountParam.setPhone(AesUtils.encrypt(phone, appId));
        endAccountParam.setCode(code);
        endAccountParam.setApp_id(appId);
        endAccountParam.setIs_encrypt("1");
        // This guard comes after the parameters are built, so a repeat tap still encrypts but
        // sends nothing and only shows a wait toast.
        if (doing) {
            Toast.makeText(this, "请稍等", Toast.LENGTH_SHORT).show();
            return;
        }
        doing = true;
        // The user id becomes a path segment; for example user 42 gives "users/42", which
        // generateEndAccount combines with the base URL.
        String url = HttpInterfaceName.generateEndAccount(UserHttpHelper.baseUrl, "users/" + userId);
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(endAccountParam.toJson(), JSON);
        // The account is closed with an HTTP DELETE that carries the JSON body and passes the
        // login token in a "token" header.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", token)
                .delete(body)
                .build();
        // OkHttp runs these callbacks on a worker thread, so every UI change is sent as a message
        // to handler instead of touching views here.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                doing = false;
                handler.sendMessage(handler.obtainMessage(PERFORM_ERROR, "网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as one string before parsing.
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // doing is cleared only once both "code" and "msg" have been read; if either
                    // is missing, the JSONException branch clears it instead.
                    doing = false;
                    // The check is on the "code" field of the JSON payload, not the HTTP status.
                    // The error message travels in obj.
                    if (code == 200) {
                        handler.sendEmptyMessage(PERFORM_SUCCESS);
                    } else {
                        Message message = new Message();
                        message.what = PERFORM_ERROR;
                        message.obj = msg;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks "code" or "msg" is reported to the user as
                    // the same network-error text as a failed connection.
                    e.printStackTrace();
                    doing = false;
                    handler.sendMessage(handler.obtainMessage(PERFORM_ERROR, "网络错误"));
                }
            }
        });
    }

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private static final int DISSMISS_BAR = 1;
    private static final int PERFORM_SUCCESS = 2;
    private static final int PERFORM_ERROR = 3;
    /**
     * Created while the activity is constructed on the main thread, so it handles messages there;
     * it acts on message codes 2 (success) and 3 (error), and the error message carries its text
     * in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PERFORM_SUCCESS:
                    // The session is cleared before the success dialog appears, so the user is
                    // logged out even if the dialog is never closed.
                    logOut();
                    showSuccessDialog();
                    break;
                case PERFORM_ERROR:
                    // obj holds either the server's "msg" text or the fixed network-error text.
                    String message = (String) msg.obj;
                    showMsg(message);
                default:
            }
        }
    };


    private void sendCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("手机号不能为空");
            return;
        }
        // The button is disabled before the request, so further taps cannot send another code
        // until the request fails or the countdown ends.
        mBtnMsgCode.setEnabled(false);
        UserHttpHelper.sendCode(phone, "1", (succeed, result) -> {
            if (!succeed) {
                // On a failed request the toast and re-enabling run through handler, on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EndAccountActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        mBtnMsgCode.setEnabled(true);
                    }
                });

                return;
            }
            final String msg = result.getServerResult().getMsg();
            // The server message is shown whether or not the code was accepted.
            ToastUtil.show(msg);
            if (result.getServerResult().getCode() != 200) {
                // On a non-200 code the label is restored, the button enabled and any queued
                // countdown tick removed.
                mHandler.post(() -> {
                    mBtnMsgCode.setText(mOriSendCodeText);
                    mBtnMsgCode.setEnabled(true);
                    mHandler.removeCallbacks(taskShowTime);
                });
            } else {
                // On success the counter restarts at DEF_TIME and the first tick runs right away;
                // the button stays disabled until the count reaches zero.
                mCount = DEF_TIME;
                mHandler.post(taskShowTime);
            }
        });
    }

    private void showSuccessDialog() {
        // Closing the success dialog finishes the activity.
        EndAccountSuccessDialog dialog = new EndAccountSuccessDialog(this, new EndAccountSuccessDialog.IDialog() {
            @Override
            public void onClose() {
                finish();
            }
        });
        dialog.show();
    }

    private void logOut() {
        LoginManager.getInstance().logout();
        EventDispatcher.notifyLogout();

    }

    protected static final int DEF_TIME = 60;
    protected Handler mHandler;

    /**
     * Each run lowers mCount by one and shows it, then reposts itself one second later; when
     * mCount reaches 0 the label "0s" is at once replaced by the original text and the button is
     * enabled again, so a full cycle from 60 takes about a minute.
     */
    protected Runnable taskShowTime = new Runnable() {
        @Override
        public void run() {
            mCount--;
            mBtnMsgCode.setText(mCount + "s");
            if (mCount <= 0) {
                mBtnMsgCode.setEnabled(true); //倒计时结束
                mBtnMsgCode.setText(mOriSendCodeText);
            } else {
                mHandler.postDelayed(taskShowTime, 1000);
            }
        }
    };
}
