/*
 * Personal-info screen that shows the logged-in user's nickname and VIP state and offers logout,
 * nickname editing and closing the account. Views are filled once from LoginManager when the
 * screen is built, and the nickname is refreshed whenever a TYPE_NICK event arrives on EventBus
 * between onCreate and onDestroy. Closing the account first asks for confirmation in a dialog,
 * then opens the end-account screen and finishes this one. Protected getters let subclasses
 * replace the nickname and end-account screens.
 */
package com.dordevio.android.lib.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.event.Event;
import com.dordevio.android.lib.event.EventDispatcher;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.UserInfo;
import com.dordevio.android.lib.view.EndAccountDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/usermodule/route/USER_INFO_ACTIVITY")
public class PersonalInfoActivity extends TopTitleBarActivity implements View.OnClickListener {
    private static final String TAG = "PersonalInfoActivity";

    private View mViewNickContainer,
            mViewLogout;
    private TextView mTvNickName;
    EndAccountDialog endAccountDialog;
    private View mViewEndAccount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_personal_info;
    }

    @Override
    protected String getTitleContent() {
        return getString(R.string.personal_info);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity; a view missing from the layout stays null and never
        // matches.
        if(v == mViewLogout){
            logout();
        }else if(v == mViewNickContainer){
            onNickNameClick();
        } else if (v == mViewEndAccount) {
            showDialog();
        }
    }

    /**
     * Subclasses may override this to react differently to a tap on the nickname row.
     */
    protected void onNickNameClick() {
        startActivity(getModNickActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(Event event) {
        int type = event.getType();
        switch (type) {
            case 4:
                updateHeadImg();
                break;
            case Event.TYPE_NICK:
                updateNickName();
                break;
            default:
        }
    }

    private void initView() {
        mViewNickContainer = findViewById(R.id.per_info_nick_container);
        mViewLogout = findViewById(R.id.per_info_exit_account);
        mTvNickName = findViewById(R.id.per_info_nick_name);
        mViewEndAccount = findViewById(R.id.per_info_end_account);

        if(mViewNickContainer != null){
            mViewNickContainer.setOnClickListener(this);
        }

        if(mViewLogout != null){
            mViewLogout.setOnClickListener(this);
        }

        if (mViewEndAccount != null) {
            mViewEndAccount.setOnClickListener(this);
        }

        // Fills the views after the listeners are attached, using the user info current at
        // creation.
        updateViewsContent();
    }


    private void updateViewsContent() {
        updateHeadImg();
        updateNickName();
        // The VIP line is optional in the layout; its text comes from VipActivity.vipState for the
        // current user info.
        TextView vip = findViewById(R.id.tv_vip_info);
        if (vip != null) {
            vip.setText(VipActivity.vipState(LoginManager.getInstance().getUserInfo()));
        }
    }

    /**
     * Clears the login, broadcasts a logout to listeners and closes the screen.
     */
    private void logout(){
        LoginManager.getInstance().logout();
        EventDispatcher.notifyLogout();
        finish();
    }

    private void updateHeadImg() {

    }

    /**
     * Does nothing if the layout has no nickname view or no user info is loaded; an empty nickname
     * is shown as the "unknown" string resource.
     */
    private void updateNickName() {
        if(mTvNickName == null){
            return;
        }
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        if(userInfo == null){
            return;
        }
        String nickName = userInfo.getNick_name();
        if (TextUtils.isEmpty(nickName)) {
            nickName = getString(R.string.unknown);
        }

        mTvNickName.setText(nickName);
    }

    protected Class<? extends Activity> getModNickActivity() {
        return ModNickActivity.class;
    }

    protected Class<? extends Activity> getEndAccountActivity() {
        return EndAccountActivity.class;
    }

    /**
     * Reuses one dialog and sets its listener again before every show. Confirm dismisses it, opens
     * getEndAccountActivity() and finishes this screen, while cancel only dismisses and leaves the
     * user here.
     */
    protected void showDialog() {
        if (endAccountDialog == null) {
            endAccountDialog = new EndAccountDialog(this);
        }

        endAccountDialog.setEndAccount(new EndAccountDialog.IEndAccount() {
            @Override
            public void onConfirm() {
                endAccountDialog.dismiss();
                startActivity(new Intent(PersonalInfoActivity.this, getEndAccountActivity()));
                finish();
            }

            @Override
            public void conCancel() {
                endAccountDialog.dismiss();
            }
        });
        endAccountDialog.show();
    }
}
