package com.dordevio.android.lib.user.entity;

/**
 * The data of a sign-in / sign-up reply: {"token": ..., "userInfo": {UserInfo}}.
 */
public class LoginInfo {

    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
