package com.dordevio.android.lib.newvideo.entity;

import com.dordevio.android.lib.base.entity.BaseInfo;

/**
 * One play list found by keyword (getPlist): {pid, title, desc}.
 */
public class PlayListInfo extends BaseInfo {
    private String pid;
    private String title;
    private String desc;

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
