/*
 * Supplies a recycler adapter for VipFuncItem rows: the base adapter inflates the layout returned
 * by getLayoutId and wraps each row in a VipFuncItemHolder, which binds the icon and label.
 */
package com.dordevio.android.lib.mine.adapter;

import android.view.View;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.adapter.BaseRvAdapter;
import com.dordevio.android.lib.base.adapter.BaseViewHolder;
import com.dordevio.android.lib.mine.adapter.entity.VipFuncItem;
import com.dordevio.android.lib.mine.adapter.holder.VipFuncItemHolder;

public class VipFuncAdapter extends BaseRvAdapter<VipFuncItem> {
    /**
     * -1 marks that no custom layout was given; the no-argument constructor keeps it, so
     * getLayoutId falls back to vip_func_item.
     */
    private int layoutId = -1;

    public VipFuncAdapter() {
    }

    public VipFuncAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected int getLayoutId() {
        if (layoutId == -1) {
            return R.layout.vip_func_item;
        } else {
            return layoutId;
        }

    }

    @Override
    protected BaseViewHolder onCreateViewHolder(View itemView) {
        return new VipFuncItemHolder(itemView);
    }
}
