/*
 * Base about-us screen: onCreate calls initView after super.onCreate, which fills in the version
 * line, the app name and a customer service QQ line, then wires three clickable rows. The app name
 * and two of the row actions come from abstract hooks a subclass implements. The third row opens
 * CustomerServiceActivity.
 */
package com.dordevio.android.lib.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.console.CtrlManager;
import com.dordevio.android.lib.util.AppUtil;

/**
 * 关于我们
 */
public abstract class AboutUsActivity extends TopTitleBarActivity {

    private TextView mTvVerCode;
    private TextView mTvAppName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_about_us;
    }

    @Override
    protected String getTitleContent() {
        return getString(R.string.about_us);
    }

    private void initView() {
        mTvVerCode = findViewById(R.id.ver_code);
        mTvAppName = findViewById(R.id.app_name);
        // The version name from AppUtil is passed as the format argument of the ver_code string
        // resource.
        String verName = AppUtil.getVersionName(this);
        String verText = getString(R.string.ver_code, verName);
        if (mTvVerCode != null) {
            mTvVerCode.setText(verText);
        }
        mTvAppName.setText(getAppName());
        // The QQ number comes from CtrlManager and is shown after a fixed Chinese prefix.
        String qq = CtrlManager.getInstance().getQq();
        TextView tvQQ = findViewById(R.id.tv_qq);
        tvQQ.setText(String.format("客服QQ:%s", qq));

        findViewById(R.id.tv_yinsi).setOnClickListener(v -> onYinsiClick());
        findViewById(R.id.tv_xieyi).setOnClickListener(v -> onXieYiClick());
        findViewById(R.id.tv_lxwm).setOnClickListener(v -> {
            CustomerServiceActivity.start(AboutUsActivity.this);
        });
    }

    /**
     * Runs when the tv_xieyi row is tapped; tv_yinsi calls onYinsiClick the same way.
     */
    public abstract void onXieYiClick();

    public abstract void onYinsiClick();

    public abstract String getAppName();
}
