package com.dordevio.android.lib.app;

import com.zaltabex.libbasecoreui.BaseApplication;

/**
 * Base application of the library: keeps the running instance and gives the app and company
 * names that the document screens put into their texts.
 */
public class BaseApp extends BaseApplication {
    public static BaseApp instance;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public String getAppName() {
        return "素描";
    }

    public String getCompanyname() {
        return "素描科技有限公司";
    }
}
