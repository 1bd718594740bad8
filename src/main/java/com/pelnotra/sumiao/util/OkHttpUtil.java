/*
 * Runs a GET on one shared OkHttp client and posts the response text to the main thread through a
 * Handler.
 */
package com.pelnotra.sumiao.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET; the body text is handed to the callback on the main thread. A failed
 * request only logs, the callback is not called.
 */
public class OkHttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ResponseCallback {
        void onResponse(String response);
    }

    public static void get(String url, ResponseCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures only reach the log, so a caller waiting on the callback hears nothing.
                Log.e("OkHttpUtil", "GET " + url + " failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the body on OkHttp's worker thread, because string() blocks. Every status
                // code, errors included, reaches the callback, and a missing body gives an empty
                // string.
                String body = response.body() != null ? response.body().string() : "";
                // Closed after reading so the connection is released.
                response.close();
                MAIN.post(() -> callback.onResponse(body));
            }
        });
    }
}
