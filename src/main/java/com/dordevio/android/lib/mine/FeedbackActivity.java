/*
 * Feedback screen that counts the typed characters and, on submit, checks that the trimmed content
 * is not blank. It then sends the content, QQ and WeChat with the login token through
 * UserHttpHelper.feedback. A failed request becomes a no-network or server-error toast by status
 * code; for a reply the server message is shown, and on code 200 the screen closes first.
 */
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
import com.dordevio.android.lib.base.entity.ServerResult;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.request.UserHttpHelper;

/**
 * 帮助反馈: content (with its length shown), QQ and WeChat, sent to the user API's feedback path;
 * the server's answer is shown, and the screen closes when it accepts.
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
                // Shows the raw length, spaces included, over 200, so 15 typed characters read
                // 15/200.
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
        // Blank or whitespace-only content stops here with focus on the field; QQ and WeChat may
        // be empty.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            mEtContent.requestFocus();
            ToastUtil.show("请输入反馈内容");
            return;
        }
        String qq = ((EditText) findViewById(R.id.fback_qq)).getText().toString().trim();
        String wechat = ((EditText) findViewById(R.id.fback_wechat)).getText().toString().trim();
        UserHttpHelper.feedback(LoginManager.getInstance().getToken(), mEtContent.getText().toString().trim(),
                qq, wechat, (isSuccess, result) -> {
                    if (!isSuccess) {
                        // Status 2 maps to the no-network text, and any other failed status (3
                        // from this helper) maps to the server-error text.
                        ToastUtil.show(result.getStatusCode() == 2 ? R.string.net_unused : R.string.net_server_error);
                        return;
                    }
                    ServerResult serverResult = result.getServerResult();
                    if (serverResult.getCode() == 200) {
                        // finish runs before the toast, which still shows because ToastUtil uses
                        // the application context.
                        finish();
                    }
                    ToastUtil.show(serverResult.getMsg());
                });
    }
}
