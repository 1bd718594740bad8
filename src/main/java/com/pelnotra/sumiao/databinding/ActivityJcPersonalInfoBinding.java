/*
 * View binding for the activity_jc_personal_info layout. Four children, a Button, a LinearLayout
 * and two TextViews, are looked up once in bind and kept in public final fields beside the
 * LinearLayout root. inflate inflates the layout, optionally attaches it to a parent, and
 * delegates to bind, so both entry points share the same checks.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

public final class ActivityJcPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button perInfoExitAccount;

  @NonNull
  public final LinearLayout perInfoNickContainer;

  @NonNull
  public final TextView perInfoNickName;

  @NonNull
  public final TextView tvVipInfo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityJcPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button perInfoExitAccount, @NonNull LinearLayout perInfoNickContainer,
      @NonNull TextView perInfoNickName, @NonNull TextView tvVipInfo) {
    this.rootView = rootView;
    this.perInfoExitAccount = perInfoExitAccount;
    this.perInfoNickContainer = perInfoNickContainer;
    this.perInfoNickName = perInfoNickName;
    this.tvVipInfo = tvVipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJcPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJcPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only shapes layout parameters. The addView
    // below does the actual attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jc_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJcPersonalInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The four lookups run in the order the fields are declared and stop at the first null. With
    // per_info_nick_name and tv_vip_info both absent, the error names only per_info_nick_name.
    missingId: {
      id = R.id.per_info_exit_account;
      Button perInfoExitAccount = rootView.findViewById(id);
      if (perInfoExitAccount == null) {
        break missingId;
      }

      id = R.id.per_info_nick_container;
      LinearLayout perInfoNickContainer = rootView.findViewById(id);
      if (perInfoNickContainer == null) {
        break missingId;
      }

      id = R.id.per_info_nick_name;
      TextView perInfoNickName = rootView.findViewById(id);
      if (perInfoNickName == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = rootView.findViewById(id);
      if (tvVipInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityJcPersonalInfoBinding((LinearLayout) rootView, perInfoExitAccount,
          perInfoNickContainer, perInfoNickName, tvVipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
