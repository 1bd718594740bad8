package com.dordevio.android.lib.user.entity.param;

/**
 * Body of users/editPassword. No screen fills it yet.
 */
public class EditPwdParam extends BaseParam {
}
