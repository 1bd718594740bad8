/*
 * Decides whether a feature action may run, passing first through a rating prompt, a payment check
 * or a free-use, login and VIP flow, and then calling the caller's ILogicCallback.doBusiness. init
 * stores a store flag and optional login and VIP activity classes in static fields; handlePing and
 * handleFreeUseCount call check first and throw if init was never called. Each decision combines
 * LoginManager's login and VIP state with CtrlManager's console switches. The rating flow keeps a
 * click counter in the default PrefHelper, so repeated calls behave differently. When a check
 * fails, a rating dialog or the login or VIP activity is shown instead of the callback.
 */
package com.dordevio.android.lib.console;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.android.utils.storage.PrefHelper;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.dordevio.android.lib.console.Interface.ILogicCallback;
import com.dordevio.android.lib.user.LoginManager;

import java.util.Random;

public abstract class BuiLogicHelper {
    /**
     * Preference key for how many rating-gated clicks have been seen; the shown code only ever
     * writes 1 or 2 to it.
     */
    private static final String KEY_CLICK_COUNT="click_count";
    /**
     * Set only by init; check reads it so the gated flows cannot run before the store flag and
     * activity classes are set.
     */
    private static boolean isInit=false;
    private static boolean isHw=false;
    /**
     * Either class may be null; handleFreeUseCount throws only when it actually needs the missing
     * one.
     */
    private static Class sLoginActivityClass,sVipActivityClass;

    /**
     * 初始化，不设置登录和会员 Activity
     */
    public static void init(boolean isHw) {
        BuiLogicHelper.init(isHw,null,null);
    }

    /**
     * 初始化，同时设置登录和会员 Activity
     * @param paramIsHw 是否是华为商店 true 华为 ； false:非华为
     * @param sLoginActivityClass  登录 Activity
     * @param sVipActivityClass 升级会员 Activity
     */
    public static void  init(boolean paramIsHw,Class sLoginActivityClass,Class sVipActivityClass) {
        isHw=paramIsHw;
        BuiLogicHelper.sLoginActivityClass=sLoginActivityClass;
        BuiLogicHelper.sVipActivityClass=sVipActivityClass;
        isInit = true;
    }



    private static void check() {
        if (!isInit) {
            throw new RuntimeException("BuiLogicHelper:you have to call init(boolean isHw) method first.");
        }
    }



    /**
     * Lazily initialises the shared default PrefHelper with the given context, so the click
     * counter works even if nothing else set it up yet.
     */
    private static PrefHelper getPrefHelper(Context context) {
        PrefHelper prefHelper = PrefHelper.getDefault();
        if (prefHelper == null) {
            PrefHelper.initDefault(context);
            prefHelper = PrefHelper.getDefault();
        }
        return prefHelper;
    }

    private static boolean isFirstClick(Context context) {
        return getPrefHelper(context).getInt(KEY_CLICK_COUNT,0) == 0;
    }


    private static boolean isSecondClick(Context context) {
        return getPrefHelper(context).getInt(KEY_CLICK_COUNT,0) == 1;
    }

    private static void setClickCount(Context context, int count) {
        getPrefHelper(context).saveInt(KEY_CLICK_COUNT,count);
    }


    /**
     * 处理评分逻辑
     * @param activity
     * @param callback
     */
    public static void handlePing(Activity activity, ILogicCallback callback) {
        // Throws a RuntimeException if init has not run, before any login or rating state is read.
        check();
        // VIP users skip rating entirely and go straight to the callback.
        if (LoginManager.getInstance().isVip()) {
            if (callback != null) {
                callback.doBusiness();
            }

        } else {
            if (isHw) {
                handleHwPing(activity, callback);
            } else {
                handleOtherPing(activity, callback);
            }
        }
    }

    /**
     * 处理华为商店的评分逻辑
     * @param activity  Activity
     * @param callback ILogicCallback
     */
    private static void handleHwPing(Activity activity, ILogicCallback callback) {
        // With no rating needed from the console, the feature runs directly and the click counter
        // is left untouched.
        if (!CtrlManager.getInstance().isNeedPing()) {
            if (callback != null) {
                callback.doBusiness();
            }
        } else {
            // Counter 0: the first click is free; it moves the counter to 1 and runs the feature.
            if (isFirstClick(activity)) {
                setClickCount(activity, 1);
                if (callback != null) {
                    callback.doBusiness();
                }
            }else if (isSecondClick(activity)) {
                setClickCount(activity, 2);
                CtrlManager.getInstance().showDialog(activity);
            }else {
                // From the third click on, nextInt(5) gives 0 to 4, so the dialog appears only
                // when it returns 2, about one click in five; otherwise the feature runs.
                int idx=new Random().nextInt(5);
                if (idx == 2) {
                    CtrlManager.getInstance().showDialog(activity);
                }else {
                    if (callback != null) {
                        callback.doBusiness();
                    }
                }
            }
        }
    }

