/*
 * Carries the sign-in request fields; UserHttpHelper.signIn posts the output of the inherited
 * toJson() as the body, with no header map.
 */
package com.dordevio.android.lib.user.entity.param;

public class SignInParam extends BaseParam {

    /**
     * type and third_type are ints, so both read 0 until they are set.
     */
    private int type;
    private String password;
    private String code;
    private String account;
    private int third_type;
    private String third_token;
    /**
     * Kept as a String, matching the "1" that sendCode writes under the same key next to app_id;
     * this class does not encrypt any field itself.
     */
    private String is_encrypt;
    private String app_id;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getIs_encrypt() {
        return is_encrypt;
    }

    public void setIs_encrypt(String is_encrypt) {
        this.is_encrypt = is_encrypt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getThird_type() {
        return third_type;
    }

    public void setThird_type(int third_type) {
        this.third_type = third_type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getThird_token() {
        return third_token;
    }

    public void setThird_token(String third_token) {
        this.third_token = third_token;
    }
}
