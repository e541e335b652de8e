package com.example.alioss;

public final class R {
    /**
     * Maps each string resource name to the integer ID the Android build gave it. Callers pass these
     * IDs to Context.getString or Resources, so the text can differ per locale without any caller
     * changing.
     */
    public static final class string {
      /**
       * Each ID follows the 0xPPTTEEEE layout: 0x7f is the application package, 0x0f is the type slot
       * this build gave to strings, and the low 16 bits are the entry index. For example, 0x7f0f002d
       * is string entry 45.
       */
      public static final int abc_action_bar_home_description = 0x7f0f002d;

      /**
       * These are compile-time constants, so javac copies each value into every class that reads it.
       * Editing a value here without recompiling those classes leaves them pointing at the old entry.
       */
      public static final int abc_action_bar_up_description = 0x7f0f002e;

      public static final int abc_action_menu_overflow_description = 0x7f0f002f;

      public static final int abc_action_mode_done = 0x7f0f0030;

      public static final int abc_activity_chooser_view_see_all = 0x7f0f0031;

      public static final int abc_activitychooserview_choose_application = 0x7f0f0032;

      public static final int abc_capital_off = 0x7f0f0033;

      public static final int abc_capital_on = 0x7f0f0034;

      public static final int abc_menu_alt_shortcut_label = 0x7f0f0035;

      public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0036;

      public static final int abc_menu_delete_shortcut_label = 0x7f0f0037;

      public static final int abc_menu_enter_shortcut_label = 0x7f0f0038;

      public static final int abc_menu_function_shortcut_label = 0x7f0f0039;

      public static final int abc_menu_meta_shortcut_label = 0x7f0f003a;

      public static final int abc_menu_shift_shortcut_label = 0x7f0f003b;

      public static final int abc_menu_space_shortcut_label = 0x7f0f003c;

      public static final int abc_menu_sym_shortcut_label = 0x7f0f003d;

      public static final int abc_prepend_shortcut_label = 0x7f0f003e;

      public static final int abc_search_hint = 0x7f0f003f;

      public static final int abc_searchview_description_clear = 0x7f0f0040;

      public static final int abc_searchview_description_query = 0x7f0f0041;

      public static final int abc_searchview_description_search = 0x7f0f0042;

      public static final int abc_searchview_description_submit = 0x7f0f0043;

      public static final int abc_searchview_description_voice = 0x7f0f0044;

      public static final int abc_shareactionprovider_share_with = 0x7f0f0045;

      public static final int abc_shareactionprovider_share_with_application = 0x7f0f0046;

      public static final int abc_toolbar_collapse_description = 0x7f0f0047;

      /**
       * Entry indexes here are not consecutive; 0x0047 is followed by 0x004a. Code must never walk a
       * numeric range of IDs and assume each step is a string listed in this class.
       */
      public static final int app_name = 0x7f0f004a;

      public static final int appbar_scrolling_view_behavior = 0x7f0f004b;

      public static final int bottom_sheet_behavior = 0x7f0f0050;

      public static final int bottomsheet_action_expand_halfway = 0x7f0f0051;

      public static final int character_counter_content_description = 0x7f0f0053;

      public static final int character_counter_overflowed_content_description = 0x7f0f0054;

      public static final int character_counter_pattern = 0x7f0f0055;

      public static final int chip_text = 0x7f0f0056;

      public static final int clear_text_end_icon_content_description = 0x7f0f0057;

      /**
       * The build regenerates these values and may shift them when any string is added or removed. Do
       * not store them, send them off the device, or compare them with IDs from another build.
       */
      public static final int common_dialog_cancel = 0x7f0f005b;

      public static final int common_dialog_confirm = 0x7f0f005c;

      public static final int common_dialog_title = 0x7f0f005d;

      /**
       * All string names share one namespace across every merged module. A second declaration of the
       * same name resolves to this same ID rather than a new one.
       */
      public static final int customactivityoncrash_error_activity_close_app = 0x7f0f0064;

      public static final int customactivityoncrash_error_activity_error_details = 0x7f0f0065;

      public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 0x7f0f0066;

      public static final int customactivityoncrash_error_activity_error_details_close = 0x7f0f0067;

      public static final int customactivityoncrash_error_activity_error_details_copied = 0x7f0f0068;

      public static final int customactivityoncrash_error_activity_error_details_copy = 0x7f0f0069;

      public static final int customactivityoncrash_error_activity_error_details_title = 0x7f0f006a;

      public static final int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f0f006b;

