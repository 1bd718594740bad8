/*
 * Keeps saved lessons in a private SharedPreferences file, keyed by pid with the title as the
 * value. add and clear write asynchronously through apply, and isHad only checks whether the key
 * exists.
 */
package com.pelnotra.sumiao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnotra.sumiao.entity.DataInfoBean;

/**
 * Saved (liked) lessons, one SharedPreferences entry per pid, so they survive a restart.
 */
public class HistoryRecordHelper {
    private static final String PREF_NAME = "history_record";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void add(Context context, DataInfoBean bean) {
        // A null bean or pid is ignored; adding the same pid again overwrites its title.
        if (bean == null || bean.getPid() == null) return;
        prefs(context).edit().putString(bean.getPid(), bean.getTitle()).apply();
    }

    public static void clear(Context context, DataInfoBean bean) {
        if (bean == null || bean.getPid() == null) return;
        prefs(context).edit().remove(bean.getPid()).apply();
    }

    public static boolean isHad(Context context, String pid) {
        return pid != null && prefs(context).contains(pid);
    }
}
