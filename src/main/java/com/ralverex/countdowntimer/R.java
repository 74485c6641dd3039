package com.ralverex.countdowntimer;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int mapType = 2130771971;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131034121;
        public static final int common_signin_btn_dark_text_default = 2131034112;
        public static final int common_signin_btn_dark_text_disabled = 2131034114;
        public static final int common_signin_btn_dark_text_focused = 2131034115;
        public static final int common_signin_btn_dark_text_pressed = 2131034113;
        public static final int common_signin_btn_default_background = 2131034120;
        public static final int common_signin_btn_light_text_default = 2131034116;
        public static final int common_signin_btn_light_text_disabled = 2131034118;
        public static final int common_signin_btn_light_text_focused = 2131034119;
        public static final int common_signin_btn_light_text_pressed = 2131034117;
        public static final int common_signin_btn_text_dark = 2131034124;
        public static final int common_signin_btn_text_light = 2131034125;
        public static final int white = 2131034123;
        public static final int black = 2131034122;
    }

    public static final class drawable {
        public static final int alarm_icon = 2130837504;
        public static final int back = 2130837505;
        public static final int back_to_main = 2130837506;
        public static final int bg = 2130837507;
        public static final int blue_bar = 2130837508;
        public static final int common_signin_btn_icon_dark = 2130837509;
        public static final int common_signin_btn_icon_disabled_dark = 2130837510;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837511;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837512;
        public static final int common_signin_btn_icon_disabled_light = 2130837513;
        public static final int common_signin_btn_icon_focus_dark = 2130837514;
        public static final int common_signin_btn_icon_focus_light = 2130837515;
        public static final int common_signin_btn_icon_light = 2130837516;
        public static final int common_signin_btn_icon_normal_dark = 2130837517;
        public static final int common_signin_btn_icon_normal_light = 2130837518;
        public static final int common_signin_btn_icon_pressed_dark = 2130837519;
        public static final int common_signin_btn_icon_pressed_light = 2130837520;
        public static final int common_signin_btn_text_dark = 2130837521;
        public static final int common_signin_btn_text_disabled_dark = 2130837522;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837523;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837524;
        public static final int common_signin_btn_text_disabled_light = 2130837525;
        public static final int common_signin_btn_text_focus_dark = 2130837526;
        public static final int common_signin_btn_text_focus_light = 2130837527;
        public static final int common_signin_btn_text_light = 2130837528;
        public static final int common_signin_btn_text_normal_dark = 2130837529;
        public static final int common_signin_btn_text_normal_light = 2130837530;
        public static final int common_signin_btn_text_pressed_dark = 2130837531;
        public static final int common_signin_btn_text_pressed_light = 2130837532;
        public static final int divider = 2130837533;
        public static final int dropdown = 2130837534;
        public static final int green = 2130837535;
        public static final int ic_launcher = 2130837536;
        public static final int ic_plusone_medium_off_client = 2130837537;
        public static final int ic_plusone_small_off_client = 2130837538;
        public static final int ic_plusone_standard_off_client = 2130837539;
        public static final int ic_plusone_tall_off_client = 2130837540;
        public static final int pencil = 2130837541;
        public static final int plus = 2130837542;
        public static final int pop_up_fulogo = 2130837543;
        public static final int relative_clicked = 2130837544;
        public static final int relative_focus = 2130837545;
        public static final int relative_selector = 2130837546;
        public static final int save = 2130837547;
        public static final int setting_divider = 2130837548;
        public static final int settings = 2130837549;
        public static final int top_bar = 2130837550;
        public static final int transparent = 2130837551;
        public static final int trashcan = 2130837552;
        public static final int widget = 2130837553;
        public static final int widget_active = 2130837554;
        public static final int widget_inactive = 2130837555;
    }

    public static final class id {
        public static final int hybrid = 2131099652;
        public static final int none = 2131099648;
        public static final int normal = 2131099649;
        public static final int satellite = 2131099650;
        public static final int terrain = 2131099651;
        public static final int top_bar_layout = 2131099653;
        public static final int back_img = 2131099654;
        public static final int settings_img = 2131099655;
        public static final int ad_banner_relative = 2131099656;
        public static final int list_layout = 2131099657;
        public static final int timer_name_text = 2131099658;
        public static final int time_picker = 2131099659;
        public static final int date_picker = 2131099660;
        public static final int ringtone_icon_img = 2131099661;
        public static final int ringtone_text = 2131099662;
        public static final int select_ringtone_img = 2131099663;
        public static final int save_relative = 2131099664;
        public static final int add_img = 2131099665;
        public static final int edit_img = 2131099666;
        public static final int delete_img = 2131099667;
        public static final int screenTitle = 2131099668;
        public static final int backImg = 2131099669;
        public static final int settingSeeMore = 2131099670;
        public static final int settingDivider5 = 2131099671;
        public static final int settingShare = 2131099672;
        public static final int settingDivider6 = 2131099673;
        public static final int addbanner = 2131099674;
        public static final int activebar_bg_img = 2131099675;
        public static final int widget_img = 2131099676;
        public static final int days_text = 2131099677;
        public static final int hours_text = 2131099678;
        public static final int minutes_text = 2131099679;
        public static final int seconds_text = 2131099680;
        public static final int main_layout = 2131099681;
    }

    public static final class string {
        public static final int common_google_play_services_install_text_phone = 2131165185;
        public static final int common_google_play_services_install_text_tablet = 2131165186;
        public static final int common_google_play_services_install_title = 2131165184;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_enable_title = 2131165188;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_button = 2131165190;
        public static final int common_google_play_services_update_title = 2131165191;
        public static final int common_google_play_services_update_text = 2131165192;
        public static final int common_google_play_services_network_error_title = 2131165193;
        public static final int common_google_play_services_network_error_text = 2131165194;
        public static final int common_google_play_services_invalid_account_title = 2131165195;
        public static final int common_google_play_services_invalid_account_text = 2131165196;
        public static final int common_google_play_services_unknown_issue = 2131165197;
        public static final int common_google_play_services_unsupported_title = 2131165198;
        public static final int common_google_play_services_unsupported_text = 2131165199;
        public static final int common_google_play_services_unsupported_date_text = 2131165200;
        public static final int common_google_play_services_update_button = 2131165201;
        public static final int common_signin_button_text = 2131165202;
        public static final int common_signin_button_text_long = 2131165203;
        public static final int auth_client_using_bad_version_title = 2131165204;
        public static final int auth_client_needs_enabling_title = 2131165205;
        public static final int auth_client_needs_installation_title = 2131165206;
        public static final int auth_client_needs_update_title = 2131165207;
        public static final int auth_client_play_services_err_notification_msg = 2131165208;
        public static final int auth_client_requested_by_msg = 2131165209;
        public static final int location_client_powered_by_google = 2131165210;
        public static final int admobpublisherID = 2131165211;
        public static final int admobpublisherID_Inters = 2131165212;
        public static final int app_name = 2131165213;
        public static final int double_zero = 2131165214;
        public static final int three_zero = 2131165215;
        public static final int colon = 2131165216;
        public static final int days = 2131165217;
        public static final int hours = 2131165218;
        public static final int mins = 2131165219;
        public static final int secs = 2131165220;
        public static final int name_of_current_timer = 2131165221;
        public static final int widget_name_of_current_timer = 2131165222;
        public static final int selected_time = 2131165223;
        public static final int timer_message_on_start = 2131165224;
        public static final int timer_message_on_stop = 2131165225;
        public static final int hour = 2131165226;
        public static final int minute = 2131165227;
        public static final int second = 2131165228;
        public static final int default_ringtone = 2131165229;
        public static final int time = 2131165230;
        public static final int date = 2131165231;
        public static final int rename = 2131165232;
        public static final int reset = 2131165233;
        public static final int delete = 2131165234;
        public static final int settings = 2131165235;
        public static final int appsdevgroup = 2131165236;
        public static final int moreApps = 2131165237;
        public static final int share = 2131165238;
        public static final int widget1 = 2131165239;
        public static final int widget2 = 2131165240;
    }

    public static final class dimen {
        public static final int activity_top_bar_height = 2131296256;
        public static final int activity_settings_img_size = 2131296257;
        public static final int activity_settings_img_margin_right = 2131296258;
        public static final int activity_add_img_size = 2131296259;
        public static final int activity_add_img_padding = 2131296260;
        public static final int activity_add_margin_right = 2131296261;
        public static final int activity_edit_img_padding = 2131296262;
        public static final int activity_del_img_padding = 2131296263;
        public static final int save_img_size = 2131296264;
        public static final int save_img_padding = 2131296265;
        public static final int save_margin_right = 2131296266;
        public static final int editor_height = 2131296267;
        public static final int editor_margin_left = 2131296268;
        public static final int editor_margin_right = 2131296269;
        public static final int editor_margin_bottom = 2131296270;
        public static final int editor2_margin_left = 2131296271;
        public static final int editor2_margin_right = 2131296272;
        public static final int editor2_margin_bottom = 2131296273;
        public static final int ring_icon_size = 2131296274;
        public static final int ring_name_text_width = 2131296275;
        public static final int raw_height = 2131296276;
        public static final int raw_left_margin = 2131296277;
        public static final int raw_right_margin = 2131296278;
        public static final int row_widget_size = 2131296279;
        public static final int row_widget_padding = 2131296280;
        public static final int raw_counter_box_left_margin = 2131296281;
        public static final int raw_name_top_margin = 2131296282;
        public static final int widget_name_top_margin = 2131296283;
        public static final int stopwatch_menu_width = 2131296284;
        public static final int stopwatch_menu_height = 2131296285;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class style {
        public static final int widget_counter_text = 2131361797;
        public static final int widget_counter_title_text = 2131361798;
        public static final int detailColValText = 2131361799;
        public static final int detailBlueBarImg = 2131361800;
        public static final int normalTitleText = 2131361801;
        public static final int stopwatchText_style = 2131361802;
        public static final int textMenu2 = 2131361803;
        public static final int textMenu = 2131361804;
        public static final int textMenuTitle = 2131361805;
        public static final int textMenuSubTitle = 2131361806;
        public static final int settingsTitleBg = 2131361807;
        public static final int chkboxRight = 2131361808;
        public static final int settingDivider = 2131361809;
        public static final int commonRelativeLayout = 2131361810;
        public static final int normalContentText = 2131361811;
        public static final int normalContentText_Right = 2131361812;
        public static final int style_title_shadow = 2131361813;
        public static final int activity_name_text = 2131361793;
        public static final int activity_counter_text = 2131361794;
        public static final int activity_counter_title_text = 2131361795;
        public static final int parent_text = 2131361792;
        public static final int widget_name_text = 2131361796;
    }

    public static final class xml {
        public static final int widget1_info = 2130968576;
        public static final int widget2_info = 2130968577;
    }

    public static final class layout {
        public static final int activity_add_edit = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int settings = 2130903042;
        public static final int timer_row = 2130903043;
        public static final int widget1 = 2130903044;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
