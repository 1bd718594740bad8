package com.dordevio.android.lib.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zaltabex.libbasecoreui.BaseApplication;

/**
 * Reads the application meta-data of the manifest (values are strings).
 */
public class ManifestHelper {
    private static ManifestHelper instance;
    private Bundle mMetaData;

    private ManifestHelper(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            mMetaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (mMetaData == null) {
            mMetaData = new Bundle();
        }
    }

    /**
     * Uses the running application as Context.
     */
    public static synchronized ManifestHelper getInstance() {
        if (instance == null) {
            instance = new ManifestHelper(BaseApplication.getApplication());
        }
        return instance;
    }

    private String get(String key) {
        Object value = mMetaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** Backstage app id: user API app_id and AES key. */
    public String getmBackstageAppid() {
        return get("BACKSTAGE_APPID");
    }

    public String getWxAppid() {
        return get("WX_APPID");
    }

    /** Asset file name of the user protocol. */
    public String getUserProtocol() {
        return get("USER_PROTOCOL");
    }

    /** Asset file name of the buy notice. */
    public String getBuyKnown() {
        return get("BUY_KNOWN");
    }
}
