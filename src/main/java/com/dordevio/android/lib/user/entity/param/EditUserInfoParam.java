/*
 * Request body holding only nick_name; unset, it serializes to {}.
 */
package com.dordevio.android.lib.user.entity.param;

public class EditUserInfoParam extends BaseParam {

    private String nick_name;

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
