/*
 * Drives a password-reset form: initView binds the phone, code and password fields plus two
 * clickable views, and onClick sends each tap to either the send-code handler or the complete
 * handler. The send-code path checks the phone, disables the send view and posts the inherited
 * taskShowTime before asking the server for a code, and undoes that when the server answers with a
 * code other than 200. The complete path checks the phone, then the code, then the password. It
 * AES-encrypts the phone and password with the backstage app id as key and submits a reset
 * request. A 200 reply notifies the registered IForgetPageListener.
 */
package com.dordevio.android.lib.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.common.android.utils.http.BaseHttpHelper;
import com.common.android.utils.util.ToastUtil;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.user.entity.param.ResetPwdParam;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.dordevio.android.lib.user.util.Tool;
import com.dordevio.android.lib.util.AesUtils;

public class ForgetPwdPage extends BaseSendCodePage implements View.OnClickListener {
    private EditText mEtPwd;
    private View mViewComplete;

    /**
     * Stays null until setListener is called; the reset callback checks for null, so the page
     * works without a listener.
     */
    private IForgetPageListener listener;

    /**
     * Fills the inherited phone, code and send-code fields from this layout's ids. The null checks
     * let a layout leave out the send-code or complete view; that action is then never wired.
     * mOriSendCodeText keeps the label so it can be put back after a refused send.
     */
    @Override
    protected void initView(View view) {
        mEtPhone = view.findViewById(R.id.forget_phone);
        mEtCheckCode = view.findViewById(R.id.forget_check_code);
        mEtPwd = view.findViewById(R.id.forget_password);
        mTvSendCode = view.findViewById(R.id.forget_send_check_code);
        mViewComplete = view.findViewById(R.id.forget_complete);

        if (mTvSendCode != null) {
            mTvSendCode.setOnClickListener(this);
            mOriSendCodeText = mTvSendCode.getText().toString();
        }
        if (mViewComplete != null) {
            mViewComplete.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with those bound in initView, so taps from any other view
        // are ignored.
        if (v == mTvSendCode) {
            handleClickSendCode();
        } else if (v == mViewComplete) {
            handleClickComplete();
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

        // The countdown state is set before the request goes out: mCount goes back to DEF_TIME,
        // the disabled view stops repeat taps from sending again, and taskShowTime first runs one
        // second later.
        mCount = DEF_TIME;
        mTvSendCode.setEnabled(false);
        mHandler.postDelayed(taskShowTime, 1000);
        //reqCode
        UserHttpHelper.sendCode(phone, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean isSuccess, final ReqResult result) {
                // Failed requests go to handleReqFailure and return before the server result is
                // read.
                if (!isSuccess) {
                    handleReqFailure(result);
                    return;
                }
                // The server message is shown for every completed request, whatever its code.
                ToastUtil.show(result.getServerResult().getMsg());
                // Any code other than 200 is treated as a refusal, so the send view is restored:
                // its original text returns, it is enabled again and pending taskShowTime runs are
                // removed. The change is posted through mHandler so the view updates run on that
                // handler's thread.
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
     * Fields are checked in order: phone, then code, then password. The first empty or invalid one
     * gets focus and a tip, and nothing is sent. The code is only checked for emptiness, not for
     * format.
     */
    private void handleClickComplete() {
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

        String password = mEtPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            mEtPwd.requestFocus();
            ToastUtil.show(R.string.input_pwd_tip);
            return;
        }

        // The backstage app id serves as the AES key and is also sent as app_id. is_encrypt "1"
        // goes with the encrypted phone and password, while the code is sent as typed.
        String appId = ManifestHelper.getInstance().getmBackstageAppid();
        ResetPwdParam resetPwdParam = new ResetPwdParam();
        resetPwdParam.setPhone(AesUtils.encrypt(phone, appId));
        resetPwdParam.setCode(code);
        resetPwdParam.setPassword(AesUtils.encrypt(password, appId));
        resetPwdParam.setApp_id(appId);
        resetPwdParam.setIs_encrypt("1");
        UserHttpHelper.resetPassword(resetPwdParam, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean isSuccess, final ReqResult result) {
                if (!isSuccess) {
                    handleReqFailure(result);
                    return;
                }
                // onResetPwdSuccess fires only for a 200 reply when a listener is registered; the
                // message toast follows in every case.
                if (result.getServerResult().getCode() == 200 && listener != null) {
                    listener.onResetPwdSuccess();
                }
                ToastUtil.show(result.getServerResult().getMsg());
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the success callback off.
     */
    public void setListener(IForgetPageListener listener) {
        this.listener = listener;
    }

    public interface IForgetPageListener {
        void onResetPwdSuccess();
    }
}
