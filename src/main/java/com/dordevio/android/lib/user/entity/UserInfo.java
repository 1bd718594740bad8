/*
 * Holds a user's profile with a getter and setter per field, plus two derived reads: a display
 * name that falls back to the account name, and a VIP flag taken from the nested VipInfo. toString
 * turns the whole object into JSON with Gson.
 */
package com.dordevio.android.lib.user.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dordevio.android.lib.user.entity.ret.VipInfo;

public class UserInfo {

    private int user_id;
    private String phone;
    private String user_name;
    private String share_id;
    private String nick_name;
    private int gender;
    private String gender_map;
    private String head_url;
    private String desc;
    private VipInfo vip_info;
    /**
     * A primitive boolean, so it reads false until it is set.
     */
    private boolean phone_active;

    public boolean isPhone_active() {
        return phone_active;
    }

    public void setPhone_active(boolean phone_active) {
        this.phone_active = phone_active;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one returns user_name instead,
     * e.g. nick_name "" with user_name "abc" gives "abc"; user_name itself may also be null.
     */
    public String getNick_name() {
        if (TextUtils.isEmpty(nick_name)) {
            return user_name;
        }
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGender_map() {
        return gender_map;
    }

    public void setGender_map(String gender_map) {
        this.gender_map = gender_map;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public VipInfo getVip_info() {
        return vip_info;
    }

    public void setVip_info(VipInfo vip_info) {
        this.vip_info = vip_info;
    }

    /**
     * A missing vip_info counts as not VIP; otherwise the answer is whatever VipInfo.isValid()
     * returns.
     */
    public boolean isVip() {
        if (vip_info != null) {
            return vip_info.isValid();
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Gson serializes fields, not getters, so the JSON shows the raw nick_name without the
        // user_name fallback, and by default it leaves out null fields. A new Gson instance is
        // built on each call.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
