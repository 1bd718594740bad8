/*
 * Robolectric tests of the drawing tab (tab 1): starting a blank board, opening the board on a
 * picked picture, and the refusals that open nothing. Each path passes a login check first, then
 * the storage permission, before the doodle screen starts. answerPermission plays the part of the
 * system permission dialog, and touch sends single raw touch events to the board. Native graphics
 * mode lets the saved PNG be decoded and its pixels checked.
 */
package com.pelnotra.sumiao.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dordevio.android.lib.mine.LoginActivity;
import com.dordevio.android.lib.user.LoginManager;
import com.pelnotra.sumiao.AppDriver;
import com.pelnotra.sumiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    /** Tab 1, blank page: a VIP is asked the storage permission, draws a black stroke and saves a PNG. */
    @Test
    public void vipDrawsOnBlankPageAndSaves() throws Exception {
        Activity main = AppDriver.toMain();
        View tab = AppDriver.tab(main, 1);
        // Logged in with a timestamp an hour ahead, in seconds, so the drawing tap passes the gate
        // and asks for permission.
        LoginManager.getInstance().setLoginInfo(AppDriver.login(System.currentTimeMillis() / 1000 + 3600));
        tab.findViewById(R.id.tv_drawing).performClick();
        answerPermission(main, PackageManager.PERMISSION_GRANTED);
        // The board is started for a result with request code 2. Its DoodleParams must request
        // full screen, no image path for a blank page, paint size 3 and black paint.
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        DoodleParams params = started.intent.getParcelableExtra("key_doodle_params");
        assertTrue(params.mIsFullScreen);
        assertNull(params.mImagePath);
        assertEquals(3, params.mPaintUnitSize, 0);
        assertEquals(Color.BLACK, params.mPaintColor);

        MyDoodleActivity doodle = AppDriver.follow(main);
        // The board is taken as the last child of the content root's first child, so this lookup
        // depends on the doodle screen's view order.
        ViewGroup root = (ViewGroup) ((ViewGroup) doodle.findViewById(android.R.id.content)).getChildAt(0);
        View board = root.getChildAt(root.getChildCount() - 1);
        // The stroke is horizontal, from x=20 to x=120 at mid height, so pixel (70, y) lies on it
        // and (70, y+20) lies 20 pixels below in blank space.
        int y = board.getHeight() / 2;
        touch(board, MotionEvent.ACTION_DOWN, 20, y);
        touch(board, MotionEvent.ACTION_MOVE, 120, y);
        touch(board, MotionEvent.ACTION_UP, 120, y);
        LoginManager.getInstance().logout(); // saving is behind the pay gate too
        AppDriver.tap(doodle.getWindow().getDecorView(), "保存");
        // Without a login, saving leaves the board open and starts LoginActivity from the
        // application context.
        assertFalse(doodle.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        LoginManager.getInstance().setLoginInfo(AppDriver.login(System.currentTimeMillis() / 1000 + 3600));
        AppDriver.tap(doodle.getWindow().getDecorView(), "保存");

        assertTrue(doodle.isFinishing());
        // A save with a valid login finishes the board with RESULT_OK and a result intent whose
        // KEY_IMAGE_PATH names the written PNG.
        assertEquals(Activity.RESULT_OK, shadowOf(doodle).getResultCode());
        Bitmap png = BitmapFactory.decodeFile(
                shadowOf(doodle).getResultIntent().getStringExtra(DoodleActivity.KEY_IMAGE_PATH));
        assertEquals(Color.BLACK, png.getPixel(70, y));
        assertEquals(Color.WHITE, png.getPixel(70, y + 20));
    }

    /** Own picture: the picked image's path opens the board on that picture. */
    @Test
    public void pickedPictureOpensBoard() throws Exception {
        Activity main = AppDriver.toMain();
        View tab = AppDriver.tab(main, 1);
        LoginManager.getInstance().setLoginInfo(AppDriver.login(System.currentTimeMillis() / 1000 + 3600));
        // Permission is granted up front, so the picker opens without any permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(main.getFilesDir(), "picked.png");
        // A 40x30 red PNG. The saved image must keep width 40 and be red at its centre (20, 15).
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        tab.findViewById(R.id.tv_mine_drawing).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the picker's result as a file URI. The board must then receive the file's
        // absolute path as mImagePath.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppDriver.idle(50);

        MyDoodleActivity doodle = AppDriver.follow(main);
        DoodleParams params = doodle.getIntent().getParcelableExtra("key_doodle_params");
        assertEquals(picture.getAbsolutePath(), params.mImagePath);
        AppDriver.tap(doodle.getWindow().getDecorView(), "保存");
        Bitmap png = BitmapFactory.decodeFile(
                shadowOf(doodle).getResultIntent().getStringExtra(DoodleActivity.KEY_IMAGE_PATH));
        assertEquals(40, png.getWidth());
        assertEquals(Color.RED, png.getPixel(20, 15));
    }

    /** Nothing opens for: a logged-out user (login instead), a denied permission, a cancelled, empty or null pick. */
    @Test
    public void cancelledOrRefusedOpensNothing() throws Exception {
        Activity main = AppDriver.toMain();
        View tab = AppDriver.tab(main, 1);
        // Logged out: the tap starts login from the application context and main starts nothing
        // itself.
        tab.findViewById(R.id.tv_mine_drawing).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());

        LoginManager.getInstance().setLoginInfo(AppDriver.login(System.currentTimeMillis() / 1000 + 3600));
        tab.findViewById(R.id.tv_drawing).performClick();
        // With the permission denied, no board starts.
        answerPermission(main, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab.findViewById(R.id.tv_mine_drawing).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        Uri uri = Uri.fromFile(new File(main.getFilesDir(), "x.png"));
        // Three results that must all be ignored: cancelled with data, OK with a null intent, and
        // OK with an intent that has no data.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(uri));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        AppDriver.idle(50);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Answers the storage permission request RxPermissions made, as the system's dialog would. */
    private static void answerPermission(Activity main, int result) {
        // The last request must be for external storage. Robolectric records the system permission
        // screen as an ACTION_REQUEST_PERMISSIONS start, and consuming it here means later
        // getNextStartedActivity calls see only the app's own starts.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // Granting in the shadow before the callback keeps later permission checks consistent with
        // the answer delivered below.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivers the answer to main as the system dialog would, then idles so main's reaction
        // runs before the caller checks it.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        AppDriver.idle(50);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are both the current uptime, and the meta state is 0. Each
        // event is dispatched and then recycled, so the board gets one new event per call.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
