/*
 * Login screen: a LoginPage builds the account-login form into the window's decor view and reports
 * a completed login through onLoginSuccess, which broadcasts the login and finishes. Close,
 * forgot-password, register and WeChat buttons are wired only when the layout contains them.
 * Logins completed elsewhere, such as after a WeChat authorization, arrive as an EventBus
 * TYPE_LOGIN event that finishes the screen and can first open the VIP screen. The activity is
 * registered on EventBus from onCreate to onDestroy, and a WeChat refresh receiver is registered
 * in onResume and unregistered in onStop. Protected getters return the target activity classes so
 * subclasses can substitute their own screens.
 */
package com.dordevio.android.lib.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.utils.util.ToastUtil;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.event.Event;
import com.dordevio.android.lib.event.EventDispatcher;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.ui.LoginPage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/usermodule/route/USER_LOGIN")
public class LoginActivity extends TopTitleBarActivity implements View.OnClickListener, LoginPage.ILoginPageListener {
    private LoginPage mLoginPage;
    private View mViewClose, mViewForgetPwd, mViewRegist, mViewTopBar;
    private View mWxLogin;
    /**
     * Set when the login was completed through this screen's LoginPage; while true, handleBusEvent
     * skips its VIP redirect and finish.
     */
    private boolean isSelfLoginSuccess = false;
    /**
     * Created only in wxLogin and kept in a field so the receiver can pass WeChat intents to it.
     */
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_login;
    }

    @Override
    protected String getTitleContent() {
        return getString(R.string.user_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        EventBus.getDefault().register(this);
        isSelfLoginSuccess = false;
        showYinsi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for the WeChat refresh broadcast only while the screen is in the foreground.
        registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the WeChat SDK; both handlers only log. api exists only after
            // a WeChat login was started here.
            if (api == null) {
                return;
            }
            api.handleIntent(intent, new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq baseReq) {
                    System.out.println("AA------1");
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    System.out.println("AA------2");
                }
            });
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLoginPage != null) {
            mLoginPage.onDestroyView();
        }
    }

    /**
     * Controls the visibility of loginer_top_bar; false hides it, and subclasses may override it
     * to show the bar.
     */
    protected boolean showTopBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Clicked views are matched by identity against the stored views; a view the layout lacks
        // stays null and never matches.
        if (v == mViewClose) {
            finish();
        } else if (v == mViewForgetPwd) {
            startActivity(getForgetPwdActivity());
        } else if (v == mViewRegist) {
            startActivity(getRegistActivity());
        } else if (v == mWxLogin) {
            wxLogin();
        }
    }

    @Override
    public void onLoginSuccess() {
        //登录成功
        isSelfLoginSuccess = true;
        EventDispatcher.notifyLogin();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(Event event) {
        int type = event.getType();
        // Only a login this screen did not complete itself triggers this; with a "toVip" extra of
        // true and a user who is not VIP, the VIP screen opens first, and the login screen is
        // finished either way.
        if (type == Event.TYPE_LOGIN && !isSelfLoginSuccess) {
            Intent intent = getIntent();
            if (intent != null && intent.getBooleanExtra("toVip", false) && !LoginManager.getInstance().isVip()) {
                startActivity(getVipActivity());
            }
            finish();
        }
    }

    private void initView() {
        // LoginPage puts its views into the decor view and receives the callbacks; onDestroy
        // releases it through onDestroyView.
        mLoginPage = new LoginPage();
        View decorView = getWindow().getDecorView();
        mLoginPage.onCreateView((ViewGroup) decorView);
        mLoginPage.setListener(this);
        // Every view looked up here is optional, so layouts for subclasses may leave any of them
        // out.
        mViewTopBar = findViewById(R.id.loginer_top_bar);
        if (mViewTopBar != null) {
            mViewTopBar.setVisibility(showTopBar() ? View.VISIBLE : View.GONE);
        }
        mViewClose = findViewById(R.id.login_close);
        if (mViewClose != null) {
            mViewClose.setOnClickListener(this);
        }
        mViewForgetPwd = findViewById(R.id.login_forget_pwd);
        if (mViewForgetPwd != null) {
            mViewForgetPwd.setOnClickListener(this);
        }
        mViewRegist = findViewById(R.id.login_regist_account);
        if (mViewRegist != null) {
            mViewRegist.setOnClickListener(this);
        }
        mWxLogin = findViewById(R.id.iv_wx_login);
        if (mWxLogin != null) {
            mWxLogin.setOnClickListener(this);
        }

    }

    /**
     * Both key strings must occur in the protocol text. indexOf gives -1 otherwise and setSpan
     * gets an out-of-range start. The first key (《用户协议》) opens onYHXYClick and the second
     * (《隐私政策》) opens onYSZCClick, each blue, 13dp and without underline.
     */
    private void showYinsi() {
        TextView textView = findViewById(R.id.login_user_protocol);
        String allText = getResources().getString(R.string.user_protocol);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        int key1Index = allText.indexOf(key1);
        int key2Index = allText.indexOf(key2);

        SpannableString spanText = new SpannableString(allText);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), key1Index, key1Index + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), key2Index, key2Index + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // The second argument true makes 13 a size in dp instead of pixels.
        spanText.setSpan(new AbsoluteSizeSpan(13, true), key1Index, key1Index + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(13, true), key2Index, key2Index + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onYHXYClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, key1Index, key1Index + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onYSZCClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, key2Index, key2Index + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // LinkMovementMethod is what lets the ClickableSpans receive taps. A transparent highlight
        // hides the tap highlight.
        textView.setHighlightColor(Color.TRANSPARENT);
        // setMovementMethod is called before setText, and the spans start working once the spanned
        // text is set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanText);

    }

    /**
     * Open the privacy policy and the user agreement in getContractActivity(); subclasses may
     * override them to react otherwise to the two protocol links.
     */
    protected void onYSZCClick() {
        ContractActivity.showYinsi(this, getContractActivity());
    }

    protected void onYHXYClick() {
        ContractActivity.showYHXY(this, getContractActivity());
    }

    /**
     * Sends a WeChat authorization request with scope "snsapi_userinfo". Without a "toVip" extra
     * of true the screen closes right after sending. With that extra it stays open, so a later
     * TYPE_LOGIN event reaches handleBusEvent and can open the VIP screen.
     */
    private void wxLogin() {
        if (!isWxAppInstalledAndSupported(this)) {
            ToastUtil.show("请先安装微信app!");
            return;
        }
        api = WXAPIFactory.createWXAPI(this, ManifestHelper.getInstance().getWxAppid(), true);
        api.registerApp(ManifestHelper.getInstance().getWxAppid());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
        Intent intent = getIntent();
        if (intent == null || !intent.getBooleanExtra("toVip", false)) {
            finish();
        }
    }

    public static boolean isWxAppInstalledAndSupported(Context context) {
        // The SDK check is tried first; only when it reports not installed is the
        // installed-package list scanned for the WeChat package name.
        boolean installed = WXAPIFactory.createWXAPI(context, ManifestHelper.getInstance().getWxAppid()).isWXAppInstalled();
        if (!installed) {
            //再手动检查已安装的应用中是否有微信
            PackageManager mgr = context.getPackageManager();
            List<PackageInfo> info = mgr.getInstalledPackages(0);
            if (info != null) {
                for (int i = 0; i < info.size(); i++) {
                    String name = info.get(i).packageName;
                    if (name.equals("com.tencent.mm")) {
                        //若包名中包含了微信应用，那么判定是true
                        return true;
                    }
                }
            }
            //若是手动判断也是未安装微信的，那就判定是false
            return false;
        } else {
            //若是api判断是true的，那就判定是true
            return true;
        }
    }

    /**
     * These class getters are the only place the target screens are named; override them to route
     * to other activities.
     */
    protected Class<? extends Activity> getForgetPwdActivity() {
        return ForgetPwdActivity.class;
    }

    protected Class<? extends Activity> getRegistActivity() {
        return RegistActivity.class;
    }

    protected Class<? extends Activity> getUserProtocolActivity() {
        return UserProtocolActivity.class;
    }

    protected Class<? extends Activity> getVipActivity() {
        return VipActivity.class;
    }

    protected Class<? extends Activity> getContractActivity() {
        return ContractActivity.class;
    }
}
