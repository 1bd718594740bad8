// Stand-in for com.github.jd-alexander:LikeButton (com.like.OnLikeListener).
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
