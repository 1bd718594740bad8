package com.pelnotra.sumiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app as Android does, accepts the privacy dialog, reaches
 * MainActivity and shows its five tabs, printing each screen's texts and writing its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppDriver.server();
        Activity splash = AppDriver.launch();
        AppDriver.show(splash.getClass().getName(), splash.getWindow().getDecorView());
        Dialog privacy = AppDriver.dialog();
        AppDriver.show("privacy-dialog", privacy.getWindow().getDecorView());
        AppDriver.tap(privacy.getWindow().getDecorView(), "同意");
        AppDriver.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = AppDriver.follow(splash);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            AppDriver.idle(300);
            AppDriver.show(main.getClass().getName() + "-tab" + i, main.getWindow().getDecorView());
        }
    }
}
