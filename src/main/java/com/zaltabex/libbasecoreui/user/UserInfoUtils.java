package com.zaltabex.libbasecoreui.user;

import com.dordevio.android.lib.user.LoginManager;

/**
 * Login and VIP state of the one logged-in user, as LoginManager keeps it.
 */
public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return LoginManager.getInstance().isLogin();
    }

    public boolean isVip() {
        return LoginManager.getInstance().isVip();
    }
}
