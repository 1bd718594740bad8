/*
 * A clickable vertical control: an image above a small centred caption. Both children are built
 * with this view's AttributeSet, so XML attributes such as android:src and android:text reach the
 * ImageView and the TextView. The image gets 25dp side and 3dp top and bottom padding, converted
 * to pixels by DensityUtil.dip2px. setImageSrc swaps the image after inflation.
 */
package com.pelnotra.sumiao.fillcolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.sumiao.util.DensityUtil;

public class ImageButton_define extends LinearLayout {

    private ImageView imageViewbutton;
    private TextView textView;

    public ImageButton_define(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageViewbutton = new ImageView(context, attrs);
        imageViewbutton.setPadding(DensityUtil.dip2px(context,25),DensityUtil.dip2px(context,3),DensityUtil.dip2px(context,25),DensityUtil.dip2px(context,3));
        imageViewbutton.setAdjustViewBounds(true);
        imageViewbutton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        textView = new TextView(context, attrs);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // 设置字体大小
        textView.setTextSize(10f);
        textView.setPadding(0, 0, 0, DensityUtil.dip2px(context,3));
        // 定义可点击
        this.setClickable(true);
        this.setFocusable(true);
        this.setOrientation(LinearLayout.VERTICAL);

        // Added in this order, so the image sits above the text.
        this.addView(this.imageViewbutton);
        this.addView(this.textView);
    }

    public void setImageSrc(int imageRes)
    {
        this.imageViewbutton.setImageResource(imageRes);
    }

}
