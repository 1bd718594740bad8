package com.zaltabex.module_user.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.dordevio.android.lib.event.Event;
import com.dordevio.android.lib.mine.BaseMineFragment;
import com.dordevio.android.lib.mine.VipActivity;
import com.pelnotra.sumiao.R;
import com.zaltabex.module_user.activity.MyAboutUsActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Mine tab of the app (fragment_my_mine).
 */
public class UserMineFragment extends BaseMineFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_mine;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // views with a handler in BaseMineFragment
        setClick(rootView, R.id.ll_login, v -> handleClickLoginerContainer());
        setClick(rootView, R.id.mine_yinsi, v -> handleClickYinsizhengce());
        // views nothing handles stay out of sight
        hide(rootView, R.id.vip_info_container);
        hide(rootView, R.id.ad_container);
        hide(rootView, R.id.mime_kf);
    }

    private static void setClick(View rootView, int id, View.OnClickListener l) {
        View v = rootView.findViewById(id);
        if (v != null) {
            v.setOnClickListener(l);
        }
    }

    private static void hide(View rootView, int id) {
        View v = rootView.findViewById(id);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    // BaseMineFragment refreshes the header on login and logout; a new nick name shows there too.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNickChanged(Event event) {
        if (event.getType() == Event.TYPE_NICK) {
            updateLoginInfoContainerContent();
        }
    }

    @Override
    protected void onClickMineVip() {
        startActivity(VipActivity.class);
    }

    @Override
    protected boolean addMineVip() {
        return false;
    }

    @Override
    protected void configMineInfoContainer1(LinearLayout mMineInfoItemContainer) {
    }

    @Override
    protected boolean isHwVer() {
        return false;
    }

    @Override
    protected Class<? extends Activity> getAboutUsActivity() {
        return MyAboutUsActivity.class;
    }
}
