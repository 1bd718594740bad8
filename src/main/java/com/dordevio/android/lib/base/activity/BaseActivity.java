package com.dordevio.android.lib.base.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of all screens. Subclasses set their own content view from getLayoutId.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    /**
     * Window setup hook; MyRootActivity makes the status bar transparent.
     */
    protected void initWindow() {
    }

    /**
     * Dark status bar icons (light status bar), API 23 and up.
     */
    protected void setStatusBarDarkMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