    /**
     * 处理非华为商店的评分逻辑
     * @param activity Activity
     * @param callback ILogicCallback
     */
    private static void handleOtherPing(Activity activity, ILogicCallback callback) {
        // Outside that store there is no free-click grace: whenever rating is needed, the dialog
        // replaces the feature every time.
        if (CtrlManager.getInstance().isNeedPing()) {
            CtrlManager.getInstance().showDialog(activity);
        } else {
            if (callback != null) {
                callback.doBusiness();
            }
        }

    }

    /**
     *处理支付逻辑，检查通过则执行回调
     * @param context Context
     * @param iLogicCallback ILogicCallback
     */
    public static void handlePay(Context context, ILogicCallback iLogicCallback) {
        // Runs the callback only when PublicFunction.checkCanNext returns true; otherwise nothing
        // happens. It does not call check, so init is not required here.
        if (PublicFunction.checkCanNext()) {
            iLogicCallback.doBusiness();
        }
    }

    private static void startActivity(Context context,Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    private static void startLoginAndVip(Context context,Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // The toVip extra tells the login screen the user is being sent on toward becoming a
        // member.
        intent.putExtra("toVip",true);
        context.startActivity(intent);
    }

    /**
     * 免费使用次数处理
     * @param context  Context
     * @param iLogicCallback ILogicCallback
     */
    public static void handleFreeUseCount(Context context, ILogicCallback iLogicCallback) {
        check();
        // A disabled user system, or a non-zero disable flag from the console, lets the feature
        // run with no limit.
        if (CtrlManager.getInstance().isEnableUserSys()) {
            // On that store, an open payment switch also lets the feature run without counting
            // free uses.
            if (isHw && CtrlManager.getInstance().isPayOpen()) {
                if (iLogicCallback != null) {
                    iLogicCallback.doBusiness();
                }
            } else {
                // isFreedCount also increments the stored use count when it returns true, so each
                // check here uses up one free use.
                if (CtrlManager.getInstance().isFreedCount()) {
                    if (iLogicCallback != null) {
                        iLogicCallback.doBusiness();
                    }
                } else {
                    // With free uses exhausted, a logged-in VIP runs the feature, a logged-in
                    // non-VIP is sent to the VIP activity, and a logged-out user goes to the login
                    // activity flagged toVip.
                    if (LoginManager.getInstance().isLogin()) {
                        if (LoginManager.getInstance().isVip()) {
                            if (iLogicCallback != null) {
                                iLogicCallback.doBusiness();
                            }
                        } else {

                            if (sVipActivityClass!=null) {
                                startActivity(context,sVipActivityClass);
                            }else {

                                // The VIP class is optional in init, but reaching this branch
                                // without it throws.
                                throw new RuntimeException("BuiLogicHelper: you have to call init method to set sVipActivityClass");
                            }
                        }
                    } else {
                        if (sLoginActivityClass!=null) {
                            startLoginAndVip(context,sLoginActivityClass);
                        }else {

                            throw new RuntimeException("BuiLogicHelper: you have to call init method to set sLoginActivityClass");
                        }
                    }
                }
            }


        } else {
            if (iLogicCallback != null) {
                iLogicCallback.doBusiness();
            }
        }

    }

    /**
     * 是否去广告，如果是会员用户则不显示广告，如果是非会员，则根据控制结果来判断。
     * @param noadVer 版本号，这个版本号必须和控制台上配置的版本号相同，才去广告。
     * @return true：不显示广告， false：显示广告
     */
    public static boolean isNoAd(String noadVer) {
        // VIP status overrides the console: members never see ads, whatever version string is
        // passed.
        if (LoginManager.getInstance().isVip()) {
            return true;
        }
        return CtrlManager.getInstance().isNoAd(noadVer);
    }

}
