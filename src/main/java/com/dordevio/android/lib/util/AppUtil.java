/*
 * Returns this app's versionName from PackageManager; a NameNotFoundException or a null name both
 * give an empty string.
 */
package com.dordevio.android.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * Version name of this app, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
