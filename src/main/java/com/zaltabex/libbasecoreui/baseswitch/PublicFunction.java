package com.zaltabex.libbasecoreui.baseswitch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordevio.android.lib.mine.LoginActivity;
import com.dordevio.android.lib.mine.VipActivity;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

public class PublicFunction {

    /**
     * Pay gate: true when the pay switch is off or the user is a valid VIP. Otherwise opens the
     * login screen (logged out, going on to VIP) or the VIP screen and returns false.
     */
    public static boolean checkCanNext() {
        UserInfoUtils user = UserInfoUtils.getInstance();
        if (!SwitchKeyUtils.getPayStatus() || user.isVip()) {
            return true;
        }
        Context context = BaseApplication.getApplication();
        Intent intent;
        if (user.isLogin()) {
            intent = new Intent(context, VipActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
            intent.putExtra("toVip", true);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    /**
     * Opens this app's page in an app store, or in a browser when no store app is installed.
     */
    public static void goComment(Context context) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
