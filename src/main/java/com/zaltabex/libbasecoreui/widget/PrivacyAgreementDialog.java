package com.zaltabex.libbasecoreui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordevio.android.lib.mine.ContractActivity;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;

/**
 * First-start consent dialog. It cannot be closed by back or an outside tap; 同意 stores the
 * consent (ConfigConstants.MMKVKEY.privacyDialogIsShow) before reporting confirm.
 */
public class PrivacyAgreementDialog extends Dialog {
    private static final String KEY_AGREEMENT = "《用户协议》";
    private static final String KEY_PRIVACY = "《隐私政策》";
    private static final int LINK_COLOR = 0xFF3A8EFF;

    private final PrivacyDialogConfig mConfig;

    public PrivacyAgreementDialog(Context context, PrivacyDialogConfig config) {
        super(context);
        mConfig = config;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(config.dialogTitle);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, 0);
        root.addView(tvTitle);

        TextView tvMessage = new TextView(context);
        tvMessage.setTextColor(0xFF666666);
        tvMessage.setTextSize(14);
        tvMessage.setLineSpacing(4 * density, 1f);
        tvMessage.setPadding(pad, pad / 2, pad, pad);
        tvMessage.setText(buildMessage());
        tvMessage.setHighlightColor(Color.TRANSPARENT);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(tvMessage);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        TextView tvCancel = addButton(buttons, config.cancelName, 0xFF999999);
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvConfirm = addButton(buttons, config.confirmName, LINK_COLOR);

        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (mConfig.listener != null) {
                mConfig.listener.cancel();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
            dismiss();
            if (mConfig.listener != null) {
                mConfig.listener.confirm();
            }
        });

        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private CharSequence buildMessage() {
        String text = "感谢您信任并使用" + mConfig.appName + "！" + mConfig.companyName
                + "非常重视您的个人信息和隐私保护。在您使用前，请仔细阅读" + KEY_AGREEMENT + "与" + KEY_PRIVACY
                + "，了解我们如何收集、使用和保护您的信息。点击“" + mConfig.confirmName
                + "”即表示您已阅读并同意上述协议的全部内容；如不同意，请点击“" + mConfig.cancelName + "”退出。";
        SpannableString span = new SpannableString(text);
        setLink(span, text.indexOf(KEY_AGREEMENT), KEY_AGREEMENT.length(), true);
        setLink(span, text.indexOf(KEY_PRIVACY), KEY_PRIVACY.length(), false);
        return span;
    }

    private void setLink(SpannableString span, int start, int length, final boolean agreement) {
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onLinkClick(agreement);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void onLinkClick(boolean agreement) {
        if (mConfig.listener != null) {
            if (agreement) {
                mConfig.listener.clickAgreementText();
            } else {
                mConfig.listener.clickPrivacyText();
            }
        }
        if (!mConfig.customJump) {
            if (agreement) {
                ContractActivity.showYHXY(getContext(), ContractActivity.class);
            } else {
                ContractActivity.showYinsi(getContext(), ContractActivity.class);
            }
        }
    }

    private TextView addButton(LinearLayout parent, String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        parent.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return tv;
    }
}
