// Stand-in for com.github.1993hzw:Doodle (DoodleActivity): shows the picture of DoodleParams (or a
// blank white page), finger drags paint strokes in the given colour and width, and "保存" calls
// onSave(), which writes the page as a PNG and returns its path (extra "key_image_path").
package cn.hzw.doodle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DoodleActivity extends FragmentActivity {
    public static final String KEY_PARAMS = "key_doodle_params";
    public static final String KEY_IMAGE_PATH = "key_image_path";

    private DoodleParams mParams;
    private DoodleView mDoodleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParams = getIntent().getParcelableExtra(KEY_PARAMS);
        // This stub falls back to default params and a blank page; the library's DoodleActivity
        // instead finishes when its params, image path or decoded picture is null.
        if (mParams == null) {
            mParams = new DoodleParams();
        }
        if (mParams.mIsFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Bitmap image = null;
        if (mParams.mImagePath != null) {
            try (FileInputStream in = new FileInputStream(mParams.mImagePath)) {
                image = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // unreadable picture: draw on a blank page
            }
        }
        mDoodleView = new DoodleView(this, image, mParams.mPaintColor,
                mParams.mPaintUnitSize * getResources().getDisplayMetrics().density);

        // Only cancel and save are offered here; the library's DoodleActivity also has pen, shape,
        // colour and size controls, undo and zoom, none of which this stub has.
        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> onSave());
        bar.addView(cancel);
        bar.addView(save);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(mDoodleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /** Writes the page as a PNG, sets RESULT_OK with its path and finishes. */
    protected void onSave() {
        File dir = mParams.mSavePath != null ? new File(mParams.mSavePath)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        dir.mkdirs();
        File file = new File(dir, "doodle_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            mDoodleView.page().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(KEY_IMAGE_PATH, file.getAbsolutePath()));
        finish();
    }

    /** Draws the page fitted to the view; strokes are painted straight onto the page bitmap. */
    static class DoodleView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix mMatrix = new Matrix();
        private final Matrix mInverse = new Matrix();
        private final float[] mPoint = new float[2];
        private final float mStrokePx;
        private Bitmap mPage;
        private Canvas mCanvas;
        private float mLastX, mLastY;

        DoodleView(Context context, Bitmap image, int color, float strokePx) {
            super(context);
            mStrokePx = strokePx;
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeWidth(strokePx);
            if (image != null) {
                setPage(image.copy(Bitmap.Config.ARGB_8888, true));
            }
        }

        private void setPage(Bitmap page) {
            mPage = page;
            mCanvas = new Canvas(page);
        }

        /** The page, a blank one of the view's size if none exists yet. */
        Bitmap page() {
            if (mPage == null) {
                Bitmap blank = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
                blank.eraseColor(Color.WHITE);
                setPage(blank);
            }
            return mPage;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            Bitmap page = page();
            float scale = Math.min((float) w / page.getWidth(), (float) h / page.getHeight());
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate((w - page.getWidth() * scale) / 2, (h - page.getHeight() * scale) / 2);
            mMatrix.invert(mInverse);
            mPaint.setStrokeWidth(mStrokePx / scale);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(page(), mMatrix, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            mPoint[0] = event.getX();
            mPoint[1] = event.getY();
            mInverse.mapPoints(mPoint);
            page();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mCanvas.drawPoint(mPoint[0], mPoint[1], mPaint);
            } else {
                mCanvas.drawLine(mLastX, mLastY, mPoint[0], mPoint[1], mPaint);
            }
            mLastX = mPoint[0];
            mLastY = mPoint[1];
            invalidate();
            return true;
        }
    }
}
