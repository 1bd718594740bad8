/*
 * Wraps the register-without-code layout in an object holding six required views: four text
 * fields, a protocol text and a register button. inflate builds the tree and passes it to bind.
 * bind finds each view by ID in a fixed order, stops at the first missing one and throws with its
 * name. It calls the private constructor only when all six are present.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class ActivityMyRegisterNoCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPwd;

  @NonNull
  public final EditText etConfirmPhone;

  @NonNull
  public final EditText etRegisterPhone;

  /**
   * Typed as TextView, so a Button or any other TextView subclass under this ID also passes the
   * assignment cast.
   */
  @NonNull
  public final TextView loginUserProtocol;

  @NonNull
  public final Button regist;

  @NonNull
  public final EditText registPassword;

  private ActivityMyRegisterNoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPwd, @NonNull EditText etConfirmPhone,
      @NonNull EditText etRegisterPhone, @NonNull TextView loginUserProtocol, @NonNull Button regist,
      @NonNull EditText registPassword) {
    this.rootView = rootView;
    this.confirmPwd = confirmPwd;
    this.etConfirmPhone = etConfirmPhone;
    this.etRegisterPhone = etRegisterPhone;
    this.loginUserProtocol = loginUserProtocol;
    this.regist = regist;
    this.registPassword = registPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRegisterNoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRegisterNoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result equal to the inflated root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_my_register_no_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRegisterNoCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves it naming the first view not found.
    missingId: {
      id = R.id.confirm_pwd;
      EditText confirmPwd = rootView.findViewById(id);
      if (confirmPwd == null) {
        break missingId;
      }

      id = R.id.et_confirm_phone;
      EditText etConfirmPhone = rootView.findViewById(id);
      if (etConfirmPhone == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      EditText etRegisterPhone = rootView.findViewById(id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.login_user_protocol;
      // Only a null result breaks here. A view of a class outside the TextView family throws
      // ClassCastException at this assignment instead.
      TextView loginUserProtocol = rootView.findViewById(id);
      if (loginUserProtocol == null) {
        break missingId;
      }

      id = R.id.regist;
      Button regist = rootView.findViewById(id);
      if (regist == null) {
        break missingId;
      }

      id = R.id.regist_password;
      EditText registPassword = rootView.findViewById(id);
      if (registPassword == null) {
        break missingId;
      }

      // Every argument is non-null at this point. The cast requires a LinearLayout root.
      return new ActivityMyRegisterNoCodeBinding((LinearLayout) rootView, confirmPwd,
          etConfirmPhone, etRegisterPhone, loginUserProtocol, regist, registPassword);
    }
    // Example: if et_register_phone is absent, confirm_pwd and et_confirm_phone are found first,
    // and the message ends in "…:id/et_register_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
