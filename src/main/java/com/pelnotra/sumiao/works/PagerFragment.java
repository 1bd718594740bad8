/*
 * Shows one full-page image. newInstance stores a drawable resource id in the argument bundle.
 * onCreateView reads that id back into img before calling the base class, and initView then puts
 * the image into the ImageView.
 */
package com.pelnotra.sumiao.works;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.base.RootFragment;

/**
 * 作品
 */
public class PagerFragment extends RootFragment {

    private static final String mSDATA_IMG = "sData";
    ImageView imageView;
    private int img;

    public static PagerFragment newInstance(int image) {
        PagerFragment f = new PagerFragment();
        Bundle args = new Bundle();
        args.putInt(mSDATA_IMG, image);//整型使用putInt写入bundle
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // If the key is absent the value becomes -1; if there are no arguments at all, img
            // keeps its default of 0.
            img = args.getInt(mSDATA_IMG, -1);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_works_pager;
    }

    @Override
    protected void initView(View mContentView) {
        imageView = mContentView.findViewById(R.id.iv);
        // The resource id comes from img, which onCreateView filled from the arguments.
        imageView.setImageResource(img);
    }


}//end class
