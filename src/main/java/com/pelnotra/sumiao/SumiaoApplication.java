/*
 * Initializes the app's shared libraries at process start and installs the user-module provider
 * that other modules reach through ProviderManager. onCreate runs the library set-up in order and
 * then requests the console control info. It calls initThirdSdk, which registers the app with the
 * WeChat SDK, only when the stored privacy flag is true. The provider refreshes the stored login:
 * it fetches user info with the saved token and writes the answer back into LoginManager only if
 * that same token is still current.
 */
package com.pelnotra.sumiao;

import android.text.TextUtils;

import com.dordevio.android.lib.app.BaseApp;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.console.BuiLogicHelper;
import com.dordevio.android.lib.console.CtrlManager;
import com.dordevio.android.lib.mine.LoginActivity;
import com.dordevio.android.lib.mine.VipActivity;
import com.dordevio.android.lib.newvideo.NewVideoGetter;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.entity.UserInfo;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltabex.lib_provider.IUserModuleProvider;
import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

public class SumiaoApplication extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        CtrlManager.initContext(this);
        BuiLogicHelper.init(false, LoginActivity.class, VipActivity.class);
        UserHttpHelper.init(this, getString(R.string.user_server_url));
        NewVideoGetter.init(this);
        // Registered before the control request and the SDK step, so modules asking
        // ProviderManager for the user module find it from then on.
        ProviderManager.getInstance().setUserModuleProvider(new UserModuleProvider());
        // console switches (ping, QQ, free count, ...) are read from what this request stores
        CtrlManager.getInstance().getCtrlInfo();
        // SDKs start here only when the user agreed earlier; the first consent starts them from the splash
        if ((boolean) MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            initThirdSdk();
        }
    }

    @Override
    public void initThirdSdk() {
        String wxAppId = ManifestHelper.getInstance().getWxAppid();
        // The same app id creates the API object and registers it; the third argument turns on
        // signature checking in the WeChat SDK.
        WXAPIFactory.createWXAPI(this, wxAppId, true).registerApp(wxAppId);
    }

    /**
     * Refreshes the logged-in user from the user server and keeps the answer in LoginManager.
     */
    private static class UserModuleProvider implements IUserModuleProvider {
        @Override
        public void updateUserInfoByToken() {
            LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
            // Sends no request when not logged in, when no login info is stored, or when the token
            // is null or empty; TextUtils.isEmpty covers both of the last two cases.
            if (!LoginManager.getInstance().isLogin() || loginInfo == null || TextUtils.isEmpty(loginInfo.getToken())) {
                return;
            }
            UserHttpHelper.getUserInfo(loginInfo.getToken(), (success, result) -> {
                // A failure, a missing server result or any code other than 200 leaves the stored
                // user unchanged, and nothing is reported back.
                if (!success || result.getServerResult() == null || result.getServerResult().getCode() != 200) {
                    return;
                }
                Gson gson = new Gson();
                // Serializing the data to JSON and parsing it again turns whatever object getData
                // returns into a typed UserInfo.
                UserInfo userInfo = gson.fromJson(gson.toJson(result.getServerResult().getData()), UserInfo.class);
                LoginInfo current = LoginManager.getInstance().getLoginInfo();
                // a logout while the request ran wins
                if (userInfo != null && current != null && loginInfo.getToken().equals(current.getToken())) {
                    current.setUserInfo(userInfo);
                    LoginManager.getInstance().setLoginInfo(current);
                }
            });
        }
    }
}
