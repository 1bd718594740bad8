/*
 * View binding for the activity_my_end_account layout. bind looks up eight children of a
 * RelativeLayout root by id (a Button, two TextViews, three EditTexts, a LinearLayout and a
 * ProgressBar) and keeps them in public final fields. inflate creates the view tree and hands it
 * to bind, so callers of either method get the same checks and the same NullPointerException,
 * naming the first missing id, when a child is absent.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class ActivityMyEndAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView btnMsgCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout msgCode;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Only bind calls this, after every child has been found, so no field is null.
   */
  private ActivityMyEndAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFinish,
      @NonNull TextView btnMsgCode, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull LinearLayout msgCode, @NonNull ProgressBar progress,
      @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnMsgCode = btnMsgCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.msgCode = msgCode;
    this.progress = progress;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEndAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEndAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only provides layout params. Attaching is left to
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_end_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEndAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Ids are checked in the order declared. With et_phone and et_pwd both missing, id is left at
    // R.id.et_phone and only that name appears in the error.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      // btn_msg_code is looked up as a TextView, matching the field type; a view of an unrelated
      // type with this id throws ClassCastException.
      id = R.id.btn_msg_code;
      TextView btnMsgCode = rootView.findViewById(id);
      if (btnMsgCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.msg_code;
      LinearLayout msgCode = rootView.findViewById(id);
      if (msgCode == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails the cast with ClassCastException.
      return new ActivityMyEndAccountBinding((RelativeLayout) rootView, btnFinish, btnMsgCode,
          etCode, etPhone, etPwd, msgCode, progress, tvXieyi);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
