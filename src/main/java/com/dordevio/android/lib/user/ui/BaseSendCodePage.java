package com.dordevio.android.lib.user.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.utils.util.ToastUtil;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.entity.ReqResult;

/**
 * A form built on the views of a host activity's window, with a send-code button and its
 * countdown.
 */
public abstract class BaseSendCodePage {

    protected static final int DEF_TIME = 60;

    protected EditText mEtPhone;
    protected EditText mEtCheckCode;
    protected TextView mTvSendCode;
    protected String mOriSendCodeText;
    protected int mCount = DEF_TIME;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows 59s ... 1s, one a second from mCount = 60, then the original text, enabled again.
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

    public void onCreateView(ViewGroup root) {
        initView(root);
    }

    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
    }

    protected abstract void initView(View view);

    /**
     * Status 2: no network, 3: the request failed with the network up.
     */
    protected void handleReqFailure(ReqResult result) {
        switch (result.getStatusCode()) {
            case 2:
                ToastUtil.show(R.string.net_unused);
                break;
            case 3:
                ToastUtil.show(R.string.net_server_error);
                break;
        }
    }
}
