/*
 * Robolectric checks of the privacy dialogs and the bottom popup. Links in a dialog's text are
 * clicked by finding the TextView that holds the link words and calling its ClickableSpan. The
 * result is read either from the activity the splash or main activity started or from a list the
 * listeners append to. The first test uses the launch dialog and a dialog built with customJump,
 * the second PrivacyDialog and YinSiBottomPopupView, whose calls must arrive in the order the list
 * records.
 */
package com.pelnotra.sumiao.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevio.android.lib.mine.ContractActivity;
import com.dordevio.android.lib.view.PrivacyDialog;
import com.pelnotra.sumiao.AppDriver;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.tt.KKKKUserProtocolActivity;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPopupTest {

    /** The TextView under root whose text holds key. */
    private static TextView holding(View root, String key) {
        // Depth first, root before children: the first TextView in tree order whose text contains
        // key wins, or null when none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(key)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView hit = holding(((ViewGroup) root).getChildAt(i), key);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Taps the link over key in the dialog's text. */
    private static void link(Dialog dialog, String key) {
        // A null result here fails on the next line; the cast needs the text to be a Spanned, as
        // span-linked text is.
        TextView tv = holding(dialog.getWindow().getDecorView(), key);
        Spanned text = (Spanned) tv.getText();
        // First occurrence only; for "《用户协议》", six characters starting at at, spans touching at to
        // at + 6 are taken and the first is clicked, so a key without a span throws
        // ArrayIndexOutOfBoundsException.
        int at = text.toString().indexOf(key);
        text.getSpans(at, at + key.length(), ClickableSpan.class)[0].onClick(tv);
        AppDriver.idle(50);
    }

    @Test
    public void privacyDialogLinks() throws Exception {
        AppDriver.server();
        Activity splash = AppDriver.launch();
        Dialog first = AppDriver.dialog();
        assertTrue(first.isShowing());
        for (String title : new String[] {"用户协议", "隐私政策"}) {
            // Links are the titles in 《》, yet the started intent must carry the bare title in its
            // "title" extra.
            link(first, "《" + title + "》");
            // Each call removes the intent it returns, so the second pass sees the privacy link's
            // start, not the agreement one again.
            Intent doc = shadowOf(splash).getNextStartedActivity();
            assertEquals(ContractActivity.class.getName(), doc.getComponent().getClassName());
            assertEquals(title, doc.getStringExtra("title"));
        }

        // customJump true: the listener alone is told, nothing opens
        List<String> calls = new ArrayList<>();
        Dialog custom = PrivacyDialogBuilder.create(splash).setCustomJump(true)
                .setPrivacyDialogListener(new PrivacyDialogConfig.PrivacyDialogListener() {
                    public void clickAgreementText() { calls.add("agreement"); }
                    public void clickPrivacyText() { calls.add("privacy"); }
                    public void cancel() { calls.add("cancel"); }
                    public void confirm() { calls.add("confirm"); }
                }).build();
        custom.show();
        link(custom, "《用户协议》");
        link(custom, "《隐私政策》");
        assertEquals(List.of("agreement", "privacy"), calls);
        // Both intents from the loop were already taken, so null here means the custom dialog
        // started nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void privacyDialogAndPopupCallbacks() throws Exception {
        Activity main = AppDriver.toMain();
        List<String> calls = new ArrayList<>();

        PrivacyDialog dialog = PrivacyDialog.showPrivacy(main, new PrivacyDialog.OnClick() {
            public void onYSZC() { calls.add("yszc"); }
            public void onYHXY() { calls.add("yhxy"); }
        }, "素描", d -> calls.add("dismissed"));
        // The app name "素描" passed to showPrivacy must appear in the greeting that opens the link
        // text.
        assertTrue(holding(dialog.getWindow().getDecorView(), "《用户协议》").getText().toString().startsWith("欢迎使用素描！"));
        link(dialog, "《用户协议》");
        link(dialog, "《隐私政策》");
        dialog.findViewById(R.id.btn_enter).performClick();
        AppDriver.idle(50);
        assertFalse(dialog.isShowing());
        // 用户协议 calls onYHXY and 隐私政策 onYSZC; btn_enter hides the dialog and calls the dismiss
        // listener, which comes last.
        assertEquals(List.of("yhxy", "yszc", "dismissed"), calls);

        // Cleared so the popup's calls start at index 0.
        calls.clear();
        YinSiBottomPopupView popup = new YinSiBottomPopupView(main);
        popup.setmCallack(new YinSiBottomPopupView.Callback() {
            public void onCancel() { calls.add("cancel"); }
            public void onComfirm() { calls.add("confirm"); }
            public void onAfterDissmiss() { calls.add("after"); }
        });
        popup.show();
        TextView content = popup.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("用户协议"));
        popup.findViewById(R.id.tv_cancel).performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
        popup.findViewById(R.id.iv_cancel).performClick();
        // The cancel text calls onCancel, while both tv_confirm and the iv_cancel icon call
        // onComfirm, giving three entries for three taps.
        assertEquals(List.of("cancel", "confirm", "confirm"), calls);

        content.performClick();
        Activity protocol = AppDriver.follow(main);
        // Tapping the content opens KKKKUserProtocolActivity, which must show exactly the popup's
        // text.
        assertEquals(KKKKUserProtocolActivity.class, protocol.getClass());
        assertEquals(content.getText().toString(),
                ((TextView) protocol.findViewById(R.id.protocol_content)).getText().toString());

        popup.dismiss();
        // Checked right after dismiss, without idling, so the popup must leave its parent at once.
        assertNull(popup.getParent());
        // onAfterDissmiss must be the fourth call, after the three button calls.
        assertEquals("after", calls.get(3));
    }
}
