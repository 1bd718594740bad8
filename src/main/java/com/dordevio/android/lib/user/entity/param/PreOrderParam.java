/*
 * Carries the fields of a pre-order request; UserHttpHelper.preOrder posts the output of the
 * inherited toJson() as the request body.
 */
package com.dordevio.android.lib.user.entity.param;

public class PreOrderParam extends BaseParam {

    private int channel;
    private int goods_id;
    private String coupon_id;
    /**
     * A boxed Integer, unlike the int fields, so it can stay null to tell "not set" apart from 0.
     */
    private Integer market_channel;

    public Integer getMarket_channel() {
        return market_channel;
    }

    public void setMarket_channel(Integer market_channel) {
        this.market_channel = market_channel;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
