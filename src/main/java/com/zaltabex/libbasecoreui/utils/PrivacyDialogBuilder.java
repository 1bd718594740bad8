package com.zaltabex.libbasecoreui.utils;

import android.content.Context;

import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;

public class PrivacyDialogBuilder {
    private final Context mContext;
    private final PrivacyDialogConfig mConfig = new PrivacyDialogConfig();

    private PrivacyDialogBuilder(Context context) {
        mContext = context;
    }

    public static PrivacyDialogBuilder create(Context context) {
        return new PrivacyDialogBuilder(context);
    }

    public PrivacyDialogBuilder setDialogTitle(String title) {
        mConfig.dialogTitle = title;
        return this;
    }

    public PrivacyDialogBuilder setCancelName(String name) {
        mConfig.cancelName = name;
        return this;
    }

    public PrivacyDialogBuilder setConfirmName(String name) {
        mConfig.confirmName = name;
        return this;
    }

    public PrivacyDialogBuilder setReplayAppName(String appName) {
        mConfig.appName = appName;
        return this;
    }

    public PrivacyDialogBuilder setReplayCompanyName(String companyName) {
        mConfig.companyName = companyName;
        return this;
    }

    public PrivacyDialogBuilder setCustomJump(boolean customJump) {
        mConfig.customJump = customJump;
        return this;
    }

    public PrivacyDialogBuilder setPrivacyDialogListener(PrivacyDialogConfig.PrivacyDialogListener listener) {
        mConfig.listener = listener;
        return this;
    }

    public PrivacyAgreementDialog build() {
        return new PrivacyAgreementDialog(mContext, mConfig);
    }
}
