package com.dordevio.android.lib.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The Mine header (loginer_container) holding the head, the name and the tip.
 */
public class LoginerInfoContainer extends LinearLayout {

    public LoginerInfoContainer(Context context) {
        super(context);
    }

    public LoginerInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
