/*
 * Console reply that Gson fills by field name in HttpHelper.getAppFunc; data is null when the
 * reply has no data array.
 */
package com.dordevio.android.lib.console.entity;

import java.util.List;

/**
 * Console reply {"code":..,"msg":..,"data":[AppFuncInfo...]}.
 */
public class AppFuncList {
    private int code;
    private String msg;
    private List<AppFuncInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AppFuncInfo> getData() {
        return data;
    }
}
