/*
 * Request body for a password change: the old password, the new one and its confirmation. Any
 * field left unset is omitted from the JSON.
 */
package com.dordevio.android.lib.user.entity.param;

/**
 * Body of users/editPassword. No screen fills it yet.
 */
public class EditPwdParam extends BaseParam {

    private String old_password;
    private String new_password;
    private String confirm_password;

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }
}
