package com.zaltabex.libbasecoreui.utils;

/**
 * Settings of the privacy agreement dialog, filled by PrivacyDialogBuilder.
 */
public class PrivacyDialogConfig {
    public String dialogTitle = "用户隐私协议";
    public String cancelName = "取消";
    public String confirmName = "同意";
    public String appName = "";
    public String companyName = "";
    /** true: the caller opens the documents from the listener; false: the dialog opens them too. */
    public boolean customJump;
    public PrivacyDialogListener listener;

    public interface PrivacyDialogListener {
        void clickAgreementText();

        void clickPrivacyText();

        void cancel();

        void confirm();
    }
}
