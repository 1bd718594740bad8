/*
 * Screen that binds a phone number to the logged-in account with an SMS code. Tapping tv_get_code
 * validates the number, disables the button, starts a one-second countdown on mHandler and asks
 * UserHttpHelper to send a code. Tapping tv_commit validates number and code, checks the login
 * state and sends both with the login token via bindPhone. mHandler, mCount and taskShowTime are
 * shared by the countdown and the send-code reply, and onDestroy clears the handler so no tick
 * runs after the screen is gone.
 */
package com.dordevio.android.lib.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.utils.http.BaseHttpHelper;
import com.common.android.utils.util.ToastUtil;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.base.entity.ServerResult;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.UserInfo;
import com.dordevio.android.lib.user.entity.param.VerifiedPhoneParam;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.dordevio.android.lib.user.util.Tool;

public class ActivePhoneActivoty extends TopTitleBarActivity implements View.OnClickListener {

    /**
     * Countdown length in seconds; taskShowTime ticks once per second down from this value.
     */
    protected static final int DEF_TIME = 60;
    TextView mTvSendCode;
    EditText mEtPhone;
    EditText mEtCheckCode;
    protected Handler mHandler;
    /**
     * Text restored on the send button when the countdown ends or the server rejects the send
     * request.
     */
    protected String mOriSendCodeText = "获取验证码";
    protected int mCount = DEF_TIME;
    /**
     * Set just before bindPhone is sent and cleared when its callback runs, so a tap while a
     * request is pending only shows a toast.
     */
    private boolean isBinding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        findViewById(R.id.tv_commit).setOnClickListener(this);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCheckCode = findViewById(R.id.et_code);
        mTvSendCode = findViewById(R.id.tv_get_code);
        mTvSendCode = findViewById(R.id.tv_get_code);
        mTvSendCode.setOnClickListener(this);
        // A handler is created only when none is set; pending callbacks are removed in both cases
        // so no leftover tick touches the new views.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so taskShowTime neither reposts itself nor updates the button
        // after the activity is destroyed.
        onDestroyView();
    }

    public void onDestroyView() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_get_code and tv_commit register this listener here, so any view other than the
        // send button is handled as the commit button.
        if (v == mTvSendCode) {
            handleClickSendCode();
        } else {
            handleClickBind();
        }
    }


    private void handleClickSendCode() {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mEtPhone.requestFocus();
            ToastUtil.show(R.string.input_phone_tip);
            return;
        }

        if (!Tool.checkPhone(phone)) {
            mEtPhone.requestFocus();
            ToastUtil.show(R.string.input_valid_phone_tip);
            return;
        }
        // Resetting to DEF_TIME starts each countdown from 60 even after an earlier one ran; the
        // button stays disabled until the count reaches zero or the send is rejected.
        mCount = DEF_TIME;
        mTvSendCode.setEnabled(false);
        mHandler.postDelayed(taskShowTime, 1000);
        UserHttpHelper.sendCode(phone, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean succ, ReqResult result) {
                if (!succ) {
                    handleReqFailure(result);
                    return;
                }
                ToastUtil.show(result.getServerResult().getMsg());
                // A reply whose server code is not 200 ends the countdown early; the view changes
                // are posted through mHandler so they run on the main looper.
                if (result.getServerResult().getCode() != 200) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTvSendCode.setText(mOriSendCodeText);
                            mTvSendCode.setEnabled(true);
                            mHandler.removeCallbacks(taskShowTime);
                        }
                    });
                }
            }
        });
    }

    /**
     * Each run decrements mCount and shows it, e.g. 60 becomes 59 and the button reads "59s". At 0
     * the button is re-enabled with its original text and nothing is reposted, so a full countdown
     * is 60 runs about a second apart.
     */
    protected Runnable taskShowTime = new Runnable() {
        @Override
        public void run() {
            mCount--;
            mTvSendCode.setText(mCount + "s");
            if (mCount <= 0) {
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText(mOriSendCodeText);
            } else {
                mHandler.postDelayed(taskShowTime, 1000);
            }
        }
    };

    private void handleClickBind() {
        if (isBinding) {
            ToastUtil.show(R.string.regist_tip);
            return;
        }
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mEtPhone.requestFocus();
            ToastUtil.show(R.string.input_phone_tip);
            return;
        }
        if (!Tool.checkPhone(phone)) {
            mEtPhone.requestFocus();
            ToastUtil.show(R.string.input_valid_phone_tip);
            return;
        }
        String code = mEtCheckCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            mEtCheckCode.requestFocus();
            ToastUtil.show(R.string.input_checkcode_tip);
            return;
        }

        VerifiedPhoneParam param = new VerifiedPhoneParam();
        param.setPhone(phone);
        param.setCode(code);
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        // Needs user info, the login flag, login info and a non-empty token. Otherwise nothing is
        // sent and isBinding stays false.
        if (userInfo == null || !LoginManager.getInstance().isLogin() || loginInfo == null
                || TextUtils.isEmpty(loginInfo.getToken())) {
            Toast.makeText(this,"请先登录",Toast.LENGTH_SHORT).show();
            return;
        }
        isBinding = true;

        UserHttpHelper.bindPhone(loginInfo.getToken(), param, (succ, result) -> {
            // Cleared before checking the outcome, so a failed or rejected bind still allows
            // another attempt.
            isBinding = false;
            if (!succ) {
                handleReqFailure(result);
                return;
            }
            ServerResult serverResult = result.getServerResult();
            // On code 200 the cached user info is marked phone-active and the screen closes; the
            // server message is shown for success and rejection alike.
            if (serverResult.getCode() == 200) {
                // Any exception while updating the cached user info is only printed, so finish
                // still runs.
                try {
                    LoginManager.getInstance().getUserInfo().setPhone_active(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
            ToastUtil.show(serverResult.getMsg());
        });
    }


    /**
     * Maps the request status to a toast: 2 shows the no-network message and 3 the server error
     * message; any other status shows nothing.
     */
    protected void handleReqFailure(ReqResult result) {
        int status = result.getStatusCode();
        switch (status) {
            case 2: {
                ToastUtil.show(R.string.net_unused);
                break;
            }
            case 3: {
                ToastUtil.show(R.string.net_server_error);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_phone;
    }

    @Override
    protected String getTitleContent() {
        return "激活手机号码";
    }

}
