// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.Debuger): log helpers.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    /**
     * Always logs here; the library logs only after Debuger.enable().
     */
    public static void printfLog(String log) {
        Log.i(TAG, log);
    }

    public static void printfError(String log) {
        Log.e(TAG, log);
    }
}
