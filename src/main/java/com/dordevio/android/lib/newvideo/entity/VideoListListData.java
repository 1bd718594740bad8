/*
 * Holds the play lists decoded from the API's data field; Gson fills search_lists by matching the
 * JSON key to the field name.
 */
package com.dordevio.android.lib.newvideo.entity;

import com.dordevio.android.lib.base.entity.BaseInfo;

import java.util.List;

public class VideoListListData extends BaseInfo {
    private List<PlayListInfo> search_lists;

    public List<PlayListInfo> getSearch_lists() {
        return search_lists;
    }

    public void setSearch_lists(List<PlayListInfo> search_lists) {
        this.search_lists = search_lists;
    }
}
