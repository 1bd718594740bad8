package com.zaltabex.module_user.activity;

import com.dordevio.android.lib.mine.AboutUsActivity;
import com.dordevio.android.lib.mine.ContractActivity;
import com.pelnotra.sumiao.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

/**
 * The app's about-us screen (activity_my_about_us).
 */
public class MyAboutUsActivity extends AboutUsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_about_us;
    }

    @Override
    public void onXieYiClick() {
        ContractActivity.showYHXY(this, ContractActivity.class);
    }

    @Override
    public void onYinsiClick() {
        ContractActivity.showYinsi(this, ContractActivity.class);
    }

    @Override
    public String getAppName() {
        return AppConfigInfo.APP_NAME;
    }
}
