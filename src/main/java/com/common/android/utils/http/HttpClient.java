package com.common.android.utils.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Thin OkHttp wrapper. Requests run on OkHttp's threads (or the caller's when sync), results are
 * posted to the main thread unless sync.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient sClient = new OkHttpClient();

    public static void get(String url, Map<String, String> params, HttpCallback.HttpStringResponse callback) {
        excuteRequest("get", false, url, null, null, params, callback);
    }

    /**
     * @param way      get, post, put, patch or delete (any case)
     * @param sync     true: run on the calling thread and call back there
     * @param header   request headers, may be null
     * @param jsonBody JSON body for methods that carry one, may be null
     * @param params   query parameters added to the url, may be null
     */
    public static void excuteRequest(String way, boolean sync, String url, Map<String, String> header,
                                     String jsonBody, Map<String, String> params,
                                     final HttpCallback.HttpStringResponse callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        if (header != null) {
            for (Map.Entry<String, String> e : header.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        String method = way == null ? "GET" : way.toUpperCase();
        RequestBody body = null;
        if (!"GET".equals(method) && !("DELETE".equals(method) && jsonBody == null)) {
            body = RequestBody.create(jsonBody == null ? "" : jsonBody, JSON);
        }
        builder.method(method, body);

        Call call = sClient.newCall(builder.build());
        if (sync) {
            try (Response response = call.execute()) {
                String text = readBody(response);
                if (callback != null) {
                    callback.onResponse(call, text);
                }
            } catch (IOException e) {
                if (callback != null) {
                    callback.onFailure(call, e);
                }
            }
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(call, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    text = readBody(response);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(call, text));
                }
            }
        });
    }

    private static String readBody(Response response) throws IOException {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
