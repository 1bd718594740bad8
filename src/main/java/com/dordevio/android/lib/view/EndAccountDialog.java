/*
 * Asks the user to confirm deleting the account. It fills the shared confirm-dialog layout with a
 * title, a warning and two buttons, and sizes the window to 80% of the screen width. Each button
 * only calls its method on the listener set through setEndAccount; neither button closes the
 * dialog, so the listener has to dismiss it.
 */
package com.dordevio.android.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevio.android.lib.R;

/**
 * Account deletion notice with confirm and cancel; both report to IEndAccount.
 */
public class EndAccountDialog extends Dialog {

    public interface IEndAccount {
        void onConfirm();

        void conCancel();
    }

    private IEndAccount mEndAccount;

    public EndAccountDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dordcore_dialog_confirm);
        // The cast truncates, so a 1080 px wide screen gives 864 px; the height wraps the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.dordcore_dialog_title)).setText("注销账号");
        ((TextView) findViewById(R.id.dordcore_dialog_message)).setText(
                "注销后，该账号的个人信息、会员权益及所有数据将被清除且无法恢复。确定要注销账号吗？");
        TextView cancel = findViewById(R.id.dordcore_dialog_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            // With no listener set, the tap does nothing and the dialog stays open.
            if (mEndAccount != null) {
                mEndAccount.conCancel();
            }
        });
        TextView confirm = findViewById(R.id.dordcore_dialog_confirm);
        confirm.setText("确定注销");
        confirm.setOnClickListener(v -> {
            if (mEndAccount != null) {
                mEndAccount.onConfirm();
            }
        });
    }

    /**
     * The click lambdas read this field at tap time, so the listener can be set or replaced after
     * construction; null silences both buttons.
     */
    public void setEndAccount(IEndAccount endAccount) {
        mEndAccount = endAccount;
    }
}
