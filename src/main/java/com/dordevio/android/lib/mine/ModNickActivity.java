/*
 * Nick-name screen that prefills the current name. On save it checks that the trimmed name is not
 * empty and that a user is logged in, then sends it through UserHttpHelper.editUserInfo. On code
 * 200 it updates the stored login info, posts a nick-changed event and closes. Any reply has its
 * server message toasted, and a failed request shows a no-network or server-error text.
 */
package com.dordevio.android.lib.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.common.android.utils.util.ToastUtil;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.base.entity.ServerResult;
import com.dordevio.android.lib.event.EventDispatcher;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.param.EditUserInfoParam;
import com.dordevio.android.lib.user.request.UserHttpHelper;

/**
 * Changes the logged-in user's nick name on the server, then in LoginManager.
 */
public class ModNickActivity extends TopTitleBarActivity {

    private EditText mEtNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEtNickName = findViewById(R.id.mod_user_nick_name);
        LoginInfo info = LoginManager.getInstance().getLoginInfo();
        // Without login info or user info, the field starts empty.
        if (info != null && info.getUserInfo() != null) {
            mEtNickName.setText(info.getUserInfo().getNick_name());
        }
        findViewById(R.id.mod_user_save).setOnClickListener(v -> save());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_mod_nick;
    }

    @Override
    protected String getTitleContent() {
        return "修改昵称";
    }

    private void save() {
        // The trimmed name is captured in a final variable, so the callback stores exactly what
        // was sent.
        final String name = mEtNickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            mEtNickName.requestFocus();
            ToastUtil.show("昵称不能为空");
            return;
        }
        if (!LoginManager.getInstance().isLogin()) {
            ToastUtil.show("请先登录");
            return;
        }
        EditUserInfoParam param = new EditUserInfoParam();
        param.setNick_name(name);
        UserHttpHelper.editUserInfo(LoginManager.getInstance().getToken(), param, (isSuccess, result) -> {
            if (!isSuccess) {
                ToastUtil.show(result.getStatusCode() == 2 ? R.string.net_unused : R.string.net_server_error);
                return;
            }
            ServerResult serverResult = result.getServerResult();
            if (serverResult.getCode() == 200) {
                LoginManager manager = LoginManager.getInstance();
                LoginInfo info = manager.getLoginInfo();
                // The cached info is edited and written back through setLoginInfo before the event
                // is posted, so subscribers that read LoginManager on the nick change see the new
                // name.
                info.getUserInfo().setNick_name(name);
                manager.setLoginInfo(info);
                EventDispatcher.notifyNickChanged();
                finish();
            }
            ToastUtil.show(serverResult.getMsg());
        });
    }
}
