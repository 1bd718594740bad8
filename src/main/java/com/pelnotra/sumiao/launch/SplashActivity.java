/*
 * Runs the launch sequence. onCreate sets up the window, then showDialog asks for privacy consent
 * unless a stored flag says it was already shown. Consent, or a set flag, leads through
 * applyPermission to a switch-key request. If that request fails, the code goes straight to
 * MainActivity; if it succeeds, the code first checks whether an update is required, and if so
 * shows a dialog whose buttons close the splash. Declining consent closes the splash.
 */
package com.pelnotra.sumiao.launch;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;
import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;
import com.pelnotra.sumiao.MainActivity;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.base.MyRootActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class SplashActivity extends MyRootActivity {

    /**
     * Store key for the epoch milliseconds of the last permission request, written by
     * savePermissionApplyTime and read by checkIsShowApplyPermission.
     */
    public static final String KEY_LAST_APPLY_PERMISSION_TIME="permission_last_time";
    private RxPermissions rxPermissions;
    private Disposable dispose;
    private ViewGroup adContainer;

    private static final int DELAY_TIME = 500;

    @Override
    protected String getTitleContent() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        adContainer = findViewById(R.id.ad_container);

        rxPermissions = new RxPermissions(this);
        initWindow();
        setStatusBarDarkMode();

        showDialog();

    }

    /**
     * Does not call super, so the back key does nothing while the splash is up.
     */
    @Override
    public void onBackPressed() {

    }

    private void showDialog() {
        // The stored value is cast to boolean with false as the default, so the dialog shows until
        // true is stored under privacyDialogIsShow.
        if (!(boolean) MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            PrivacyAgreementDialog dialog = PrivacyDialogBuilder
                    .create(this)
                    .setCancelName("取消")
                    .setConfirmName("同意")
                    .setDialogTitle("用户隐私协议")
                    .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                    .setReplayAppName(AppConfigInfo.APP_NAME)
                    .setCustomJump(false)
                    .setPrivacyDialogListener(new PrivacyDialogConfig.PrivacyDialogListener() {
                        @Override
                        public void clickAgreementText() {

                        }

                        @Override
                        public void clickPrivacyText() {

                        }

                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void confirm() {
                            // Third-party SDKs are initialised only after the user agrees, and
                            // before the flow continues.
                            BaseApplication.getApplication().initThirdSdk();
                            applyPermission();
                        }
                    })
                    .build();
            // Not cancelable, so back and outside taps cannot dismiss it; only the cancel or
            // confirm button leaves it.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            applyPermission();
        }
    }

    /**
     * Requests no permissions itself; it only hands over to getSwitchKey.
     */
    private void applyPermission(){
        getSwitchKey();
    }

    public boolean checkIsShowApplyPermission(){
        // A missing entry reads as 0, so the difference is the whole epoch time and the check
        // passes on first use.
        long lastTime= (long) MmkvUtils.get(KEY_LAST_APPLY_PERMISSION_TIME,0L);
        long currentTime=System.currentTimeMillis();
        long timeDifference=currentTime-lastTime;
        // minimum interval is one day (86400000 ms)
        LogUtils.d("当前权限间隔多少毫秒："+timeDifference+
                " 当前毫秒数："+currentTime+" 上次时间："+lastTime+ "最小间隔："+DateUtils.DAY_IN_MILLIS+" 是否申请权限："+(timeDifference>DateUtils.DAY_IN_MILLIS));
        // Strictly greater. With last time 1000 and now 1000 + 86400000, the difference equals
        // DAY_IN_MILLIS and this returns false; one millisecond later it returns true.
        return timeDifference > DateUtils.DAY_IN_MILLIS;
    }

    public void savePermissionApplyTime(){
        MmkvUtils.save(KEY_LAST_APPLY_PERMISSION_TIME, System.currentTimeMillis());
    }

    private void getSwitchKey() {
        //生成随机串
        long stamp = System.currentTimeMillis();
        // Each request sends a fresh timestamp and random nonce along with the app id and channel.
        String nonce = GeneratorUtil.randomSequence(32);
        String appid = AppConfigInfo.APPLICATION_ID;
        String channel = AppConfigInfo.CHANNEL;

        System.out.println("appid========" + appid + "  nonce===========" + nonce + "  channel========" + channel);
        // Both outcomes continue the launch: success goes through goAD's update check, and failure
        // opens MainActivity directly.
        SwitchKeyUtils.getSwitchKey(stamp, nonce, appid, channel, new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String data) {
                goAD();
            }

            @Override
            public void onFailed(String status) {
                goMain();

            }

            @Override
            public void onHandlerStart() {

            }
        });
    }


    private void goAD() {
        // When an update is required, both buttons finish the splash, and the return keeps goMain
        // from running.
        if (SwitchKeyUtils.getAppUpdateStatus()) {
            CommonTipsDialog dialog = new CommonTipsDialog(this, "版本过低,请在应用市场进行更新");
            dialog.setCancelListener(v -> {
                finish();
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setConfirmListener(v -> {
                finish();
            });
            dialog.show();
            return;
        }

        // The splash loads no ad of its own; with the ad status on, MainActivity asks for its
        // interaction ad.
        goMain();
    }

    private void goMain() {
        // Finishing after the start removes the splash, so pressing back in MainActivity does not
        // return here.
        startActivity(MainActivity.class);
        finish();
    }


}
