/*
 * Wraps the forget-password layout in an object holding typed references to its six required child
 * views. Both inflate methods build the view tree and pass it to bind; callers with an existing
 * tree call bind directly. bind looks up every child by ID and calls the private constructor only
 * after all six are found, so no instance exists with a missing view. After that, callers read the
 * public fields and getRoot instead of searching the tree again.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class ActivityMyForgetPwdBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the LinearLayout that bind casts the passed view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText forgetCheckCode;

  @NonNull
  public final Button forgetComplete;

  @NonNull
  public final EditText forgetPassword;

  @NonNull
  public final EditText forgetPhone;

  @NonNull
  public final Button forgetSendCheckCode;

  @NonNull
  public final ImageView topBarBack;

  private ActivityMyForgetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText forgetCheckCode, @NonNull Button forgetComplete,
      @NonNull EditText forgetPassword, @NonNull EditText forgetPhone,
      @NonNull Button forgetSendCheckCode, @NonNull ImageView topBarBack) {
    this.rootView = rootView;
    this.forgetCheckCode = forgetCheckCode;
    this.forgetComplete = forgetComplete;
    this.forgetPassword = forgetPassword;
    this.forgetPhone = forgetPhone;
    this.forgetSendCheckCode = forgetSendCheckCode;
    this.topBarBack = topBarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
    // attributes, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for it. false makes inflate return
    // the inflated root rather than the parent, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_my_forget_pwd, parent, false);
    if (attachToParent) {
      // attachToParent may only be true when parent is non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // findViewById did not find; later IDs are never checked.
    missingId: {
      id = R.id.forget_check_code;
      EditText forgetCheckCode = rootView.findViewById(id);
      if (forgetCheckCode == null) {
        break missingId;
      }

      id = R.id.forget_complete;
      Button forgetComplete = rootView.findViewById(id);
      if (forgetComplete == null) {
        break missingId;
      }

      id = R.id.forget_password;
      EditText forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.forget_phone;
      EditText forgetPhone = rootView.findViewById(id);
      if (forgetPhone == null) {
        break missingId;
      }

      id = R.id.forget_send_check_code;
      Button forgetSendCheckCode = rootView.findViewById(id);
      if (forgetSendCheckCode == null) {
        break missingId;
      }

      id = R.id.top_bar_back;
      ImageView topBarBack = rootView.findViewById(id);
      if (topBarBack == null) {
        break missingId;
      }

      return new ActivityMyForgetPwdBinding((LinearLayout) rootView, forgetCheckCode,
          forgetComplete, forgetPassword, forgetPhone, forgetSendCheckCode, topBarBack);
    }
    // getResourceName turns the int into a "package:id/entry" name, e.g. "…:id/forget_phone" when
    // that view is absent, and throws Resources.NotFoundException if the int is no resource at
    // all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
