/*
 * Binds a GoodInfo product to a row: name, badge, description and both prices go through
 * setViewsText, the prices first trimmed by formatPrice, and a badge image is set when one is
 * given. findViewById returns null for any id the row layout lacks, so every view is null-checked
 * before use.
 */
package com.dordevio.android.lib.mine.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.adapter.BaseViewHolder;
import com.dordevio.android.lib.user.entity.GoodInfo;

public class VipGoodItemHolder extends BaseViewHolder<GoodInfo> {
    private TextView mTvName, mTvBadge, mTvDesc, mTvOriPrice, mTvPrice;
    private ImageView mIvBadgeImg;

    public VipGoodItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mTvName = itemView.findViewById(R.id.vip_good_name);
        mTvBadge = itemView.findViewById(R.id.vip_good_badge);
        mTvDesc = itemView.findViewById(R.id.vip_good_desc);
        mTvOriPrice = itemView.findViewById(R.id.vip_good_ori_price);
        mTvPrice = itemView.findViewById(R.id.vip_good_price);
        mIvBadgeImg = itemView.findViewById(R.id.vip_good_badge_img);
    }

    @Override
    public void bindData(GoodInfo info, int position) {
        setViewsText(mTvName, info.getGoods_name());
        setViewsText(mTvBadge, info.getGoods_badge());
        setViewsText(mTvDesc, info.getGoods_desc());
        setViewsText(mTvOriPrice, formatPrice(info.getOriginal_price() + ""));
        setViewsText(mTvPrice, formatPrice(info.getGoods_price() + ""));
        // Only a positive resource id is applied as the badge image.
        if (mIvBadgeImg != null && info.getBadgeImgId() > 0) {
            mIvBadgeImg.setImageResource(info.getBadgeImgId());
        }
    }

    private void setViewsText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            // Empty or null text hides the view with INVISIBLE, which keeps its space in the
            // layout so neighbouring views do not shift.
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.INVISIBLE);
            }
        }

    }

    private String formatPrice(String price) {
        if (price == null) {
            return "";
        }

        // Drops a trailing whole-number fraction, so "30.0" becomes "30" while "19.9" stays as it
        // is.
        return price.endsWith(".0") ? price.replace(".0", "") : price;
    }
}
