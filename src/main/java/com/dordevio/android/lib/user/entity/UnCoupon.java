/*
 * Holds one coupon record as plain fields, with a getter and a setter for each field and no logic
 * or checks.
 */
package com.dordevio.android.lib.user.entity;

public class UnCoupon {

    /**
     * Field names are snake_case with no serialization annotations, so a reflective JSON mapper
     * such as Gson would read and write them under exactly these key names; renaming a field
     * changes its key.
     */
    private int id;
    private int channel;
    private String coupon_name;
    private String coupon_desc;
    /**
     * The int fields default to 0 when never set, so a missing value and a real 0 cannot be told
     * apart from this object alone.
     */
    private int total;
    private int surplus;
    private int vip_type;
    private int is_generate;
    /**
     * satisfy_price and price are plain ints; this class does no unit or currency handling on
     * them.
     */
    private int satisfy_price;
    /**
     * The three time fields are kept as raw strings and never parsed here, so their format is
     * whatever the incoming data carried.
     */
    private String create_time;
    private String grant_start_time;
    private String grant_end_time;
    private int valid_days;
    private int price;
    private int status;
    private int weight;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public void setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public int getSatisfy_price() {
        return satisfy_price;
    }

    public void setSatisfy_price(int satisfy_price) {
        this.satisfy_price = satisfy_price;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIs_generate() {
        return is_generate;
    }

    public void setIs_generate(int is_generate) {
        this.is_generate = is_generate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getValid_days() {
        return valid_days;
    }

    public void setValid_days(int valid_days) {
        this.valid_days = valid_days;
    }

    public String getGrant_start_time() {
        return grant_start_time;
    }

    public void setGrant_start_time(String grant_start_time) {
        this.grant_start_time = grant_start_time;
    }

    public String getGrant_end_time() {
        return grant_end_time;
    }

    public void setGrant_end_time(String grant_end_time) {
        this.grant_end_time = grant_end_time;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
