/*
 * Drives a sign-in form with two modes, chosen by the layout: without a check-code field it signs
 * in with account and password, otherwise with phone and check code. initView binds whichever
 * fields exist, and onClick sends taps to the send-code handler or the login handler. Sending a
 * code checks the phone, starts the inherited countdown and asks the server for a code. Both login
 * modes build a SignInParam and pass it to login. On a 200 reply, login turns the returned data
 * into LoginInfo, stores it in LoginManager and then notifies the ILoginPageListener.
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
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.param.SignInParam;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.dordevio.android.lib.user.util.Tool;
import com.dordevio.android.lib.util.AesUtils;

public class LoginPage extends BaseSendCodePage implements View.OnClickListener {
    private EditText mEtAccount;//用户名
    private EditText mEtPwd;//密码
    private View mViewLogin;

    /**
     * Stays null until setListener is called; login checks for null before calling it.
     */
    private ILoginPageListener listener;

    /**
     * Any of these ids may be absent from the layout, and findViewById then gives null. The rest
     * of the class uses those nulls to choose the login mode and the field that holds the phone
     * number.
     */
    @Override
    protected void initView(View view) {
        mEtAccount = view.findViewById(R.id.login_account);
        mEtPhone = view.findViewById(R.id.login_phone);
        mEtCheckCode = view.findViewById(R.id.login_check_code);
        mEtPwd = view.findViewById(R.id.login_password);
        mTvSendCode = view.findViewById(R.id.login_send_check_code);
        mViewLogin = view.findViewById(R.id.login);

        if (mTvSendCode != null) {
            mTvSendCode.setOnClickListener(this);
            mOriSendCodeText = mTvSendCode.getText().toString();
        }
        if (mViewLogin != null) {
            mViewLogin.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvSendCode) {
            handleClickSendCode();
        } else if (v == mViewLogin) {
            handleClickLogin();
        }
    }

    private void handleClickSendCode() {

        // Falls back to the account field when the layout has no phone field, so one field can
        // serve both roles. The value must still pass Tool.checkPhone.
        EditText editText = mEtPhone == null ? mEtAccount : mEtPhone;
        String account = editText.getText().toString();

        if (TextUtils.isEmpty(account)) {
            editText.requestFocus();
            ToastUtil.show(R.string.input_phone_tip);
            return;
        }
        if (!Tool.checkPhone(account)) {
            editText.requestFocus();
            ToastUtil.show(R.string.input_valid_phone_tip);
            return;
        }

        // The countdown starts before the request: mCount goes back to DEF_TIME, taskShowTime is
        // first posted one second later, and the disabled view stops repeat taps.
        mCount = DEF_TIME;
        mTvSendCode.setEnabled(false);
        mHandler.postDelayed(taskShowTime, 1000);
        //reqCode
        UserHttpHelper.sendCode(account, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean isSuccess, final ReqResult result) {
                if (!isSuccess) {
                    handleReqFailure(result);
                    return;
                }
                // Non-200 replies put back the original label, enable the view again and remove
                // pending taskShowTime runs, all posted through mHandler. Unlike the reset page,
                // the message toast here comes after this check.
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
                ToastUtil.show(result.getServerResult().getMsg());
            }
        });
    }

    /**
     * The layout fixes the mode. For example, a layout with only login_account and login_password
     * has no check-code field, so taps go to loginByAccount; a layout with login_check_code goes
     * to loginByCode.
     */
    private void handleClickLogin() {
        if (mEtCheckCode == null) {
            loginByAccount();
        } else {
            loginByCode();
        }
    }

    /**
     * The account is only checked for emptiness, not for phone format, so any account name gets
     * through to the server.
     */
    private void loginByAccount() {
        String account = mEtAccount.getText().toString();

        if (TextUtils.isEmpty(account)) {
            mEtAccount.requestFocus();
            ToastUtil.show(R.string.input_account_tip);
            return;
        }
        String pwd = mEtPwd.getText().toString();

        if (TextUtils.isEmpty(pwd)) {
            mEtPwd.requestFocus();
            ToastUtil.show(R.string.input_pwd_tip);
            return;
        }

        // Type 1 marks password login. Account and password are AES-encrypted with the backstage
        // app id as key, and app_id and is_encrypt "1" are sent along so the values can be read as
        // encrypted.
        SignInParam signInParam = new SignInParam();
        String appId = ManifestHelper.getInstance().getmBackstageAppid();
        signInParam.setIs_encrypt("1");
        signInParam.setApp_id(appId);
        signInParam.setAccount(AesUtils.encrypt(account, appId));
        signInParam.setPassword(AesUtils.encrypt(pwd, appId));
        signInParam.setType(1);
        login(signInParam);
    }

    private void loginByCode() {
        EditText editText = mEtPhone == null ? mEtAccount : mEtPhone;
        String account = editText.getText().toString();

        if (TextUtils.isEmpty(account)) {
            editText.requestFocus();
            ToastUtil.show(R.string.input_phone_tip);
            return;
        }
        if (!Tool.checkPhone(account)) {
            editText.requestFocus();
            ToastUtil.show(R.string.input_valid_phone_tip);
            return;
        }

        String code = mEtCheckCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            mEtCheckCode.requestFocus();
            ToastUtil.show(R.string.input_checkcode_tip);
            return;
        }

        // Type 2 marks code login. Here the account and code are sent as typed, and neither app_id
        // nor is_encrypt is set.
        SignInParam signInParam = new SignInParam();
        signInParam.setAccount(account);
        signInParam.setCode(code);
        signInParam.setType(2);
        login(signInParam);
    }

    /**
     * Both login modes end here, and the outcome arrives only through the callback below.
     */
    private void login(final SignInParam signInParam) {
        //req login
        UserHttpHelper.signIn(signInParam, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean isSuccess, final ReqResult result) {
                if (!isSuccess) {
                    handleReqFailure(result);
                    return;
                }
                // The data arrives as a generic object, so it is written back to JSON and parsed
                // again as LoginInfo, with Gson matching fields by name. It is stored in
                // LoginManager before the listener runs, so the listener can already read it.
                if (result.getServerResult().getCode() == 200) {
                    Object loginInfoObject = result.getServerResult().getData();
                    Gson gson = new Gson();
                    LoginInfo info = gson.fromJson(gson.toJson(loginInfoObject), LoginInfo.class);
                    LoginManager.getInstance().setLoginInfo(info);
                    if (listener != null) {
                        listener.onLoginSuccess();
                    }
                }
                // The server message is shown after any success handling, whatever the code.
                ToastUtil.show(result.getServerResult().getMsg());
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the success callback off.
     */
    public void setListener(ILoginPageListener listener) {
        this.listener = listener;
    }

    public interface ILoginPageListener {
        void onLoginSuccess();
    }
}
