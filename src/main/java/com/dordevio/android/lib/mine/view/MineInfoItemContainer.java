/*
 * A horizontal row built entirely in code: a 22dp icon, then a 15sp name that fills the rest of
 * the width. The size and spacing values are dp, rounded to pixels. Callers set the icon, the text
 * and the text style through setters.
 */
package com.dordevio.android.lib.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the Mine tab: an icon followed by a name.
 */
public class MineInfoItemContainer extends LinearLayout {

    private final ImageView mIvImage;
    private final TextView mTvName;

    public MineInfoItemContainer(Context context) {
        this(context, null);
    }

    public MineInfoItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(15), dp(12), dp(15), dp(12));
        mIvImage = new ImageView(context);
        addView(mIvImage, new LayoutParams(dp(22), dp(22)));
        mTvName = new TextView(context);
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the name take all the width left after the icon and margins.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = dp(12);
        addView(mTvName, lp);
    }

    private int dp(int value) {
        // The 0.5 rounds to the nearest pixel: at density 2.75, dp(15) is 41.25 + 0.5, which
        // truncates to 41.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setImage(int resId) {
        mIvImage.setImageResource(resId);
    }

    public void setName(int resId) {
        mTvName.setText(resId);
    }

    /**
     * style: a Typeface style (Typeface.NORMAL is 0).
     */
    public void setNameTextStyle(int style) {
        mTvName.setTypeface(null, style);
    }
}
