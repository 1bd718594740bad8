/*
 * Wraps the registration layout in an object holding typed references to its seven required views:
 * a username, phone, check-code and password field, two buttons and a back image. Either inflate
 * method builds the tree and calls bind, or callers pass an existing tree to bind. bind finds
 * every child by ID before calling the private constructor, so the fields are never null. If a
 * child is missing, bind throws with its resource name.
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

public final class ActivityMyRegistBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it by casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button regist;

  @NonNull
  public final EditText registCheckCode;

  @NonNull
  public final EditText registPassword;

  @NonNull
  public final EditText registPhone;

  @NonNull
  public final Button registSendCheckCode;

  @NonNull
  public final EditText registUserName;

  /**
   * Found under R.id.top_bar_back. That ID constant is app-wide, so other layouts may use it too;
   * here it is searched only within this tree.
   */
  @NonNull
  public final ImageView topBarBack;

  private ActivityMyRegistBinding(@NonNull LinearLayout rootView, @NonNull Button regist,
      @NonNull EditText registCheckCode, @NonNull EditText registPassword,
      @NonNull EditText registPhone, @NonNull Button registSendCheckCode,
      @NonNull EditText registUserName, @NonNull ImageView topBarBack) {
    this.rootView = rootView;
    this.regist = regist;
    this.registCheckCode = registCheckCode;
    this.registPassword = registPassword;
    this.registPhone = registPhone;
    this.registSendCheckCode = registSendCheckCode;
    this.registUserName = registUserName;
    this.topBarBack = topBarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent. The parent still lets its
    // LayoutParams type be used for the root.
    View root = inflater.inflate(R.layout.activity_my_regist, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers pair true with a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRegistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each ID before its search. A null result breaks out with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.regist;
      Button regist = rootView.findViewById(id);
      if (regist == null) {
        break missingId;
      }

      id = R.id.regist_check_code;
      EditText registCheckCode = rootView.findViewById(id);
      if (registCheckCode == null) {
        break missingId;
      }

      id = R.id.regist_password;
      EditText registPassword = rootView.findViewById(id);
      if (registPassword == null) {
        break missingId;
      }

      id = R.id.regist_phone;
      EditText registPhone = rootView.findViewById(id);
      if (registPhone == null) {
        break missingId;
      }

      id = R.id.regist_send_check_code;
      Button registSendCheckCode = rootView.findViewById(id);
      if (registSendCheckCode == null) {
        break missingId;
      }

      id = R.id.regist_user_name;
      EditText registUserName = rootView.findViewById(id);
      if (registUserName == null) {
        break missingId;
      }

      // This lookup is last, so a missing back image is reported only when every earlier view
      // exists.
      id = R.id.top_bar_back;
      ImageView topBarBack = rootView.findViewById(id);
      if (topBarBack == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; another class throws
      // ClassCastException here.
      return new ActivityMyRegistBinding((LinearLayout) rootView, regist, registCheckCode,
          registPassword, registPhone, registSendCheckCode, registUserName, topBarBack);
    }
    // Builds the name, e.g. "…:id/regist_phone", from the ID left in id. An int that is no
    // resource throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