      public static final int customactivityoncrash_error_activity_restart_app = 0x7f0f006c;

      public static final int error_icon_content_description = 0x7f0f006d;

      public static final int exposed_dropdown_menu_content_description = 0x7f0f006f;

      public static final int fab_transformation_scrim_behavior = 0x7f0f0070;

      public static final int fab_transformation_sheet_behavior = 0x7f0f0071;

      public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0074;

      public static final int hint_input_phone_number = 0x7f0f0075;

      public static final int hint_input_verify_code = 0x7f0f0076;

      public static final int icon_content_description = 0x7f0f0077;

      public static final int item_view_role_description = 0x7f0f0079;

      public static final int logo_permission_content = 0x7f0f007b;

      public static final int logo_permission_title = 0x7f0f007c;

      public static final int main_app_exit = 0x7f0f007d;

      public static final int material_clock_display_divider = 0x7f0f007e;

      public static final int material_clock_toggle_content_description = 0x7f0f007f;

      public static final int material_hour_selection = 0x7f0f0080;

      public static final int material_hour_suffix = 0x7f0f0081;

      public static final int material_minute_selection = 0x7f0f0082;

      public static final int material_minute_suffix = 0x7f0f0083;

      public static final int material_slider_range_end = 0x7f0f0084;

      public static final int material_slider_range_start = 0x7f0f0085;

      public static final int material_timepicker_am = 0x7f0f0086;

      public static final int material_timepicker_clock_mode_description = 0x7f0f0087;

      public static final int material_timepicker_hour = 0x7f0f0088;

      public static final int material_timepicker_minute = 0x7f0f0089;

      public static final int material_timepicker_pm = 0x7f0f008a;

      public static final int material_timepicker_select_time = 0x7f0f008b;

      public static final int material_timepicker_text_input_mode_description = 0x7f0f008c;

      /**
       * Every ID is a positive int well above zero. Zero never names a real resource, so callers can
       * treat 0 as "no string".
       */
      public static final int md_back_label = 0x7f0f008d;

      public static final int md_cancel_label = 0x7f0f008e;

      public static final int md_choose_label = 0x7f0f008f;

      public static final int md_custom_label = 0x7f0f0090;

      public static final int md_done_label = 0x7f0f0091;

      public static final int md_error_label = 0x7f0f0092;

      public static final int md_presets_label = 0x7f0f0093;

      public static final int md_storage_perm_error = 0x7f0f0094;

      public static final int mtrl_badge_numberless_content_description = 0x7f0f00aa;

      public static final int mtrl_chip_close_icon_content_description = 0x7f0f00ab;

      public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f00ac;

      public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f00ad;

      public static final int mtrl_picker_a11y_next_month = 0x7f0f00ae;

      public static final int mtrl_picker_a11y_prev_month = 0x7f0f00af;

      public static final int mtrl_picker_announce_current_selection = 0x7f0f00b0;

      public static final int mtrl_picker_cancel = 0x7f0f00b1;

      public static final int mtrl_picker_confirm = 0x7f0f00b2;

      public static final int mtrl_picker_date_header_selected = 0x7f0f00b3;

      public static final int mtrl_picker_date_header_title = 0x7f0f00b4;

      public static final int mtrl_picker_date_header_unselected = 0x7f0f00b5;

      public static final int mtrl_picker_day_of_week_column_header = 0x7f0f00b6;

      public static final int mtrl_picker_invalid_format = 0x7f0f00b7;

      public static final int mtrl_picker_invalid_format_example = 0x7f0f00b8;

      public static final int mtrl_picker_invalid_format_use = 0x7f0f00b9;

      public static final int mtrl_picker_invalid_range = 0x7f0f00ba;

      public static final int mtrl_picker_navigate_to_year_description = 0x7f0f00bb;

      public static final int mtrl_picker_out_of_range = 0x7f0f00bc;

      public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f00bd;

      public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f00be;

      public static final int mtrl_picker_range_header_selected = 0x7f0f00bf;

      public static final int mtrl_picker_range_header_title = 0x7f0f00c0;

      public static final int mtrl_picker_range_header_unselected = 0x7f0f00c1;

      public static final int mtrl_picker_save = 0x7f0f00c2;

      public static final int mtrl_picker_text_input_date_hint = 0x7f0f00c3;

      public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f00c4;

      public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f00c5;

      public static final int mtrl_picker_text_input_day_abbr = 0x7f0f00c6;

      public static final int mtrl_picker_text_input_month_abbr = 0x7f0f00c7;

