/*
 * Base personal-center fragment that builds a header with avatar, name and tip plus two lists of
 * clickable rows, and routes their clicks by view id. It registers on the default EventBus in
 * onCreateView and unregisters in onDestroyView, and while registered refreshes the header on
 * login and logout events. initView must run before any refresh, because it fetches LoginManager
 * and looks up the views the update methods read. Subclasses implement the hooks for the VIP row
 * and the first list and may override the Activity classes, texts and text style used by the rows.
 */
package com.dordevio.android.lib.mine;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.android.utils.util.FileUtil;
import com.common.android.utils.util.ToastUtil;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.fragment.BaseFragment;
import com.dordevio.android.lib.event.Event;
import com.dordevio.android.lib.mine.view.LoginerInfoContainer;
import com.dordevio.android.lib.mine.view.MineInfoItemContainer;
import com.dordevio.android.lib.user.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *个人中心Fragment
 */
public abstract class BaseMineFragment extends BaseFragment implements View.OnClickListener {
    // 个人中心界面头，头像，用户名等
    private TextView mTvLoginerName;
    private TextView mTvLoginerTip;
    // 登录相关信息
    private LoginManager mLoginManager;
    // 是否在清除缓存
    private boolean isClearCache = false;
    // 清除缓存
    private Runnable taskCleanCache = new Runnable() {
        // Runs on the worker thread started by handleClickClearCache; the flag is cleared only
        // after FileUtil.deleteCache returns, so taps during deletion are ignored.
        @Override
        public void run() {
            isClearCache = true;
            FileUtil.deleteCache(getContext());
            isClearCache = false;
            ToastUtil.show(R.string.cleared_cache_tip);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime, so handleBusEvent works on views that exist.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_mine;
    }

    @Override
    protected void initView(View rootView) {
        // The manager is fetched first because updateLoginInfoContainerContent reads it, and the
        // header views are looked up before that update for the same reason.
        mLoginManager = LoginManager.getInstance();
        initLoginerInfoView(rootView);
        initMineInfoItemContainer1(rootView);
        initMineInfoItemContainer2(rootView);
        updateLoginInfoContainerContent();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Header clicks come from the container, or from the avatar and name when the layout has
        // no container; rows configured through configItemContainer report their own ids here, and
        // ids without a branch do nothing.
        if (viewId == R.id.loginer_container
                || viewId == R.id.loginer_head
                || viewId == R.id.loginer_name) {
            handleClickLoginerContainer();
        } else if (viewId == R.id.mine_help_submit) {
            handleClickHelpSubmit();
        } else if (viewId == R.id.mine_clear_cache) {
            handleClickClearCache();
        } else if (viewId == R.id.mine_about_us) {
            handleClickAboutUs();
        }
    }

    // 添加VIP
    private void addMineVip(LinearLayout mMineInfoItemContainer1) {
        // The row is appended at full width, then configItemContainer sets the fragment as
        // listener, which the listener set next replaces so a tap calls onClickMineVip.
        MineInfoItemContainer itemContainer = new MineInfoItemContainer(getContext());
        mMineInfoItemContainer1.addView(itemContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        configItemContainer(itemContainer, true, R.string.mine_vip, R.drawable.mine_vip);
        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMineVip();
            }
        });

    }


    protected abstract void onClickMineVip();

    /**
     * Decides whether initMineInfoItemContainer1 appends the VIP row.
     */
    protected abstract boolean addMineVip();

    private LinearLayout mMineInfoItemContainer2;
    private LinearLayout mMineInfoItemContainer1;

    private ImageView mIvHead;
    private LoginerInfoContainer mLoginerInfoContainer;


    /**
     * Visibility of the mine_yinsi_zhengce row; with false the row stays hidden and gets no
     * listener.
     */
    protected boolean showYinsiZhengce() {
        return false;
    }

    // 显示登录信息容器（头像和用户名）

    protected boolean showLoginerContainer() {
        return true;
    }

    // 登录信息容器view： 头像，名称
    private void initLoginerInfoView(View rootView) {
        // With a container in the layout, the whole container is the click target and its
        // visibility follows showLoginerContainer; without it, the avatar and name get the
        // listener themselves.
        ViewGroup loginerContainer = rootView.findViewById(R.id.loginer_container);
        if (loginerContainer != null) {
            loginerContainer.setOnClickListener(BaseMineFragment.this);
            loginerContainer.setVisibility(showLoginerContainer() ? View.VISIBLE : View.GONE);
            mIvHead = rootView.findViewById(R.id.loginer_head);
            mTvLoginerName = rootView.findViewById(R.id.loginer_name);
            mTvLoginerTip = rootView.findViewById(R.id.loginer_tip);
        } else {
            mIvHead = rootView.findViewById(R.id.loginer_head);
            mTvLoginerName = rootView.findViewById(R.id.loginer_name);
            mTvLoginerTip = rootView.findViewById(R.id.loginer_tip);
            if (mIvHead != null) {
                mIvHead.setOnClickListener(BaseMineFragment.this);
            }
            if (mTvLoginerName != null) {
                mTvLoginerName.setOnClickListener(BaseMineFragment.this);
            }
        }
        handleShowLoginNameAndTip();
    }

    protected void handleShowLoginNameAndTip() {
        // Name and tip are visible only when SwitchKeyUtils reports a true pay status; each view
        // is null-checked since the layout may lack it.
        if (!SwitchKeyUtils.getPayStatus()) {
            if (mTvLoginerName != null) {
                mTvLoginerName.setVisibility(View.GONE);
            }
            if (mTvLoginerTip != null) {
                mTvLoginerTip.setVisibility(View.GONE);
            }
        }else{
            if (mTvLoginerName != null) {
                mTvLoginerName.setVisibility(View.VISIBLE);
            }
            if (mTvLoginerTip != null) {
                mTvLoginerTip.setVisibility(View.VISIBLE);
            }
        }
    }

    // 初始化第一类信息item
    private void initMineInfoItemContainer1(View rootView) {
        mMineInfoItemContainer1 = rootView.findViewById(R.id.mine_info_item_container1);
        if (mMineInfoItemContainer1 == null) {
            return;
        }
        // The VIP row is appended before configMineInfoContainer1 runs, so it comes before any
        // rows the subclass adds.
        if (addMineVip()) {
            addMineVip(mMineInfoItemContainer1);
        }
        configMineInfoContainer1(mMineInfoItemContainer1);
    }

    // 配置第一类信息容器
    protected abstract void configMineInfoContainer1(LinearLayout mMineInfoItemContainer);


    // 配置第二类信息容器
    private void initMineInfoItemContainer2(View rootView) {
        mMineInfoItemContainer2 = rootView.findViewById(R.id.mine_info_item_container2);
        if (mMineInfoItemContainer2 == null) {
            return;
        }
        // Rows are looked up by id inside the second container; one missing from the layout comes
        // back null and configItemContainer skips it.
        MineInfoItemContainer mineHelpSubmit = mMineInfoItemContainer2.findViewById(R.id.mine_help_submit);
        configItemContainer(mineHelpSubmit, true, R.string.help_submit, R.drawable.mine_help_submit);
        MineInfoItemContainer mineClearCache = mMineInfoItemContainer2.findViewById(R.id.mine_clear_cache);
        configItemContainer(mineClearCache, true, R.string.clear_cache, R.drawable.mine_clear_cache);
        MineInfoItemContainer mineAboutUs = mMineInfoItemContainer2.findViewById(R.id.mine_about_us);
        configItemContainer(mineAboutUs, true, R.string.about_us, R.drawable.mine_about_us);
        // Unlike the three rows above, this row's visibility and title are chosen by overridable
        // methods.
        configItemContainer(mMineInfoItemContainer2.findViewById(R.id.mine_yinsi_zhengce), showYinsiZhengce(), getYinsizhengceTitleId(), R.drawable.mine_yinsi_zhengce);
    }

    // 隐私政策文字
    protected int getYinsizhengceTitleId() {
        return R.string.yinsi_zhengce;
    }

    protected int getMineInfoItemTextStyle() {
        return Typeface.NORMAL;
    }

    protected abstract boolean isHwVer();

    /**
     * Hidden items get no image, name or click listener. The text style comes from
     * getMineInfoItemTextStyle, which is Typeface.NORMAL unless overridden.
     */
    protected void configItemContainer(MineInfoItemContainer container, boolean show, int nameId,
                                       int imgId) {
        if (container == null) {
            return;
        }
        container.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        container.setImage(imgId);
        container.setName(nameId);
        container.setNameTextStyle(getMineInfoItemTextStyle());
        container.setOnClickListener(BaseMineFragment.this);
    }

    // 更新个人信息
    protected void updateLoginInfoContainerContent() {
        updateLoginerHead();
        updateLoginerName();
    }

    // 更新登录者name
    private void updateLoginerName() {
        // A logged-in user gets the nick name, or the unknown string when it is empty, plus the
        // personal-info tip; otherwise the login prompt and login tip are shown.
        if (mLoginManager.isLogin()) {
            String name = mLoginManager.getUserInfo().getNick_name();
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.unknown);
            }
            if (mTvLoginerName != null) {
                mTvLoginerName.setText(name);
            }

            if (mTvLoginerTip != null) {
                mTvLoginerTip.setText(R.string.look_personal_info);
            }

        } else {
            if (mTvLoginerName != null) {
                mTvLoginerName.setText(R.string.dianji_login);
            }

            if (mTvLoginerTip != null) {
                mTvLoginerTip.setText(R.string.login_tip);
            }
        }
    }

    // 更新登录者头像
    private void updateLoginerHead() {
        if (mIvHead == null) {
            return;
        }
        // Glide crops the avatar to a circle and uses the default head as both placeholder and
        // error image, so a failed load still shows the default head.
        if (mLoginManager.isLogin()) {
            String headUrl = mLoginManager.getUserInfo().getHead_url();
            RequestOptions options = new RequestOptions();
            options.circleCrop();
            options.placeholder(R.drawable.mine_def_head);
            options.error(R.drawable.mine_def_head);
            Glide.with(BaseMineFragment.this).load(headUrl).apply(options).into(mIvHead);
        } else {
            mIvHead.setImageResource(R.drawable.mine_def_head);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(Event event) {
        // Login and logout both refresh avatar and name through their overridable handlers; any
        // other event type is ignored.
        switch (event.getType()) {
            case Event.TYPE_LOGIN: {
                handleLoginEvent();
                break;
            }
            case Event.TYPE_LOGOUT: {
                handleLogoutEvent();
                break;
            }
        }
    }


    // 点击登录者容器点击事件
    protected void handleClickLoginerContainer() {
        // The login state here comes from UserInfoUtils rather than mLoginManager, and the target
        // screen is chosen by ARouter path.
        if (UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
        } else {
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
        }
    }

    // 点击帮助反馈
    protected void handleClickHelpSubmit() {
        startActivity(getFeedbackActivity());
    }

    // 清除缓存
    private void handleClickClearCache() {
        // The flag is set before the thread starts, so a second tap before the worker runs is
        // ignored as well.
        if (isClearCache) {
            return;
        }
        isClearCache = true;
        new Thread(taskCleanCache).start();
    }

    // 点击关于我们
    protected void handleClickAboutUs() {
        startActivity(getAboutUsActivity());
    }

    // 点击隐私政策
    protected void handleClickYinsizhengce() {
        CustomerServiceActivity.start(requireContext());
    }

    protected void handleLoginEvent() {
        updateLoginInfoContainerContent();
    }

    protected void handleLogoutEvent() {
        updateLoginInfoContainerContent();
    }


    protected Class<? extends Activity> getLoginActivity() {
        return LoginActivity.class;
    }

    protected Class<? extends Activity> getPersonalInfoActivity() {
        return PersonalInfoActivity.class;
    }

    /**
     * handleClickAboutUs starts whatever class this returns, and handleClickHelpSubmit does the
     * same with getFeedbackActivity.
     */
    protected Class<? extends Activity> getAboutUsActivity() {
        return AboutUsActivity.class;
    }

    protected Class<? extends Activity> getFeedbackActivity() {
        return FeedbackActivity.class;
    }

    protected Class<? extends Activity> getUserProtocolActivity() {
        return UserProtocolActivity.class;
    }

}
