/*
 * Holder base that keeps the item view's context and calls initView from its constructor, so
 * fields that a subclass assigns in its own constructor are not yet set when initView runs.
 */
package com.dordevio.android.lib.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void bindData(T item, int position);
}
