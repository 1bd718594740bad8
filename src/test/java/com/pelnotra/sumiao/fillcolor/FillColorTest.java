/*
 * Robolectric tests of the colouring tab (tab 2) and PaintActivity: the picture grid, the pay and
 * permission gates, a flood fill that stays inside its region, undo, redo and reset, and saving
 * and sharing. Pictures come from the SecretGarden asset folder, and open starts PaintActivity on
 * one of them through the bigpic extra. Checks compare bitmaps pixel by pixel through pixels. tap
 * turns a bitmap pixel into view touch coordinates, so each fill starts at a known point of the
 * picture.
 */
package com.pelnotra.sumiao.fillcolor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevio.android.lib.mine.LoginActivity;
import com.pelnotra.sumiao.AppDriver;
import com.pelnotra.sumiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import uk.co.senab.photoview.ColourImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FillColorTest {
    /**
     * Colour of unfilled areas. The fill checks treat exactly this value as the pixels a tap is
     * expected to recolour.
     */
    private static final int WHITE = Color.WHITE;

    /** Tab 2 lists every picture; item 0 opens the colouring screen; a tap fills the touched region. */
    @Test
    public void gridOpensPictureAndTapFillsItsRegion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grid must list one item for each file in the asset folder.
        String[] names = app.getAssets().list("SecretGarden");
        Activity main = AppDriver.toMain();
        RecyclerView grid = AppDriver.tab(main, 2).findViewById(R.id.detail_gird);
        assertEquals(names.length, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        PaintActivity paint = AppDriver.follow(main);
        assertEquals("assets://SecretGarden/" + names[0], paint.getIntent().getStringExtra("bigpic"));

        // Picks the fourth swatch in the palette's first row. Tapping it makes its colour the
        // current pen, which current_pen1 then shows.
        View cell = ((ViewGroup) ((ViewGroup) paint.findViewById(R.id.colortable)).getChildAt(0)).getChildAt(3);
        cell.performClick();
        int colour = ((ColorDrawable) cell.getBackground()).getColor();
        assertEquals(colour, ((ColorDrawable) paint.findViewById(R.id.current_pen1).getBackground()).getColor());

        ColourImageView view = paint.findViewById(R.id.fillImageview);
        int[] before = pixels(view.getBitmap());
        tap(view, 2, 2);
        int[] after = pixels(view.getBitmap());
        int filled = 0;
        // In this picture every white pixel must take the pen colour and every other pixel must
        // keep its value. filled counts the white pixels and must be neither zero nor the whole
        // image.
        for (int i = 0; i < before.length; i++) {
            assertEquals(before[i] == WHITE ? colour : before[i], after[i]);
            if (before[i] == WHITE) filled++;
        }
        assertTrue(filled > 0 && filled < before.length);
    }

    /** Item 1 goes through the pay gate (pay on, logged out: login); a denied permission opens nothing. */
    @Test
    public void payGateAndDeniedPermission() throws Exception {
        Activity main = AppDriver.toMain();
        RecyclerView grid = AppDriver.tab(main, 2).findViewById(R.id.detail_gird);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login started by the pay gate carries toVip=true.
        assertTrue(login.getBooleanExtra("toVip", false));

        // Item 0 has no pay gate, so tapping it goes straight to the storage permission request.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.idle(50);
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ask.requestedPermissions);
        shadowOf(main).getNextStartedActivity(); // Android's permission dialog
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.idle(50);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Fills stay inside their region; undo and redo step through them; more/open toggle; delete resets. */
    @Test
    public void undoRedoToggleAndDelete() throws Exception {
        PaintActivity paint = open("05_ring.png");
        ColourImageView view = paint.findViewById(R.id.fillImageview);
        // The test keeps this one bitmap throughout, so fills, undo, redo and delete are expected
        // to change it in place.
        Bitmap b = view.getBitmap();
        int[] first = pixels(b);
        View undo = paint.findViewById(R.id.undo), redo = paint.findViewById(R.id.redo);
        tap(view, 2, 2);
        int outer = view.getColor();
        assertEquals(outer, b.getPixel(2, 2));
        assertEquals(WHITE, b.getPixel(150, 150)); // inside the ring: another region
        // Switching to the second pen gives another colour for the ring's inner region.
        paint.findViewById(R.id.current_pen2).performClick();
        int inner = view.getColor();
        tap(view, 150, 150);
        assertEquals(inner, b.getPixel(150, 150));

        View more = paint.findViewById(R.id.more), second = paint.findViewById(R.id.topsecondlay);
        more.performClick();
        assertEquals(View.VISIBLE, second.getVisibility());
        // The first undo removes only the inner fill. The second returns the bitmap to its first
        // pixels, and the two redos replay both fills in order.
        undo.performClick();
        assertEquals(WHITE, b.getPixel(150, 150));
        assertEquals(outer, b.getPixel(2, 2));
        undo.performClick();
        assertArrayEquals(first, pixels(b));
        redo.performClick();
        redo.performClick();
        assertEquals(outer, b.getPixel(2, 2));
        assertEquals(inner, b.getPixel(150, 150));
        more.performClick();
        assertEquals(View.GONE, second.getVisibility());
        paint.findViewById(R.id.open).performClick();
        assertEquals(View.VISIBLE, paint.findViewById(R.id.largepickerlay).getVisibility());

        // Delete restores the original picture even after the redo.
        paint.findViewById(R.id.delete).performClick();
        assertArrayEquals(first, pixels(b));
    }

    /** Save writes the coloured PNG under the app folder and tells the media scanner; share sends it. */
    @Test
    public void saveWritesFileAndShareSendsIt() throws Exception {
        PaintActivity paint = open("01_circle.png");
        ColourImageView view = paint.findViewById(R.id.fillImageview);
        tap(view, 2, 2);
        paint.findViewById(R.id.save).performClick();
        String text = ShadowToast.getTextOfLatestToast();
        // The toast text holds the saved path starting at its first '/', which is cut out and used
        // as the file.
        File file = new File(text.substring(text.indexOf('/')));
        assertEquals(new File(FileUtil.getAppPath()), file.getParentFile());
        assertArrayEquals(pixels(view.getBitmap()), pixels(BitmapFactory.decodeFile(file.getPath())));
        // The saved path must have been passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));

        paint.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(paint).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser, and its EXTRA_STREAM URI must open
        // through the content resolver.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(paint.getContentResolver().openInputStream(uri));
    }

    private static PaintActivity open(String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class)
                .putExtra("bigpic", "assets://SecretGarden/" + name);
        return AppDriver.start(intent);
    }

    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    /** Taps the view where bitmap pixel x, y is shown. */
    private static void tap(ColourImageView v, int x, int y) {
        // Ratio of the drawable's intrinsic width to the bitmap's width. For example, a 600 px
        // drawable over a 300 px bitmap gives 2, so pixel (2, 2) becomes (5, 5) after the +0.5
        // that aims at the pixel's centre. The image matrix and the padding then place that point
        // in view coordinates.
        float scale = (float) v.getDrawable().getIntrinsicWidth() / v.getBitmap().getWidth();
        float[] p = {(x + 0.5f) * scale, (y + 0.5f) * scale};
        v.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        float px = p[0] + v.getPaddingLeft(), py = p[1] + v.getPaddingTop();
        // A down and an up 50 ms apart at the same point form a tap. The idle then lets the fill
        // run before the caller reads the bitmap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
        AppDriver.idle(10);
    }
}
