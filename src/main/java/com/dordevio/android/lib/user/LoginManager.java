/*
 * Keeps a single in-memory LoginInfo for the current Application. It is loaded once from a private
 * SharedPreferences JSON entry when the instance is built. setLoginInfo and logout change the
 * field and write the entry synchronously. A user counts as logged in only with both user info and
 * a non-empty token.
 */
package com.dordevio.android.lib.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.UserInfo;
import com.zaltabex.libbasecoreui.BaseApplication;

/**
 * The one logged-in user, kept as JSON in SharedPreferences so it survives restarts.
 */
public class LoginManager {

    private static final String SP_NAME = "user_login";
    private static final String KEY_LOGIN_INFO = "login_info";

    private static LoginManager sInstance;

    private final Context mContext;
    private LoginInfo mLoginInfo;

    private LoginManager(Context context) {
        mContext = context;
        // This is the only read from storage; after it, every getter uses the in-memory field.
        String json = prefs().getString(KEY_LOGIN_INFO, null);
        if (!TextUtils.isEmpty(json)) {
            mLoginInfo = new Gson().fromJson(json, LoginInfo.class);
        }
    }

    /**
     * A new Application (a new process or test) reads the stored login again.
     */
    public static synchronized LoginManager getInstance() {
        Context app = BaseApplication.getApplication();
        // A changed Application context rebuilds the instance, which reloads the stored login.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new LoginManager(app);
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // A stored LoginInfo that lacks userInfo or a token counts as logged out.
        return mLoginInfo != null && mLoginInfo.getUserInfo() != null
                && !TextUtils.isEmpty(mLoginInfo.getToken());
    }

    public boolean isVip() {
        return isLogin() && mLoginInfo.getUserInfo().isVip();
    }

    public LoginInfo getLoginInfo() {
        return mLoginInfo;
    }

    public UserInfo getUserInfo() {
        return mLoginInfo == null ? null : mLoginInfo.getUserInfo();
    }

    public String getToken() {
        return mLoginInfo == null ? null : mLoginInfo.getToken();
    }

    /**
     * Stores the login (also to save changes made to the object returned by getUserInfo).
     */
    public synchronized void setLoginInfo(LoginInfo info) {
        mLoginInfo = info;
        // commit writes synchronously; a null info stores a null string, which removes the entry
        // as logout does.
        prefs().edit().putString(KEY_LOGIN_INFO, info == null ? null : new Gson().toJson(info)).commit();
    }

    public synchronized void logout() {
        mLoginInfo = null;
        prefs().edit().remove(KEY_LOGIN_INFO).commit();
    }
}
