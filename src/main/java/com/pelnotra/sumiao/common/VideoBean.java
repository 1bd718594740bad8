/*
 * Plain mutable holder for one list entry: title, vid, description, numeric id, stream url and a
 * playing flag, each kept in a private field behind its accessors.
 */
package com.pelnotra.sumiao.common;

/**
 * One episode of a play list; url is the VID_URL lookup address of its stream.
 */
public class VideoBean {
    private String title;
    private String vid;
    private String desc;
    private int id;
    private String url;
    /**
     * Defaults to false and changes only through setPlaying.
     */
    private boolean playing;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