      public static final int mtrl_picker_text_input_year_abbr = 0x7f0f00c8;

      public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f00c9;

      public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f00ca;

      public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f00cb;

      public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f00cc;

      public static final int new_folder = 0x7f0f00cd;

      public static final int password_toggle_content_description = 0x7f0f00ce;

      public static final int path_password_eye = 0x7f0f00cf;

      public static final int path_password_eye_mask_strike_through = 0x7f0f00d0;

      public static final int path_password_eye_mask_visible = 0x7f0f00d1;

      public static final int path_password_strike_through = 0x7f0f00d2;

      public static final int pickerview_cancel = 0x7f0f00d3;

      public static final int pickerview_day = 0x7f0f00d4;

      public static final int pickerview_hours = 0x7f0f00d5;

      public static final int pickerview_minutes = 0x7f0f00d6;

      public static final int pickerview_month = 0x7f0f00d7;

      public static final int pickerview_seconds = 0x7f0f00d8;

      public static final int pickerview_submit = 0x7f0f00d9;

      public static final int pickerview_year = 0x7f0f00da;

      /**
       * Numbered names such as content1 to content4 are still independent IDs. Their values happen to
       * run in order here, but only the name order is fixed. Fetch each one through its own field
       * rather than adding an offset to the first.
       */
      public static final int privacy_dialog_content1 = 0x7f0f00db;

      public static final int privacy_dialog_content2 = 0x7f0f00dc;

      public static final int privacy_dialog_content3 = 0x7f0f00dd;

      public static final int privacy_dialog_content4 = 0x7f0f00de;

      public static final int privacy_dialog_title = 0x7f0f00df;

      public static final int privacy_web_title = 0x7f0f00e0;

      public static final int privacy_web_title1 = 0x7f0f00e1;

      public static final int privacy_web_title2 = 0x7f0f00e2;

      public static final int search_menu_title = 0x7f0f00e5;

      public static final int srl_component_falsify = 0x7f0f00ea;

      public static final int srl_content_empty = 0x7f0f00eb;

      public static final int srl_footer_failed = 0x7f0f00ec;

      public static final int srl_footer_finish = 0x7f0f00ed;

      public static final int srl_footer_loading = 0x7f0f00ee;

      public static final int srl_footer_nothing = 0x7f0f00ef;

      public static final int srl_footer_pulling = 0x7f0f00f0;

      public static final int srl_footer_refreshing = 0x7f0f00f1;

      public static final int srl_footer_release = 0x7f0f00f2;

      public static final int srl_header_failed = 0x7f0f00f3;

      public static final int srl_header_finish = 0x7f0f00f4;

      public static final int srl_header_loading = 0x7f0f00f5;

      public static final int srl_header_pulling = 0x7f0f00f6;

      public static final int srl_header_refreshing = 0x7f0f00f7;

      public static final int srl_header_release = 0x7f0f00f8;

      public static final int srl_header_secondary = 0x7f0f00f9;

      public static final int srl_header_update = 0x7f0f00fa;

      public static final int status_bar_notification_info_overflow = 0x7f0f00fb;

      /**
       * The jump from 0x00fb to 0x0148 is only a gap in entry numbering and does not mark a separate
       * group. Lookups depend only on the field, never on where an ID falls.
       */
      public static final int text_get_verify_code = 0x7f0f0148;

      public static final int text_login = 0x7f0f0149;

      public static final int text_login_verify2 = 0x7f0f014a;

      public static final int text_privacy_text = 0x7f0f014b;

      public static final int text_resend_verify_code = 0x7f0f014c;

      public static final int toast_check_service_agreement = 0x7f0f014d;

      /**
       * Names are listed in alphabetical order, and new entries land wherever their names sort. Adding
       * one can renumber every later entry in this class.
       */
      public static final int usr_production_delete_failed = 0x7f0f0152;

      public static final int usr_production_delete_prompt = 0x7f0f0153;

      public static final int usr_production_delete_sure = 0x7f0f0154;
    }

    /**
     * Holds XML resource IDs. 0x12 is the XML type slot, so 0x7f120006 is XML entry 6.
     */
    public static final class xml {
      public static final int standalone_badge = 0x7f120001;

      public static final int standalone_badge_gravity_bottom_end = 0x7f120002;

      public static final int standalone_badge_gravity_bottom_start = 0x7f120003;

      public static final int standalone_badge_gravity_top_start = 0x7f120004;

      public static final int standalone_badge_offset = 0x7f120005;

      public static final int util_code_provider_paths = 0x7f120006;
    }
}
