/*
 * Abstract fragment base that must live inside a MyRootActivity: it keeps that host from onAttach,
 * wraps each subclass layout in a RelativeLayout and restores its hidden or shown state after the
 * system recreates it. onSaveInstanceState and onCreate work as a pair through one Bundle key.
 * onViewCreated calls the initShow hook once the view exists, and onResume calls dynamicsRefresh
 * on every resume after the first.
 */
package com.pelnotra.sumiao.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordevio.android.lib.base.fragment.BaseFragment;

public abstract class RootFragment extends BaseFragment {
    @Override
    @LayoutRes
    protected abstract int getLayoutId();

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    private RelativeLayout relativeLayout;
    protected MyRootActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 当创建的时候（savedInstanceState不空说明 因为内存原因已经销毁过了，
         * 现在重新创建），判断是否隐藏新创建的Fragment
         */
        if (savedInstanceState != null) {
            // The flag was stored by onSaveInstanceState, and committing a show or hide
            // transaction makes the recreated fragment's visibility match its state before it was
            // destroyed.
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        /**
         * 当Activity因为内存地原因自动销毁的时候
         * 判断Fragment是否隐藏 分别保存
         */
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mActivity is set in onAttach, which runs before onCreateView, so the wrapper takes the
        // host activity as its context.
        relativeLayout = new RelativeLayout(mActivity);
        final int layoutId = getLayoutId();
        // attachToRoot is false so the inflated view can be added to the wrapper instead;
        // container only supplies its layout parameters.
        View contentView = inflater.inflate(layoutId,container,false);
        relativeLayout.addView(contentView);
        // initView receives the inner content view, not the wrapper that is returned.
        initView(contentView);
        return relativeLayout;
    }

    public boolean onBackPressed() {
        // Back always closes the whole host activity and reports the event as handled.
        mActivity.finish();
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initShow();
    }

    protected MyRootActivity getHoldingActivity() {
        return mActivity;
    }

    public RelativeLayout getRootLayout() {
        return relativeLayout;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a MyRootActivity.
        mActivity = (MyRootActivity) context;
    }

    private boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows view creation, which initShow already handles, so only later
        // returns to this fragment trigger dynamicsRefresh.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        dynamicsRefresh();
    }

    public void close() {
        mActivity.finish();
    }

    public void dynamicsRefresh() {

    }

    public void initShow() {

    }

    /**
     * 是否使布局偏移状态栏高度
     */
    protected boolean isLayoutDeviationStatusBar() {
        return false;
    }

    /**
     * 是否显示标题栏
     */
    protected boolean isShowTitle() {
        return true;
    }
}
