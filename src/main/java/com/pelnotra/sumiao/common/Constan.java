/*
 * Holds the server endpoints and the intent extra keys. VIDEO_LIST is filled by String.format with
 * a page and a page size, while PID_URL and VID_URL get an id appended.
 */
package com.pelnotra.sumiao.common;

public abstract class Constan {

    public static final String VIDEO_LIST = "http://api.example/api/v1/getPlist?page=%s&page_size=%s&keyword=cad";
    public static final String PID_URL = "http://api.example/api/v1/getVideos?pid=";
    public static final String VID_URL = "http://api.example/api/v1/getVideoUrl?vid=";

    public static final String KEY_DATAINFO_BEAN = "KEY_DATAINFO_BEAN";
    public static final String KEY_PLAY_COUNT = "bofangCISHU";
    public static final String KEY_PID = "pid";
}
