package com.welravel.pixdaddy.user;

public final class R {
    /**
     * Holds only public static final int constants and has no instances or methods. Each constant is a
     * compile-time constant, so javac copies its value into every class that reads it. Editing a value
     * here changes nothing in classes compiled earlier until they are rebuilt. Because the values are
     * constants, they can also serve as switch case labels.
     */
    public static final class id {
        /**
         * The list runs in ASCII order of the names, and the values rise down the list, from
         * 2131296257 here to 2131297203 at the end, a span of 946. Each value is distinct, so looking
         * a value up gives back exactly one name. All values are positive and well below
         * Integer.MAX_VALUE (2147483647), so no int arithmetic on them is needed to keep them in
         * range.
         */
        public static final int BOTTOM_END = 2131296257;
        public static final int BOTTOM_START = 2131296258;
        /**
         * The values are not contiguous: BOTTOM_START is 2131296258 but FixedBehind is 2131296261. No
         * code may derive one id from another by adding or subtracting an offset.
         */
        public static final int FixedBehind = 2131296261;
        public static final int FixedFront = 2131296262;
        public static final int MatchLayout = 2131296264;
        public static final int NO_DEBUG = 2131296265;
        public static final int SHOW_ALL = 2131296267;
        public static final int SHOW_PATH = 2131296268;
        public static final int SHOW_PROGRESS = 2131296269;
        /**
         * Java names are case-sensitive, so Scale (2131296271) and scale (2131296854) are two separate
         * constants with different values. Mixing them up compiles without error but refers to a
         * different id.
         */
        public static final int Scale = 2131296271;
        public static final int TOP_END = 2131296272;
        public static final int TOP_START = 2131296273;
        public static final int Translate = 2131296274;
        public static final int about_us = 2131296275;
        public static final int accelerate = 2131296276;
        public static final int accessibility_action_clickable_span = 2131296277;
        /**
         * The numbered constants follow string order, not numeric order. For example, _0 is
         * 2131296278, _1 is 2131296279, _10 is 2131296280, and _2 is 2131296290. Code that needs the
         * id for index n must name the constant directly, because base-plus-n arithmetic gives the
         * wrong result: _0 + 2 yields the value of _10, not _2.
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
        /**
         * _2 sits after _19 because "2" sorts after "19" as a string. Its value, 2131296290, is
         * therefore higher than _19's 2131296289, not lower.
         */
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
         * action0 precedes action_bar because '0' sorts before '_' in ASCII. The names differ only in
         * that character, so a misspelling here still compiles but picks up a different value.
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
        /**
         * always, never (2131296755) and ifRoom (2131296580) are separate ids with unrelated values.
         * No ordering between them carries any meaning.
         */
        public static final int always = 2131296334;
        public static final int animateToEnd = 2131296335;
        public static final int animateToStart = 2131296336;
        public static final int appBarLayout = 2131296337;
        public static final int app_theme_set = 2131296338;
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
        public static final int birth_right_arrow = 2131296352;
        public static final int blocking = 2131296353;
        public static final int bottom = 2131296354;
        public static final int bounce = 2131296359;
        public static final int btnCancel = 2131296371;
        public static final int btnSubmit = 2131296372;
        public static final int btn_back = 2131296373;
        public static final int btn_function = 2131296374;
        public static final int btn_know = 2131296375;
        public static final int btn_logout = 2131296376;
        public static final int btn_setting = 2131296377;
        public static final int buttonPanel = 2131296378;
        public static final int cache_size = 2131296380;
        public static final int cancel = 2131296382;
        public static final int cancel_action = 2131296383;
        public static final int cancel_button = 2131296384;
        public static final int cancel_tv = 2131296385;
        public static final int cancellation = 2131296386;
        public static final int center = 2131296388;
        public static final int center_line = 2131296390;
        public static final int chain = 2131296392;
        public static final int checkbox = 2131296395;
        public static final int checked = 2131296396;
        public static final int chip = 2131296397;
        /**
         * chip, chip1, chip2, chip3 and chip_group run 2131296397 to 2131296401 in that order. Digits
         * sort before '_', so the numbered names come first.
         */
        public static final int chip1 = 2131296398;
        public static final int chip2 = 2131296399;
        public static final int chip3 = 2131296400;
        public static final int chip_group = 2131296401;
        public static final int chronometer = 2131296402;
        public static final int circle_center = 2131296403;
        public static final int circular = 2131296404;
        public static final int clear_cache = 2131296405;
        public static final int clear_text = 2131296406;
        public static final int clockwise = 2131296409;
        public static final int collapseActionView = 2131296411;
        public static final int collapse_layout = 2131296412;
        public static final int config_theme_back = 2131296415;
        public static final int config_theme_title = 2131296416;
        public static final int config_ui_theme = 2131296417;
        public static final int confirm = 2131296418;
        public static final int confirm_button = 2131296419;
        public static final int confirm_tv = 2131296420;
        public static final int container = 2131296421;
        public static final int container_layout = 2131296422;
        public static final int content = 2131296423;
        public static final int contentPanel = 2131296424;
        public static final int content_container = 2131296426;
        public static final int content_et = 2131296427;
        public static final int content_tv = 2131296428;
        public static final int contiguous = 2131296429;
        public static final int coordinator = 2131296430;
        public static final int copy_url = 2131296431;
        /**
         * cos and sin (2131296912) are plain ids like every other entry here. They are ints, not
         * angles or functions.
         */
        public static final int cos = 2131296432;
        public static final int counterclockwise = 2131296433;
        public static final int custom = 2131296441;
        public static final int customPanel = 2131296442;
        public static final int customactivityoncrash_error_activity_image = 2131296443;
        public static final int customactivityoncrash_error_activity_more_info_button = 2131296444;
        public static final int customactivityoncrash_error_activity_restart_button = 2131296445;
        public static final int customer_service = 2131296446;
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
        public static final int dialog_close_btn = 2131296464;
        public static final int dialog_content = 2131296465;
        public static final int dialog_loading_view = 2131296466;
        public static final int dialog_title = 2131296467;
        public static final int dialog_view_container = 2131296468;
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
        public static final int edit_user_back = 2131296487;
        public static final int edit_user_birth = 2131296488;
        public static final int edit_user_head_img = 2131296489;
        public static final int edit_user_nick = 2131296490;
        public static final int edit_user_sex = 2131296491;
        public static final int edit_user_title = 2131296492;
        public static final int elastic = 2131296493;
        public static final int end = 2131296495;
        public static final int endToStart = 2131296496;
        public static final int end_padder = 2131296497;
        public static final int expand_activities_button = 2131296505;
        public static final int expanded_menu = 2131296506;
        public static final int fade = 2131296507;
        public static final int fill = 2131296526;
        public static final int filled = 2131296529;
        public static final int first_gap = 2131296530;
        public static final int fixed = 2131296532;
        public static final int flip = 2131296536;
        public static final int floating = 2131296537;
        public static final int flow_interest = 2131296538;
        public static final int forever = 2131296539;
        public static final int game_cover = 2131296544;
        public static final int game_name = 2131296545;
        public static final int gap_like_history = 2131296547;
        public static final int gap_play_like = 2131296549;
        public static final int ghost_view = 2131296550;
        public static final int ghost_view_holder = 2131296551;
        public static final int glide_custom_view_target_tag = 2131296552;
        public static final int gone = 2131296553;
        public static final int groupDelete = 2131296557;
        public static final int group_divider = 2131296558;
        public static final int guide_anim = 2131296562;
        public static final int guideline = 2131296565;
        public static final int hardware = 2131296566;
        public static final int head_right_arrow = 2131296567;
        public static final int header_title = 2131296568;
        public static final int home = 2131296570;
        public static final int homeAsUp = 2131296571;
        public static final int honorRequest = 2131296575;
        public static final int horizontal = 2131296576;
        public static final int hour = 2131296577;
        public static final int icon = 2131296578;
        public static final int icon_group = 2131296579;
        public static final int ifRoom = 2131296580;
        public static final int ignore = 2131296581;
        public static final int ignoreRequest = 2131296582;
        public static final int image = 2131296583;
        public static final int info = 2131296586;
        public static final int invisible = 2131296587;
        public static final int inward = 2131296588;
        public static final int italic = 2131296589;
        public static final int item_touch_helper_previous_elevation = 2131296590;
        public static final int ivDelete = 2131296593;
        public static final int iv_about_us = 2131296597;
        public static final int iv_avatar = 2131296598;
        public static final int iv_back = 2131296599;
        public static final int iv_day_mode = 2131296605;
        public static final int iv_empty = 2131296606;
        public static final int iv_loading = 2131296611;
        public static final int iv_night_mode = 2131296614;
        public static final int iv_update_bottom = 2131296620;
        public static final int jumpToEnd = 2131296621;
        public static final int jumpToStart = 2131296622;
        public static final int labelGroup = 2131296623;
        public static final int labeled = 2131296624;
        public static final int largeLabel = 2131296625;
        public static final int layout = 2131296626;
        public static final int layout_baseweb = 2131296627;
        public static final int layout_empty_view = 2131296628;
        public static final int left = 2131296629;
        public static final int leftToRight = 2131296630;
        /**
         * line01 and line02 are distinct from line1 and line3. A leading zero is part of the name, so
         * line01 (2131296631) and line1 (2131296633) are different constants.
         */
        public static final int line01 = 2131296631;
        public static final int line02 = 2131296632;
        public static final int line1 = 2131296633;
        public static final int line3 = 2131296634;
        public static final int linear = 2131296635;
        public static final int listMode = 2131296636;
        public static final int list_item = 2131296637;
        public static final int ll_about_version = 2131296639;
        public static final int lottie_layer_name = 2131296644;
        public static final int masked = 2131296649;
        public static final int material_clock_display = 2131296650;
        public static final int material_clock_face = 2131296651;
        public static final int material_clock_hand = 2131296652;
        public static final int material_clock_period_am_button = 2131296653;
        public static final int material_clock_period_pm_button = 2131296654;
        public static final int material_clock_period_toggle = 2131296655;
        public static final int material_hour_text_input = 2131296657;
        public static final int material_hour_tv = 2131296658;
        public static final int material_label = 2131296661;
        public static final int material_minute_text_input = 2131296662;
        public static final int material_minute_tv = 2131296663;
        public static final int material_textinput_timepicker = 2131296669;
        public static final int material_timepicker_cancel_button = 2131296670;
        public static final int material_timepicker_container = 2131296671;
        public static final int material_timepicker_edit_text = 2131296672;
        public static final int material_timepicker_mode_button = 2131296673;
        public static final int material_timepicker_ok_button = 2131296674;
        public static final int material_timepicker_view = 2131296675;
        public static final int material_value_index = 2131296676;
        /**
         * The md_ entries, like all others, are only numbers. Nothing in this class ties a name to a
         * view or component beyond the name itself.
         */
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
        public static final int message = 2131296713;
        public static final int middle = 2131296714;
        public static final int min = 2131296715;
        public static final int mini = 2131296716;
        public static final int modify_edit_name = 2131296717;
        public static final int modify_tv_cancel = 2131296718;
        public static final int modify_tv_confirm = 2131296719;
        public static final int modify_tv_name_limit = 2131296720;
        public static final int modify_tv_nick = 2131296721;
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
        public static final int nick_right_arrow = 2131296758;
        public static final int none = 2131296763;
        public static final int normal = 2131296764;
        public static final int notification_background = 2131296765;
        public static final int notification_main_column = 2131296766;
        public static final int notification_main_column_container = 2131296767;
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
        public static final int pin = 2131296813;
        public static final int play_number_desc = 2131296814;
        public static final int position = 2131296817;
        public static final int postLayout = 2131296818;
        public static final int progressBar1 = 2131296821;
        public static final int progress_circular = 2131296822;
        public static final int progress_horizontal = 2131296823;
        public static final int radio = 2131296824;
        public static final int rectangles = 2131296827;
        public static final int recycler_view = 2131296832;
        public static final int restart = 2131296835;
        public static final int reverse = 2131296836;
        public static final int reverseSawtooth = 2131296837;
        public static final int right = 2131296838;
        public static final int rightToLeft = 2131296839;
        public static final int right_icon = 2131296840;
        public static final int right_side = 2131296841;
        public static final int rl_header_bar = 2131296843;
        public static final int rounded = 2131296848;
        public static final int row_index_key = 2131296849;
        public static final int rv_topbar = 2131296850;
        public static final int save_non_transition_alpha = 2131296851;
        public static final int save_overlay_view = 2131296852;
        public static final int sawtooth = 2131296853;
        /**
         * This is the lower-case scale, 2131296854, which is separate from Scale, 2131296271.
         */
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
        public static final int select_dialog_listview = 2131296874;
        public static final int selected = 2131296875;
        public static final int selection_type = 2131296876;
        public static final int service_list = 2131296877;
        public static final int sex_right_arrow = 2131296878;
        public static final int share_dialog_title = 2131296904;
        public static final int share_wx = 2131296905;
        public static final int shortcut = 2131296906;
        public static final int showCustom = 2131296908;
        public static final int showHome = 2131296909;
        public static final int showTitle = 2131296910;
        public static final int sin = 2131296912;
        public static final int slide = 2131296914;
        public static final int smallLabel = 2131296915;
        public static final int smart_refresh = 2131296916;
        public static final int snackbar_action = 2131296917;
        public static final int snackbar_text = 2131296918;
        public static final int software = 2131296921;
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
        public static final int start = 2131296941;
        public static final int startHorizontal = 2131296942;
        public static final int startToEnd = 2131296943;
        public static final int startVertical = 2131296944;
        public static final int staticLayout = 2131296946;
        public static final int staticPostLayout = 2131296947;
        public static final int status_bar_latest_event_content = 2131296948;
        public static final int status_bar_replace = 2131296949;
        public static final int stop = 2131296950;
        public static final int stretch = 2131296951;
        public static final int submenuarrow = 2131296952;
        public static final int submit_area = 2131296953;
        /**
         * There is a jump here from 2131296953 (submit_area) to 2131297028, a gap of 75. This confirms
         * again that neighbouring names need not have neighbouring values.
         */
        public static final int tabMode = 2131297028;
        public static final int tab_layout = 2131297029;
        public static final int tag_accessibility_actions = 2131297030;
        public static final int tag_accessibility_clickable_spans = 2131297031;
        public static final int tag_accessibility_heading = 2131297032;
        public static final int tag_accessibility_pane_title = 2131297033;
        /**
         * tag_screen_reader_focusable is 2131297035, two above tag_accessibility_pane_title at
         * 2131297033. The values skip even within a single name prefix.
         */
        public static final int tag_screen_reader_focusable = 2131297035;
        public static final int tag_transition_group = 2131297036;
        public static final int tag_unhandled_key_event_manager = 2131297037;
        public static final int tag_unhandled_key_listeners = 2131297038;
        public static final int test_checkbox_android_button_tint = 2131297041;
        public static final int test_checkbox_app_button_tint = 2131297042;
        public static final int test_radiobutton_android_button_tint = 2131297043;
        public static final int test_radiobutton_app_button_tint = 2131297044;
        /**
         * text, text2 and textSpacerNoButtons are each separate constants. text2 sorts before
         * textSpacerNoButtons because '2' comes before 'S' in ASCII.
         */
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
        public static final int time = 2131297064;
        public static final int timepicker = 2131297065;
        public static final int tipTextView = 2131297066;
        public static final int title = 2131297067;
        public static final int titleDividerNoCustom = 2131297068;
        public static final int title_template = 2131297069;
        public static final int toolbar = 2131297071;
        public static final int top = 2131297072;
        public static final int topPanel = 2131297073;
        public static final int top_bg = 2131297074;
        public static final int touch_outside = 2131297075;
        public static final int transition_current_scene = 2131297079;
        public static final int transition_layout_save = 2131297080;
        public static final int transition_position = 2131297081;
        public static final int transition_scene_layoutid_cache = 2131297082;
        public static final int transition_transform = 2131297083;
        public static final int triangle = 2131297084;
        public static final int tvTitle = 2131297091;
        public static final int tv_about_version = 2131297092;
        public static final int tv_about_version_v = 2131297093;
        public static final int tv_cancel = 2131297096;
        public static final int tv_children_info = 2131297097;
        public static final int tv_company = 2131297100;
        public static final int tv_confirm = 2131297101;
        /**
         * tv_currentHost keeps its capital H. Case-sensitive lookups must use this exact spelling,
         * since tv_currenthost would not compile.
         */
        public static final int tv_currentHost = 2131297103;
        public static final int tv_des_title = 2131297105;
        public static final int tv_discover_new_version = 2131297106;
        public static final int tv_duration_text = 2131297107;
        public static final int tv_edit = 2131297108;
        public static final int tv_empty = 2131297109;
        public static final int tv_history = 2131297113;
        public static final int tv_history_number = 2131297114;
        public static final int tv_host_default = 2131297115;
        public static final int tv_host_dev = 2131297116;
        public static final int tv_host_live = 2131297117;
        public static final int tv_host_prod = 2131297118;
        public static final int tv_host_test = 2131297119;
        public static final int tv_like = 2131297121;
        public static final int tv_like_number = 2131297122;
        public static final int tv_no_update = 2131297126;
        public static final int tv_play = 2131297128;
        public static final int tv_play_number = 2131297129;
        public static final int tv_privacy = 2131297130;
        public static final int tv_select_first = 2131297138;
        public static final int tv_select_second = 2131297139;
        public static final int tv_select_third = 2131297140;
        public static final int tv_service = 2131297141;
        public static final int tv_title = 2131297143;
        public static final int tv_update_info = 2131297144;
        public static final int tv_update_now = 2131297145;
        public static final int tv_update_progress = 2131297146;
        public static final int tv_user_birth = 2131297147;
        public static final int tv_user_interest = 2131297148;
        public static final int tv_user_nick = 2131297149;
        public static final int tv_user_sex = 2131297150;
        public static final int tv_username = 2131297151;
        public static final int unchecked = 2131297152;
        public static final int uniform = 2131297153;
        public static final int unlabeled = 2131297154;
        public static final int up = 2131297155;
        public static final int update_progress = 2131297156;
        public static final int useLogo = 2131297157;
        public static final int user_head_image = 2131297159;
        public static final int user_info_container = 2131297160;
        public static final int user_info_list = 2131297161;
        public static final int utvBottomIconView = 2131297165;
        public static final int utvLeftIconView = 2131297166;
        public static final int utvRightIconView = 2131297167;
        public static final int utvTopIconView = 2131297168;
        public static final int viewDelete = 2131297178;
        public static final int view_day_theme_change = 2131297179;
        public static final int view_gap = 2131297180;
        public static final int view_gap_line = 2131297181;
        public static final int view_night_theme_change = 2131297183;
        public static final int view_offset_helper = 2131297184;
        public static final int view_pager = 2131297185;
        public static final int view_status_bar = 2131297186;
        public static final int view_toolbar_gap_line = 2131297187;
        public static final int view_ui_theme = 2131297188;
        public static final int visible = 2131297196;
        public static final int webview = 2131297197;
        public static final int withText = 2131297198;
        public static final int withinBounds = 2131297199;
        public static final int wrap = 2131297200;
        public static final int wrap_content = 2131297201;
        public static final int year = 2131297202;
        /**
         * This is the last and highest value, 2131297203. A constant added later in name order but
         * given a lower value would break the rising order that a reader can otherwise rely on when
         * scanning for a value.
         */
        public static final int zero_corner_chip = 2131297203;
    }

