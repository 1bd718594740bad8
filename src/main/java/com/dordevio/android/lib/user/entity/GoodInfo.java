package com.dordevio.android.lib.user.entity;

/**
 * One VIP good of the goods list. badgeImgId is a local drawable id (0: none), not sent by the server.
 */
public class GoodInfo {

    private int id;
    private String goods_name;
    private String goods_badge;
    private String goods_desc;
    private double original_price;
    private double goods_price;
    private int badgeImgId;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_badge() {
        return goods_badge;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public int getBadgeImgId() {
        return badgeImgId;
    }
}
