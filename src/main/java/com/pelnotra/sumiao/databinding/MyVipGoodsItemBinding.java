/*
 * Binds the my_vip_goods_item layout, a LinearLayout root with four id-tagged children. There are
 * TextViews at vip_good_badge, vip_good_name and vip_good_price, and a DelTextView at
 * vip_good_ori_price. inflate builds the tree, and bind finds the four views by id in order. bind
 * constructs the binding once all are present, or throws with the first missing id's name.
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

public final class MyVipGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipGoodBadge;

  @NonNull
  public final TextView vipGoodName;

  /**
   * Declared as DelTextView rather than TextView, so the layout element at vip_good_ori_price must
   * be that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DelTextView vipGoodOriPrice;

  @NonNull
  public final TextView vipGoodPrice;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private MyVipGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vipGoodBadge,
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
  public static MyVipGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached to keep the layout root as the result. Attaching to parent happens only
    // when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.my_vip_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipGoodsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Checked in the order vip_good_badge, vip_good_name, vip_good_ori_price, vip_good_price. For
    // example, a layout lacking both vip_good_name and vip_good_price reports vip_good_name.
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

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new MyVipGoodsItemBinding((LinearLayout) rootView, vipGoodBadge, vipGoodName,
          vipGoodOriPrice, vipGoodPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
