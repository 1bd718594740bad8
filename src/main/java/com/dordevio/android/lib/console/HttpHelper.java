/*
 * Fetches the console's function list with an asynchronous GET, parses the body with Gson into
 * AppFuncList and hands the outcome to the caller on the main thread through post. A transport
 * failure, an unreadable body or a body Gson rejects all end as success false with null. A parsed
 * list counts as success even when it carries an error code.
 */
package com.dordevio.android.lib.console;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dordevio.android.lib.console.entity.AppFuncList;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Console requests: GET in the background, reply parsed with Gson, result on the main thread.
 */
public class HttpHelper {
    private static final String TAG = HttpHelper.class.getSimpleName();
    private static final OkHttpClient sClient = new OkHttpClient();

    public interface HttpCallBack<T> {
        void onResult(boolean success, T ret);
    }

    public static void getAppFunc(String url, final HttpCallBack<AppFuncList> callBack) {
        Request request = new Request.Builder().url(url).get().build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "getAppFunc: " + e);
                post(callBack, false, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AppFuncList list = null;
                try {
                    // Any HTTP status is parsed. A null body throws a NullPointerException, which
                    // is caught, and Gson returns null for empty text, so both leave list null.
                    list = new Gson().fromJson(response.body().string(), AppFuncList.class);
                } catch (Exception e) {
                    Log.e(TAG, "getAppFunc: bad reply " + e);
                } finally {
                    response.close();
                }
                post(callBack, list != null, list);
            }
        });
    }

    private static <T> void post(final HttpCallBack<T> callBack, final boolean success, final T ret) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(success, ret));
        }
    }
}
