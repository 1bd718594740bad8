package com.zaltabex.libbasecoreui;

import android.app.Application;

/**
 * Base application of the maker's libraries: keeps the process-wide instance. Subclasses start
 * their third-party SDKs in initThirdSdk, which runs only after the user agreed to the privacy terms.
 */
public class BaseApplication extends Application {
    private static BaseApplication sApplication;

    public static BaseApplication getApplication() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    public void initThirdSdk() {
    }
}
