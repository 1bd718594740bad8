package com.dordevio.android.lib.console.entity;

/**
 * One console function: key (app id + AppFuncKey name) and its value.
 */
public class AppFuncInfo {
    private String app_func_key;
    private String app_func_val;

    public String getApp_func_key() {
        return app_func_key;
    }

    public String getApp_func_val() {
        return app_func_val;
    }
}
