package com.welravel.pixdaddy.base;

public final class R {
    /**
     * Each value is an Android resource ID laid out as 0xPPTTEEEE: package byte, type byte, entry
     * index. For example, 2131689517 is 0x7F0F002D, which gives package 0x7F, type 0x0F and entry 0x2D
     * (45). Every field here shares the 0x7F0F prefix. A value carrying another type byte would point
     * at a non-string resource, or make Resources.getString throw Resources.NotFoundException.
     */
    public static final class string {
        /**
         * Values rise in the same order as the field names. Keep that pairing when adding a field, and
         * never assume that two neighbouring names differ by exactly one.
         */
        public static final int abc_action_bar_home_description = 2131689517;
        public static final int abc_action_bar_up_description = 2131689518;
        public static final int abc_action_menu_overflow_description = 2131689519;
        public static final int abc_action_mode_done = 2131689520;
        public static final int abc_activity_chooser_view_see_all = 2131689521;
        public static final int abc_activitychooserview_choose_application = 2131689522;
        public static final int abc_capital_off = 2131689523;
        public static final int abc_capital_on = 2131689524;
        public static final int abc_menu_alt_shortcut_label = 2131689525;
        public static final int abc_menu_ctrl_shortcut_label = 2131689526;
        public static final int abc_menu_delete_shortcut_label = 2131689527;
        public static final int abc_menu_enter_shortcut_label = 2131689528;
        public static final int abc_menu_function_shortcut_label = 2131689529;
        public static final int abc_menu_meta_shortcut_label = 2131689530;
        public static final int abc_menu_shift_shortcut_label = 2131689531;
        public static final int abc_menu_space_shortcut_label = 2131689532;
        public static final int abc_menu_sym_shortcut_label = 2131689533;
        public static final int abc_prepend_shortcut_label = 2131689534;
        public static final int abc_search_hint = 2131689535;
        public static final int abc_searchview_description_clear = 2131689536;
        public static final int abc_searchview_description_query = 2131689537;
        public static final int abc_searchview_description_search = 2131689538;
        public static final int abc_searchview_description_submit = 2131689539;
        public static final int abc_searchview_description_voice = 2131689540;
        public static final int abc_shareactionprovider_share_with = 2131689541;
        public static final int abc_shareactionprovider_share_with_application = 2131689542;
        public static final int abc_toolbar_collapse_description = 2131689543;
        /**
         * The jump from 2131689543 to 2131689546 skips two entry indices, so the IDs are not dense.
         * Loop only over the declared fields, never over a numeric range between the lowest and
         * highest value.
         */
        public static final int app_name = 2131689546;
        public static final int appbar_scrolling_view_behavior = 2131689547;
        public static final int bottom_sheet_behavior = 2131689552;
        public static final int bottomsheet_action_expand_halfway = 2131689553;
        public static final int character_counter_content_description = 2131689555;
        public static final int character_counter_overflowed_content_description = 2131689556;
        public static final int character_counter_pattern = 2131689557;
        public static final int chip_text = 2131689558;
        public static final int clear_text_end_icon_content_description = 2131689559;
        public static final int common_dialog_cancel = 2131689563;
        public static final int common_dialog_confirm = 2131689564;
        public static final int common_dialog_title = 2131689565;
        public static final int customactivityoncrash_error_activity_close_app = 2131689572;
        public static final int customactivityoncrash_error_activity_error_details = 2131689573;
        public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 2131689574;
        public static final int customactivityoncrash_error_activity_error_details_close = 2131689575;
        public static final int customactivityoncrash_error_activity_error_details_copied = 2131689576;
        public static final int customactivityoncrash_error_activity_error_details_copy = 2131689577;
        public static final int customactivityoncrash_error_activity_error_details_title = 2131689578;
        public static final int customactivityoncrash_error_activity_error_occurred_explanation = 2131689579;
        public static final int customactivityoncrash_error_activity_restart_app = 2131689580;
        public static final int error_icon_content_description = 2131689581;
        public static final int exposed_dropdown_menu_content_description = 2131689583;
        public static final int fab_transformation_scrim_behavior = 2131689584;
        public static final int fab_transformation_sheet_behavior = 2131689585;
        public static final int hide_bottom_view_on_scroll_behavior = 2131689588;
        public static final int hint_input_phone_number = 2131689589;
        public static final int hint_input_verify_code = 2131689590;
        public static final int icon_content_description = 2131689591;
        public static final int item_view_role_description = 2131689593;
        public static final int logo_permission_content = 2131689595;
        public static final int logo_permission_title = 2131689596;
        public static final int main_app_exit = 2131689597;
        public static final int material_clock_display_divider = 2131689598;
        public static final int material_clock_toggle_content_description = 2131689599;
        public static final int material_hour_selection = 2131689600;
        public static final int material_hour_suffix = 2131689601;
        public static final int material_minute_selection = 2131689602;
        public static final int material_minute_suffix = 2131689603;
        public static final int material_slider_range_end = 2131689604;
        public static final int material_slider_range_start = 2131689605;
        public static final int material_timepicker_am = 2131689606;
        public static final int material_timepicker_clock_mode_description = 2131689607;
        public static final int material_timepicker_hour = 2131689608;
        public static final int material_timepicker_minute = 2131689609;
        public static final int material_timepicker_pm = 2131689610;
        public static final int material_timepicker_select_time = 2131689611;
        public static final int material_timepicker_text_input_mode_description = 2131689612;
        public static final int md_back_label = 2131689613;
        public static final int md_cancel_label = 2131689614;
        public static final int md_choose_label = 2131689615;
        public static final int md_custom_label = 2131689616;
        public static final int md_done_label = 2131689617;
        public static final int md_error_label = 2131689618;
        public static final int md_presets_label = 2131689619;
        public static final int md_storage_perm_error = 2131689620;
        public static final int mtrl_badge_numberless_content_description = 2131689642;
        public static final int mtrl_chip_close_icon_content_description = 2131689643;
        public static final int mtrl_exceed_max_badge_number_content_description = 2131689644;
        public static final int mtrl_exceed_max_badge_number_suffix = 2131689645;
        public static final int mtrl_picker_a11y_next_month = 2131689646;
        public static final int mtrl_picker_a11y_prev_month = 2131689647;
        public static final int mtrl_picker_announce_current_selection = 2131689648;
        public static final int mtrl_picker_cancel = 2131689649;
        public static final int mtrl_picker_confirm = 2131689650;
        public static final int mtrl_picker_date_header_selected = 2131689651;
        public static final int mtrl_picker_date_header_title = 2131689652;
        public static final int mtrl_picker_date_header_unselected = 2131689653;
        public static final int mtrl_picker_day_of_week_column_header = 2131689654;
        public static final int mtrl_picker_invalid_format = 2131689655;
        public static final int mtrl_picker_invalid_format_example = 2131689656;
        public static final int mtrl_picker_invalid_format_use = 2131689657;
        public static final int mtrl_picker_invalid_range = 2131689658;
        public static final int mtrl_picker_navigate_to_year_description = 2131689659;
        public static final int mtrl_picker_out_of_range = 2131689660;
        public static final int mtrl_picker_range_header_only_end_selected = 2131689661;
        public static final int mtrl_picker_range_header_only_start_selected = 2131689662;
        public static final int mtrl_picker_range_header_selected = 2131689663;
        public static final int mtrl_picker_range_header_title = 2131689664;
        public static final int mtrl_picker_range_header_unselected = 2131689665;
        public static final int mtrl_picker_save = 2131689666;
        public static final int mtrl_picker_text_input_date_hint = 2131689667;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2131689668;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2131689669;
        public static final int mtrl_picker_text_input_day_abbr = 2131689670;
        public static final int mtrl_picker_text_input_month_abbr = 2131689671;
        public static final int mtrl_picker_text_input_year_abbr = 2131689672;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689673;
        public static final int mtrl_picker_toggle_to_day_selection = 2131689674;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2131689675;
        public static final int mtrl_picker_toggle_to_year_selection = 2131689676;
        public static final int new_folder = 2131689677;
        public static final int password_toggle_content_description = 2131689678;
        public static final int path_password_eye = 2131689679;
        public static final int path_password_eye_mask_strike_through = 2131689680;
        public static final int path_password_eye_mask_visible = 2131689681;
        public static final int path_password_strike_through = 2131689682;
        public static final int pickerview_cancel = 2131689683;
        public static final int pickerview_day = 2131689684;
        public static final int pickerview_hours = 2131689685;
        public static final int pickerview_minutes = 2131689686;
        public static final int pickerview_month = 2131689687;
        public static final int pickerview_seconds = 2131689688;
        public static final int pickerview_submit = 2131689689;
        public static final int pickerview_year = 2131689690;
        public static final int privacy_dialog_content1 = 2131689691;
        public static final int privacy_dialog_content2 = 2131689692;
        public static final int privacy_dialog_content3 = 2131689693;
        public static final int privacy_dialog_content4 = 2131689694;
        public static final int privacy_dialog_title = 2131689695;
        public static final int privacy_web_title = 2131689696;
        public static final int privacy_web_title1 = 2131689697;
        public static final int privacy_web_title2 = 2131689698;
        public static final int search_menu_title = 2131689701;
        public static final int srl_component_falsify = 2131689706;
        public static final int srl_content_empty = 2131689707;
        public static final int srl_footer_failed = 2131689708;
        public static final int srl_footer_finish = 2131689709;
        public static final int srl_footer_loading = 2131689710;
        public static final int srl_footer_nothing = 2131689711;
        public static final int srl_footer_pulling = 2131689712;
        public static final int srl_footer_refreshing = 2131689713;
        public static final int srl_footer_release = 2131689714;
        public static final int srl_header_failed = 2131689715;
        public static final int srl_header_finish = 2131689716;
        public static final int srl_header_loading = 2131689717;
        public static final int srl_header_pulling = 2131689718;
        public static final int srl_header_refreshing = 2131689719;
        public static final int srl_header_release = 2131689720;
        public static final int srl_header_secondary = 2131689721;
        public static final int srl_header_update = 2131689722;
        public static final int status_bar_notification_info_overflow = 2131689723;
        /**
         * The step here is 2131689800 - 2131689723 = 77 entry indices, the widest gap in this class.
         * Any code mapping an index back to a field must tolerate holes this large.
         */
        public static final int text_get_verify_code = 2131689800;
        public static final int text_login = 2131689801;
        public static final int text_login_verify2 = 2131689802;
        public static final int text_privacy_text = 2131689803;
        public static final int text_resend_verify_code = 2131689804;
        public static final int toast_check_service_agreement = 2131689805;
        public static final int usr_production_delete_failed = 2131689810;
        public static final int usr_production_delete_prompt = 2131689811;
        public static final int usr_production_delete_sure = 2131689812;
        public static final int base_url = 0x7f0f0157;
    }

