package com.common.android.utils.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread, shown with the application context on the main thread.
 */
public class ToastUtil {
    public static void show(int resId) {
        Application app = getApp();
        if (app != null) {
            show(app.getString(resId));
        }
    }

    public static void show(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Application app = getApp();
            if (app != null) {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        }
    }

    // the running application, as Android's ActivityThread holds it
    private static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
