// Stand-in for com.lxj:xpopup (BasePopupView): a popup view laid over the current activity's
// content. show() adds it (building its content and calling onCreate() the first time), dismiss()
// removes it and then calls doAfterDismiss(). No animations.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private boolean mCreated;

    public BasePopupView(Context context) {
        super(context);
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!mCreated) {
            mCreated = true;
            initPopupContent();
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        doAfterDismiss();
    }

    protected void initPopupContent() {
        if (getPopupLayoutId() != 0) {
            inflate(getContext(), getPopupLayoutId(), this);
        }
    }

    protected void onCreate() {
    }

    protected void doAfterDismiss() {
    }

    protected int getPopupLayoutId() {
        return 0;
    }

    protected int getImplLayoutId() {
        return 0;
    }
}
