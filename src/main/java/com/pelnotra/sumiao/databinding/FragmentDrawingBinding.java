/*
 * Binds the drawing fragment's layout, exposing a FrameLayout container and two text views inside
 * a RelativeLayout root. inflate creates the tree and passes it to bind. bind looks each child up
 * by id and fails fast with the resource name of the first one missing.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class FragmentDrawingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The id ad_container is shared with the splash layout, but each binding searches only its own
   * tree, so the two never resolve to the same view.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvDrawing;

  @NonNull
  public final TextView tvMineDrawing;

  private FragmentDrawingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView tvDrawing,
      @NonNull TextView tvMineDrawing) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tvDrawing = tvDrawing;
    this.tvMineDrawing = tvMineDrawing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only borrows the parent's layout params; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The order is ad_container, tv_drawing, tv_mine_drawing; if the first two exist and
    // tv_mine_drawing does not, id ends as R.id.tv_mine_drawing and that name appears in the
    // exception.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tv_drawing;
      TextView tvDrawing = rootView.findViewById(id);
      if (tvDrawing == null) {
        break missingId;
      }

      id = R.id.tv_mine_drawing;
      TextView tvMineDrawing = rootView.findViewById(id);
      if (tvMineDrawing == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so a wrong root type is reported as
      // ClassCastException only after all three children are found.
      return new FragmentDrawingBinding((RelativeLayout) rootView, adContainer, tvDrawing,
          tvMineDrawing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
