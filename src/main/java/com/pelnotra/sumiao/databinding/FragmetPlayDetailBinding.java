/*
 * Binds the fragmet_play_detail layout, a LinearLayout root holding six id-tagged views. These are
 * a LandLayoutVideo at detail_player, a LikeButton at like, RecyclerViews at
 * recyclerview_recommend and rv_xuanji, and TextViews at tv_play_count and tv_title. Each inflate
 * overload feeds its root to bind, which finds the six views by id in order. bind then either
 * builds the binding or throws with the first missing id's resource name. Nothing here configures
 * the views; adapters, listeners and player setup are left to the caller.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.like.LikeButton;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.common.LandLayoutVideo;

public final class FragmetPlayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own LandLayoutVideo class, so the layout element at detail_player must be
   * that class or a subclass. Any other type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LandLayoutVideo detailPlayer;

  @NonNull
  public final LikeButton like;

  @NonNull
  public final RecyclerView recyclerviewRecommend;

  @NonNull
  public final RecyclerView rvXuanji;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  private FragmetPlayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LandLayoutVideo detailPlayer, @NonNull LikeButton like,
      @NonNull RecyclerView recyclerviewRecommend, @NonNull RecyclerView rvXuanji,
      @NonNull TextView tvPlayCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.like = like;
    this.recyclerviewRecommend = recyclerviewRecommend;
    this.rvXuanji = rvXuanji;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the returned view. Attaching happens only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragmet_play_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetPlayDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Checks run in the order detail_player, like, recyclerview_recommend, rv_xuanji,
    // tv_play_count, tv_title. The first null stops the block, so a layout lacking both like and
    // tv_title reports like.
    missingId: {
      id = R.id.detail_player;
      LandLayoutVideo detailPlayer = rootView.findViewById(id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.like;
      LikeButton like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.recyclerview_recommend;
      // The two RecyclerViews share a type, so only their ids tell them apart. Swapping the ids in
      // the layout would swap the fields without any error here.
      RecyclerView recyclerviewRecommend = rootView.findViewById(id);
      if (recyclerviewRecommend == null) {
        break missingId;
      }

      id = R.id.rv_xuanji;
      RecyclerView rvXuanji = rootView.findViewById(id);
      if (rvXuanji == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmetPlayDetailBinding((LinearLayout) rootView, detailPlayer, like,
          recyclerviewRecommend, rvXuanji, tvPlayCount, tvTitle);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
