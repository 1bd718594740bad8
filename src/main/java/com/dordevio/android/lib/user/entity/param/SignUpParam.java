package com.dordevio.android.lib.user.entity.param;

/**
 * type 1: phone + SMS code + password (RegistPage). phone, user_name and password are
 * AES-encrypted with app_id when is_encrypt is "1"; code goes out as entered.
 */
public class SignUpParam extends BaseParam {

    private int type;
    private String user_name;
    private String phone;
    private String code;
    private String password;
    private String is_encrypt;
    private String app_id;

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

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
