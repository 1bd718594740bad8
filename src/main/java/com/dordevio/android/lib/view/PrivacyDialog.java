/*
 * Builds and shows a consent dialog whose tips text has two tappable key phrases. showPrivacy
 * shows the dialog, then puts the app name into the tips text and styles each key phrase blue,
 * 16dp, without underline and clickable; the first phrase calls onYHXY and the second calls
 * onYSZC. It then widens the window to 80% of the display width. Both buttons only dismiss, which
 * reaches the caller through the dismiss listener.
 */
package com.dordevio.android.lib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordevio.android.lib.R;

public class PrivacyDialog extends Dialog {

    /**
     * Receives taps on the key phrases: onYHXY for the phrase from privacy_tips_key1, and onYSZC
     * for the phrase from privacy_tips_key2.
     */
    public interface OnClick {
        void onYSZC();
        void onYHXY();
    }

    /**
     * Setting the layout here lets showPrivacy look up views right after construction, before the
     * dialog is shown.
     */
    public PrivacyDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_privacy);
    }

    /**
     * 显示隐私协议对话框
     * @param name 应用名称
     * @param dismissListener 消失回调
     */
    public static PrivacyDialog showPrivacy(Activity activity, OnClick clickListener, String name, DialogInterface.OnDismissListener dismissListener) {
        final PrivacyDialog dialog = new PrivacyDialog(activity);

        TextView tips_tv = dialog.findViewById(R.id.tv_privacy_tips);
        TextView no_btn = dialog.findViewById(R.id.btn_exit);
        TextView ok_btn = dialog.findViewById(R.id.btn_enter);

        // Registered before show, so dismissals from either button reach the caller.
        dialog.setOnDismissListener(dismissListener);

        dialog.show();

        // Replaces every literal, case-sensitive "app" in the tips string with name; a null name
        // makes replace throw NullPointerException.
        String tipsStr = activity.getResources().getString(R.string.privacy_tips).replace("app", name);
        String key_1 = activity.getResources().getString(R.string.privacy_tips_key1);
        String key_2 = activity.getResources().getString(R.string.privacy_tips_key2);

        // indexOf finds only the first occurrence. Both keys must appear in tipsStr, because a
        // missing key gives -1 and setSpan then throws. If key_1 starts at index 10 and has 6
        // characters, its spans cover 10 to 16.
        int index1 = tipsStr.indexOf(key_1);
        int index2 = tipsStr.indexOf(key_2);
        SpannableString spannableString = new SpannableString(tipsStr);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue)),
                index1, key_1.length() + index1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue)),
                index2, key_2.length() + index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes 16 a dip size, so the phrases scale with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                index1, key_1.length() + index1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                index2, key_2.length() + index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // clickListener is only used on tap, so a null listener fails then, not while the dialog
        // is being shown.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickListener.onYHXY();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so ClickableSpan's default link color and underline are
                // skipped, and the blue ForegroundColorSpan decides the color.
                ds.setUnderlineText(false);
            }
        }, index1, key_1.length() + index1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickListener.onYSZC();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, index2, key_2.length() + index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tips_tv.setHighlightColor(Color.TRANSPARENT);
        // Without this movement method the ClickableSpans would not receive taps.
        tips_tv.setMovementMethod(LinkMovementMethod.getInstance());
        tips_tv.setText(spannableString);

        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // getWidth is in pixels, so a 1080-pixel display gives a dialog 864 pixels wide.
        p.width = (int) (d.getWidth() * 0.80);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效

        no_btn.setOnClickListener(v-> dialog.dismiss());
        ok_btn.setOnClickListener(v-> dialog.dismiss());

        return dialog;
    }
}
