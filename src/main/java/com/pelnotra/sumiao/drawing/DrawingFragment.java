/*
 * Shows two buttons whose actions both run through BuiLogicHelper.handlePay as callbacks: one
 * opens the doodle editor with no image, the other opens a Matisse picker for one image. A picked
 * image returns through onActivityResult under REQUEST_CODE_CHOOSE, is turned into a file path and
 * passed to startDraw. startDraw packs DoodleParams into an intent and launches MyDoodleActivity
 * only once WRITE_EXTERNAL_STORAGE is granted.
 */
package com.pelnotra.sumiao.drawing;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import cn.hzw.doodle.DoodleParams;

import com.dordevio.android.lib.console.BuiLogicHelper;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.base.RootFragment;
import com.pelnotra.sumiao.fillcolor.FileUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

public class DrawingFragment extends RootFragment implements View.OnClickListener {

    /**
     * Separate request codes tell the picker result (1) apart from the doodle editor result (2).
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int REQ_CODE_DOODLE = 2;

    private FrameLayout adContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drawing;
    }

    @Override
    protected void initView(View root) {
        // Both views route to onClick, which branches on the view id.
        setViewClickListener(root.findViewById(R.id.tv_drawing), this);
        setViewClickListener(root.findViewById(R.id.tv_mine_drawing), this);

        adContainer = root.findViewById(R.id.ad_container);

        adLogic();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_drawing) {
            // The draw action goes to handlePay as a callback; startDraw(null) gives the editor no
            // image path.
            BuiLogicHelper.handlePay(getHoldingActivity(), () -> {
                startDraw(null);
            });
        } else if (viewId == R.id.tv_mine_drawing) {
            BuiLogicHelper.handlePay(getHoldingActivity(), () -> {
                showScanMidea();
            });
        }
    }

    private void showScanMidea() {
        // maxSelectable(1) limits the picker to one image, so at most one Uri comes back; previews
        // are turned off.
        Matisse
                .from(getHoldingActivity())
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled picks fall through with no action.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<Uri> uris = Matisse.obtainResult(data);
            // Only the first Uri is read, which is the only one the picker allows.
            if (uris != null && uris.size() > 0) {
                startDraw(FileUtil.getRealFilePath(getHoldingActivity(), uris.get(0)));
            }
        }
    }

    private void startDraw(String filePath) {
        final DoodleParams params = new DoodleParams();
        params.mIsFullScreen = true;
        params.mImagePath = filePath;
        params.mPaintUnitSize = 3;
        params.mPaintColor = Color.BLACK;
        params.mSupportScaleItem = true;

        // The params reach MyDoodleActivity as an intent extra under key_doodle_params.
        Intent mIntent = new Intent(getHoldingActivity(), MyDoodleActivity.class);
        mIntent.putExtra("key_doodle_params", params);

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(r -> {
                    if (r) {
                        // Started from the holding activity, so the REQ_CODE_DOODLE result goes to
                        // that activity's onActivityResult rather than this fragment's.
                        getHoldingActivity().startActivityForResult(mIntent, REQ_CODE_DOODLE);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void adLogic() {

    }

}
