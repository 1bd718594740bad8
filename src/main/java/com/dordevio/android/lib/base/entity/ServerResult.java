package com.dordevio.android.lib.base.entity;

/**
 * Server reply {"code":..,"msg":..,"data":..}; data stays untyped (Gson maps/lists/primitives).
 */
public class ServerResult extends BaseInfo {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
