/*
 * Gives typed access to the four text views of the vip_my_goods_item layout, with a LinearLayout
 * root. inflate builds the tree from R.layout.vip_my_goods_item and hands the root to bind. bind
 * finds the views with IDs vip_good_badge, vip_good_name, vip_good_ori_price and vip_good_price in
 * that order, and builds the instance only when all four exist.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordevio.android.lib.view.DelTextView;
import com.pelnotra.sumiao.R;

public final class VipMyGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipGoodBadge;

  @NonNull
  public final TextView vipGoodName;

  /**
   * Declared as DelTextView, so the view with ID vip_good_ori_price must be of that class;
   * findViewById casts to this type, and another class throws ClassCastException in bind.
   */
  @NonNull
  public final DelTextView vipGoodOriPrice;

  @NonNull
  public final TextView vipGoodPrice;

  private VipMyGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vipGoodBadge,
      @NonNull TextView vipGoodName, @NonNull DelTextView vipGoodOriPrice,
      @NonNull TextView vipGoodPrice) {
    this.rootView = rootView;
    this.vipGoodBadge = vipGoodBadge;
    this.vipGoodName = vipGoodName;
    this.vipGoodOriPrice = vipGoodOriPrice;
    this.vipGoodPrice = vipGoodPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMyGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMyGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams; attaching is done below so the
    // inflater returns the layout root.
    View root = inflater.inflate(R.layout.vip_my_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMyGoodsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Example: with vip_good_name absent, the block is left after two lookups with id equal to
    // R.id.vip_good_name, and the later views are never looked up.
    missingId: {
      id = R.id.vip_good_badge;
      TextView vipGoodBadge = rootView.findViewById(id);
      if (vipGoodBadge == null) {
        break missingId;
      }

      id = R.id.vip_good_name;
      TextView vipGoodName = rootView.findViewById(id);
      if (vipGoodName == null) {
        break missingId;
      }

      id = R.id.vip_good_ori_price;
      DelTextView vipGoodOriPrice = rootView.findViewById(id);
      if (vipGoodOriPrice == null) {
        break missingId;
      }

      id = R.id.vip_good_price;
      TextView vipGoodPrice = rootView.findViewById(id);
      if (vipGoodPrice == null) {
        break missingId;
      }

      return new VipMyGoodsItemBinding((LinearLayout) rootView, vipGoodBadge, vipGoodName,
          vipGoodOriPrice, vipGoodPrice);
    }
    // getResourceName makes the message show a package:id/entry name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
