/*
 * Wraps the nickname-editing layout in an object that holds its text field and save button. Both
 * inflate paths end in bind. bind finds the two children by ID and throws on the first one
 * missing, so the public fields are always set on any instance.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class ActivityMyModNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText modUserNickName;

  @NonNull
  public final Button modUserSave;

  private ActivityMyModNickBinding(@NonNull LinearLayout rootView,
      @NonNull EditText modUserNickName, @NonNull Button modUserSave) {
    this.rootView = rootView;
    this.modUserNickName = modUserNickName;
    this.modUserSave = modUserSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyModNickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes when building the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyModNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes this return the inflated root, which bind needs; attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_mod_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyModNickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it holds the ID that findViewById could
    // not find.
    missingId: {
      id = R.id.mod_user_nick_name;
      EditText modUserNickName = rootView.findViewById(id);
      if (modUserNickName == null) {
        break missingId;
      }

      id = R.id.mod_user_save;
      Button modUserSave = rootView.findViewById(id);
      if (modUserSave == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's LinearLayout root; any other root class
      // throws ClassCastException here.
      return new ActivityMyModNickBinding((LinearLayout) rootView, modUserNickName, modUserSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