    /**
     * Same layout as the string IDs: 2131886081 is 0x7F120001, type 0x12, entry 1.
     */
    public static final class xml {
        public static final int standalone_badge = 2131886081;
        public static final int standalone_badge_gravity_bottom_end = 2131886082;
        public static final int standalone_badge_gravity_bottom_start = 2131886083;
        public static final int standalone_badge_gravity_top_start = 2131886084;
        public static final int standalone_badge_offset = 2131886085;
        public static final int util_code_provider_paths = 2131886086;
    }

    public static final class color {
        public static final int transparent = 0x7f050000;
    }

    public static final class layout {
        public static final int activity_base_web = 0x7f0c0000;
        public static final int dialog_common = 0x7f0c0001;
        public static final int dialog_loading = 0x7f0c0002;
        public static final int dialog_novice_guide = 0x7f0c0003;
        public static final int dialog_update_apk = 0x7f0c0004;
        public static final int dialog_video_duration = 0x7f0c0005;
        public static final int layout_footer = 0x7f0c0006;
        public static final int layout_share_container = 0x7f0c0007;
        public static final int layout_video_footer = 0x7f0c0008;
    }

    public static final class style {
        public static final int CustomBottomSheetDialogTheme = 0x7f100000;
        public static final int MyDialogStyle = 0x7f100001;
    }

