// Stand-in for com.alibaba:arouter-api (Postcard): a route path that navigation() opens.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String mPath;

    public Postcard(String path) {
        mPath = path;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** Starts the activity routed to the path; without a context, from the application. */
    public Object navigation(Context context) {
        Context ctx = context != null ? context : currentApplication();
        String activity = ARouter.getInstance().findActivity(ctx, mPath);
        if (activity == null) {
            Log.w("ARouter", "No route matched: " + mPath);
            return null;
        }
        Intent intent = new Intent().setClassName(ctx, activity);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starts the activity at once, with no interceptors, unlike ARouter, which first runs its
        // registered interceptors on the route.
        ctx.startActivity(intent);
        return null;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
