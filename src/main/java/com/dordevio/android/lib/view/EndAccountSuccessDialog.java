/*
 * Shows a one-button notice that the account is gone, using the confirm-dialog layout with its
 * cancel button hidden. Back and outside touches do not close it, so the close button is the only
 * way out. That button dismisses the dialog and then calls onClose if a listener was given.
 */
package com.dordevio.android.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevio.android.lib.R;

/**
 * Tells the user the account was deleted; its only button closes it and reports onClose.
 */
public class EndAccountSuccessDialog extends Dialog {

    public interface IDialog {
        void onClose();
    }

    public EndAccountSuccessDialog(Context context, final IDialog listener) {
        super(context, R.style.dialog);
        setContentView(R.layout.dordcore_dialog_confirm);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        ((TextView) findViewById(R.id.dordcore_dialog_title)).setText("注销成功");
        ((TextView) findViewById(R.id.dordcore_dialog_message)).setText("您的账号已注销。");
        findViewById(R.id.dordcore_dialog_cancel).setVisibility(View.GONE);
        TextView close = findViewById(R.id.dordcore_dialog_confirm);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            // Dismissing comes before the callback, so a null listener still closes the dialog.
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
    }
}
