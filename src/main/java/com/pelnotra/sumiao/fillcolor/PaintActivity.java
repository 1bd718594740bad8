/*
 * Colouring screen: it loads a picture from the assets into the fill view, keeps four recent
 * colours on the pen buttons, and offers a colour table, two pickers, undo, redo, clear, save and
 * share. Every colour source goes through chooseColor, which sets the fill view's colour, moves
 * that colour to the front of penColors and repaints the pens. onCreate has to assign pens before
 * the first chooseColor call, because chooseColor paints them. Share calls save first, so every
 * share also stores a copy.
 */
package com.pelnotra.sumiao.fillcolor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.base.MyRootActivity;
import com.pelnotra.sumiao.databinding.ActivityPaintBinding;
import com.pelnotra.sumiao.util.DensityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The colouring screen for the picture in the extra "bigpic" ("assets://SecretGarden/<name>").
 */
public class PaintActivity extends MyRootActivity implements View.OnClickListener {
    public static final String KEY_BIGPIC = "bigpic";
    private static final String ASSETS_PREFIX = "assets://";
    /** Swatches for a colour table that the layout leaves empty. */
    private static final int[] PALETTE = {
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA, 0xFFD81B60,
            0xFF6D4C41, 0xFF757575, 0xFF000000, 0xFFFFFFFF, 0xFFFFCDD2, 0xFFC8E6C9, 0xFFBBDEFB, 0xFFFFF9C4};

    private ActivityPaintBinding binding;
    private View[] pens;
    /** Colours in use, the current one first, shown by current_pen1-4. */
    private final int[] penColors = {Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paint;
    }

    @Override
    protected String getTitleContent() {
        return getString(R.string.nav_fill_color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId has already put the layout in place, so bind reuses its views instead of
        // inflating a second copy; this needs activity_paint's root to be the first child of the
        // content frame.
        binding = ActivityPaintBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // A missing or unreadable extra leaves the fill view with a null bitmap.
        binding.fillImageview.setImageBitmap(loadPicture(getIntent().getStringExtra(KEY_BIGPIC)));

        pens = new View[]{binding.currentPen1, binding.currentPen2, binding.currentPen3, binding.currentPen4};
        for (int i = 0; i < pens.length; i++) {
            // Captures the pen index, not its colour, so a tap uses whatever colour that pen holds
            // after later reordering.
            final int pen = i;
            pens[i].setOnClickListener(v -> chooseColor(penColors[pen]));
        }
        initColorTable();
        binding.topsecondlay.seekcolorpicker.setOnColorPickedListener(this::chooseColor);
        binding.largepickerlay.largepicker.setOnColorPickedListener(this::chooseColor);

        binding.topfirstlay.delete.setOnClickListener(this);
        binding.topfirstlay.more.setOnClickListener(this);
        binding.topfirstlay.open.setOnClickListener(this);
        binding.topfirstlay.save.setOnClickListener(this);
        binding.topfirstlay.share.setOnClickListener(this);
        binding.topsecondlay.undo.setOnClickListener(this);
        binding.topsecondlay.redo.setOnClickListener(this);
        // Both picker panels start hidden; the more and open buttons toggle them.
        binding.topsecondlay.getRoot().setVisibility(View.GONE);
        binding.largepickerlay.getRoot().setVisibility(View.GONE);
        // Sets the starting colour and paints the pens; it must come after pens is assigned.
        chooseColor(penColors[0]);
    }

    private Bitmap loadPicture(String uri) {
        if (uri == null) return null;
        String path = uri.startsWith(ASSETS_PREFIX) ? uri.substring(ASSETS_PREFIX.length()) : uri;
        try (InputStream in = getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /** Each cell of colortable (a view with a colour background) picks its colour. */
    private void initColorTable() {
        ViewGroup table = binding.colortable;
        // An empty table gets two rows of eight 28 dp swatches from PALETTE with 3 dp margins; a
        // table that already has cells from the layout is left as it is.
        if (table.getChildCount() == 0) {
            int size = DensityUtil.dip2px(this, 28), margin = DensityUtil.dip2px(this, 3);
            for (int r = 0; r < 2; r++) {
                TableRow row = new TableRow(this);
                for (int c = 0; c < PALETTE.length / 2; c++) {
                    View cell = new View(this);
                    // Evaluates left to right as (r * 16) / 2, so r = 1, c = 2 picks PALETTE[10].
                    cell.setBackgroundColor(PALETTE[r * PALETTE.length / 2 + c]);
                    TableRow.LayoutParams lp = new TableRow.LayoutParams(size, size);
                    lp.setMargins(margin, margin, margin, margin);
                    row.addView(cell, lp);
                }
                table.addView(row);
            }
        }
        for (int r = 0; r < table.getChildCount(); r++) {
            View row = table.getChildAt(r);
            // Skips children that are not groups, and gives a listener only to cells with a
            // ColorDrawable background; the colour is read from that background at tap time.
            if (!(row instanceof ViewGroup)) continue;
            for (int c = 0; c < ((ViewGroup) row).getChildCount(); c++) {
                View cell = ((ViewGroup) row).getChildAt(c);
                if (cell.getBackground() instanceof ColorDrawable) {
                    cell.setOnClickListener(v -> chooseColor(((ColorDrawable) v.getBackground()).getColor()));
                }
            }
        }
    }

    /** Makes color current and puts it first among the colours in use. */
    private void chooseColor(int color) {
        binding.fillImageview.setColor(color);
        // Defaults to the last slot, so a colour not in use pushes out the oldest one.
        int at = penColors.length - 1;
        for (int i = 0; i < penColors.length; i++) {
            if (penColors[i] == color) {
                at = i;
                break;
            }
        }
        // Shifts the entries before at one place right, overwriting slot at, and then puts color
        // first. From [R,Y,G,B], choosing G (at = 2) gives [G,R,Y,B], and choosing white (at = 3)
        // gives [W,R,Y,G].
        System.arraycopy(penColors, 0, penColors, 1, at);
        penColors[0] = color;
        for (int i = 0; i < pens.length; i++) {
            pens[i].setBackgroundColor(penColors[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes each toolbar tap by comparing against the bound views by identity.
        if (v == binding.topfirstlay.delete) {
            binding.fillImageview.reset();
        } else if (v == binding.topfirstlay.more) {
            toggle(binding.topsecondlay.getRoot());
        } else if (v == binding.topfirstlay.open) {
            toggle(binding.largepickerlay.getRoot());
        } else if (v == binding.topfirstlay.save) {
            save();
        } else if (v == binding.topfirstlay.share) {
            share();
        } else if (v == binding.topsecondlay.undo) {
            binding.fillImageview.undo();
        } else if (v == binding.topsecondlay.redo) {
            binding.fillImageview.redo();
        }
    }

    private static void toggle(View v) {
        v.setVisibility(v.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Writes the coloured picture as a PNG under FileUtil's app folder; null on failure. */
    private File save() {
        // Saves nothing when the fill view has no bitmap.
        Bitmap bitmap = binding.fillImageview.getBitmap();
        if (bitmap == null) return null;
        // The millisecond timestamp gives each save its own file name.
        File file = new File(FileUtil.getAppPath(), "fill_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Runs only after a successful write.
        FileUtil.notifyPic(file.getPath(), this);
        Toast.makeText(this, "已保存到 " + file.getPath(), Toast.LENGTH_SHORT).show();
        return file;
    }

    private void share() {
        File file = save();
        if (file == null) return;
        // The authority is the package name plus .fileprovider and has to match a FileProvider
        // declared for the app; the read grant lets the chosen app open the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, "分享"));
    }
}