    public static final class layout {
        public static final int activity_about_us = 0x7f0c0016;
        public static final int activity_edit_user_info = 0x7f0c0017;
        public static final int activity_play_history = 0x7f0c0018;
        public static final int activity_setting = 0x7f0c0019;
        public static final int activity_ui_theme = 0x7f0c001a;
        public static final int dialog_login_off = 0x7f0c001b;
        public static final int dialog_modify_name = 0x7f0c001c;
        public static final int dilaog_bottom_anim = 0x7f0c001d;
        public static final int fragment_me = 0x7f0c001e;
        public static final int fragment_person = 0x7f0c001f;
        public static final int fragment_person_works = 0x7f0c0020;
        public static final int work_item = 0x7f0c0021;
    }

    public static final class mipmap {
        public static final int icon_check_on_circle = 0x7f0d000b;
        public static final int image_empty_collect = 0x7f0d000c;
        public static final int image_empty_history = 0x7f0d000d;
        public static final int image_empty_work = 0x7f0d000e;
        public static final int photo_chooes_un_selected = 0x7f0d000f;
    }

    public static final class color {
        public static final int black = 0x7f050004;
        public static final int c_279CFF = 0x7f050005;
        public static final int c_999999 = 0x7f050006;
        public static final int color_page_toolbar = 0x7f050007;
        public static final int transparent = 0x7f050000;
    }

    public static final class string {
        public static final int privacy_web_title = 0x7f0f00e0;
        public static final int privacy_web_title1 = 0x7f0f00e1;
        public static final int privacy_web_title2 = 0x7f0f00e2;
        public static final int usr_production_delete_failed = 0x7f0f0152;
        public static final int usr_production_delete_prompt = 0x7f0f0153;
        public static final int usr_production_delete_sure = 0x7f0f0154;
    }

    public static final class dimen {
        public static final int dp_10 = 0x7f060000;
    }

    public static final class style {
        public static final int edit_Alpha_Dialog = 0x7f100002;
        public static final int translate_Bottom_Anim = 0x7f100003;
    }
}
