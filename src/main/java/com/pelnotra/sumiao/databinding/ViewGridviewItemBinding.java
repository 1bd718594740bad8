/*
 * Gives typed access to the three image views of the view_gridview_item layout, whose root must be
 * a FrameLayout. inflate builds the tree and passes the root to bind, which finds gridImage,
 * gridenableImage and localtag in that order and returns an instance only when all three exist.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class ViewGridviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final ImageView gridenableImage;

  @NonNull
  public final ImageView localtag;

  private ViewGridviewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView gridImage,
      @NonNull ImageView gridenableImage, @NonNull ImageView localtag) {
    this.rootView = rootView;
    this.gridImage = gridImage;
    this.gridenableImage = gridenableImage;
    this.localtag = localtag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not turned into LayoutParams and
    // the root comes back unattached; whoever adds it later supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A break from any lookup leaves id at that lookup's ID, so the code after the block reports
    // exactly that view.
    missingId: {
      id = R.id.gridImage;
      ImageView gridImage = rootView.findViewById(id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.gridenableImage;
      ImageView gridenableImage = rootView.findViewById(id);
      if (gridenableImage == null) {
        break missingId;
      }

      id = R.id.localtag;
      ImageView localtag = rootView.findViewById(id);
      if (localtag == null) {
        break missingId;
      }

      // Casting the root rather than searching for it means a root of any class other than
      // FrameLayout throws ClassCastException here.
      return new ViewGridviewItemBinding((FrameLayout) rootView, gridImage, gridenableImage,
          localtag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
