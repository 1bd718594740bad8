package com.dordevio.android.lib.user.entity.param;

/**
 * Phone and code go out in plain text (no is_encrypt).
 */
public class VerifiedPhoneParam extends BaseParam {

    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
