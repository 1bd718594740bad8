/*
 * Base screen that sets the subclass layout and finds the shared top bar's back button, title and
 * right-hand control by id. It wires those views to hooks that subclasses can override and fills
 * the title from getTitleContent. Any of the three bar views may be absent from a layout, and
 * every use checks for null, so a screen without a bar still works.
 */
package com.dordevio.android.lib.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordevio.android.lib.R;

/**
 * Screen with a top bar. The layout of getLayoutId includes the bar: top_bar_back (back),
 * top_bar_title (title from getTitleContent) and top_bar_buy_known (optional right control).
 */
public abstract class TopTitleBarActivity extends BaseActivity {
    private View mBtBack;
    private TextView mTvTitle;
    private View mTvBuyKnown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the findViewById calls below, and subclasses that call
        // super.onCreate first can then find their own views.
        setContentView(getLayoutId());
        mBtBack = findViewById(R.id.top_bar_back);
        mTvTitle = findViewById(R.id.top_bar_title);
        mTvBuyKnown = findViewById(R.id.top_bar_buy_known);
        if (mBtBack != null) {
            mBtBack.setOnClickListener(v -> onBack());
        }
        if (mTvBuyKnown != null) {
            mTvBuyKnown.setOnClickListener(v -> onClickBuyKnown());
        }
        updateTitle(getTitleContent());
    }

    protected abstract String getTitleContent();

    protected void updateTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * By default, back closes the screen; subclasses may override this to do something else first.
     */
    protected void onBack() {
        finish();
    }

    protected void onClickBuyKnown() {
    }

    protected void showTitle(boolean show) {
        showView(mTvTitle, show);
    }

    protected void showBuyKnown(boolean show) {
        showView(mTvBuyKnown, show);
    }

    private void showView(View v, boolean show) {
        if (v != null) {
            v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
