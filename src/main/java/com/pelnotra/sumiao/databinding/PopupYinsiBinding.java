/*
 * Binds the popup_yinsi layout, a LinearLayout root with five id-tagged children. There is an
 * ImageView at iv_cancel and TextViews at tv_cancel, tv_confirm, tv_content and tv_title. inflate
 * creates the tree, and bind looks the five up in that order. bind returns a binding only when
 * every one is found, and otherwise throws with the first missing id's name. The binding only
 * holds references; text and click handling are set by whoever uses it.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class PopupYinsiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iv_cancel and tv_cancel are separate views of different types, so bind needs both in the
   * layout even if a caller uses only one.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller, after every argument has passed a null check.
   */
  private PopupYinsiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupYinsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupYinsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_yinsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupYinsiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // If tv_confirm and tv_title were both absent, the message would name tv_confirm, checked
    // third, ahead of tv_title, checked last.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupYinsiBinding((LinearLayout) rootView, ivCancel, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    // The numeric id becomes its full resource name, so the message says which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
