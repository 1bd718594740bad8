/*
 * Shows a user protocol text under the title bar: once onCreate has run, initView finds the
 * content view and fills it with the text AssertUtil reads for the name that ManifestHelper gives
 * for the user protocol.
 */
package com.dordevio.android.lib.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.util.AssertUtil;

public class UserProtocolActivity extends TopTitleBarActivity {

	protected TextView mTvProtocolContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_base_user_protocol;
	}

	@Override
	protected String getTitleContent() {
		return getString(R.string.read_service_protocol);
	}

	private void initView() {
		mTvProtocolContent = findViewById(R.id.protocol_content);
		updateProtocolContent();
	}

	/**
	 * Protected so subclasses can reload or replace the content; the null check skips setting text
	 * when the layout has no protocol_content view.
	 */
	protected void updateProtocolContent() {
		String content = AssertUtil.getString(this, ManifestHelper.getInstance().getUserProtocol());
		if (mTvProtocolContent != null) {
			mTvProtocolContent.setText(content);
		}
	}
}
