/*
 * Shows thirteen image cards in a swipeable ViewPager. initView fills mFragmentList with one
 * PagerFragment per drawable and attaches an adapter that hands out those list entries by
 * position. A page transformer shrinks each page as it moves away from the centre and nudges it
 * slightly toward the centre.
 */
package com.pelnotra.sumiao.works;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.base.RootFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品
 */
public class WorkFragment extends RootFragment {

    ViewPager mViewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_works;
    }

    ViewGroup adContainer ;

    @Override
    protected void initView(View mContentView) {
        mViewPager = mContentView.findViewById(R.id.view_pager);
        adContainer = mContentView.findViewById(R.id.ad_container);
        // Page order follows this list, and the adapter hands out these same instances. The list
        // is filled once: a view made again (back from another tab) shows the same pages.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_1));

            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_2));
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_3));
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_4));
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_5));
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_6));
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_7));

            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_8));
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_9));
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_10));
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_11));
            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_12));

            mFragmentList.add(PagerFragment.newInstance(R.drawable.work_card_13));
        }

        // The child fragment manager nests the pages inside this fragment rather than in the
        // activity.
        FragmentPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);
        // The first argument asks the ViewPager to draw its pages in reverse order.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Two pages on each side of the current one stay alive, so up to five page views can exist
        // at once.
        mViewPager.setOffscreenPageLimit(2);
        // Adds a 10-pixel gap between neighbouring pages.
        mViewPager.setPageMargin(10);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Serves pages straight from mFragmentList. Because FragmentPagerAdapter keeps created
     * fragments in the manager, getItem is called only for a position whose fragment is not
     * already there.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position ranges from 0 to getCount() - 1, which always matches the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page view belongs to an object when it is that fragment's root view.
            return view == ((Fragment) object).getView();
        }
    }

    /**
     * position is the page's offset from the centre: 0 is centred, -1 is one full page to the left
     * and 1 is one full page to the right.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MAX_SCALE = 1.0f;
        private static final float MIN_SCALE = 0.8f;

        @Override
        public void transformPage(View view, float position) {

            // Pages more than one page away on either side stay at the minimum scale.
            if (position < -1) {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) {
                // Scale varies linearly from 1.0 at the centre to 0.8 at one page away. For
                // example, position 0.5 gives 0.8 + 0.5 * 0.2 = 0.9.
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scaleFactor);
                if (position > 0) {
                    // A page to the right shifts left by twice its scale in pixels, for example
                    // 0.9 gives -1.8. A page to the left shifts right by the same amount. At
                    // exactly 0 the translation is left unchanged.
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }
                view.setScaleY(scaleFactor);
            } else {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }//end ZoomOutPageTransformer

}//end class
