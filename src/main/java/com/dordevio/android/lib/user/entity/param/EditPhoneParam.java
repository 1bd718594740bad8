package com.dordevio.android.lib.user.entity.param;

/**
 * Body of users/editPhone. No screen fills it yet.
 */
public class EditPhoneParam extends BaseParam {
}
