/*
 * Empties the app's internal and external cache directories depth first, so each subfolder is
 * cleared before its own delete is tried; the two root folders stay.
 */
package com.common.android.utils.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * Deletes the contents of the app's internal and external cache folders (the folders stay).
     */
    public static void deleteCache(Context context) {
        if (context == null) {
            return;
        }
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null directory (no external cache) or a null listing (not a readable directory) ends
        // that branch quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
