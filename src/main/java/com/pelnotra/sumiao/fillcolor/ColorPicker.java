/*
 * Draws a hue-and-brightness palette and turns touch points into colours by the same layout.
 * onDraw paints three layered gradients. getColorAt works the colour out in HSV from the position.
 * onTouchEvent calls getColorAt when the finger lifts and passes the result to the listener.
 */
package com.pelnotra.sumiao.fillcolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour palette: hue runs left to right; from the top, white turns into the pure hue at the
 * middle and into black at the bottom. Lifting the finger reports the colour under it.
 */
public class ColorPicker extends View {
    /**
     * Seven stops with red at both ends, so the strip covers the whole hue circle across the
     * width.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint();
    private OnColorPickedListener listener;

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    /** The colour at view position x, y. */
    public int getColorAt(float x, float y) {
        // Scales the position to 0..1 and clamps it; Math.max(1, ...) avoids dividing by zero
        // before layout. For example, x = 150 on a 300 px view gives 0.5.
        float fx = Math.max(0, Math.min(1, x / Math.max(1, getWidth())));
        float fy = Math.max(0, Math.min(1, y / Math.max(1, getHeight())));
        // Hue is capped at 359.9 so the right edge does not wrap back to 0; fx 0.5 gives hue 180.
        float[] hsv = {Math.min(fx * 360f, 359.9f), 1f, 1f};
        // In the top half saturation rises from 0 (white) to 1 at the middle; in the bottom half
        // value falls from 1 to 0 (black). So fy 0.25 gives saturation 0.5, and fy 0.75 gives
        // value 0.5.
        if (fy < 0.5f) {
            hsv[1] = fy * 2;
        } else {
            hsv[2] = 1 - (fy - 0.5f) * 2;
        }
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The hue strip covers the whole view first; the next two rects lay white-to-transparent
        // over the top half and transparent-to-black over the bottom half.
        paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(new LinearGradient(0, 0, 0, h / 2f, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h / 2f, paint);
        paint.setShader(new LinearGradient(0, h / 2f, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, h / 2f, w, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP reports, so dragging does not fire the listener; performClick keeps the
        // view's click handling and accessibility.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onColorPicked(getColorAt(event.getX(), event.getY()));
            }
            performClick();
        }
        // Returning true for every event, ACTION_DOWN included, is what makes the later UP arrive
        // here.
        return true;
    }
}
