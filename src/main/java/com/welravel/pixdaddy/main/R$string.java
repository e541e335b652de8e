package com.welravel.pixdaddy.main;

/**
 * Integer IDs of the string resources, one field per string name. Each value uses the Android
 * resource ID layout 0xPPTTEEEE: package byte, type byte, then entry index. For example, N_A is
 * 2131689472, which is 0x7F0F0000: package 0x7F, type 0x0F, entry 0. The values rise by exactly
 * one per field in name order. The last one, vdec at 2131689814, is 0x7F0F0156, entry 342, so the
 * type holds 343 strings. Every number has to match the compiled resource table. If one is changed
 * on its own, Resources.getString returns a different string or throws
 * Resources.NotFoundException.
 */
public final class R$string {
    /**
     * Entry 0. Names sort by plain character code, so capitalised names such as N_A, TrackType_*
     * and VideoView_* come before every lowercase name. Inside VideoView_player_*, the
     * AndroidMediaPlayer and Ijk* names also come before none for the same reason.
     */
    public static final int N_A = 2131689472;
    public static final int TrackType_audio = 2131689473;
    public static final int TrackType_metadata = 2131689474;
    public static final int TrackType_subtitle = 2131689475;
    public static final int TrackType_timedtext = 2131689476;
    public static final int TrackType_unknown = 2131689477;
    public static final int TrackType_video = 2131689478;
    public static final int VideoView_ar_16_9_fit_parent = 2131689479;
    public static final int VideoView_ar_4_3_fit_parent = 2131689480;
    public static final int VideoView_ar_aspect_fill_parent = 2131689481;
    public static final int VideoView_ar_aspect_fit_parent = 2131689482;
    public static final int VideoView_ar_aspect_wrap_content = 2131689483;
    public static final int VideoView_ar_match_parent = 2131689484;
    public static final int VideoView_error_button = 2131689485;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131689486;
    public static final int VideoView_error_text_unknown = 2131689487;
    public static final int VideoView_player_AndroidMediaPlayer = 2131689488;
    public static final int VideoView_player_IjkExoMediaPlayer = 2131689489;
    public static final int VideoView_player_IjkMediaPlayer = 2131689490;
    public static final int VideoView_player_none = 2131689491;
    public static final int VideoView_render_none = 2131689492;
    public static final int VideoView_render_surface_view = 2131689493;
    public static final int VideoView_render_texture_view = 2131689494;
    /**
     * Entry 23 (0x17) is the first lowercase name, directly after the last capitalised one,
     * VideoView_render_texture_view at entry 22.
     */
    public static final int a_cache = 2131689495;
    public static final int a_label_add_image = 2131689496;
    public static final int a_label_add_image_from_camera = 2131689497;
    public static final int a_label_auto = 2131689498;
    public static final int a_label_back = 2131689499;
    public static final int a_label_cancel = 2131689500;
    public static final int a_label_captrue = 2131689501;
    public static final int a_label_enhance = 2131689502;
    public static final int a_label_enhance_sharp = 2131689503;
    public static final int a_label_gallery = 2131689504;
    public static final int a_label_gray = 2131689505;
    public static final int a_label_none_enhance = 2131689506;
    public static final int a_label_ok = 2131689507;
    public static final int a_label_open = 2131689508;
    public static final int a_label_save = 2131689509;
    public static final int a_label_trim_image = 2131689510;
    public static final int a_label_white_black = 2131689511;
    public static final int a_msg_copyright = 2131689512;
    public static final int a_msg_illegal = 2131689513;
    public static final int a_msg_limit = 2131689514;
    public static final int a_msg_not_available_application = 2131689515;
    public static final int a_msg_working = 2131689516;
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
    public static final int app_feed_detail_title = 2131689544;
    public static final int app_feed_title = 2131689545;
    public static final int app_name = 2131689546;
    public static final int appbar_scrolling_view_behavior = 2131689547;
    public static final int back = 2131689548;
    public static final int begin_enhance = 2131689549;
    public static final int begin_trim = 2131689550;
    public static final int bit_rate = 2131689551;
    public static final int bottom_sheet_behavior = 2131689552;
    public static final int bottomsheet_action_expand_halfway = 2131689553;
    public static final int bound_trim_error = 2131689554;
    public static final int character_counter_content_description = 2131689555;
    public static final int character_counter_overflowed_content_description = 2131689556;
    public static final int character_counter_pattern = 2131689557;
    public static final int chip_text = 2131689558;
    public static final int clear_text_end_icon_content_description = 2131689559;
    public static final int click_me = 2131689560;
    public static final int click_me_again = 2131689561;
    public static final int close = 2131689562;
    public static final int common_dialog_cancel = 2131689563;
    public static final int common_dialog_confirm = 2131689564;
    public static final int common_dialog_title = 2131689565;
    public static final int cui_a_msg_empty_tips = 2131689566;
    public static final int cui_app_title = 2131689567;
    public static final int cui_dl_tips_pick_photo = 2131689568;
    public static final int cui_dl_tips_take_photo = 2131689569;
    public static final int cui_welcome_module_title = 2131689570;
    public static final int cui_welcome_title = 2131689571;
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
    public static final int exit = 2131689582;
    public static final int exposed_dropdown_menu_content_description = 2131689583;
    public static final int fab_transformation_scrim_behavior = 2131689584;
    public static final int fab_transformation_sheet_behavior = 2131689585;
    public static final int fail_to_contect_camcard = 2131689586;
    public static final int fps = 2131689587;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689588;
    public static final int hint_input_phone_number = 2131689589;
    public static final int hint_input_verify_code = 2131689590;
    public static final int icon_content_description = 2131689591;
    public static final int pelrofen_copyright = 2131689592;
    public static final int item_view_role_description = 2131689593;
    public static final int load_cost = 2131689594;
    /**
     * This is a blank final with no initializer, so it is not a compile-time constant. Other
     * classes read its value at run time instead of inlining the number. It also cannot be used as
     * a switch case label or as an annotation element value. The static block gives it 2131689595,
     * entry 123, which fills the gap between load_cost at 594 and material_clock_display_divider
     * at 598.
     */
    public static final int logo_permission_content;
    /**
     * This is also a blank final and gets 2131689596 in the static block, one above
     * logo_permission_content in line with name order.
     */
    public static final int logo_permission_title;
    /**
     * This blank final gets 2131689597, the last of the three values between load_cost and
     * material_clock_display_divider. It has the same limits on constant use as the other two.
     */
    public static final int main_app_exit;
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
    public static final int media_information = 2131689621;
    /**
     * A double underscore sorts before mi_bit_rate because '_' has a lower character code than any
     * lowercase letter. That is why the three mi__selected_* IDs come first in this group.
     */
    public static final int mi__selected_audio_track = 2131689622;
    public static final int mi__selected_subtitle_track = 2131689623;
    public static final int mi__selected_video_track = 2131689624;
    public static final int mi_bit_rate = 2131689625;
    public static final int mi_channels = 2131689626;
    public static final int mi_codec = 2131689627;
    public static final int mi_frame_rate = 2131689628;
    public static final int mi_language = 2131689629;
    public static final int mi_length = 2131689630;
    public static final int mi_media = 2131689631;
    public static final int mi_pixel_format = 2131689632;
    public static final int mi_player = 2131689633;
    public static final int mi_profile_level = 2131689634;
    public static final int mi_resolution = 2131689635;
    public static final int mi_sample_rate = 2131689636;
    public static final int mi_stream_fmt1 = 2131689637;
    public static final int mi_type = 2131689638;
    public static final int msg_less_corner = 2131689639;
    public static final int msg_less_shake = 2131689640;
    public static final int msg_too_small = 2131689641;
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
    /**
     * The three privacy_dialog_content1 to 3 fields are blank finals, assigned 2131689691 to
     * 2131689693 in the static block. That closes the run between pickerview_year at 690 and
     * privacy_dialog_content4 at 694. None of the three is a compile-time constant.
     */
    public static final int privacy_dialog_content1;
    public static final int privacy_dialog_content2;
    public static final int privacy_dialog_content3;
    /**
     * Unlike content1 to content3, this field has an initializer, so it is a compile-time constant
     * and may be inlined wherever it is used.
     */
    public static final int privacy_dialog_content4 = 2131689694;
    public static final int privacy_dialog_title = 2131689695;
    /**
     * privacy_web_title and privacy_web_title1 are blank finals that get 2131689696 and 2131689697
     * in the static block. They sit between privacy_dialog_title at 695 and privacy_web_title2 at
     * 698.
     */
    public static final int privacy_web_title;
    public static final int privacy_web_title1;
    /**
     * This field is initialized directly, so it is a compile-time constant, while the two fields
     * before it are not.
     */
    public static final int privacy_web_title2 = 2131689698;
    public static final int recent = 2131689699;
    public static final int sample = 2131689700;
    public static final int search_menu_title = 2131689701;
    public static final int seek_cost = 2131689702;
    public static final int seek_load_cost = 2131689703;
    public static final int settings = 2131689704;
    public static final int show_info = 2131689705;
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
    public static final int step_enhance = 2131689724;
    public static final int step_trim = 2131689725;
    public static final int superplayer_2k = 2131689726;
    public static final int superplayer_4k = 2131689727;
    public static final int superplayer_app_name = 2131689728;
    public static final int superplayer_back = 2131689729;
    public static final int superplayer_back_live = 2131689730;
    public static final int superplayer_brightness = 2131689731;
    public static final int superplayer_cache_name = 2131689732;
    public static final int superplayer_cache_progress = 2131689733;
    public static final int superplayer_cache_state_cacheing = 2131689734;
    public static final int superplayer_cache_state_finish = 2131689735;
    public static final int superplayer_cache_state_pause = 2131689736;
    public static final int superplayer_cahche_empty = 2131689737;
    public static final int superplayer_cancel = 2131689738;
    public static final int superplayer_carousel_list_title = 2131689739;
    public static final int superplayer_close_hardware_speedup = 2131689740;
    public static final int superplayer_cover_title = 2131689741;
    public static final int superplayer_cover_video_name = 2131689742;
    public static final int superplayer_current_quality = 2131689743;
    public static final int superplayer_definition_high = 2131689744;
    public static final int superplayer_definition_standard = 2131689745;
    public static final int superplayer_definition_super = 2131689746;
    public static final int superplayer_delete_failed = 2131689747;
    public static final int superplayer_delete_success = 2131689748;
    public static final int superplayer_delete_video_confirm = 2131689749;
    public static final int superplayer_download_failed = 2131689750;
    public static final int superplayer_download_quality_invalid = 2131689751;
    public static final int superplayer_dynamic_watermark_tip = 2131689752;
    public static final int superplayer_dynamic_watermark_title = 2131689753;
    public static final int superplayer_enter_setting_fail = 2131689754;
    public static final int superplayer_fetch_upload_list_video_fail = 2131689755;
    public static final int superplayer_fhd = 2131689756;
    public static final int superplayer_fhd2 = 2131689757;
    public static final int superplayer_float_play_fail = 2131689758;
    public static final int superplayer_flu = 2131689759;
    public static final int superplayer_fsd = 2131689760;
    public static final int superplayer_hardware_Acceleration = 2131689761;
    public static final int superplayer_hd = 2131689762;
    public static final int superplayer_hint = 2131689763;
    public static final int superplayer_input_correct_appid = 2131689764;
    public static final int superplayer_input_correct_fileid = 2131689765;
    public static final int superplayer_input_correct_play_url = 2131689766;
    public static final int superplayer_mirror = 2131689767;
    public static final int superplayer_multi_speed_playback = 2131689768;
    public static final int superplayer_net_error = 2131689769;
    public static final int superplayer_not_play_url = 2131689770;
    public static final int superplayer_offline_cache_title = 2131689771;
    public static final int superplayer_ok = 2131689772;
    public static final int superplayer_open_hardware_speedup = 2131689773;
    public static final int superplayer_original_picture = 2131689774;
    public static final int superplayer_please_scan_qrcode = 2131689775;
    public static final int superplayer_request_fail = 2131689776;
    public static final int superplayer_resolution_low = 2131689777;
    public static final int superplayer_resolution_name = 2131689778;
    public static final int superplayer_resolution_normal = 2131689779;
    public static final int superplayer_scancode_tip = 2131689780;
    public static final int superplayer_screenshot_fail = 2131689781;
    public static final int superplayer_sd = 2131689782;
    public static final int superplayer_set_appid_fileid = 2131689783;
    public static final int superplayer_set_play_url = 2131689784;
    public static final int superplayer_sharpness = 2131689785;
    public static final int superplayer_small_video_special_effects_editing = 2131689786;
    public static final int superplayer_sound = 2131689787;
    public static final int superplayer_speed_rate = 2131689788;
    public static final int superplayer_start_download = 2131689789;
    public static final int superplayer_test_video = 2131689790;
    public static final int superplayer_view_cache_list = 2131689791;
    public static final int superplayer_vip_title = 2131689792;
    public static final int superplayer_vip_watch_tip = 2131689793;
    public static final int superplayer_vipwatch_endwatch_tip = 2131689794;
    public static final int superplayer_vipwatch_open_vip_tip = 2131689795;
    public static final int superplayer_vipwatch_retry_tip = 2131689796;
    public static final int superplayer_vod_exo = 2131689797;
    public static final int superplayer_vod_ffplay = 2131689798;
    public static final int tcp_speed = 2131689799;
    public static final int text_get_verify_code = 2131689800;
    public static final int text_login = 2131689801;
    public static final int text_login_verify2 = 2131689802;
    public static final int text_privacy_text = 2131689803;
    public static final int text_resend_verify_code = 2131689804;
    public static final int toast_check_service_agreement = 2131689805;
    public static final int toggle_player = 2131689806;
    public static final int toggle_ratio = 2131689807;
    public static final int toggle_render = 2131689808;
    public static final int tracks = 2131689809;
    public static final int usr_production_delete_failed = 2131689810;
    public static final int usr_production_delete_prompt = 2131689811;
    public static final int usr_production_delete_sure = 2131689812;
    public static final int v_cache = 2131689813;
    /**
     * This is the highest entry. Because the IDs run without gaps in name order, a name inserted
     * by hand would push every later ID up by one. All values must then still agree with the
     * resource table.
     */
    public static final int vdec = 2131689814;

    static {
        // Java requires each blank static final above to be assigned exactly once here before
        // class initialization finishes. Dropping an assignment, or adding a second one, is a
        // compile error. The order of the assignments does not matter, because none of them reads
        // another field.
        logo_permission_title = 2131689596;
        logo_permission_content = 2131689595;
        privacy_web_title = 2131689696;
        privacy_web_title1 = 2131689697;
        privacy_dialog_content1 = 2131689691;
        privacy_dialog_content2 = 2131689692;
        privacy_dialog_content3 = 2131689693;
        // This assignment completes the set of eight blank finals. After it, every field declared
        // without an initializer holds its entry value.
        main_app_exit = 2131689597;
    }
}
