/*
 * Gson target for the PING value; data is null when the JSON has no data array.
 */
package com.dordevio.android.lib.console.entity;

import java.util.List;

/**
 * The PING value: {"data":[{"id":market id,"msg1":message}...]}.
 */
public class PingData {
    private List<PingDataItem> data;

    public List<PingDataItem> getData() {
        return data;
    }
}
