// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): holds the current
// player object and leaves a window fullscreen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private Object mPlayer;
    private String mUrl;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Stands for preparing the stream: no decoding happens. */
    public void prepare(String url) {
        mUrl = url;
        mPlayer = new Exo2PlayerManager();
    }

    public void releaseMediaPlayer() {
        mPlayer = null;
        mUrl = null;
    }

    /** The player back end, null when nothing is prepared. */
    public Object getPlayer() {
        return mPlayer;
    }

    public String getPlayingUrl() {
        return mUrl;
    }

    /** Leaves the window fullscreen player shown over the activity; true if there was one. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        View full = ((Activity) context).findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).exitFullscreen();
            return true;
        }
        return false;
    }
}
