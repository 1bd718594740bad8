/*
 * Shows the purchase notes text: onCreate runs initView, which finds the protocol_content view and
 * calls updateProtocolContent. That method loads the asset named by ManifestHelper's buy-known
 * setting through AssertUtil and sets it on the view when the layout has one.
 */
package com.dordevio.android.lib.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.util.AssertUtil;

/**
 * 购买须知
 */
public class BuyNeedKnownActivity extends TopTitleBarActivity {

    private static final String TAG = "BuyNeedKnownActivity";
    protected TextView mTvProtocolContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_buy_need_known;
    }

    @Override
    protected String getTitleContent() {
        return getString(R.string.buy_known);
    }

    private void initView() {
        mTvProtocolContent = findViewById(R.id.protocol_content);
        updateProtocolContent();
    }

    /**
     * Protected so a subclass can change how the text is loaded or refresh it; the null check lets
     * layouts without protocol_content work.
     */
    protected void updateProtocolContent() {
        String content = AssertUtil.getString(this, ManifestHelper.getInstance().getBuyKnown());
        if (mTvProtocolContent != null) {
            mTvProtocolContent.setText(content);
        }
    }
}
