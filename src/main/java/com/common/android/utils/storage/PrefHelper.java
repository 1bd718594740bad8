/*
 * Stores and reads strings, ints and booleans in a private SharedPreferences file. Callers either
 * build an instance for a named file, or call initDefault once so that getDefault returns a shared
 * instance over the file named by DEFAULT_NAME. Each save makes and applies its own edit, so the
 * getters see the value at once while the disk write happens later.
 */
package com.common.android.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper. getDefault() is null until initDefault has run.
 */
public class PrefHelper {
    private static final String DEFAULT_NAME = "common_pref";
    private static PrefHelper sDefault;

    private final SharedPreferences mPref;

    public PrefHelper(Context context, String name) {
        mPref = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void initDefault(Context context) {
        // Calling this again replaces the shared instance with a new one over the same file.
        sDefault = new PrefHelper(context, DEFAULT_NAME);
    }

    public static PrefHelper getDefault() {
        return sDefault;
    }

    public void saveString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }
}
