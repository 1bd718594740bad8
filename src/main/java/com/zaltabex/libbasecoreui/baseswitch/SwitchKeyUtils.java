/*
 * getSwitchKey signals the listener's start on the calling thread, then sends one GET with the
 * four values as query parameters on OkHttp's threads. A reply with code 200 stores the three
 * flags of data before reporting. Each outcome reaches onSuccess or onFailed once, posted to the
 * main thread through deliver. The three getters only read what was last stored.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import android.os.Handler;
import android.os.Looper;

import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the switch server for this app's pay / ad / update switches and keeps them in MmkvUtils.
 * Until an answer arrives the pay switch reads as on, ad and update as off.
 */
public class SwitchKeyUtils {
    private static final String SWITCH_URL = "http://switch.example/api/switch/getSwitchKey";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void getSwitchKey(long stamp, String nonce, String appid, String channel,
                                    final BaseCallBackListener<String> listener) {
        if (listener != null) {
            listener.onHandlerStart();
        }
        HttpUrl url = HttpUrl.get(SWITCH_URL).newBuilder()
                .addQueryParameter("stamp", String.valueOf(stamp))
                .addQueryParameter("nonce", nonce)
                .addQueryParameter("appid", appid)
                .addQueryParameter("channel", channel)
                .build();
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a transport failure no flag is written, so the getters keep their earlier
                // values.
                deliver(listener, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response on every path, including the early return
                // and any exception.
                try (Response r = response) {
                    String body = r.body().string();
                    JSONObject json = new JSONObject(body);
                    // A missing code reads as 0 and counts as failure. The message falls back to
                    // the HTTP status, e.g. HTTP 200 with body {"code":500} and no msg reports
                    // "200".
                    if (json.optInt("code") != 200) {
                        deliver(listener, false, json.optString("msg", String.valueOf(r.code())));
                        return;
                    }
                    // A missing or non-object data throws JSONException, caught below as a failure
                    // before any flag is saved.
                    JSONObject data = json.getJSONObject("data");
                    // Each absent key is saved with the default its getter uses, so data
                    // {"pay":false} alone stores pay, ad and update all off.
                    MmkvUtils.save(ConfigConstants.MMKVKEY.payStatus.name(), data.optBoolean("pay", true));
                    MmkvUtils.save(ConfigConstants.MMKVKEY.adStatus.name(), data.optBoolean("ad", false));
                    MmkvUtils.save(ConfigConstants.MMKVKEY.appUpdateStatus.name(), data.optBoolean("update", false));
                    deliver(listener, true, data.toString());
                } catch (Exception e) {
                    deliver(listener, false, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private static void deliver(final BaseCallBackListener<String> listener, final boolean success, final String text) {
        // Without a listener the outcome is dropped, but flags saved above stay saved.
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                listener.onSuccess(text);
            } else {
                listener.onFailed(text);
            }
        });
    }

    public static boolean getPayStatus() {
        return (boolean) MmkvUtils.get(ConfigConstants.MMKVKEY.payStatus.name(), true);
    }

    public static boolean getAdStatus() {
        return (boolean) MmkvUtils.get(ConfigConstants.MMKVKEY.adStatus.name(), false);
    }

    public static boolean getAppUpdateStatus() {
        return (boolean) MmkvUtils.get(ConfigConstants.MMKVKEY.appUpdateStatus.name(), false);
    }
}
