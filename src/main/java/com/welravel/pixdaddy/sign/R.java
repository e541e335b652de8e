package com.welravel.pixdaddy.sign;

public final class R {

    public static final class xml {

        public static final int standalone_badge = 2131886081;

        public static final int standalone_badge_gravity_bottom_end = 2131886082;

        public static final int standalone_badge_gravity_bottom_start = 2131886083;

        public static final int standalone_badge_gravity_top_start = 2131886084;

        public static final int standalone_badge_offset = 2131886085;

        public static final int util_code_provider_paths = 2131886086;
    }

    public static final class layout {
        public static final int activity_phone_login = 0x7f0c0015;
    }

    public static final class string {
        public static final int hint_input_phone_number = 0x7f0f0075;
        public static final int hint_input_verify_code = 0x7f0f0076;
        public static final int privacy_dialog_content2 = 0x7f0f00dc;
        public static final int privacy_dialog_content3 = 0x7f0f00dd;
        public static final int privacy_web_title = 0x7f0f00e0;
        public static final int privacy_web_title1 = 0x7f0f00e1;
        public static final int privacy_web_title2 = 0x7f0f00e2;
        public static final int text_get_verify_code = 0x7f0f0148;
        public static final int text_login_verify2 = 0x7f0f014a;
        public static final int text_privacy_text = 0x7f0f014b;
        public static final int text_resend_verify_code = 0x7f0f014c;
        public static final int toast_check_service_agreement = 0x7f0f014d;
    }

    public static final class id {
        public static final int iv_logo = 0x7f090164;
        public static final int phone_login_cl = 0x7f09021c;
        public static final int phone_login_ll_phone_number = 0x7f090222;
        public static final int phone_login_ll_verify_code = 0x7f090223;
        public static final int phone_login_tv_agree = 0x7f090224;
    }

    public static final class color {
        public static final int c_000000 = 0x7f050001;
        public static final int c_a2a5af = 0x7f050002;
        public static final int color_play_btn_bg = 0x7f050003;
    }

    public static final class mipmap {
        public static final int icon_app_bg = 0x7f0d0004;
        public static final int icon_check_off = 0x7f0d0005;
        public static final int icon_check_on = 0x7f0d0006;
        public static final int icon_close = 0x7f0d0007;
        public static final int icon_code_login = 0x7f0d0008;
        public static final int icon_login_logo = 0x7f0d0009;
        public static final int icon_onkey_login = 0x7f0d000a;
    }
}
