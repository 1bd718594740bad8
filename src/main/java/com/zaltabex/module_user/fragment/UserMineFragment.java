package com.zaltabex.module_user.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordevio.android.lib.event.Event;
import com.dordevio.android.lib.mine.BaseMineFragment;
import com.dordevio.android.lib.mine.ContractActivity;
import com.dordevio.android.lib.mine.VipActivity;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.UserInfo;
import com.pelnotra.sumiao.R;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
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

    // the VIP card; set before super.initView, which refreshes the header and so the card
    private View mVipCard;
    private TextView mVipLevel;
    private TextView mVipExpireDate;

    @Override
    protected void initView(View rootView) {
        mVipCard = rootView.findViewById(R.id.vip_info_container);
        mVipLevel = rootView.findViewById(R.id.vip_level);
        mVipExpireDate = rootView.findViewById(R.id.vip_expire_date);
        super.initView(rootView);
        // views with a handler in BaseMineFragment
        setClick(rootView, R.id.ll_login, v -> handleClickLoginerContainer());
        setClick(rootView, R.id.mine_yinsi, v -> handleClickYinsizhengce());
        setClick(rootView, R.id.open_vip, v -> onClickMineVip());
        // views nothing handles stay out of sight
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

    // the VIP card belongs to the user system: shown with the header's name and tip (the pay switch)
    @Override
    protected void handleShowLoginNameAndTip() {
        super.handleShowLoginNameAndTip();
        mVipCard.setVisibility(SwitchKeyUtils.getPayStatus() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void updateLoginInfoContainerContent() {
        super.updateLoginInfoContainerContent();
        UserInfo user = LoginManager.getInstance().getUserInfo();
        mVipLevel.setText(VipActivity.vipLevel(user));
        mVipExpireDate.setText(LoginManager.getInstance().isVip() ? VipActivity.vipEnd(user) : "开通会员解锁全部课程");
    }

    @Override
    protected void handleClickYinsizhengce() {
        ContractActivity.showYinsi(requireContext(), ContractActivity.class);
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
