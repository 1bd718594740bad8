package com.dordevio.android.lib.newvideo.entity;

import com.dordevio.android.lib.base.entity.BaseInfo;

import java.util.List;

/**
 * Gson target for the videos of one play list (getVideos): data.search_lists.
 */
public class VideoListData extends BaseInfo {
    private List<NewVideoInfo> search_lists;

    public List<NewVideoInfo> getSearch_lists() {
        return search_lists;
    }

    public void setSearch_lists(List<NewVideoInfo> search_lists) {
        this.search_lists = search_lists;
    }
}
