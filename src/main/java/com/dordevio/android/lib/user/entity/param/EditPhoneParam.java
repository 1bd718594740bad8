package com.dordevio.android.lib.user.entity.param;

/**
 * Body of users/editPhone. No screen fills it yet.
 */
public class EditPhoneParam extends BaseParam {

    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
