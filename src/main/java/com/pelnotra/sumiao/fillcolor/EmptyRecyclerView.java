/*
 * Adds nothing to RecyclerView beyond three constructors, each passing its arguments to the
 * matching super constructor, so the class can be named in layouts and acts as a plain
 * RecyclerView.
 */
package com.pelnotra.sumiao.fillcolor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The colouring book's picture grid.
 */
public class EmptyRecyclerView extends RecyclerView {

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
