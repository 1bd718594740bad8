package com.umeng.socialize.core;

/**
 * Container for project resources.
 */
public final class R {

    private R() {}

    public static final class id {
        private id() {}

        public static final int umeng_share_btn = 2131297826;
        public static final int umeng_socialize_share_titlebar = 2131297832;
        public static final int umeng_back = 2131297823;
        public static final int umeng_title = 2131297835;
        public static final int umeng_share_icon = 2131297827;
        public static final int umeng_socialize_share_word_num = 2131297833;
        public static final int umeng_socialize_follow = 2131297828;
        public static final int umeng_socialize_share_bottom_area = 2131297830;
        public static final int socialize_text_view = 2131297564;
        public static final int root = 2131297500;
        public static final int webView = 2131297892;
        public static final int umeng_del = 2131297824;
        public static final int umeng_socialize_share_edittext = 2131297831;
        public static final int umeng_socialize_follow_check = 2131297829;
        public static final int umeng_socialize_titlebar = 2131297834;
        public static final int umeng_web_title = 2131297836;
        public static final int progress_bar_parent = 2131297458;
        public static final int umeng_image_edge = 2131297825;
        public static final int socialize_image_view = 2131297563;
    }

    public static final class layout {
        private layout() {}

        public static final int umeng_socialize_oauth_dialog = 2131493371;
        public static final int socialize_share_menu_item = 2131493347;
        public static final int umeng_socialize_share = 2131493372;
    }

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_more = 2131232047;
        public static final int umeng_socialize_copyurl = 2131232042;
        public static final int umeng_socialize_btn_bg = 2131232040;
        public static final int umeng_socialize_back_icon = 2131232039;
        public static final int umeng_socialize_edit_bg = 2131232044;
        public static final int umeng_socialize_share_video = 2131232049;
        public static final int umeng_socialize_menu_default = 2131232046;
        public static final int umeng_socialize_share_web = 2131232050;
        public static final int umeng_socialize_delete = 2131232043;
        public static final int umeng_socialize_copy = 2131232041;
        public static final int umeng_socialize_share_music = 2131232048;
    }

    public static final class string {
        private string() {}

        public static final int umeng_socialize_sharetodouban = 2131755787;
        public static final int app_name = 2131755043;
        public static final int umeng_socialize_sharetotencent = 2131755791;
        public static final int umeng_socialize_sharetotwitter = 2131755792;
        public static final int umeng_socialize_sharetolinkin = 2131755788;
        public static final int umeng_socialize_sharetorenren = 2131755789;
        public static final int umeng_socialize_sharetosina = 2131755790;
    }

    public static final class style {
        private style() {}

        public static final int umeng_socialize_popup_dialog = 2131821329;
        public static final int Theme_UMDefault = 2131821065;
    }
}
