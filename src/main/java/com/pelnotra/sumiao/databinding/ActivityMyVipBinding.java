/*
 * Wraps the VIP purchase layout in an object holding twelve required views: a shadow container,
 * top-bar items, text fields, a head image, three lists and a confirm button. Both inflate methods
 * build the tree and pass it to bind, or callers pass an existing tree to bind directly. bind
 * finds every child by ID in declaration order, so the first missing ID is the one reported. It
 * calls the private constructor only after all twelve are found. Callers then work through the
 * public fields; the binding itself configures no view.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.loopeer.shadow.ShadowView;
import com.dordevio.android.lib.view.RecycleViewForScrollView;
import com.pelnotra.sumiao.R;

public final class ActivityMyVipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final TextView topBarBuyKnown;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView vipFuncIntroTip;

  /**
   * bind only stores this reference; it sets no adapter or layout manager, so the caller must set
   * them before the list shows items.
   */
  @NonNull
  public final RecyclerView vipFuncList;

  /**
   * Like vipFuncList, this list is handed over unconfigured.
   */
  @NonNull
  public final RecyclerView vipGoodsList;

  @NonNull
  public final ImageView vipHead;

  @NonNull
  public final TextView vipLevel;

  @NonNull
  public final Button vipPayConfirm;

  /**
   * Declared as RecycleViewForScrollView, so the view under vip_pay_method_list must be of that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecycleViewForScrollView vipPayMethodList;

  @NonNull
  public final TextView vipPayPrice;

  private ActivityMyVipBinding(@NonNull LinearLayout rootView, @NonNull ShadowView shadowView,
      @NonNull ImageView topBarBack, @NonNull TextView topBarBuyKnown,
      @NonNull TextView topBarTitle, @NonNull TextView vipFuncIntroTip,
      @NonNull RecyclerView vipFuncList, @NonNull RecyclerView vipGoodsList,
      @NonNull ImageView vipHead, @NonNull TextView vipLevel, @NonNull Button vipPayConfirm,
      @NonNull RecycleViewForScrollView vipPayMethodList, @NonNull TextView vipPayPrice) {
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.topBarBack = topBarBack;
    this.topBarBuyKnown = topBarBuyKnown;
    this.topBarTitle = topBarTitle;
    this.vipFuncIntroTip = vipFuncIntroTip;
    this.vipFuncList = vipFuncList;
    this.vipGoodsList = vipGoodsList;
    this.vipHead = vipHead;
    this.vipLevel = vipLevel;
    this.vipPayConfirm = vipPayConfirm;
    this.vipPayMethodList = vipPayMethodList;
    this.vipPayPrice = vipPayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes yield no LayoutParams until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of the parent, so bind gets the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_my_vip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search records its ID in id first, so a null result breaks out with id naming that view
    // and skips all later lookups.
    missingId: {
      id = R.id.shadow_view;
      // The assignment casts to ShadowView, so a view of another class under shadow_view throws
      // ClassCastException rather than being reported as missing.
      ShadowView shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.top_bar_back;
      ImageView topBarBack = rootView.findViewById(id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.top_bar_buy_known;
      TextView topBarBuyKnown = rootView.findViewById(id);
      if (topBarBuyKnown == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.vip_func_intro_tip;
      TextView vipFuncIntroTip = rootView.findViewById(id);
      if (vipFuncIntroTip == null) {
        break missingId;
      }

      id = R.id.vip_func_list;
      RecyclerView vipFuncList = rootView.findViewById(id);
      if (vipFuncList == null) {
        break missingId;
      }

      id = R.id.vip_goods_list;
      RecyclerView vipGoodsList = rootView.findViewById(id);
      if (vipGoodsList == null) {
        break missingId;
      }

      id = R.id.vip_head;
      ImageView vipHead = rootView.findViewById(id);
      if (vipHead == null) {
        break missingId;
      }

      id = R.id.vip_level;
      TextView vipLevel = rootView.findViewById(id);
      if (vipLevel == null) {
        break missingId;
      }

      id = R.id.vip_pay_confirm;
      Button vipPayConfirm = rootView.findViewById(id);
      if (vipPayConfirm == null) {
        break missingId;
      }

      id = R.id.vip_pay_method_list;
      RecycleViewForScrollView vipPayMethodList = rootView.findViewById(id);
      if (vipPayMethodList == null) {
        break missingId;
      }

      id = R.id.vip_pay_price;
      TextView vipPayPrice = rootView.findViewById(id);
      if (vipPayPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The cast requires rootView
      // to be a LinearLayout.
      return new ActivityMyVipBinding((LinearLayout) rootView, shadowView, topBarBack,
          topBarBuyKnown, topBarTitle, vipFuncIntroTip, vipFuncList, vipGoodsList, vipHead, vipLevel,
          vipPayConfirm, vipPayMethodList, vipPayPrice);
    }
    // Example: if vip_goods_list is absent, the six earlier lookups succeed, id holds
    // R.id.vip_goods_list, and the exception message ends in "…:id/vip_goods_list". vip_head and
    // the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
