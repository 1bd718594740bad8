/*
 * Reads a whole asset file as UTF-8 text. A null file name, a missing asset or any read error
 * gives an empty string, and the stream is closed in every case.
 */
package com.dordevio.android.lib.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssertUtil {

    /**
     * Whole text (UTF-8) of an asset file, "" when it cannot be read.
     */
    public static String getString(Context context, String fileName) {
        if (fileName == null) {
            return "";
        }
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            // Bytes are collected in 4096-byte chunks and decoded once at the end, so a multi-byte
            // character split across chunks still decodes correctly.
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
