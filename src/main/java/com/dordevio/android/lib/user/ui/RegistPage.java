/*
 * Runs a sign-up form on views taken from a host layout. Sending a code validates the phone,
 * starts the inherited countdown and then calls sendCode. A non-200 reply stops the countdown and
 * re-enables the button. Registering validates phone, code and password in that order,
 * AES-encrypts the phone, password and optional user name with the backstage app id, and sends
 * type 1 with is_encrypt "1". On code 200 it converts the reply data to LoginInfo for the
 * listener. The server message is toasted for both outcomes.
 */
package com.dordevio.android.lib.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.common.android.utils.http.BaseHttpHelper;
import com.common.android.utils.util.ToastUtil;
import com.google.gson.Gson;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.param.SignUpParam;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.dordevio.android.lib.user.util.Tool;
import com.dordevio.android.lib.util.AesUtils;

public class RegistPage extends BaseSendCodePage implements View.OnClickListener {
    private EditText mEtUserName;//用户名，布局可不含
    private EditText mEtPwd;
    private View mViewRegist;

    private IRegistPageListener listener;

    @Override
    protected void initView(View view) {
        // The user name view is optional; a layout without it leaves the field null, and
        // registration then sends no user_name.
        mEtUserName = view.findViewById(R.id.regist_user_name);
        mEtPhone = view.findViewById(R.id.regist_phone);
        mEtCheckCode = view.findViewById(R.id.regist_check_code);
        mEtPwd = view.findViewById(R.id.regist_password);
        mTvSendCode = view.findViewById(R.id.regist_send_check_code);
        mViewRegist = view.findViewById(R.id.regist);

        // Both button lookups are null-checked so a layout may omit them; the original send-code
        // text is saved so the countdown can restore it.
        if (mTvSendCode != null) {
            mTvSendCode.setOnClickListener(this);
            mOriSendCodeText = mTvSendCode.getText().toString();
        }
        if (mViewRegist != null) {
            mViewRegist.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view identity, because one listener serves both buttons.
        if (v == mTvSendCode) {
            handleClickSendCode();
        } else if (v == mViewRegist) {
            handleClickRegist();
        }
    }

    // Shows the tip and returns null when the phone is missing or invalid.
    private String checkedPhone() {
        // The phone must be non-empty and pass Tool.checkPhone; either failure focuses the field,
        // shows its own tip and returns null.
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mEtPhone.requestFocus();
            ToastUtil.show(R.string.input_phone_tip);
            return null;
        }
        if (!Tool.checkPhone(phone)) {
            mEtPhone.requestFocus();
            ToastUtil.show(R.string.input_valid_phone_tip);
            return null;
        }
        return phone;
    }

    private void handleClickSendCode() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // Resetting to DEF_TIME lets a repeated send count down from 60 again; disabling the
        // button first blocks double taps, and the first tick after one second shows 59s.
        mCount = DEF_TIME;
        mTvSendCode.setEnabled(false);
        mHandler.postDelayed(taskShowTime, 1000);
        UserHttpHelper.sendCode(phone, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean isSuccess, ReqResult result) {
                if (!isSuccess) {
                    handleReqFailure(result);
                    return;
                }
                if (result.getServerResult().getCode() != 200) {
                    // The restore is posted to the main-looper handler because it touches views;
                    // removing taskShowTime stops the countdown before the original text returns.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.removeCallbacks(taskShowTime);
                            mTvSendCode.setText(mOriSendCodeText);
                            mTvSendCode.setEnabled(true);
                        }
                    });
                }
                // The server's message is toasted whether the code was 200 or not.
                ToastUtil.show(result.getServerResult().getMsg());
            }
        });
    }

    private void handleClickRegist() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // Validation stops at the first empty field, so focus and tip always point to the earliest
        // missing input.
        String code = mEtCheckCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            mEtCheckCode.requestFocus();
            ToastUtil.show(R.string.input_checkcode_tip);
            return;
        }
        String password = mEtPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            mEtPwd.requestFocus();
            ToastUtil.show(R.string.input_pwd_tip);
            return;
        }

        String appId = ManifestHelper.getInstance().getmBackstageAppid();
        SignUpParam param = new SignUpParam();
        param.setType(1);
        // Phone, password and user name are encrypted with the app id, which is also sent, while
        // the code goes out as typed.
        param.setPhone(AesUtils.encrypt(phone, appId));
        param.setCode(code);
        param.setPassword(AesUtils.encrypt(password, appId));
        // With no user name view, or an empty entry, user_name stays null and is left out of the
        // JSON.
        String userName = mEtUserName == null ? "" : mEtUserName.getText().toString();
        if (!TextUtils.isEmpty(userName)) {
            param.setUser_name(AesUtils.encrypt(userName, appId));
        }
        param.setApp_id(appId);
        param.setIs_encrypt("1");
        UserHttpHelper.signUp(param, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean isSuccess, ReqResult result) {
                if (!isSuccess) {
                    handleReqFailure(result);
                    return;
                }
                if (result.getServerResult().getCode() == 200) {
                    Gson gson = new Gson();
                    // The reply data is written to JSON and read back to build a typed LoginInfo;
                    // with no listener set, a success only shows the toast.
                    LoginInfo info = gson.fromJson(gson.toJson(result.getServerResult().getData()), LoginInfo.class);
                    if (listener != null) {
                        listener.onRegistSuccess(info);
                    }
                }
                ToastUtil.show(result.getServerResult().getMsg());
            }
        });
    }

    public void setListener(IRegistPageListener listener) {
        this.listener = listener;
    }

    public interface IRegistPageListener {
        void onRegistSuccess(LoginInfo info);
    }
}
