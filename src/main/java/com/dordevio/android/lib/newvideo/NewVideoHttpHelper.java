/*
 * Issues GET requests to the video API and turns each outcome into a ReqResult for a
 * BaseHttpHelper callback. The three public methods only build the URL and parameters, then share
 * get. On a response, get sets status 1 and parses the body; on a failure it sets 2 or 3 depending
 * on a network check. That check uses the Context stored by init, so init should run before any
 * request.
 */
package com.dordevio.android.lib.newvideo;

import android.content.Context;

import com.common.android.utils.http.BaseHttpHelper;
import com.common.android.utils.http.HttpCallback;
import com.common.android.utils.http.HttpClient;
import com.common.android.utils.util.NetUtil;
import com.common.android.utils.util.ToastUtil;
import com.google.gson.Gson;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.base.entity.ServerResult;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NewVideoHttpHelper extends BaseHttpHelper {
    private static final String BASE_URL = "http://video.example/api/v1/";
    private static final String GET_VIDEOS = "getVideos";
    private static final String GET_VIDEO_URL = "getVideoUrl";
    /**
     * getPlayList fills %s with the encoded keyword; page and page size are fixed at 1 and 20.
     */
    private static final String GET_PLAY_LIST = "getPlist?page=1&page_size=20&keyword=%s";

    /**
     * Shared by all requests and used only for the network check on failure.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    private static void get(String url, Map<String, String> params, final BaseHttpHelper.ICallback<ReqResult> callback) {
        HttpClient.get(url, params, new HttpCallback.HttpStringResponse() {
            @Override
            protected void onFailure(Call call, IOException e) {
                if (callback != null) {
                    ReqResult reqResult = new ReqResult();
                    boolean netOk = false;
                    try {
                        // If the check itself throws, a no-network toast is shown and netOk stays
                        // false, so the status becomes 3.
                        netOk = NetUtil.isNetOk(mContext);
                    } catch (Exception e1) {
                        ToastUtil.show("无网络连接,请检查");
                        e1.printStackTrace();
                    }
                    // 2: the api request failed, 3: no network
                    if (netOk) {
                        reqResult.setStatusCode(2);
                    } else {
                        reqResult.setStatusCode(3);
                    }
                    callback.onResult(false, reqResult);
                }
            }

            @Override
            protected void onResponse(Call call, String result) {
                if (callback != null) {
                    ReqResult reqResult = new ReqResult();
                    // 1 means a response arrived; it is set even when the body cannot be parsed.
                    reqResult.setStatusCode(1);
                    ServerResult serverResult = null;
                    Gson gson = new Gson();
                    // A body that is not valid ServerResult JSON is caught here and leaves
                    // serverResult null, which NewVideoGetter reports as a null value.
                    try {
                        serverResult = gson.fromJson(result, ServerResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reqResult.setServerResult(serverResult);
                    callback.onResult(true, reqResult);
                }
            }
        });
    }

    public static void getVideos(String pid, BaseHttpHelper.ICallback<ReqResult> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", pid);
        get(BASE_URL + GET_VIDEOS, params, callback);
    }

    public static void getPlayUrl(String vid, BaseHttpHelper.ICallback<ReqResult> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("vid", vid);
        get(BASE_URL + GET_VIDEO_URL, params, callback);
    }

    public static void getPlayList(String keyWord, BaseHttpHelper.ICallback<ReqResult> callback) {
        String encodedKeyWord = keyWord;
        try {
            if (keyWord != null) {
                encodedKeyWord = URLEncoder.encode(keyWord, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The keyword goes into the URL's own query string, so the params map passed to get stays
        // empty; for example "cat video" is encoded as cat+video, giving
        // getPlist?page=1&page_size=20&keyword=cat+video.
        String getPlayListUrl = String.format(BASE_URL + GET_PLAY_LIST, encodedKeyWord);
        get(getPlayListUrl, new HashMap<String, String>(), callback);
    }
}
