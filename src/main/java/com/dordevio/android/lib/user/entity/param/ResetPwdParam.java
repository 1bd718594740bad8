/*
 * Request body with the same five string fields as EndAccountParam: phone, code, password,
 * is_encrypt and app_id. Unset fields are omitted.
 */
package com.dordevio.android.lib.user.entity.param;

public class ResetPwdParam extends BaseParam {

    private String phone;
    private String code;
    private String password;
    private String is_encrypt;
    private String app_id;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIs_encrypt(String is_encrypt) {
        this.is_encrypt = is_encrypt;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
