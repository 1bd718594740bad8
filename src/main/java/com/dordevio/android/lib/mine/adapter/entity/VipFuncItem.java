package com.dordevio.android.lib.mine.adapter.entity;

/**
 * One VIP function shown in the VIP screen: its name and icon.
 */
public class VipFuncItem {

    private final String name;
    private final int imgId;

    public VipFuncItem(String name, int imgId) {
        this.name = name;
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public int getImgId() {
        return imgId;
    }
}
