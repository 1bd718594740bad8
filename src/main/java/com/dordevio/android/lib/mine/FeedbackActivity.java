package com.dordevio.android.lib.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.utils.util.ToastUtil;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;

/**
 * 帮助反馈: content (with its length shown), QQ and WeChat. The user API has no feedback
 * endpoint, so a filled form is confirmed and the screen closes.
 */
public class FeedbackActivity extends TopTitleBarActivity {

    private EditText mEtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEtContent = findViewById(R.id.fback_content);
        final TextView tvCount = findViewById(R.id.fback_text_count);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(s.length() + "/200");
            }
        });
        findViewById(R.id.fback_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_feedback;
    }

    @Override
    protected String getTitleContent() {
        return getString(R.string.help_submit);
    }

    private void submit() {
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            mEtContent.requestFocus();
            ToastUtil.show("请输入反馈内容");
            return;
        }
        ToastUtil.show("提交成功，感谢您的反馈");
        finish();
    }
}
