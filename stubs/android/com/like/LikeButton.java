// Stand-in for com.github.jd-alexander:LikeButton (com.like.LikeButton): a star that a tap toggles,
// reporting the new state to its OnLikeListener. No animation.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView showing platform star drawables; the library's LikeButton is a FrameLayout that
 * animates its icon on tap.
 */
public class LikeButton extends ImageView {
    private boolean mLiked;
    private OnLikeListener mListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!mLiked);
            if (mListener != null) {
                if (mLiked) mListener.liked(this);
                else mListener.unLiked(this);
            }
        });
    }

    public void setLiked(Boolean liked) {
        mLiked = liked;
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public boolean isLiked() {
        return mLiked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mListener = listener;
    }
}
