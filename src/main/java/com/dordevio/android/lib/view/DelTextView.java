/*
 * Sets the strike-through and anti-alias paint flags once, at construction; the one- and
 * two-argument constructors chain to the three-argument one, so every construction path ends with
 * the flags set.
 */
package com.dordevio.android.lib.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text is struck through (e.g. an original price).
 */
public class DelTextView extends AppCompatTextView {

    public DelTextView(Context context) {
        this(context, null);
    }

    public DelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // OR keeps any flags already on the paint; a later setPaintFlags call that replaces the
        // flags would drop the strike-through.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
