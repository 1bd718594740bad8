/*
 * Binds a VipFuncItem to a row's single TextView, drawing the item's image above its name;
 * initView must have found the view before bindData runs.
 */
package com.dordevio.android.lib.mine.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.adapter.BaseViewHolder;
import com.dordevio.android.lib.mine.adapter.entity.VipFuncItem;

public class VipFuncItemHolder extends BaseViewHolder<VipFuncItem> {
    private TextView mTvView;

    public VipFuncItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mTvView = itemView.findViewById(R.id.tv);
    }

    @Override
    public void bindData(VipFuncItem item, int position) {
        Drawable drawable = mContext.getResources().getDrawable(item.getImgId());
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first or the icon may not show.
        drawable.getBounds().set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTvView.setCompoundDrawables(null, drawable, null, null);
        mTvView.setText(item.getName());
    }
}
