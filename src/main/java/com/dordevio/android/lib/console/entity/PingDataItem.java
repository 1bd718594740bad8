package com.dordevio.android.lib.console.entity;

/**
 * Rating message for one market id.
 */
public class PingDataItem {
    private int id;
    private String msg1;

    public int getId() {
        return id;
    }

    public String getMsg1() {
        return msg1;
    }
}
