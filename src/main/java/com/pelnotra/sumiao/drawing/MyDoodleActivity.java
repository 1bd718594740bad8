/*
 * Gates the doodle editor's save behind BuiLogicHelper.handlePay, passing the inherited save as
 * the callback.
 */
package com.pelnotra.sumiao.drawing;

import cn.hzw.doodle.DoodleActivity;

import com.dordevio.android.lib.console.BuiLogicHelper;
import com.dordevio.android.lib.console.Interface.ILogicCallback;

public class MyDoodleActivity extends DoodleActivity {

    @Override
    protected void onSave() {
        BuiLogicHelper.handlePay(this, new ILogicCallback() {
            @Override
            public void doBusiness() {
                // The qualified super runs DoodleActivity's save instead of this override.
                MyDoodleActivity.super.onSave();
            }
        });
    }
}
