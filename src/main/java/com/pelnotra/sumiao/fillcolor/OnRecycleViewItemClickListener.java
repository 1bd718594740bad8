package com.pelnotra.sumiao.fillcolor;

import android.view.View;

/**
 * Click callback for grid items that receives the clicked view and its position in the list.
 */
public interface OnRecycleViewItemClickListener {
    void recycleViewItemClickListener(View view, int position);
}
