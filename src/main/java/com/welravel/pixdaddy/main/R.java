package com.welravel.pixdaddy.main;

public final class R {
    /**
     * Integer identifiers for this app's id resources. Each value packs package, type and entry into
     * one int laid out as 0xPPTTEEEE. For example, BOTTOM_END = 2131296257 = 0x7F090001: package byte
     * 0x7F, type byte 0x09, entry 0x0001. Every field here carries the 0x7F09 prefix, so all values
     * are positive and never equal View.NO_ID (-1). Every field is a static final int initialised with
     * a literal, which makes it a compile-time constant. javac copies the number into each class that
     * reads it, so a class built against other values keeps its old numbers. Its findViewById calls
     * then return null, or find a different view, instead of failing at build time. Being constants,
     * these fields can also serve as switch case labels, which requires no two of them to share a
     * value; the list holds no duplicates.
     */
    public static final class id {
        /**
         * Values rise in the same order as the field names sorted by character code. Upper-case names
         * (BOTTOM_END through Translate) come before lower-case ones, and '0' sorts before '_', so
         * action0 precedes action_bar. The numbers are not contiguous: 2131296258 is followed by
         * 2131296261. Treat each value only as an opaque key. Never treat one as an array index, a
         * loop bound, or an offset from its neighbour.
         */
        public static final int BOTTOM_END = 2131296257;
        public static final int BOTTOM_START = 2131296258;
        public static final int FixedBehind = 2131296261;
        public static final int FixedFront = 2131296262;
        public static final int MatchLayout = 2131296264;
        public static final int NO_DEBUG = 2131296265;
        public static final int SHOW_ALL = 2131296267;
        public static final int SHOW_PATH = 2131296268;
        public static final int SHOW_PROGRESS = 2131296269;
        /**
         * Scale and scale (further down) are separate fields with separate values, 2131296271 and
         * 2131296854. Java names are case-sensitive, so a reference to one never reaches the other,
         * and changing one leaves the other as it is.
         */
        public static final int Scale = 2131296271;
        public static final int TOP_END = 2131296272;
        public static final int TOP_START = 2131296273;
        public static final int Translate = 2131296274;
        public static final int accelerate = 2131296276;
        public static final int accessibility_action_clickable_span = 2131296277;
        /**
         * The accessibility_custom_action_N ids follow name order, not the number N. So _0 is
         * 2131296278, _1 is 2131296279, _10 is 2131296280 and _2 is 2131296290. Never derive slot n as
         * accessibility_custom_action_0 + n: for n = 2 that gives 2131296280, which is _10, not _2.
         * Map each index to its field through an explicit table.
         */
        public static final int accessibility_custom_action_0 = 2131296278;
        public static final int accessibility_custom_action_1 = 2131296279;
        public static final int accessibility_custom_action_10 = 2131296280;
        public static final int accessibility_custom_action_11 = 2131296281;
        public static final int accessibility_custom_action_12 = 2131296282;
        public static final int accessibility_custom_action_13 = 2131296283;
        public static final int accessibility_custom_action_14 = 2131296284;
        public static final int accessibility_custom_action_15 = 2131296285;
        public static final int accessibility_custom_action_16 = 2131296286;
        public static final int accessibility_custom_action_17 = 2131296287;
        public static final int accessibility_custom_action_18 = 2131296288;
        public static final int accessibility_custom_action_19 = 2131296289;
        public static final int accessibility_custom_action_2 = 2131296290;
        public static final int accessibility_custom_action_20 = 2131296291;
        public static final int accessibility_custom_action_21 = 2131296292;
        public static final int accessibility_custom_action_22 = 2131296293;
        public static final int accessibility_custom_action_23 = 2131296294;
        public static final int accessibility_custom_action_24 = 2131296295;
        public static final int accessibility_custom_action_25 = 2131296296;
        public static final int accessibility_custom_action_26 = 2131296297;
        public static final int accessibility_custom_action_27 = 2131296298;
        public static final int accessibility_custom_action_28 = 2131296299;
        public static final int accessibility_custom_action_29 = 2131296300;
        public static final int accessibility_custom_action_3 = 2131296301;
        public static final int accessibility_custom_action_30 = 2131296302;
        public static final int accessibility_custom_action_31 = 2131296303;
        public static final int accessibility_custom_action_4 = 2131296304;
        public static final int accessibility_custom_action_5 = 2131296305;
        public static final int accessibility_custom_action_6 = 2131296306;
        public static final int accessibility_custom_action_7 = 2131296307;
        public static final int accessibility_custom_action_8 = 2131296308;
        public static final int accessibility_custom_action_9 = 2131296309;
        /**
         * action0 is a separate field from action_bar and the other action_ names. Because '0' sorts
         * before '_', it comes first and has the smaller value, 2131296310.
         */
        public static final int action0 = 2131296310;
        public static final int action_bar = 2131296311;
        public static final int action_bar_activity_content = 2131296312;
        public static final int action_bar_container = 2131296313;
        public static final int action_bar_root = 2131296314;
        public static final int action_bar_spinner = 2131296315;
        public static final int action_bar_subtitle = 2131296316;
        public static final int action_bar_title = 2131296317;
        public static final int action_container = 2131296318;
        public static final int action_context_bar = 2131296319;
        public static final int action_divider = 2131296320;
        public static final int action_image = 2131296321;
        public static final int action_menu_divider = 2131296322;
        public static final int action_menu_presenter = 2131296323;
        public static final int action_mode_bar = 2131296324;
        public static final int action_mode_bar_stub = 2131296325;
        public static final int action_mode_close_button = 2131296326;
        public static final int action_text = 2131296327;
        public static final int actions = 2131296328;
        public static final int activity_chooser_view_content = 2131296329;
        public static final int add = 2131296330;
        public static final int alertTitle = 2131296331;
        public static final int aligned = 2131296332;
        public static final int always = 2131296334;
        public static final int animateToEnd = 2131296335;
        public static final int animateToStart = 2131296336;
        public static final int asConfigured = 2131296339;
        public static final int async = 2131296340;
        public static final int auto = 2131296341;
        public static final int autoComplete = 2131296342;
        public static final int autoCompleteToEnd = 2131296343;
        public static final int autoCompleteToStart = 2131296344;
        public static final int automatic = 2131296345;
        public static final int barrier = 2131296346;
        public static final int baseline = 2131296348;
        public static final int beginning = 2131296350;
        public static final int below_section_mark = 2131296351;
        public static final int blocking = 2131296353;
        public static final int bottom = 2131296354;
        public static final int bottomGap = 2131296355;
        public static final int bottom_menu_ll = 2131296356;
        public static final int bottom_sides = 2131296357;
        public static final int bottom_view = 2131296358;
        public static final int bounce = 2131296359;
        public static final int bt_back_add = 2131296360;
        public static final int bt_back_add_line = 2131296361;
        public static final int bt_back_add_line_out = 2131296362;
        public static final int bt_back_trim = 2131296363;
        public static final int bt_back_trim_line = 2131296364;
        public static final int bt_back_trim_line_out = 2131296365;
        public static final int bt_enhance = 2131296366;
        public static final int bt_process_comment_id = 2131296367;
        public static final int bt_process_line = 2131296368;
        public static final int bt_re_take = 2131296369;
        public static final int bt_toolbar_line = 2131296370;
        public static final int btnCancel = 2131296371;
        public static final int btnSubmit = 2131296372;
        public static final int btn_back = 2131296373;
        public static final int btn_function = 2131296374;
        public static final int btn_know = 2131296375;
        public static final int buttonPanel = 2131296378;
        public static final int cameraPreview = 2131296381;
        public static final int cancel = 2131296382;
        public static final int cancel_action = 2131296383;
        public static final int cancel_button = 2131296384;
        public static final int cancel_tv = 2131296385;
        public static final int capture_content = 2131296387;
        public static final int center = 2131296388;
        public static final int chain = 2131296392;
        public static final int check_on_img = 2131296394;
        public static final int checkbox = 2131296395;
        public static final int checked = 2131296396;
        public static final int chip = 2131296397;
        public static final int chip1 = 2131296398;
        public static final int chip2 = 2131296399;
        public static final int chip3 = 2131296400;
        public static final int chip_group = 2131296401;
        public static final int chronometer = 2131296402;
        public static final int circle_center = 2131296403;
        public static final int circular = 2131296404;
        public static final int clear_text = 2131296406;
        public static final int clockwise = 2131296409;
        public static final int close_btn = 2131296410;
        public static final int collapseActionView = 2131296411;
        public static final int compare_part = 2131296413;
        public static final int compose_rl_bottom = 2131296414;
        public static final int confirm = 2131296418;
        public static final int confirm_button = 2131296419;
        public static final int confirm_tv = 2131296420;
        public static final int container = 2131296421;
        public static final int content = 2131296423;
        public static final int contentPanel = 2131296424;
        public static final int content_container = 2131296426;
        public static final int content_et = 2131296427;
        public static final int content_tv = 2131296428;
        public static final int contiguous = 2131296429;
        public static final int coordinator = 2131296430;
        public static final int copy_url = 2131296431;
        public static final int cos = 2131296432;
        public static final int counterclockwise = 2131296433;
        public static final int crop_cpv = 2131296434;
        public static final int crop_view_area_cav = 2131296435;
        public static final int crop_view_img_iv = 2131296436;
        public static final int cui_enhance_left_line = 2131296437;
        public static final int cui_enhance_save_img = 2131296438;
        public static final int cui_enhance_save_line = 2131296439;
        public static final int cui_enhance_toolbar_line = 2131296440;
        public static final int custom = 2131296441;
        public static final int customPanel = 2131296442;
        public static final int customactivityoncrash_error_activity_image = 2131296443;
        public static final int customactivityoncrash_error_activity_more_info_button = 2131296444;
        public static final int customactivityoncrash_error_activity_restart_button = 2131296445;
        public static final int cut = 2131296447;
        public static final int dataBinding = 2131296448;
        public static final int date_picker_actions = 2131296449;
        public static final int day = 2131296450;
        public static final int decelerate = 2131296451;
        public static final int decelerateAndComplete = 2131296452;
        public static final int decor_content_parent = 2131296453;
        public static final int default_activity_button = 2131296454;
        public static final int deltaRelative = 2131296455;
        public static final int design_bottom_sheet = 2131296457;
        public static final int design_menu_item_action_area = 2131296458;
        public static final int design_menu_item_action_area_stub = 2131296459;
        public static final int design_menu_item_text = 2131296460;
        public static final int design_navigation_view = 2131296461;
        public static final int dialog_button = 2131296462;
        public static final int dialog_close = 2131296463;
        public static final int dialog_close_btn = 2131296464;
        public static final int dialog_loading_view = 2131296466;
        public static final int disableHome = 2131296471;
        public static final int disjoint = 2131296474;
        public static final int dragDown = 2131296475;
        public static final int dragEnd = 2131296476;
        public static final int dragLeft = 2131296477;
        public static final int dragRight = 2131296478;
        public static final int dragStart = 2131296479;
        public static final int dragUp = 2131296480;
        public static final int dropdown_menu = 2131296481;
        public static final int dynamic = 2131296482;
        public static final int easeIn = 2131296483;
        public static final int easeInOut = 2131296484;
        public static final int easeOut = 2131296485;
        public static final int edit_query = 2131296486;
        public static final int elastic = 2131296493;
        public static final int elementsView = 2131296494;
        public static final int end = 2131296495;
        public static final int endToStart = 2131296496;
        public static final int end_padder = 2131296497;
        public static final int enhance_left_img = 2131296498;
        public static final int error_picture_txt = 2131296501;
        public static final int example_picture_txt = 2131296503;
        public static final int expand_activities_button = 2131296505;
        public static final int expanded_menu = 2131296506;
        public static final int fade = 2131296507;
        public static final int fill = 2131296526;
        public static final int filled = 2131296529;
        public static final int fixed = 2131296532;
        public static final int flip = 2131296536;
        public static final int floating = 2131296537;
        public static final int forever = 2131296539;
        public static final int frameLayout = 2131296540;
        public static final int gallery_recycler = 2131296541;
        public static final int gallery_rv_image = 2131296542;
        public static final int gallery_toolbar = 2131296543;
        public static final int game_name = 2131296545;
        public static final int game_type_title = 2131296546;
        public static final int gap_line = 2131296548;
        public static final int ghost_view = 2131296550;
        public static final int ghost_view_holder = 2131296551;
        public static final int glide_custom_view_target_tag = 2131296552;
        public static final int gone = 2131296553;
        public static final int group_divider = 2131296558;
        public static final int guid_video_player = 2131296561;
        public static final int guide_anim = 2131296562;
        public static final int guide_game_name = 2131296563;
        public static final int guide_video_ll = 2131296564;
        public static final int guideline = 2131296565;
        public static final int hardware = 2131296566;
        public static final int header_title = 2131296568;
        public static final int home = 2131296570;
        public static final int homeAsUp = 2131296571;
        public static final int home_find_ll = 2131296572;
        public static final int home_mine_ll = 2131296573;
        public static final int home_square_ll = 2131296574;
        public static final int honorRequest = 2131296575;
        public static final int horizontal = 2131296576;
        public static final int hour = 2131296577;
        public static final int icon = 2131296578;
        public static final int icon_group = 2131296579;
        public static final int ifRoom = 2131296580;
        public static final int ignore = 2131296581;
        public static final int ignoreRequest = 2131296582;
        public static final int image = 2131296583;
        public static final int image_pause = 2131296584;
        public static final int img_thumb_up = 2131296585;
        public static final int info = 2131296586;
        public static final int invisible = 2131296587;
        public static final int inward = 2131296588;
        public static final int italic = 2131296589;
        public static final int item_touch_helper_previous_elevation = 2131296590;
        public static final int iv_back = 2131296599;
        public static final int iv_camera_back = 2131296600;
        public static final int iv_check = 2131296601;
        public static final int iv_check_btn = 2131296602;
        public static final int iv_close = 2131296603;
        public static final int iv_cover = 2131296604;
        public static final int iv_enhance = 2131296607;
        public static final int iv_find = 2131296608;
        public static final int iv_gallery_back = 2131296609;
        public static final int iv_game_item = 2131296610;
        public static final int iv_loading = 2131296611;
        public static final int iv_logo = 2131296612;
        public static final int iv_mine = 2131296613;
        public static final int iv_pick_back = 2131296615;
        public static final int iv_share_btn = 2131296616;
        public static final int iv_square = 2131296617;
        public static final int iv_take_photo = 2131296618;
        public static final int iv_trim = 2131296619;
        public static final int iv_update_bottom = 2131296620;
        public static final int jumpToEnd = 2131296621;
        public static final int jumpToStart = 2131296622;
        public static final int labelGroup = 2131296623;
        public static final int labeled = 2131296624;
        public static final int largeLabel = 2131296625;
        public static final int layout = 2131296626;
        public static final int layout_baseweb = 2131296627;
        public static final int left = 2131296629;
        public static final int leftToRight = 2131296630;
        /**
         * line01 and line1 are different fields with different values (2131296631 and 2131296633). A
         * leading zero in the name is part of the identifier, not a number format, so neither field
         * can stand in for the other.
         */
        public static final int line01 = 2131296631;
        public static final int line02 = 2131296632;
        public static final int line1 = 2131296633;
        public static final int line3 = 2131296634;
        public static final int linear = 2131296635;
        public static final int listMode = 2131296636;
        public static final int list_item = 2131296637;
        public static final int ll_dialog_close = 2131296640;
        public static final int ll_enhance = 2131296641;
        public static final int ll_thumb_up = 2131296642;
        public static final int lottie_layer_name = 2131296644;
        public static final int mainDrawer = 2131296645;
        public static final int mark_color = 2131296646;
        public static final int mark_ll = 2131296647;
        public static final int mark_name = 2131296648;
        public static final int masked = 2131296649;
        public static final int material_clock_display = 2131296650;
        public static final int material_clock_face = 2131296651;
        public static final int material_clock_hand = 2131296652;
        public static final int material_clock_period_am_button = 2131296653;
        public static final int material_clock_period_pm_button = 2131296654;
        public static final int material_clock_period_toggle = 2131296655;
        public static final int material_container = 2131296656;
        public static final int material_hour_text_input = 2131296657;
        public static final int material_hour_tv = 2131296658;
        public static final int material_image = 2131296659;
        public static final int material_image_recycler = 2131296660;
        public static final int material_label = 2131296661;
        public static final int material_minute_text_input = 2131296662;
        public static final int material_minute_tv = 2131296663;
        public static final int material_refresh = 2131296664;
        public static final int material_set_back = 2131296665;
        public static final int material_set_bottom = 2131296666;
        public static final int material_set_container = 2131296667;
        public static final int material_set_top = 2131296668;
        public static final int material_textinput_timepicker = 2131296669;
        public static final int material_timepicker_cancel_button = 2131296670;
        public static final int material_timepicker_container = 2131296671;
        public static final int material_timepicker_edit_text = 2131296672;
        public static final int material_timepicker_mode_button = 2131296673;
        public static final int material_timepicker_ok_button = 2131296674;
        public static final int material_timepicker_view = 2131296675;
        public static final int material_value_index = 2131296676;
        public static final int md_buttonDefaultNegative = 2131296677;
        public static final int md_buttonDefaultNeutral = 2131296678;
        public static final int md_buttonDefaultPositive = 2131296679;
        public static final int md_colorA = 2131296680;
        public static final int md_colorALabel = 2131296681;
        public static final int md_colorAValue = 2131296682;
        public static final int md_colorB = 2131296683;
        public static final int md_colorBLabel = 2131296684;
        public static final int md_colorBValue = 2131296685;
        public static final int md_colorChooserCustomFrame = 2131296686;
        public static final int md_colorG = 2131296687;
        public static final int md_colorGLabel = 2131296688;
        public static final int md_colorGValue = 2131296689;
        public static final int md_colorIndicator = 2131296690;
        public static final int md_colorR = 2131296691;
        public static final int md_colorRLabel = 2131296692;
        public static final int md_colorRValue = 2131296693;
        public static final int md_content = 2131296694;
        public static final int md_contentListViewFrame = 2131296695;
        public static final int md_contentRecyclerView = 2131296696;
        public static final int md_contentScrollView = 2131296697;
        public static final int md_control = 2131296698;
        public static final int md_customViewFrame = 2131296699;
        public static final int md_grid = 2131296700;
        public static final int md_hexInput = 2131296701;
        public static final int md_icon = 2131296702;
        public static final int md_label = 2131296703;
        public static final int md_minMax = 2131296704;
        public static final int md_promptCheckbox = 2131296705;
        public static final int md_root = 2131296706;
        public static final int md_title = 2131296707;
        public static final int md_titleFrame = 2131296708;
        public static final int media_actions = 2131296709;
        public static final int media_selector_gallery_duration = 2131296710;
        public static final int media_selector_gallery_thumb = 2131296711;
        public static final int media_selector_gallery_thumb_bg = 2131296712;
        public static final int message = 2131296713;
        public static final int middle = 2131296714;
        public static final int min = 2131296715;
        public static final int mini = 2131296716;
        public static final int month = 2131296722;
        public static final int month_grid = 2131296723;
        public static final int month_navigation_bar = 2131296724;
        public static final int month_navigation_fragment_toggle = 2131296725;
        public static final int month_navigation_next = 2131296726;
        public static final int month_navigation_previous = 2131296727;
        public static final int month_title = 2131296728;
        public static final int motion_base = 2131296729;
        public static final int mtrl_anchor_parent = 2131296730;
        public static final int mtrl_calendar_day_selector_frame = 2131296731;
        public static final int mtrl_calendar_days_of_week = 2131296732;
        public static final int mtrl_calendar_frame = 2131296733;
        public static final int mtrl_calendar_main_pane = 2131296734;
        public static final int mtrl_calendar_months = 2131296735;
        public static final int mtrl_calendar_selection_frame = 2131296736;
        public static final int mtrl_calendar_text_input_frame = 2131296737;
        public static final int mtrl_calendar_year_selector_frame = 2131296738;
        public static final int mtrl_card_checked_layer_id = 2131296739;
        public static final int mtrl_child_content_container = 2131296740;
        public static final int mtrl_internal_children_alpha_tag = 2131296741;
        public static final int mtrl_motion_snapshot_view = 2131296742;
        public static final int mtrl_picker_fullscreen = 2131296743;
        public static final int mtrl_picker_header = 2131296744;
        public static final int mtrl_picker_header_selection_text = 2131296745;
        public static final int mtrl_picker_header_title_and_selection = 2131296746;
        public static final int mtrl_picker_header_toggle = 2131296747;
        public static final int mtrl_picker_text_input_date = 2131296748;
        public static final int mtrl_picker_text_input_range_end = 2131296749;
        public static final int mtrl_picker_text_input_range_start = 2131296750;
        public static final int mtrl_picker_title_text = 2131296751;
        public static final int mtrl_view_tag_bottom_padding = 2131296752;
        public static final int multiply = 2131296753;
        public static final int navigation_header_container = 2131296754;
        public static final int never = 2131296755;
        public static final int next_not_remain_ll = 2131296756;
        public static final int next_step = 2131296757;
        public static final int no_material_view = 2131296760;
        public static final int none = 2131296763;
        public static final int normal = 2131296764;
        public static final int notification_background = 2131296765;
        public static final int notification_main_column = 2131296766;
        public static final int notification_main_column_container = 2131296767;
        public static final int ocr_scan_line = 2131296769;
        public static final int ocr_scan_rel = 2131296770;
        public static final int off = 2131296771;
        public static final int on = 2131296772;
        public static final int onAttachStateChangeListener = 2131296773;
        public static final int onDateChanged = 2131296774;
        public static final int options1 = 2131296775;
        public static final int options2 = 2131296776;
        public static final int options3 = 2131296777;
        public static final int optionspicker = 2131296778;
        public static final int outline = 2131296779;
        public static final int outmost_container = 2131296780;
        public static final int outward = 2131296781;
        public static final int packed = 2131296782;
        public static final int parallax = 2131296783;
        public static final int parent = 2131296784;
        public static final int parentPanel = 2131296785;
        public static final int parentRelative = 2131296786;
        public static final int parent_matrix = 2131296787;
        public static final int password_toggle = 2131296788;
        public static final int path = 2131296789;
        public static final int pathRelative = 2131296790;
        public static final int percent = 2131296793;
        public static final int personalFragment = 2131296794;
        public static final int phone_login_btn_login = 2131296795;
        public static final int phone_login_cl = 2131296796;
        public static final int phone_login_et_number = 2131296797;
        public static final int phone_login_et_verify_code = 2131296798;
        public static final int phone_login_iv_check_state = 2131296799;
        public static final int phone_login_iv_close = 2131296800;
        public static final int phone_login_iv_delete_phone = 2131296801;
        public static final int phone_login_ll_phone_number = 2131296802;
        public static final int phone_login_ll_verify_code = 2131296803;
        public static final int phone_login_tv_agree = 2131296804;
        public static final int phone_login_tv_area_code = 2131296805;
        public static final int phone_login_tv_get_verify_code = 2131296806;
        public static final int pick_material_container = 2131296807;
        public static final int pick_material_tab = 2131296808;
        public static final int pick_photo_recycler = 2131296809;
        public static final int pick_top_rl = 2131296810;
        public static final int picture_check_back = 2131296811;
        public static final int picture_check_remain = 2131296812;
        public static final int pin = 2131296813;
        public static final int playerView = 2131296815;
        public static final int player_tencent = 2131296816;
        public static final int position = 2131296817;
        public static final int postLayout = 2131296818;
        public static final int privacy_cancel = 2131296819;
        public static final int privacy_sure = 2131296820;
        public static final int progressBar1 = 2131296821;
        public static final int progress_circular = 2131296822;
        public static final int progress_horizontal = 2131296823;
        public static final int radio = 2131296824;
        public static final int re_take_photo = 2131296826;
        public static final int rectangles = 2131296827;
        public static final int recycler_game = 2131296830;
        public static final int recycler_material_role = 2131296831;
        public static final int remain_rl = 2131296834;
        public static final int restart = 2131296835;
        public static final int reverse = 2131296836;
        public static final int reverseSawtooth = 2131296837;
        public static final int right = 2131296838;
        public static final int rightToLeft = 2131296839;
        public static final int right_icon = 2131296840;
        public static final int right_side = 2131296841;
        public static final int rlRoot = 2131296842;
        public static final int rl_header_bar = 2131296843;
        public static final int rl_trim = 2131296844;
        public static final int role_color = 2131296845;
        public static final int role_name = 2131296846;
        public static final int role_selected = 2131296847;
        public static final int rounded = 2131296848;
        public static final int row_index_key = 2131296849;
        public static final int rv_topbar = 2131296850;
        public static final int save_non_transition_alpha = 2131296851;
        public static final int save_overlay_view = 2131296852;
        public static final int sawtooth = 2131296853;
        public static final int scale = 2131296854;
        public static final int screen = 2131296855;
        public static final int scrollIndicatorDown = 2131296857;
        public static final int scrollIndicatorUp = 2131296858;
        public static final int scrollView = 2131296859;
        public static final int scrollable = 2131296860;
        public static final int search_badge = 2131296861;
        public static final int search_bar = 2131296862;
        public static final int search_button = 2131296863;
        public static final int search_close_btn = 2131296864;
        public static final int search_edit_frame = 2131296865;
        public static final int search_go_btn = 2131296866;
        public static final int search_mag_icon = 2131296867;
        public static final int search_plate = 2131296868;
        public static final int search_src_text = 2131296869;
        public static final int search_voice_btn = 2131296870;
        public static final int second = 2131296871;
        public static final int seekbar_parent = 2131296872;
        public static final int seekbar_short_video = 2131296873;
        public static final int select_dialog_listview = 2131296874;
        public static final int selected = 2131296875;
        public static final int selection_type = 2131296876;
        public static final int shanyan_view_authority_finish = 2131296879;
        public static final int shanyan_view_baseweb_webview = 2131296880;
        public static final int shanyan_view_bt_one_key_login = 2131296881;
        public static final int shanyan_view_identify_tv = 2131296882;
        public static final int shanyan_view_loading = 2131296883;
        public static final int shanyan_view_loading_parent = 2131296884;
        public static final int shanyan_view_log_image = 2131296885;
        public static final int shanyan_view_login_boby = 2131296886;
        public static final int shanyan_view_login_layout = 2131296887;
        public static final int shanyan_view_navigationbar_back = 2131296888;
        public static final int shanyan_view_navigationbar_back_root = 2131296889;
        public static final int shanyan_view_navigationbar_include = 2131296890;
        public static final int shanyan_view_navigationbar_title = 2131296891;
        public static final int shanyan_view_onkeylogin_loading = 2131296892;
        public static final int shanyan_view_privace_cancel = 2131296893;
        public static final int shanyan_view_privacy_checkbox = 2131296894;
        public static final int shanyan_view_privacy_checkbox_rootlayout = 2131296895;
        public static final int shanyan_view_privacy_ensure = 2131296896;
        public static final int shanyan_view_privacy_include = 2131296897;
        public static final int shanyan_view_privacy_layout = 2131296898;
        public static final int shanyan_view_privacy_text = 2131296899;
        public static final int shanyan_view_shanyan_navigationbar_root = 2131296900;
        public static final int shanyan_view_shanyan_privacy_rootlayout = 2131296901;
        public static final int shanyan_view_slogan = 2131296902;
        public static final int shanyan_view_tv_per_code = 2131296903;
        public static final int share_dialog_title = 2131296904;
        public static final int share_wx = 2131296905;
        public static final int shortcut = 2131296906;
        public static final int shot_back_img = 2131296907;
        public static final int showCustom = 2131296908;
        public static final int showHome = 2131296909;
        public static final int showTitle = 2131296910;
        public static final int sides = 2131296911;
        public static final int sin = 2131296912;
        public static final int slide = 2131296914;
        public static final int smallLabel = 2131296915;
        public static final int snackbar_action = 2131296917;
        public static final int snackbar_text = 2131296918;
        public static final int software = 2131296921;
        public static final int sp_enhance_mode = 2131296922;
        public static final int spacer = 2131296923;
        public static final int spline = 2131296924;
        public static final int split_action_bar = 2131296925;
        public static final int spread = 2131296926;
        public static final int spread_inside = 2131296927;
        public static final int square = 2131296928;
        public static final int sr_update_info = 2131296929;
        public static final int src_atop = 2131296930;
        public static final int src_in = 2131296931;
        public static final int src_over = 2131296932;
        public static final int srl_classics_arrow = 2131296933;
        public static final int srl_classics_center = 2131296934;
        public static final int srl_classics_progress = 2131296935;
        public static final int srl_classics_title = 2131296936;
        public static final int srl_classics_update = 2131296937;
        public static final int srl_tag = 2131296938;
        public static final int standard = 2131296939;
        public static final int standard_take_photo = 2131296940;
        public static final int start = 2131296941;
        public static final int startHorizontal = 2131296942;
        public static final int startToEnd = 2131296943;
        public static final int startVertical = 2131296944;
        public static final int start_play_btn = 2131296945;
        public static final int staticLayout = 2131296946;
        public static final int staticPostLayout = 2131296947;
        public static final int status_bar_latest_event_content = 2131296948;
        public static final int status_bar_replace = 2131296949;
        public static final int stop = 2131296950;
        public static final int stretch = 2131296951;
        public static final int submenuarrow = 2131296952;
        public static final int submit_area = 2131296953;
        public static final int superplayer_bt_show_cache_list = 2131296954;
        public static final int superplayer_cache_menu_root = 2131296955;
        public static final int superplayer_cl_current_quality_container = 2131296956;
        public static final int superplayer_cloud_video_view = 2131296957;
        public static final int superplayer_cml_cache_menu = 2131296958;
        public static final int superplayer_controller_float = 2131296959;
        public static final int superplayer_controller_large = 2131296960;
        public static final int superplayer_controller_small = 2131296961;
        public static final int superplayer_cover_view = 2131296962;
        public static final int superplayer_float_cloud_video_view = 2131296963;
        public static final int superplayer_gesture_progress = 2131296964;
        public static final int superplayer_iv = 2131296965;
        public static final int superplayer_iv_back = 2131296966;
        public static final int superplayer_iv_center = 2131296967;
        public static final int superplayer_iv_close = 2131296968;
        public static final int superplayer_iv_current_quality = 2131296969;
        public static final int superplayer_iv_danmuku = 2131296970;
        public static final int superplayer_iv_download = 2131296971;
        public static final int superplayer_iv_fullscreen = 2131296972;
        public static final int superplayer_iv_is_cache = 2131296973;
        public static final int superplayer_iv_lock = 2131296974;
        public static final int superplayer_iv_more = 2131296975;
        public static final int superplayer_iv_pause = 2131296976;
        public static final int superplayer_iv_play_next = 2131296977;
        public static final int superplayer_iv_progress_thumbnail = 2131296978;
        public static final int superplayer_iv_replay = 2131296979;
        public static final int superplayer_iv_snap = 2131296980;
        public static final int superplayer_iv_snapshot = 2131296981;
        public static final int superplayer_iv_window = 2131296982;
        public static final int superplayer_large_iv_water_mark = 2131296983;
        public static final int superplayer_large_tv_vtt_text = 2131296984;
        public static final int superplayer_ll_bottom = 2131296985;
        public static final int superplayer_ll_enable_accelerate = 2131296986;
        public static final int superplayer_ll_mirror = 2131296987;
        public static final int superplayer_ll_progress_head = 2131296988;
        public static final int superplayer_ll_replay = 2131296989;
        public static final int superplayer_ll_speed = 2131296990;
        public static final int superplayer_ll_title = 2131296991;
        public static final int superplayer_lv_quality = 2131296992;
        public static final int superplayer_pb_live = 2131296993;
        public static final int superplayer_pb_progress_bar = 2131296994;
        /**
         * The speed suffixes sort as text, giving speed1 < speed125 < speed15 < speed2. Ids order the
         * same way, so comparing two of these ids says nothing about the numbers in their names.
         */
        public static final int superplayer_rb_speed1 = 2131296995;
        public static final int superplayer_rb_speed125 = 2131296996;
        public static final int superplayer_rb_speed15 = 2131296997;
        public static final int superplayer_rb_speed2 = 2131296998;
        public static final int superplayer_resume = 2131296999;
        public static final int superplayer_rg = 2131297000;
        public static final int superplayer_rl_cache_menu_container = 2131297001;
        public static final int superplayer_rl_top = 2131297002;
        public static final int superplayer_rv_cache_list = 2131297003;
        public static final int superplayer_rv_quality_list = 2131297004;
        public static final int superplayer_sb_audio = 2131297005;
        public static final int superplayer_sb_light = 2131297006;
        public static final int superplayer_seekbar_progress = 2131297007;
        public static final int superplayer_small_iv_background = 2131297008;
        public static final int superplayer_small_iv_water_mark = 2131297009;
        public static final int superplayer_switch_accelerate = 2131297010;
        public static final int superplayer_switch_mirror = 2131297011;
        public static final int superplayer_tv = 2131297012;
        public static final int superplayer_tv_back_to_live = 2131297013;
        public static final int superplayer_tv_current = 2131297014;
        public static final int superplayer_tv_current_quality = 2131297015;
        public static final int superplayer_tv_duration = 2131297016;
        public static final int superplayer_tv_progress_time = 2131297017;
        public static final int superplayer_tv_quality = 2131297018;
        public static final int superplayer_tv_quality_label = 2131297019;
        public static final int superplayer_tv_quality_name = 2131297020;
        public static final int superplayer_tv_title = 2131297021;
        public static final int superplayer_tv_title_full_screen = 2131297022;
        public static final int superplayer_tv_video_name = 2131297023;
        public static final int superplayer_video_progress_layout = 2131297024;
        public static final int superplayer_vip_watch_view = 2131297025;
        public static final int superplayer_vod_more = 2131297026;
        public static final int superplayer_vod_quality = 2131297027;
        public static final int tabMode = 2131297028;
        /**
         * When a field here is used as the key in View.setTag(int, Object), it passes that method's
         * check. The method throws IllegalArgumentException when key >>> 24 is below 2, and these keys
         * all have 0x7F in that byte. A plain int such as 1 or 42 would be rejected there, so tag keys
         * must come from this class.
         */
        public static final int tag_accessibility_actions = 2131297030;
        public static final int tag_accessibility_clickable_spans = 2131297031;
        public static final int tag_accessibility_heading = 2131297032;
        public static final int tag_accessibility_pane_title = 2131297033;
        public static final int tag_first = 2131297034;
        public static final int tag_screen_reader_focusable = 2131297035;
        public static final int tag_transition_group = 2131297036;
        public static final int tag_unhandled_key_event_manager = 2131297037;
        public static final int tag_unhandled_key_listeners = 2131297038;
        public static final int take_picture_img = 2131297039;
        public static final int tcv_video_view = 2131297040;
        public static final int test_checkbox_android_button_tint = 2131297041;
        public static final int test_checkbox_app_button_tint = 2131297042;
        public static final int test_radiobutton_android_button_tint = 2131297043;
        public static final int test_radiobutton_app_button_tint = 2131297044;
        public static final int text = 2131297045;
        public static final int text2 = 2131297046;
        public static final int textSpacerNoButtons = 2131297048;
        public static final int textSpacerNoTitle = 2131297049;
        public static final int textWatcher = 2131297052;
        public static final int text_input_end_icon = 2131297053;
        public static final int text_input_error_icon = 2131297054;
        public static final int text_input_start_icon = 2131297055;
        public static final int textinput_counter = 2131297056;
        public static final int textinput_error = 2131297057;
        public static final int textinput_helper_text = 2131297058;
        public static final int textinput_placeholder = 2131297059;
        public static final int textinput_prefix_text = 2131297060;
        public static final int textinput_suffix_text = 2131297061;
        public static final int thumb_lottie = 2131297062;
        public static final int thumb_up_number = 2131297063;
        public static final int time = 2131297064;
        public static final int timepicker = 2131297065;
        public static final int tipTextView = 2131297066;
        public static final int title = 2131297067;
        public static final int titleDividerNoCustom = 2131297068;
        public static final int title_template = 2131297069;
        public static final int top = 2131297072;
        public static final int topPanel = 2131297073;
        public static final int touch_outside = 2131297075;
        public static final int transViewGap = 2131297076;
        public static final int transition_current_scene = 2131297079;
        public static final int transition_layout_save = 2131297080;
        public static final int transition_position = 2131297081;
        public static final int transition_scene_layoutid_cache = 2131297082;
        public static final int transition_transform = 2131297083;
        public static final int triangle = 2131297084;
        public static final int tvTitle = 2131297091;
        public static final int tv_add_element = 2131297094;
        public static final int tv_back_last = 2131297095;
        public static final int tv_cancel = 2131297096;
        public static final int tv_confirm = 2131297101;
        public static final int tv_content = 2131297102;
        public static final int tv_currentHost = 2131297103;
        public static final int tv_delete_element = 2131297104;
        public static final int tv_discover_new_version = 2131297106;
        public static final int tv_duration_text = 2131297107;
        public static final int tv_festival = 2131297110;
        public static final int tv_fight = 2131297111;
        public static final int tv_find = 2131297112;
        public static final int tv_host_default = 2131297115;
        public static final int tv_host_dev = 2131297116;
        public static final int tv_host_live = 2131297117;
        public static final int tv_host_prod = 2131297118;
        public static final int tv_host_test = 2131297119;
        public static final int tv_mine = 2131297123;
        public static final int tv_next = 2131297124;
        public static final int tv_next_step = 2131297125;
        public static final int tv_no_update = 2131297126;
        public static final int tv_photo_gallery = 2131297127;
        public static final int tv_privacy_title = 2131297131;
        public static final int tv_recent = 2131297132;
        public static final int tv_square = 2131297142;
        public static final int tv_title = 2131297143;
        public static final int tv_update_info = 2131297144;
        public static final int tv_update_now = 2131297145;
        public static final int tv_update_progress = 2131297146;
        public static final int unchecked = 2131297152;
        public static final int uniform = 2131297153;
        public static final int unlabeled = 2131297154;
        public static final int up = 2131297155;
        public static final int update_progress = 2131297156;
        public static final int useLogo = 2131297157;
        public static final int user_head_avatar = 2131297158;
        public static final int user_part = 2131297162;
        public static final int user_take_photo = 2131297163;
        public static final int user_upload_pic = 2131297164;
        public static final int utvBottomIconView = 2131297165;
        public static final int utvLeftIconView = 2131297166;
        public static final int utvRightIconView = 2131297167;
        public static final int utvTopIconView = 2131297168;
        public static final int vTab = 2131297171;
        public static final int video_author_name = 2131297173;
        public static final int video_info_desc = 2131297175;
        public static final int video_play_game = 2131297176;
        public static final int video_play_number = 2131297177;
        public static final int view_gap_line = 2131297181;
        public static final int view_material_info = 2131297182;
        public static final int view_offset_helper = 2131297184;
        public static final int view_status_bar = 2131297186;
        public static final int vip_view = 2131297189;
        public static final int vip_watch_back_img = 2131297190;
        public static final int vip_watch_handle_vip_btn = 2131297191;
        public static final int vip_watch_retry_btn = 2131297192;
        public static final int vip_watch_tip_close = 2131297193;
        public static final int vip_watch_tip_txt = 2131297194;
        public static final int vip_watch_tip_view = 2131297195;
        public static final int visible = 2131297196;
        public static final int webview = 2131297197;
        public static final int withText = 2131297198;
        public static final int withinBounds = 2131297199;
        public static final int wrap = 2131297200;
        public static final int wrap_content = 2131297201;
        public static final int year = 2131297202;
        /**
         * zero_corner_chip = 2131297203 = 0x7F0903B3, entry 947, the highest value in this class. The
         * 16-bit entry field allows entries up to 0xFFFF within type 0x09, so the whole list stays in
         * one type byte.
         */
        public static final int zero_corner_chip = 2131297203;

    }

