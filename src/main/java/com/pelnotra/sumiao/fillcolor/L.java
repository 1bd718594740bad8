/*
 * Logging wrappers over android.util.Log that do nothing unless isDebug is true and the content is
 * non-null. The one-argument versions log under the tag "FillColor"; the two-argument versions use
 * the given tag.
 */
package com.pelnotra.sumiao.fillcolor;

import android.util.Log;

public class L {
    private static final String TAG = "FillColor";
    /**
     * Public and false by default, so no logging happens until some code sets it to true.
     */
    public static boolean isDebug = false;

    private L() {
        // Throwing here stops instantiation even through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String content) {
        if (isDebug && content != null) {
            Log.i(TAG, content);
        }
    }

    public static void d(String content) {
        if (isDebug && content != null) {
            Log.d(TAG, content);
        }

    }

    public static void e(String content) {
        if (isDebug && content != null) {
            Log.e(TAG, content);
        }
    }

    public static void v(String content) {
        if (isDebug && content != null) {
            Log.v(TAG, content);
        }
    }

    /**
     * A null tag is not checked; only null content is skipped.
     */
    public static void i(String tag, String content) {
        if (isDebug && content != null) {
            Log.i(tag, content);
        }
    }

    public static void d(String tag, String content) {
        if (isDebug && content != null) {
            Log.d(tag, content);
        }

    }

    public static void e(String tag, String content) {
        if (isDebug && content != null) {
            Log.e(tag, content);
        }
    }

    public static void v(String tag, String content) {
        if (isDebug && content != null) {
            Log.v(tag, content);
        }
    }
}
