// Stand-in for com.loopeer.lib:shadow (com.loopeer.shadow.ShadowView): a plain FrameLayout; the
// drawn shadow is left out.
package com.loopeer.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {
    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
