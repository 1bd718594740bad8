/*
 * Binds the fill-colour list fragment's layout: an EmptyRecyclerView list and a background image
 * view under a LinearLayout root. bind resolves both by id before constructing the binding. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.fillcolor.EmptyRecyclerView;

public final class FragmentFillColorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EmptyRecyclerView rather than a plain RecyclerView, so the view inflated under
   * detail_gird must be that class or a subclass of it.
   */
  @NonNull
  public final EmptyRecyclerView detailGird;

  @NonNull
  public final ImageView ivBg;

  private FragmentFillColorListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyRecyclerView detailGird, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.detailGird = detailGird;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillColorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only shapes layout params; attaching is left to addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fill_color_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillColorListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // detail_gird is looked up before iv_bg, so with both missing the exception names
      // detail_gird.
      id = R.id.detail_gird;
      EmptyRecyclerView detailGird = rootView.findViewById(id);
      if (detailGird == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // Casting the root to LinearLayout after both lookups means a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new FragmentFillColorListBinding((LinearLayout) rootView, detailGird, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
