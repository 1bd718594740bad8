package com.pelnotra.sumiao.entity;

import java.io.Serializable;

/**
 * One lesson (pid) or article (url) of DataProvider. Serializable, as it travels as an extra.
 */
public class DataInfoBean implements Serializable {
    private String title;
    private String pid;
    private String desc;
    private String count;
    private int img;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /** Drawable resource id of the picture. */
    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
