package com.dordevio.android.lib.user.entity.param;

import com.google.gson.Gson;

/**
 * Request body of the user API: the subclass's fields as JSON, null fields left out.
 */
public class BaseParam {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