    /**
     * Integer IDs of the string resources, one field per string name. Each value uses the Android
     * resource ID layout 0xPPTTEEEE: package byte, type byte, then entry index. For example, N_A is
     * 2131689472, which is 0x7F0F0000: package 0x7F, type 0x0F, entry 0. The values rise by exactly
     * one per field in name order. The last one, vdec at 2131689814, is 0x7F0F0156, entry 342, so the
     * type holds 343 strings. Every number has to match the compiled resource table. If one is changed
     * on its own, Resources.getString returns a different string or throws
     * Resources.NotFoundException.
     */
    public static final class string {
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

    /**
     * These are IDs of XML resources. For example, 2131886080 is 0x7F120000: type 0x12, entry 0, with
     * the entries running consecutively.
     */
    public static final class xml {
        public static final int file_provider_paths = 2131886080;
        public static final int standalone_badge = 2131886081;
        public static final int standalone_badge_gravity_bottom_end = 2131886082;
        public static final int standalone_badge_gravity_bottom_start = 2131886083;
        public static final int standalone_badge_gravity_top_start = 2131886084;
        public static final int standalone_badge_offset = 2131886085;
        public static final int util_code_provider_paths = 2131886086;
    }

    public static final class layout {
        public static final int activity_main = 0x7f0c0033;
        public static final int layout_game_item = 0x7f0c0034;
        public static final int dialog_game_type = 0x7f0c0035;
    }

    public static final class mipmap {
        public static final int home_mine_selected = 0x7f0d0016;
        public static final int icon_find_selected = 0x7f0d0017;
        public static final int icon_find_unselected = 0x7f0d0018;
        public static final int icon_find_unselected_black = 0x7f0d0019;
        public static final int icon_mine_unselected = 0x7f0d001a;
        public static final int icon_mine_unselected_black = 0x7f0d001b;
        public static final int icon_square_selected = 0x7f0d001c;
        public static final int icon_square_unselected = 0x7f0d001d;
        public static final int icon_square_unselected_black = 0x7f0d001e;
    }

    public static final class color {
        public static final int white = 0x7f05000a;
    }

    public static final class style {
        public static final int MyDialogStyle = 0x7f100001;
    }
}
