/*
 * Wraps the login layout in an object holding typed references to nine required child views.
 * inflate creates the tree and hands it to bind; bind can also take a tree the caller already has.
 * bind searches for each child in a fixed order and builds the instance only once every search
 * succeeds. Otherwise it throws with the resource name of the first missing ID. Eight lookups
 * assign to a specific widget class. loginerTopBar is typed as a plain View, so any view class
 * with that ID is accepted.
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

public final class ActivityMyLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText loginAccount;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final Button loginForgetPwd;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final Button loginRegistAccount;

  @NonNull
  public final Button loginUserProtocol;

  /**
   * Declared as View rather than a widget class, so callers get only View methods without casting.
   */
  @NonNull
  public final View loginerTopBar;

  private ActivityMyLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWxLogin,
      @NonNull Button login, @NonNull EditText loginAccount, @NonNull ImageView loginClose,
      @NonNull Button loginForgetPwd, @NonNull EditText loginPassword,
      @NonNull Button loginRegistAccount, @NonNull Button loginUserProtocol,
      @NonNull View loginerTopBar) {
    this.rootView = rootView;
    this.ivWxLogin = ivWxLogin;
    this.login = login;
    this.loginAccount = loginAccount;
    this.loginClose = loginClose;
    this.loginForgetPwd = loginForgetPwd;
    this.loginPassword = loginPassword;
    this.loginRegistAccount = loginRegistAccount;
    this.loginUserProtocol = loginUserProtocol;
    this.loginerTopBar = loginerTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent-built
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the inflated root instead of the parent. The parent
    // argument still lets the root's layout_ attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_my_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one exit, where id still names the view that
    // was not found.
    missingId: {
      // The order of these lookups decides which ID is reported. If both iv_wx_login and login are
      // missing, the message names iv_wx_login, since the search stops at the first null.
      id = R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_account;
      // Assigning the result to EditText casts it, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      EditText loginAccount = rootView.findViewById(id);
      if (loginAccount == null) {
        break missingId;
      }

      id = R.id.login_close;
      ImageView loginClose = rootView.findViewById(id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.login_forget_pwd;
      Button loginForgetPwd = rootView.findViewById(id);
      if (loginForgetPwd == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_regist_account;
      Button loginRegistAccount = rootView.findViewById(id);
      if (loginRegistAccount == null) {
        break missingId;
      }

      id = R.id.login_user_protocol;
      Button loginUserProtocol = rootView.findViewById(id);
      if (loginUserProtocol == null) {
        break missingId;
      }

      id = R.id.loginer_top_bar;
      // Any view class passes this lookup; only a missing ID fails it.
      View loginerTopBar = rootView.findViewById(id);
      if (loginerTopBar == null) {
        break missingId;
      }

      // Reached only with all nine references non-null. The cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMyLoginBinding((LinearLayout) rootView, ivWxLogin, login, loginAccount,
          loginClose, loginForgetPwd, loginPassword, loginRegistAccount, loginUserProtocol,
          loginerTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
