/*
 * Wraps NewVideoHttpHelper's raw requests into typed results: a video list for a pid, a play URL
 * for a vid, and play lists for a keyword. Each method passes the helper's status code to the
 * caller's ICallback: 1 when a response arrived, 2 when the request failed while the network was
 * up, and 3 when it was down. The value is null whenever the request failed, the body did not
 * parse or the server code was not 200. init must run first so the helper has a Context for its
 * network check.
 */
package com.dordevio.android.lib.newvideo;

import android.content.Context;
import android.util.Log;

import com.common.android.utils.http.BaseHttpHelper;
import com.google.gson.Gson;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.base.entity.ServerResult;
import com.dordevio.android.lib.newvideo.entity.NewVideoInfo;
import com.dordevio.android.lib.newvideo.entity.PlayListInfo;
import com.dordevio.android.lib.newvideo.entity.VideoListData;
import com.dordevio.android.lib.newvideo.entity.VideoListListData;

import java.util.List;

public class NewVideoGetter {
    private static final String TAG = NewVideoGetter.class.getSimpleName();

    /**
     * Receives the helper's status code and the parsed value; the value is null on every failure
     * path, so a status code of 1 alone does not mean a value is present.
     */
    public interface ICallback<T> {
        void onResult(int statusCode, T t);
    }

    public static void init(Context context) {
        NewVideoHttpHelper.init(context);
    }

    public static void getVideoListByPid(String pid, final ICallback<List<NewVideoInfo>> callback) {
        NewVideoHttpHelper.getVideos(pid, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                // A failed request carries only the helper's status code 2 or 3, never a server
                // result.
                if (!success) {
                    if (callback != null) {
                        callback.onResult(reqResult.getStatusCode(), null);
                    }
                    return;
                }
                ServerResult serverResult = reqResult.getServerResult();
                // A null server result means the body did not parse as ServerResult; the status
                // code is still 1 here.
                if (serverResult == null) {
                    Log.e(TAG, "getVideoListByPid: the serverResult is null.");
                    if (callback != null) {
                        callback.onResult(reqResult.getStatusCode(), null);
                    }
                    return;
                }
                List<NewVideoInfo> videoInfos = null;

                if (serverResult.getCode() == 200) {
                    Gson gson = new Gson();
                    // getData is untyped after the first parse, so it is written back to JSON and
                    // read again as VideoListData to get typed NewVideoInfo entries.
                    VideoListData videoListData = gson.fromJson(gson.toJson(serverResult.getData()), VideoListData.class);
                    if (videoListData != null) {
                        videoInfos = videoListData.getSearch_lists();
                    }

                }
                // Reached for code 200 and for any other server code; for other codes the list
                // stays null.
                if (callback != null) {
                    callback.onResult(reqResult.getStatusCode(), videoInfos);
                }
            }
        });
    }

    public static void getVideoPlayUrl(String vid, final ICallback<String> callback) {
        NewVideoHttpHelper.getPlayUrl(vid, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (!success) {
                    if (callback != null) {
                        callback.onResult(reqResult.getStatusCode(), null);
                    }
                    return;
                }
                ServerResult serverResult = reqResult.getServerResult();
                if (serverResult == null) {
                    Log.e(TAG, "getVideoPlayUrl: the serverResult is null.");
                    if (callback != null) {
                        callback.onResult(reqResult.getStatusCode(), null);
                    }
                    return;
                }
                String url = null;
                if (serverResult.getCode() == 200) {
                    // For code 200 the data field is expected to hold the play URL itself as a
                    // string.
                    url = (String) serverResult.getData();
                }
                if (callback != null) {
                    callback.onResult(reqResult.getStatusCode(), url);
                }

            }
        });
    }

    public static void getPlayListByKeyWord(final String keyWord, final ICallback<List<PlayListInfo>> callback) {
        NewVideoHttpHelper.getPlayList(keyWord, new BaseHttpHelper.ICallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (!success) {
                    if (callback != null) {
                        callback.onResult(reqResult.getStatusCode(), null);
                    }
                    return;
                }
                ServerResult serverResult = reqResult.getServerResult();
                if (serverResult == null) {
                    Log.e(TAG, "getVideoList: the serverResult is null.");
                    if (callback != null) {
                        callback.onResult(reqResult.getStatusCode(), null);
                    }
                    return;
                }
                List<PlayListInfo> playLists = null;

                if (serverResult.getCode() == 200) {
                    Gson gson = new Gson();
                    // Same JSON round trip as for videos, but into VideoListListData, whose
                    // search_lists holds PlayListInfo entries.
                    VideoListListData videoListListData = gson.fromJson(gson.toJson(serverResult.getData()), VideoListListData.class);
                    if (videoListListData != null) {
                        playLists = videoListListData.getSearch_lists();
                    }

                }
                if (callback != null) {
                    callback.onResult(reqResult.getStatusCode(), playLists);
                }
            }
        });
    }
}
