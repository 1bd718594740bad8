/*
 * Abstract activity base that gives every subclass a top bar and status bar styling. onCreate
 * inflates the subclass layout from getLayoutId, paints the status bar black, then looks up the
 * back button, title, right-hand text and divider by id and wires their clicks to the overridable
 * onBack, onClickBuyKnown and onClickRightView hooks. A static initializer reads a system property
 * once per process into isMiUi. setStatusBarDarkMode uses that flag through getStatusBarLightMode
 * to pick one of four flag- or reflection-based ways to darken the status bar. The protected show
 * and set helpers adjust the top bar after onCreate and do nothing for a view the layout lacks.
 */
package com.pelnotra.sumiao.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.android.lib.base.activity.BaseActivity;
import com.pelnotra.sumiao.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 含有标题栏的Activity基类，子类Activity可自动得到含标题栏的UI
 */
public abstract class MyRootActivity extends BaseActivity {
    private static final String TAG = MyRootActivity.class.getSimpleName();

    /**
     * Top bar views filled in by initView; each stays null when the content layout has no view
     * with that id, which is why every helper below checks for null first.
     */
    private ImageView mBtBack;
    private TextView mTvTitle;
    private TextView mTvRightView; //右边文字
    private TextView mTvBuyKnown; //购买须知
    private View mViewDivider;