    public static final class id {
        public static final int headerBar = 0x7f090604;
        public static final int btn_know = 0x7f090077;
        public static final int copy_url = 0x7f0900af;
        public static final int design_bottom_sheet = 0x7f0900c9;
        public static final int dialog_close_btn = 0x7f0900d0;
        public static final int dialog_loading_view = 0x7f0900d2;
        public static final int guide_anim = 0x7f090132;
        public static final int share_wx = 0x7f090289;
        public static final int tipTextView = 0x7f09032a;
        public static final int tv_discover_new_version = 0x7f090352;
        public static final int tv_no_update = 0x7f090366;
        public static final int tv_update_info = 0x7f090378;
        public static final int tv_update_now = 0x7f090379;
        public static final int tv_update_progress = 0x7f09037a;
        public static final int update_progress = 0x7f090384;
        public static final int cancelLayout = 0x7f0903b4;
        public static final int cancelText = 0x7f0903b5;
        public static final int confirmLayout = 0x7f0903b6;
        public static final int confirmText = 0x7f0903b7;
        public static final int contentText = 0x7f0903b8;
        public static final int ivBack = 0x7f09014f;
        public static final int line02 = 0x7f090178;
        public static final int titleText = 0x7f0903b9;
        public static final int webView = 0x7f0903ba;
    }

    public static final class mipmap {
        public static final int loading = 0x7f0d0000;
    }
}
