/*
 * Runs the five-tab main screen, where a bottom TabLayout and a ViewPager are linked both ways and
 * three parallel arrays give each tab's title, icon and fragment by index. onCreate builds the
 * tabs and pager, may show a blocking update prompt and, when the pay switch is on, refreshes user
 * info. Each resume asks the ad switch manager for an interaction ad. Page changes switch the
 * status bar mode, and activity results are forwarded to all five fragments.
 */
package com.pelnotra.sumiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.fragment.UserMineFragment;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.sy.module_ad_switch_manager.AdSwitchManger;
import com.pelnotra.sumiao.adapter.ViewPagerAdapter;
import com.pelnotra.sumiao.base.MyRootActivity;
import com.pelnotra.sumiao.drawing.DrawingFragment;
import com.pelnotra.sumiao.fillcolor.FillColorListFragment;
import com.pelnotra.sumiao.home.HomeFragment;
import com.pelnotra.sumiao.launch.PrefManager;
import com.pelnotra.sumiao.works.WorkFragment;

public class MainActivity extends MyRootActivity implements ViewPager.OnPageChangeListener {
    private TabLayout mTabLayout;//底部tablayout
    private ViewPager mViewPager;//fragment viewpager
    private ViewPagerAdapter mViewPagerAdapter;//viewpager adapter


    /**
     * TAB_TITLES, TAB_IMGS and TAB_FRAGMENTS are parallel: index i in each describes the same tab.
     * They must keep the same length and order, and onPageSelected relies on position 0 being
     * home.
     */
    private final int[] TAB_TITLES = new int[]{
            R.string.nav_home, R.string.nav_art_board,R.string.nav_fill_color
            , R.string.nav_words, R.string.nav_mine};
    private final int[] TAB_IMGS = new int[]{
            R.drawable.tab_home_selector,R.drawable.tab_drawing_selector, R.drawable.tab_tianse_selector,
            R.drawable.tab_works_selector, R.drawable.tab_mine_selector};
    /**
     * The fragment instances are created once with the activity; the pager adapter and
     * onActivityResult both use these same objects.
     */
    private final Fragment[] TAB_FRAGMENTS = new Fragment[]{new HomeFragment(), new DrawingFragment(),
            new FillColorListFragment(), new WorkFragment(), new UserMineFragment()};

    PrefManager prefManager;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, passing the ad switch status, the VIP flag and the class simple
        // name "MainActivity".
        AdSwitchManger.loadInteractionAd(true,SwitchKeyUtils.getAdStatus(),
                UserInfoUtils.getInstance().isVip(),this,MainActivity.class.getSimpleName());

    }

    BasePopupView popupView;

    @Override
    protected String getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews uses findViewById, so the layout named by getLayoutId must already be set when
        // it runs.
        initViews();
        initWindow();
        checkAppUpdate();
        // User info is refreshed by token only when the pay switch is on and a user module
        // provider is registered.
        if (SwitchKeyUtils.getPayStatus()){
            if (ProviderManager.getInstance().getUserModuleProvider() != null) {
                ProviderManager.getInstance().getUserModuleProvider().updateUserInfoByToken();
            }
        }
    }
    /**
     * 提示更新至新版本
     */
    public void checkAppUpdate(){
        // When the update switch is on, the back key and outside touches cannot dismiss the
        // prompt, and both buttons finish this activity; confirm first calls goComment.
        if (SwitchKeyUtils.getAppUpdateStatus()) {
            CommonTipsDialog commonTipsDialog = new CommonTipsDialog(MainActivity.this,
                    "您好，因产品系统更新，为保证您的正常使用，请更新至最新版本！",
                    "取消", "更新");
            commonTipsDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublicFunction.goComment(MainActivity.this);
                    finish();
                }
            });
            commonTipsDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            commonTipsDialog.setCancelable(false);
            commonTipsDialog.show();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 初始化ui
     */
    private void initViews() {
        //底部tab
        mTabLayout = findViewById(R.id.tab_layout);
        setTabs(mTabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMGS);

        // Fragments · ViewPager
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), TAB_FRAGMENTS);
        mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(mViewPagerAdapter);//viewPager设置adapter
        // These two listeners keep pager and tabs in step: a swipe selects the matching tab, and a
        // tab tap moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));//为tablayout设置viewPager回调·
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // This activity also listens, so that onPageSelected can change the status bar.
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * 初始化 tablayout
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] labels, int[] imgs) {
        // The count comes from imgs, so a labels array shorter than imgs would throw
        // ArrayIndexOutOfBoundsException.
        int tabCount = imgs.length;
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.newTab();//创建tab
            // Inflating with a null parent drops the root view's layout_ attributes.
            View view = inflater.inflate(R.layout.tab_layout, null);
            tab.setCustomView(view);
            TextView mLabel = view.findViewById(R.id.tv_tab);
            mLabel.setText(labels[i]);
            ImageView mIcon = view.findViewById(R.id.img_tab);
            mIcon.setImageResource(imgs[i]);
            tabLayout.addTab(tab);
        }
    }

    @Override
    public void onPageSelected(int position) {
        //滑动到画板/填色/作品/我的页面
        if (position == 1 || position == 2 || position == 3||position==4) {
            setStatusBarDarkMode();
        }else {
            initWindow();
        }

    }

    /**
     * Required by OnPageChangeListener; scrolling needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every tab fragment gets every result, whichever one started the request, so each must
        // ignore request codes it did not issue.
        for (Fragment tabFragment : TAB_FRAGMENTS) {
                    tabFragment.onActivityResult(requestCode, resultCode, data);
        }

    }
}
