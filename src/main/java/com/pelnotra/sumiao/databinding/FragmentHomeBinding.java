/*
 * Binds the home fragment's layout: a ScrollView root holding a background image, two
 * RecyclerViews and five text views. bind looks the children up by id in a fixed order, and the
 * first one missing ends the search with an exception naming it. The scrollView field is the root
 * itself rather than a separate child. The inflate overloads differ only in whether a parent is
 * supplied and whether the root is added to it.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose override narrows the type to ScrollView; it is the same object as
   * scrollView below.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView recyclerviewOne;

  @NonNull
  public final RecyclerView recyclerviewTwo;

  /**
   * Set in bind from the root view, not from a lookup, so it always equals what getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvChuji;

  @NonNull
  public final TextView tvGaoji;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvTwMore;

  @NonNull
  public final TextView tvZhongji;

  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView recyclerviewOne, @NonNull RecyclerView recyclerviewTwo,
      @NonNull ScrollView scrollView, @NonNull TextView tvChuji, @NonNull TextView tvGaoji,
      @NonNull TextView tvSm, @NonNull TextView tvTwMore, @NonNull TextView tvZhongji) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.recyclerviewOne = recyclerviewOne;
    this.recyclerviewTwo = recyclerviewTwo;
    this.scrollView = scrollView;
    this.tvChuji = tvChuji;
    this.tvGaoji = tvGaoji;
    this.tvSm = tvSm;
    this.tvTwMore = tvTwMore;
    this.tvZhongji = tvZhongji;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups go iv_bg, recyclerview_one, recyclerview_two, then the text views; if tv_sm is the
    // first missing view, id holds R.id.tv_sm and the later tv_tw_more and tv_zhongji are never
    // checked.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.recyclerview_one;
      RecyclerView recyclerviewOne = rootView.findViewById(id);
      if (recyclerviewOne == null) {
        break missingId;
      }

      id = R.id.recyclerview_two;
      RecyclerView recyclerviewTwo = rootView.findViewById(id);
      if (recyclerviewTwo == null) {
        break missingId;
      }

      // This cast sits between lookups: a root that is not a ScrollView throws ClassCastException
      // only if iv_bg and both RecyclerViews were found first.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_chuji;
      TextView tvChuji = rootView.findViewById(id);
      if (tvChuji == null) {
        break missingId;
      }

      id = R.id.tv_gaoji;
      TextView tvGaoji = rootView.findViewById(id);
      if (tvGaoji == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = rootView.findViewById(id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tv_tw_more;
      TextView tvTwMore = rootView.findViewById(id);
      if (tvTwMore == null) {
        break missingId;
      }

      id = R.id.tv_zhongji;
      TextView tvZhongji = rootView.findViewById(id);
      if (tvZhongji == null) {
        break missingId;
      }

      // The root is cast again for the private field; that cannot fail once the cast for
      // scrollView has passed.
      return new FragmentHomeBinding((ScrollView) rootView, ivBg, recyclerviewOne, recyclerviewTwo,
          scrollView, tvChuji, tvGaoji, tvSm, tvTwMore, tvZhongji);
    }
    // getResourceName yields a package:type/entry name, for example ending in id/tv_sm, and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
