package com.common.android.utils.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Callbacks of HttpClient, delivered on the main thread.
 */
public class HttpCallback {

    /**
     * Gets the response body as a string. Any HTTP status counts as a response.
     */
    public abstract static class HttpStringResponse {
        protected abstract void onFailure(Call call, IOException e);

        protected abstract void onResponse(Call call, String response);
    }
}
