/*
 * Holds typed references to the sixteen id-tagged child views of the fragment_my_mine layout,
 * under a LinearLayout root, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, the one place an instance is built. bind looks each view up by id in a
 * fixed order. It either passes all of them to the private constructor or throws, naming the first
 * id it could not find. Fields are final and set once in the constructor, so each instance keeps
 * the views it was bound to for its whole life.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.android.lib.mine.view.MineInfoItemContainer;
import com.pelnotra.sumiao.R;

public final class FragmentMyMineBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout before storing it here, and
   * getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final ImageView loginerHead;

  @NonNull
  public final ImageView loginerMoreArrow;

  @NonNull
  public final TextView loginerName;

  @NonNull
  public final TextView loginerTip;

  @NonNull
  public final TextView mimeKf;

  @NonNull
  public final MineInfoItemContainer mineAboutUs;

  @NonNull
  public final MineInfoItemContainer mineClearCache;

  @NonNull
  public final MineInfoItemContainer mineHelpSubmit;

  @NonNull
  public final LinearLayout mineInfoItemContainer2;

  @NonNull
  public final TextView mineYinsi;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final TextView vipExpireDate;

  @NonNull
  public final LinearLayout vipInfoContainer;

  @NonNull
  public final TextView vipLevel;

  private FragmentMyMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout llLogin, @NonNull ImageView loginerHead,
      @NonNull ImageView loginerMoreArrow, @NonNull TextView loginerName,
      @NonNull TextView loginerTip, @NonNull TextView mimeKf, @NonNull MineInfoItemContainer mineAboutUs,
      @NonNull MineInfoItemContainer mineClearCache, @NonNull MineInfoItemContainer mineHelpSubmit,
      @NonNull LinearLayout mineInfoItemContainer2, @NonNull TextView mineYinsi,
      @NonNull TextView openVip, @NonNull TextView vipExpireDate,
      @NonNull LinearLayout vipInfoContainer, @NonNull TextView vipLevel) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.llLogin = llLogin;
    this.loginerHead = loginerHead;
    this.loginerMoreArrow = loginerMoreArrow;
    this.loginerName = loginerName;
    this.loginerTip = loginerTip;
    this.mimeKf = mimeKf;
    this.mineAboutUs = mineAboutUs;
    this.mineClearCache = mineClearCache;
    this.mineHelpSubmit = mineHelpSubmit;
    this.mineInfoItemContainer2 = mineInfoItemContainer2;
    this.mineYinsi = mineYinsi;
    this.openVip = openVip;
    this.vipExpireDate = vipExpireDate;
    this.vipInfoContainer = vipInfoContainer;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the interface's View return type to LinearLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMyMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_*
    // attributes on the layout's root element are dropped. Use the three-argument form when the
    // result will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and attaching is done by hand below. With a non-null parent, that parent still
    // supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.fragment_my_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or a freshly attached root, since findViewById searches
    // the view and its descendants either way.
    return bind(root);
  }

  @NonNull
  public static FragmentMyMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // The lookups run in the same order as the fields. For example, if the layout lacked both
    // loginer_tip and vip_level, id would still hold loginer_tip when the break fires, so only
    // that one is named in the exception.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.loginer_head;
      ImageView loginerHead = rootView.findViewById(id);
      if (loginerHead == null) {
        break missingId;
      }

      id = R.id.loginer_more_arrow;
      ImageView loginerMoreArrow = rootView.findViewById(id);
      if (loginerMoreArrow == null) {
        break missingId;
      }

      id = R.id.loginer_name;
      TextView loginerName = rootView.findViewById(id);
      if (loginerName == null) {
        break missingId;
      }

      id = R.id.loginer_tip;
      TextView loginerTip = rootView.findViewById(id);
      if (loginerTip == null) {
        break missingId;
      }

      id = R.id.mime_kf;
      TextView mimeKf = rootView.findViewById(id);
      if (mimeKf == null) {
        break missingId;
      }

      id = R.id.mine_about_us;
      MineInfoItemContainer mineAboutUs = rootView.findViewById(id);
      if (mineAboutUs == null) {
        break missingId;
      }

      id = R.id.mine_clear_cache;
      MineInfoItemContainer mineClearCache = rootView.findViewById(id);
      if (mineClearCache == null) {
        break missingId;
      }

      id = R.id.mine_help_submit;
      MineInfoItemContainer mineHelpSubmit = rootView.findViewById(id);
      if (mineHelpSubmit == null) {
        break missingId;
      }

      id = R.id.mine_info_item_container2;
      LinearLayout mineInfoItemContainer2 = rootView.findViewById(id);
      if (mineInfoItemContainer2 == null) {
        break missingId;
      }

      id = R.id.mine_yinsi;
      TextView mineYinsi = rootView.findViewById(id);
      if (mineYinsi == null) {
        break missingId;
      }

      id = R.id.open_vip;
      TextView openVip = rootView.findViewById(id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.vip_expire_date;
      TextView vipExpireDate = rootView.findViewById(id);
      if (vipExpireDate == null) {
        break missingId;
      }

      id = R.id.vip_info_container;
      LinearLayout vipInfoContainer = rootView.findViewById(id);
      if (vipInfoContainer == null) {
        break missingId;
      }

      id = R.id.vip_level;
      TextView vipLevel = rootView.findViewById(id);
      if (vipLevel == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view. The cast requires the given root to
      // be a LinearLayout; any other view type throws ClassCastException here, after the lookups
      // have already succeeded.
      return new FragmentMyMineBinding((LinearLayout) rootView, adContainer, llLogin, loginerHead,
          loginerMoreArrow, loginerName, loginerTip, mimeKf, mineAboutUs, mineClearCache,
          mineHelpSubmit, mineInfoItemContainer2, mineYinsi, openVip, vipExpireDate, vipInfoContainer,
          vipLevel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
