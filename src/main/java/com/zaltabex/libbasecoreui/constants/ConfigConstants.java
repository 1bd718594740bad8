package com.zaltabex.libbasecoreui.constants;

public class ConfigConstants {
    /**
     * Keys of the values kept through MmkvUtils (use name()).
     */
    public enum MMKVKEY {
        privacyDialogIsShow,
        payStatus,
        adStatus,
        appUpdateStatus
    }
}
