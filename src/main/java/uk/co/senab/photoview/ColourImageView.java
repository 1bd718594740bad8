package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The colouring view: a tap flood-fills the touched region of the picture with the current
 * colour. A region is the connected area of one colour; the picture's dark lines (dark in the
 * original picture) bound it and are never filled. Fills can be undone, redone and reset.
 */
public class ColourImageView extends AppCompatImageView {
    /** Original pixels darker than this (0..255 luminance) are lines. */
    private static final int LINE_LUMINANCE = 100;

    private Bitmap bitmap;
    private int[] original;
    private int[] pixels;
    private int color = Color.RED;
    private final Deque<Fill> undoStack = new ArrayDeque<>();
    private final Deque<Fill> redoStack = new ArrayDeque<>();

    /** The pixels one fill changed, from one colour to another. */
    private static class Fill {
        final int[] indices;
        final int from;
        final int to;

        Fill(int[] indices, int from, int to) {
            this.indices = indices;
            this.from = from;
            this.to = to;
        }
    }

    public ColourImageView(Context context) {
        super(context);
    }

    public ColourImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a (mutable copy of the) picture and makes it the first state. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        undoStack.clear();
        redoStack.clear();
        if (bm == null) {
            bitmap = null;
            original = pixels = null;
            super.setImageBitmap(null);
            return;
        }
        bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        original = new int[w * h];
        bitmap.getPixels(original, 0, w, 0, 0, w, h);
        pixels = original.clone();
        super.setImageBitmap(bitmap);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** The picture as coloured so far. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && bitmap != null) {
            Drawable d = getDrawable();
            Matrix inverse = new Matrix();
            if (d != null && d.getIntrinsicWidth() > 0 && getImageMatrix().invert(inverse)) {
                float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                inverse.mapPoints(p);
                fill((int) (p[0] * bitmap.getWidth() / d.getIntrinsicWidth()),
                        (int) (p[1] * bitmap.getHeight() / d.getIntrinsicHeight()));
            }
            performClick();
        }
        return true;
    }

    /**
     * Fills the region holding bitmap pixel x, y with the current colour. Returns false when
     * nothing changed (outside the picture, on a line, or already that colour).
     */
    public boolean fill(int x, int y) {
        if (bitmap == null) return false;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) return false;
        int from = pixels[y * w + x];
        if (isLine(original[y * w + x]) || from == color) return false;

        IntList changed = new IntList();
        IntList stack = new IntList();
        stack.add(y * w + x);
        while (stack.size > 0) {
            int idx = stack.data[--stack.size];
            if (!matches(idx, from)) continue;
            int row = idx / w, left = idx % w, right = left;
            while (left > 0 && matches(row * w + left - 1, from)) left--;
            while (right < w - 1 && matches(row * w + right + 1, from)) right++;
            boolean spanUp = false, spanDown = false;
            for (int i = left; i <= right; i++) {
                int p = row * w + i;
                pixels[p] = color;
                changed.add(p);
                if (row > 0) {
                    boolean m = matches(p - w, from);
                    if (m && !spanUp) stack.add(p - w);
                    spanUp = m;
                }
                if (row < h - 1) {
                    boolean m = matches(p + w, from);
                    if (m && !spanDown) stack.add(p + w);
                    spanDown = m;
                }
            }
        }
        undoStack.push(new Fill(changed.toArray(), from, color));
        redoStack.clear();
        apply();
        return true;
    }

    public boolean undo() {
        if (undoStack.isEmpty()) return false;
        Fill f = undoStack.pop();
        set(f.indices, f.from);
        redoStack.push(f);
        return true;
    }

    public boolean redo() {
        if (redoStack.isEmpty()) return false;
        Fill f = redoStack.pop();
        set(f.indices, f.to);
        undoStack.push(f);
        return true;
    }

    /** Back to the picture as first shown. */
    public void reset() {
        if (bitmap == null) return;
        undoStack.clear();
        redoStack.clear();
        pixels = original.clone();
        apply();
    }

    private boolean matches(int idx, int from) {
        return pixels[idx] == from && !isLine(original[idx]);
    }

    private static boolean isLine(int c) {
        return Color.alpha(c) >= 128
                && (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 < LINE_LUMINANCE;
    }

    private void set(int[] indices, int c) {
        for (int i : indices) {
            pixels[i] = c;
        }
        apply();
    }

    private void apply() {
        int w = bitmap.getWidth();
        bitmap.setPixels(pixels, 0, w, 0, 0, w, bitmap.getHeight());
        invalidate();
    }

    /** A growable int array. */
    private static class IntList {
        int[] data = new int[256];
        int size;

        void add(int v) {
            if (size == data.length) {
                data = java.util.Arrays.copyOf(data, size * 2);
            }
            data[size++] = v;
        }

        int[] toArray() {
            return java.util.Arrays.copyOf(data, size);
        }
    }
}
