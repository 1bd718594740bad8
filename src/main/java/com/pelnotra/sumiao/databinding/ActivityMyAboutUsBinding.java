/*
 * View binding for the activity_my_about_us layout. bind walks nine ids in a fixed order, a Switch
 * and eight TextViews, and only if all are found builds a holder with the LinearLayout root and
 * the nine children as public final fields. inflate inflates the layout, attaches it to a parent
 * when asked, and reuses bind, so both share the same lookup and error path.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class ActivityMyAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appLike;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Switch swLike;

  @NonNull
  public final TextView tvLxwm;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSup;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final TextView verCode;

  private ActivityMyAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView appLike,
      @NonNull TextView appName, @NonNull Switch swLike, @NonNull TextView tvLxwm,
      @NonNull TextView tvQq, @NonNull TextView tvSup, @NonNull TextView tvXieyi,
      @NonNull TextView tvYinsi, @NonNull TextView verCode) {
    this.rootView = rootView;
    this.appLike = appLike;
    this.appName = appName;
    this.swLike = swLike;
    this.tvLxwm = tvLxwm;
    this.tvQq = tvQq;
    this.tvSup = tvSup;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
    this.verCode = verCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent set layout params without adding the view.
    // The addView below attaches it only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first missing id, which is left in id for the error message. For
    // example, if sw_like is missing, app_like and app_name are found, id becomes R.id.sw_like,
    // and the message names that resource.
    missingId: {
      id = R.id.app_like;
      TextView appLike = rootView.findViewById(id);
      if (appLike == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // This lookup assumes the view with id sw_like is a Switch; a view of another type throws
      // ClassCastException instead of the missing-view error.
      id = R.id.sw_like;
      Switch swLike = rootView.findViewById(id);
      if (swLike == null) {
        break missingId;
      }

      id = R.id.tv_lxwm;
      TextView tvLxwm = rootView.findViewById(id);
      if (tvLxwm == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_sup;
      TextView tvSup = rootView.findViewById(id);
      if (tvSup == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = rootView.findViewById(id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.ver_code;
      TextView verCode = rootView.findViewById(id);
      if (verCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even when all nine children exist.
      return new ActivityMyAboutUsBinding((LinearLayout) rootView, appLike, appName, swLike, tvLxwm,
          tvQq, tvSup, tvXieyi, tvYinsi, verCode);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
