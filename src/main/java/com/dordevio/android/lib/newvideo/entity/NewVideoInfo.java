package com.dordevio.android.lib.newvideo.entity;

import com.dordevio.android.lib.base.entity.BaseInfo;

/**
 * One episode of a play list: {id, vid, title, desc}; vid is asked for its stream URL.
 */
public class NewVideoInfo extends BaseInfo {
    private int id;
    private String vid;
    private String title;
    private String desc;

    public int getId() {
        return id;
    }

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