    /**
     * One listener is shared by the back button and the right-hand text, and it tells them apart
     * by reference.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == mBtBack) {
                onBack();
            } else if (view == mTvBuyKnown) {
                // Both hooks run, buy-known first, because the right view and the buy-known view
                // are the same TextView; a subclass that overrides both gets two calls per click.
                onClickBuyKnown();
                onClickRightView();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views once the
        // content is inflated.
        setContentView(getLayoutId());
        // setStatusBarColor exists only from Lollipop, so on older versions this call leaves the
        // bar as it was.
        initWindow2();
        initView();
    }


    /**
     * 设置透明状态栏，内容延伸到状态栏下
     **/
    @Override
    protected void initWindow() {
        // Clearing the translucent flag and requesting system bar backgrounds lets
        // setStatusBarColor take effect, and the two layout flags let content draw under the now
        // transparent bar; below Lollipop nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置状态栏为黑色
     **/
    protected void initWindow2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
        }
    }

    //解决小米miui6,7,8设置字体颜色
    private static boolean isMiUi;

    static {
        // Runs once when the class loads: SystemProperties is a hidden platform class, so its get
        // method is reached by reflection and invoked with this property key.
        String MIUI_VSERSION_NAME = "ro.miui.ui.version.name";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method method = c.getDeclaredMethod("get", String.class);
            String vname = (String) method.invoke(c, MIUI_VSERSION_NAME);
            // Versions compare as strings, character by character. Example: vname "V8" on API 23
            // is below "V9", is at least "V6" and is under N, so isMiUi becomes true; "V9" on API
            // 23 makes the first clause true, so isMiUi becomes false.
            isMiUi = !(vname.compareTo("V9") >= 0 && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && vname.compareTo("V6") >= 0 && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
        } catch (Exception e) {
            // Any reflection failure, such as the class or method being absent, leaves isMiUi
            // false.
            isMiUi = false;
            e.printStackTrace();
        }
    }

    /***
     *@return :  1-miui,2-flyme,3-6.0以上原生,4-默认
     */
    private int getStatusBarLightMode() {
        // Stays 0 below KitKat, and setStatusBarDarkMode has no branch for 0, so nothing changes
        // there.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isMiUi) {
                result = 1;
            } else if (setMeizuDarkMode(getWindow())) {
                result = 2;
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                result = 3;
            } else {
                result = 4;
            }
        }

        return result;
    }

    @Override
    protected void setStatusBarDarkMode() {
        // Modes 2 and 3 were already applied while mode was computed, so those branches apply the
        // same settings again; ORing an already set flag bit leaves it unchanged.
        int mode = getStatusBarLightMode();
        if (mode == 1) {
            setMIUIStatusBarDarkMode();
        } else if (mode == 2) {
            setMeizuDarkMode(getWindow());
        } else if (mode == 3) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (mode == 4) {
            // Mode 4 acts only from Lollipop, giving a white bar instead of dark icons; between
            // KitKat and Lollipop it changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Looks up a dark-mode flag constant on a vendor LayoutParams class by reflection and passes
     * it to the window's setExtraFlags as both arguments. Does nothing when isMiUi is false; any
     * reflection failure is printed and ignored.
     */
    private void setMIUIStatusBarDarkMode() {
        if (isMiUi) {
            Class<?> clazz = getWindow().getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                setExtraFlags.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns false at once from Nougat on, or when window is null. Otherwise it reads the static
     * flag bit and the instance field meizuFlags of WindowManager.LayoutParams, ORs the bit in and
     * writes the attributes back; true means every step succeeded.
     */
    private static boolean setMeizuDarkMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return false;
        }

        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) works because the flag is read as a static field, while the current
                // bits come from the window's own attributes object.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                meizuFlags.setInt(lp, value | bit);
                // The window applies the changed attributes only when they are passed back through
                // setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 返回Activity中真正包含的Content的布局id
     */
    protected abstract int getLayoutId();


    /**
     * 初始化标题栏View并设置点击监听
     */
    private void initView() {
        // The ids come from the library's R class, so the subclass layout has to contain those
        // library views for the bar to work; any that are missing leave their field null.
        mBtBack = findViewById(com.dordevio.android.lib.R.id.top_bar_back);
        mTvTitle = findViewById(com.dordevio.android.lib.R.id.top_bar_title);
        // Both fields point at the same view, so the right-view helpers and showBuyKnown act on
        // one TextView.
        mTvRightView = mTvBuyKnown = findViewById(com.dordevio.android.lib.R.id.top_bar_buy_known);
        mViewDivider = findViewById(com.dordevio.android.lib.R.id.top_bar_divider);

        if (mBtBack != null) {
            mBtBack.setOnClickListener(mOnClickListener);
        }

        if (mTvBuyKnown != null) {
            mTvBuyKnown.setOnClickListener(mOnClickListener);
        }

        // getTitleContent is abstract, so the subclass supplies the title while onCreate is still
        // running.
        updateTitle(getTitleContent());
    }


    protected abstract String getTitleContent();

    protected void updateTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * 返回键重写
     */
    protected void onBack() {
        // The default back action closes the activity; a subclass overrides this to intercept it.
        finish();
    }

    protected void onClickRightView() {
    }

    protected void onClickBuyKnown() {

    }

    /**
     * 设置某个View可见不可见
     */
    private void showView(View v, boolean show) {
        if (v != null) {
            // GONE rather than INVISIBLE, so a hidden view also gives up its space in the bar.
            v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void showTitle(boolean show) {
        showView(mTvTitle, show);
    }

    protected void showBuyKnown(boolean show) {
        showView(mTvBuyKnown, show);
    }

    protected void showTopBarDivider(boolean show) {
        showView(mViewDivider, show);
    }

    /**
     * 设置是否显示右侧按钮<br>
     */
    protected void showRightView(boolean show) {
        showView(mTvRightView, show);
    }

    /**
     * 设置右侧按钮名字<br>
     */
    protected void setRightViewText(String text) {
        if (mTvRightView != null) {
            mTvRightView.setText(text);
        }
    }

    protected void setRightViewTextColor(int color) {
        if (mTvRightView != null) {
            mTvRightView.setTextColor(color);
        }
    }

    protected void setRightViewTextSize(float size) {
        if (mTvRightView != null) {
            // TextView.setTextSize(float) treats the value as sp.
            mTvRightView.setTextSize(size);
        }
    }

    /**
     * 设置标题文字样式<br>
     */
    protected void setTitleTextStyle(int style) {
        if (mTvTitle != null) {
            // A null typeface with a style such as Typeface.BOLD keeps the default font family and
            // applies only that style.
            mTvTitle.setTypeface(null, style);
        }
    }

    protected void setTitleTextColor(int color) {
        if (mTvTitle != null) {
            mTvTitle.setTextColor(color);
        }
    }

    protected void setBackDrawable(int resId) {
        if (mBtBack != null) {
            mBtBack.setImageResource(resId);
        }
    }

    protected void setRightViewTextStyle(int style) {
        if (mTvRightView != null) {
            mTvRightView.setTypeface(null, style);
        }
    }


    private int getStatusBarHeight() {
        // The height is looked up by name in the platform's android package; getIdentifier returns
        // 0 for an unknown name, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        Resources resources = getResources();
        //获取status_bar_height;
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //获取resourceId对应的状态栏高度
        return resources.getDimensionPixelSize(resourceId);
    }


}
