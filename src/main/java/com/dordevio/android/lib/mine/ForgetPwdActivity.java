/*
 * Password-reset screen that hosts a ForgetPwdPage on top of its own layout and closes when the
 * page reports success. The page's view is released in onDestroy.
 */
package com.dordevio.android.lib.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.user.ui.ForgetPwdPage;

/**
 * Resets the password with phone + SMS code (ForgetPwdPage) and closes on success.
 */
public class ForgetPwdActivity extends TopTitleBarActivity implements ForgetPwdPage.IForgetPageListener {

    private ForgetPwdPage mForgetPwdPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mForgetPwdPage = new ForgetPwdPage();
        // This runs after super.onCreate, so the decor view passed in already holds this screen's
        // layout.
        mForgetPwdPage.onCreateView((ViewGroup) getWindow().getDecorView());
        mForgetPwdPage.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy arriving before the page was built.
        if (mForgetPwdPage != null) {
            mForgetPwdPage.onDestroyView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_forget_pwd;
    }

    @Override
    protected String getTitleContent() {
        return "找回密码";
    }

    @Override
    public void onResetPwdSuccess() {
        finish();
    }
}
