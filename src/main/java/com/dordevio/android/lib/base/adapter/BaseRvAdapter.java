/*
 * RecyclerView adapter base that keeps its own copy of the items and inflates the single
 * getLayoutId layout for every view type, letting the subclass wrap the view in its holder.
 * Binding hands the item to the holder and marks the row selected when its position equals
 * mSelectedPosition. Clicks go to the one listener, with the item at the holder's current
 * position.
 */
package com.dordevio.android.lib.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: subclasses give the item layout and the holder. The selected item's view is
 * marked with setSelected(true).
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener<T> mListener;
    /**
     * -1 means nothing is selected, since no row position equals it.
     */
    private int mSelectedPosition = -1;

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder onCreateViewHolder(View itemView);

    /**
     * The items are copied into mData, so later changes to the caller's list do not reach the
     * adapter; null just empties it.
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // The whole list is refreshed because the previously selected row must also lose its
        // selected state.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return onCreateViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = mData.get(position);
        holder.bindData(item, position);
        holder.itemView.setSelected(position == mSelectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than at bind time, so clicks stay correct
            // after inserts or moves; NO_POSITION, given for a row being removed, is ignored.
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, mData.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
