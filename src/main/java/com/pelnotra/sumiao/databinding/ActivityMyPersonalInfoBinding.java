/*
 * Wraps the personal-info layout in an object holding seven required child views: containers,
 * buttons and text fields. The inflate methods build the tree and pass it to bind, which finds
 * each child by ID in declaration order. bind calls the private constructor only if every child is
 * found; otherwise it throws, naming the first missing ID. Callers then use the public fields
 * directly.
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

public final class ActivityMyPersonalInfoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view of another class under ll_share fails the assignment cast in
   * bind.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final Button perInfoEndAccount;

  @NonNull
  public final Button perInfoExitAccount;

  @NonNull
  public final LinearLayout perInfoNickContainer;

  @NonNull
  public final TextView perInfoNickName;

  @NonNull
  public final TextView tvShareId;

  @NonNull
  public final TextView tvVipInfo;

  private ActivityMyPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShare, @NonNull Button perInfoEndAccount,
      @NonNull Button perInfoExitAccount, @NonNull LinearLayout perInfoNickContainer,
      @NonNull TextView perInfoNickName, @NonNull TextView tvShareId, @NonNull TextView tvVipInfo) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.perInfoEndAccount = perInfoEndAccount;
    this.perInfoExitAccount = perInfoExitAccount;
    this.perInfoNickContainer = perInfoNickContainer;
    this.perInfoNickName = perInfoNickName;
    this.tvShareId = tvShareId;
    this.tvVipInfo = tvVipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the inflated root instead of the parent; attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_my_personal_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id first. When a search returns null, the break skips the
    // constructor with id naming that view.
    missingId: {
      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.per_info_end_account;
      Button perInfoEndAccount = rootView.findViewById(id);
      if (perInfoEndAccount == null) {
        break missingId;
      }

      id = R.id.per_info_exit_account;
      Button perInfoExitAccount = rootView.findViewById(id);
      if (perInfoExitAccount == null) {
        break missingId;
      }

      id = R.id.per_info_nick_container;
      // findViewById searches rootView and its descendants, so this container may sit at any depth
      // below the root.
      LinearLayout perInfoNickContainer = rootView.findViewById(id);
      if (perInfoNickContainer == null) {
        break missingId;
      }

      id = R.id.per_info_nick_name;
      TextView perInfoNickName = rootView.findViewById(id);
      if (perInfoNickName == null) {
        break missingId;
      }

      id = R.id.tv_share_id;
      TextView tvShareId = rootView.findViewById(id);
      if (tvShareId == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = rootView.findViewById(id);
      if (tvVipInfo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires rootView to be a
      // LinearLayout.
      return new ActivityMyPersonalInfoBinding((LinearLayout) rootView, llShare, perInfoEndAccount,
          perInfoExitAccount, perInfoNickContainer, perInfoNickName, tvShareId, tvVipInfo);
    }
    // Example: if tv_share_id is absent, the first five lookups succeed, id holds
    // R.id.tv_share_id, and the message ends in "…:id/tv_share_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
