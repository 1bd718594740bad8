/*
 * Builds the rating prompt from the shared confirm layout, with fixed title, message and button
 * texts; setMessage can replace the message. Confirming calls CtrlManager's setNoNeedPing, closes
 * the dialog and opens the store page through PublicFunction.goComment. Cancelling only dismisses.
 */
package com.dordevio.android.lib.console.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.console.CtrlManager;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;

/**
 * Rating prompt: "去评分" opens the app's store page and stops the prompt for good; "以后再说"
 * only closes it.
 */
public class DefPingDialog extends Dialog {
    private final TextView mTvMessage;

    public DefPingDialog(final Activity activity) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dordcore_dialog_confirm);
        // The width is 80% of the screen, truncated, so a 1080-pixel screen gives 864 pixels; the
        // height follows the content.
        getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.dordcore_dialog_title)).setText("给个好评吧");
        mTvMessage = findViewById(R.id.dordcore_dialog_message);
        mTvMessage.setText("如果您喜欢我们的应用，请到应用市场给我们一个好评吧！");
        TextView cancel = findViewById(R.id.dordcore_dialog_cancel);
        cancel.setText("以后再说");
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = findViewById(R.id.dordcore_dialog_confirm);
        confirm.setText("去评分");
        confirm.setOnClickListener(v -> {
            CtrlManager.getInstance().setNoNeedPing();
            dismiss();
            PublicFunction.goComment(activity);
        });
    }

    public void setMessage(String message) {
        // A null message keeps the default text.
        if (message != null) {
            mTvMessage.setText(message);
        }
    }
}
