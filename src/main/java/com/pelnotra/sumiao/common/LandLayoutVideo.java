package com.pelnotra.sumiao.common;

import android.content.Context;
import android.util.AttributeSet;

import com.pelnotra.sumiao.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The lesson player: sample_video_normal in the page, sample_video_land in fullscreen.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    /** Used by the player to make its fullscreen instance. */
    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return mIfCurrentIsFullscreen ? R.layout.sample_video_land : R.layout.sample_video_normal;
    }
}
