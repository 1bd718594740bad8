// Stand-in for com.lxj:xpopup (CenterPopupView): getImplLayoutId() centred over a dimmed
// background; a tap on the background dismisses the popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
        View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        ((LayoutParams) impl.getLayoutParams()).gravity = Gravity.CENTER;
        impl.setClickable(true);
        addView(impl);
    }
}
