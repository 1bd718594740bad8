/*
 * Shows the user protocol text in a centered popup and reports button taps and dismissal to a
 * Callback. The text is loaded through AssertUtil.getString under the name ManifestHelper
 * supplies. Tapping the text opens KKKKUserProtocolActivity.
 */
package com.pelnotra.sumiao.launch;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.util.AssertUtil;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.tt.KKKKUserProtocolActivity;

public class YinSiBottomPopupView extends CenterPopupView {
    /**
     * Set through setmCallack. The cancel and confirm handlers call it without a null check, so it
     * must be set before those buttons can be tapped.
     */
    private Callback mCallack;


    public YinSiBottomPopupView(Context context) {
        super(context);
    }

    TextView mTvContent;
   TextView  tv_cancel, tv_confirm;

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvContent = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallack.onCancel();
            }
        });
        mTvContent.setOnClickListener(v -> {
            getContext().startActivity(
                    new Intent(getContext(), KKKKUserProtocolActivity.class));
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallack.onComfirm();

            }
        });

        // Loaded on each creation; it replaces whatever text the layout held.
        String userProtocol = AssertUtil.getString(getContext(), ManifestHelper.getInstance().getUserProtocol());
        mTvContent.setText(userProtocol);

        findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallack!=null)
                    mCallack.onComfirm();
            }
        });

    }

    @Override
    protected int getPopupLayoutId() {
        return super.getPopupLayoutId();
    }

    @Override
    protected int getImplLayoutId() {
        // Supplies the body layout that the centered popup hosts; getPopupLayoutId keeps the base
        // frame.
        return R.layout.popup_yinsi;
    }

    public void setmCallack(Callback mCallack) {
        this.mCallack = mCallack;
    }

    @Override
    protected void doAfterDismiss() {
        // Calls super first, then tells the callback, which is optional here, unlike in the button
        // handlers.
        super.doAfterDismiss();
        if (mCallack != null) {
            mCallack.onAfterDissmiss();
        }
    }

    public interface Callback {

        void onCancel();

        void onComfirm();

        public void onAfterDissmiss();


    }

}
