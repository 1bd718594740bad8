/*
 * Binds a layout whose root LinearLayout doubles as advancelay and holds five ImageButton_define
 * children. bind takes the root as advancelay first and then finds each button by id in a fixed
 * order. It stops at the first missing button and throws with that button's resource name. The
 * activity paint binding reaches this class through its topfirstlay field.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.fillcolor.ImageButton_define;

public final class DialogColoradvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, since bind assigns the root view to it; getRoot and advancelay
   * return one view.
   */
  @NonNull
  public final LinearLayout advancelay;

  @NonNull
  public final ImageButton_define delete;

  @NonNull
  public final ImageButton_define more;

  @NonNull
  public final ImageButton_define open;

  @NonNull
  public final ImageButton_define save;

  @NonNull
  public final ImageButton_define share;

  private DialogColoradvanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advancelay, @NonNull ImageButton_define delete,
      @NonNull ImageButton_define more, @NonNull ImageButton_define open,
      @NonNull ImageButton_define save, @NonNull ImageButton_define share) {
    this.rootView = rootView;
    this.advancelay = advancelay;
    this.delete = delete;
    this.more = more;
    this.open = open;
    this.save = save;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColoradvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColoradvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coloradvance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColoradvanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every button is present.
      LinearLayout advancelay = (LinearLayout) rootView;
      // Buttons are checked in the order delete, more, open, save, share; with both more and save
      // missing, only more is named in the exception.
      id = R.id.delete;
      ImageButton_define delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton_define more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.open;
      ImageButton_define open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.save;
      ImageButton_define save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton_define share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; this cast cannot fail here because
      // the identical one above already passed.
      return new DialogColoradvanceBinding((LinearLayout) rootView, advancelay, delete, more, open,
          save, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
