/*
 * Holds a fixed table of named int identifiers, one public static final field per name, which
 * other code reads by static reference such as R$id.title. Each field is a compile-time constant,
 * so javac copies the literal value into every class that uses it, and editing a value here
 * reaches those classes only when they are recompiled as well. The values rise strictly from top
 * to bottom, so no two names share a number, though some numbers inside the span have no name. No
 * code here reads or changes the fields, and the private constructor stops anyone from creating an
 * instance.
 */
package quaberel.system.telephone;

/**
 * The class is final so no subclass can add to it. Together with the private constructor at the
 * bottom, this makes the class purely a holder of static constants that callers reach without an
 * instance.
 */
public final class R$id {
    /**
     * This is the smallest value in the table. Every later field is larger than the one above it,
     * so subtracting neighbours shows where numbers are skipped: CTRL minus ALT is 1, so nothing
     * lies between these two.
     */
    public static final int ALT = 2131296256;
    /**
     * Because each field is a constant expression of type int, it can serve as a case label in a
     * switch statement and be compared with ==. Both forms match on the numeric value alone, never
     * on the field name.
     */
    public static final int CTRL = 2131296257;
    public static final int ChasingDots = 2131296258;
    /**
     * Field names are case-sensitive Java identifiers. Circle here (2131296259) and circle further
     * down (2131296374) are two distinct constants with different values, and the same holds for
     * other pairs that differ only in case.
     */
    public static final int Circle = 2131296259;
    public static final int CubeGrid = 2131296260;
    public static final int DoubleBounce = 2131296261;
    public static final int East = 2131296262;
    public static final int FUNCTION = 2131296263;
    public static final int FadingCircle = 2131296264;
    public static final int FixedBehind = 2131296265;
    public static final int FixedFront = 2131296266;
    public static final int FoldingCube = 2131296267;
    public static final int META = 2131296268;
    public static final int MatchLayout = 2131296269;
    public static final int MultiplePulse = 2131296270;
    public static final int MultiplePulseRing = 2131296271;
    public static final int North = 2131296272;
    public static final int Pulse = 2131296273;
    public static final int PulseRing = 2131296274;
    public static final int RotatingCircle = 2131296275;
    public static final int RotatingPlane = 2131296276;
    public static final int SHIFT = 2131296277;
    public static final int SYM = 2131296278;
    public static final int Scale = 2131296279;
    public static final int South = 2131296280;
    public static final int ThreeBounce = 2131296281;
    public static final int Translate = 2131296282;
    public static final int WanderingCubes = 2131296283;
    public static final int Wave = 2131296284;
    public static final int West = 2131296285;
    /**
     * From here on, names start in lower case, but the order of the whole table still follows the
     * numbers. action0 continues from West at 2131296285 by adding 1.
     */
    public static final int action0 = 2131296286;
    public static final int action_bar = 2131296287;
    public static final int action_bar_activity_content = 2131296288;
    public static final int action_bar_container = 2131296289;
    public static final int action_bar_root = 2131296290;
    public static final int action_bar_spinner = 2131296291;
    public static final int action_bar_subtitle = 2131296292;
    public static final int action_bar_title = 2131296293;
    public static final int action_container = 2131296294;
    public static final int action_context_bar = 2131296295;
    public static final int action_divider = 2131296296;
    public static final int action_image = 2131296297;
    public static final int action_menu_divider = 2131296298;
    public static final int action_menu_presenter = 2131296299;
    public static final int action_mode_bar = 2131296300;
    public static final int action_mode_bar_stub = 2131296301;
    public static final int action_mode_close_button = 2131296302;
    public static final int action_text = 2131296303;
    public static final int actions = 2131296304;
    public static final int activity_chooser_view_content = 2131296305;
    public static final int ad_choices_container = 2131296306;
    public static final int ad_close = 2131296307;
    public static final int ad_column_view = 2131296308;
    public static final int ad_label = 2131296309;
    public static final int adcontainer = 2131296310;
    public static final int add = 2131296311;
    public static final int advert_content_wrapper = 2131296312;
    public static final int alertTitle = 2131296313;
    /**
     * 2131296314 lies between alertTitle (2131296313) and always (2131296315) and has no name
     * here. Code holding that int cannot map it back to any field of this class.
     */
    public static final int always = 2131296315;
    /**
     * app_icon skips 2131296316, the second single gap in a row after always. A lookup by value
     * must therefore not assume that neighbouring fields differ by exactly 1.
     */
    public static final int app_icon = 2131296317;
    public static final int app_logo = 2131296318;
    public static final int app_name = 2131296319;
    public static final int arrow_left = 2131296320;
    public static final int arrow_right = 2131296321;
    public static final int asd = 2131296322;
    public static final int async = 2131296323;
    /**
     * From async (2131296323) to auto (2131296328) the four values 2131296324 through 2131296327
     * have no field.
     */
    public static final int auto = 2131296328;
    public static final int back_iv = 2131296329;
    public static final int back_title_iv = 2131296330;
    public static final int back_title_ll = 2131296331;
    public static final int background = 2131296332;
    public static final int background_blur = 2131296333;
    public static final int background_blur_image = 2131296334;
    /**
     * 2131296335, between background_blur_image and battery_progress, has no name.
     */
    public static final int battery_progress = 2131296336;
    public static final int beginning = 2131296337;
    public static final int big_image = 2131296338;
    public static final int blocking = 2131296339;
    public static final int blurImage = 2131296340;
    public static final int blur_imageview = 2131296341;
    public static final int bottom = 2131296342;
    /**
     * bottom is 2131296342 and btn_cancel is 2131296344, so 2131296343 is unnamed.
     */
    public static final int btn_cancel = 2131296344;
    public static final int btn_dl = 2131296345;
    public static final int btn_download = 2131296346;
    /**
     * btn_download ends at 2131296346 and this field is 2131296348, leaving 2131296347 without a
     * name.
     */
    public static final int btn_set_caller_screen = 2131296348;
    public static final int btn_thme_more = 2131296349;
    public static final int buttonPanel = 2131296350;
    public static final int callBackRl = 2131296351;
    public static final int callPhoneTV = 2131296352;
    /**
     * This field sits at 2131296354, one past the unnamed 2131296353 that follows callPhoneTV.
     * cancel_action then skips 2131296355 as well.
     */
    public static final int raltara_video_view = 2131296354;
    public static final int cancel_action = 2131296356;
    public static final int cancel_tv = 2131296357;
    /**
     * cancel_tv is 2131296357 and cardview is 2131296359, so 2131296358 is unnamed. The cardview
     * fields that follow run on without gaps up to center_done.
     */
    public static final int cardview = 2131296359;
    public static final int cardview_1 = 2131296360;
    public static final int cardview_2 = 2131296361;
    public static final int cardview_3 = 2131296362;
    public static final int cardview_4 = 2131296363;
    public static final int cardview_draw_over = 2131296364;
    public static final int center = 2131296365;
    public static final int center_done = 2131296366;
    /**
     * center_done is 2131296366, so the three values 2131296367, 2131296368 and 2131296369 have no
     * name before charging_value.
     */
    public static final int charging_value = 2131296370;
    public static final int checkbox = 2131296371;
    public static final int checkbox_download_only = 2131296372;
    public static final int chronometer = 2131296373;
    public static final int circle = 2131296374;
    public static final int circle_1 = 2131296375;
    public static final int circle_2 = 2131296376;
    public static final int circle_3 = 2131296377;
    public static final int circle_4 = 2131296378;
    public static final int circle_5 = 2131296379;
    public static final int clean_size = 2131296380;
    /**
     * clean_size is 2131296380 and close is 2131296383, leaving two unnamed values.
     */
    public static final int close = 2131296383;
    public static final int close_dialog = 2131296384;
    public static final int close_iv = 2131296385;
    public static final int collapseActionView = 2131296386;
    public static final int common_done_before_dv = 2131296387;
    public static final int container = 2131296388;
    /**
     * container is 2131296388 and contentPanel is 2131296390, so 2131296389 is skipped.
     */
    public static final int contentPanel = 2131296390;
    public static final int control_container = 2131296391;
    public static final int coordinator = 2131296392;
    public static final int countdown = 2131296393;
    public static final int custom = 2131296394;
    public static final int customPanel = 2131296395;
    /**
     * The dap_weather_ fields form an unbroken run from here through
     * dap_weather_view_temperature_tv. 2131296449 − 2131296396 + 1 = 54 values are spread over
     * exactly 54 fields, so each value in that span is named once.
     */
    public static final int dap_weather_ad_btn_tv = 2131296396;
    public static final int dap_weather_ad_card_iv = 2131296397;
    public static final int dap_weather_ad_desc_tv = 2131296398;
    public static final int dap_weather_ad_icon_iv = 2131296399;
    public static final int dap_weather_ad_source_jump_ll = 2131296400;
    public static final int dap_weather_ad_title_tv = 2131296401;
    public static final int dap_weather_forecast_item_icon = 2131296402;
    public static final int dap_weather_forecast_item_layout_rl = 2131296403;
    public static final int dap_weather_forecast_item_line_iv = 2131296404;
    public static final int dap_weather_forecast_item_temperature = 2131296405;
    public static final int dap_weather_forecast_item_time = 2131296406;
    public static final int dap_weather_forecast_item_week_time = 2131296407;
    public static final int dap_weather_layout_city_tv = 2131296408;
    public static final int dap_weather_layout_jump_rl = 2131296409;
    public static final int dap_weather_layout_load_iv = 2131296410;
    public static final int dap_weather_layout_main_rl = 2131296411;
    public static final int dap_weather_layout_margin_ll = 2131296412;
    public static final int dap_weather_layout_rain_iv = 2131296413;
    public static final int dap_weather_layout_rain_wind_layout = 2131296414;
    public static final int dap_weather_layout_relativeHumidity_text_tv = 2131296415;
    public static final int dap_weather_layout_relativeHumidity_titile_tv = 2131296416;
    public static final int dap_weather_layout_sl = 2131296417;
    public static final int dap_weather_layout_weather_ad = 2131296418;
    public static final int dap_weather_layout_weather_change_btn = 2131296419;
    public static final int dap_weather_layout_weather_icon_iv = 2131296420;
    public static final int dap_weather_layout_weather_listview = 2131296421;
    public static final int dap_weather_layout_weather_temp_text_tv = 2131296422;
    public static final int dap_weather_layout_weather_text_tv = 2131296423;
    public static final int dap_weather_layout_wind_iv = 2131296424;
    public static final int dap_weather_layout_wind_text_tv = 2131296425;
    public static final int dap_weather_layout_windgs_text_line_tv = 2131296426;
    public static final int dap_weather_layout_windgs_text_tv = 2131296427;
    public static final int dap_weather_notification_cloudy_tv = 2131296428;
    public static final int dap_weather_notification_date_desc_tv = 2131296429;
    public static final int dap_weather_notification_date_title_tv = 2131296430;
    public static final int dap_weather_notification_icon_iv = 2131296431;
    public static final int dap_weather_notification_info_tv = 2131296432;
    public static final int dap_weather_notification_layout = 2131296433;
    public static final int dap_weather_notification_line_iv = 2131296434;
    public static final int dap_weather_notification_local_tv = 2131296435;
    public static final int dap_weather_notification_rain_iv = 2131296436;
    public static final int dap_weather_notification_rain_tv = 2131296437;
    public static final int dap_weather_notification_temperature_iv = 2131296438;
    public static final int dap_weather_notification_temperature_tv = 2131296439;
    public static final int dap_weather_notification_two_customer_rl = 2131296440;
    public static final int dap_weather_notification_two_text_ll = 2131296441;
    public static final int dap_weather_notification_two_text_tv = 2131296442;
    public static final int dap_weather_notification_updown_icon_iv = 2131296443;
    public static final int dap_weather_notification_updown_temperature_tv = 2131296444;
    public static final int dap_weather_notification_wind_tv = 2131296445;
    public static final int dap_weather_view_cloudy_tv = 2131296446;
    public static final int dap_weather_view_icon = 2131296447;
    public static final int dap_weather_view_local_tv = 2131296448;
    public static final int dap_weather_view_temperature_tv = 2131296449;
    public static final int decor_content_parent = 2131296450;
    public static final int default_activity_button = 2131296451;
    public static final int del_icon = 2131296452;
    /**
     * del_icon is 2131296452 and design_bottom_sheet is 2131296454, leaving 2131296453 unnamed.
     */
    public static final int design_bottom_sheet = 2131296454;
    public static final int design_menu_item_action_area = 2131296455;
    public static final int design_menu_item_action_area_stub = 2131296456;
    public static final int design_menu_item_text = 2131296457;
    public static final int design_navigation_view = 2131296458;
    public static final int dgv_wobble_tag = 2131296459;
    /**
     * dgv_wobble_tag is 2131296459 and this field is 2131296470, so ten values (2131296460 through
     * 2131296469) have no name. This is one of the wider holes in the table.
     */
    public static final int disableHome = 2131296470;
    public static final int dislike = 2131296471;
    public static final int dots = 2131296472;
    public static final int down = 2131296473;
    public static final int download_count = 2131296474;
    public static final int download_count_1 = 2131296475;
    public static final int download_count_2 = 2131296476;
    public static final int download_count_3 = 2131296477;
    public static final int download_count_4 = 2131296478;
    public static final int dzview = 2131296479;
    public static final int edit_app_app_name = 2131296480;
    public static final int edit_app_dialog_cancle = 2131296481;
    public static final int edit_app_dialog_ok = 2131296482;
    public static final int edit_app_dialog_title = 2131296483;
    public static final int edit_app_edit_icon = 2131296484;
    public static final int edit_app_gridview = 2131296485;
    public static final int edit_app_image_icon = 2131296486;
    public static final int edit_query = 2131296487;
    /**
     * edit_query is 2131296487 and end is 2131296489, so 2131296488 is unnamed.
     */
    public static final int end = 2131296489;
    public static final int end_padder = 2131296490;
    /**
     * end_padder is 2131296490, so 2131296491 through 2131296493 are three unnamed values before
     * this field.
     */
    public static final int expand_activities_button = 2131296494;
    public static final int expanded_menu = 2131296495;
    public static final int fab_label = 2131296496;
    public static final int facebook_clickable_filter = 2131296497;
    public static final int fast = 2131296498;
    public static final int favorite_curve_grid_view = 2131296499;
    public static final int favorite_image = 2131296500;
    public static final int fb_image = 2131296501;
    public static final int fill = 2131296502;
    /**
     * fill is 2131296502, so the three values 2131296503 to 2131296505 are skipped. fixed on the
     * next line then skips 2131296507.
     */
    public static final int finger_up = 2131296506;
    public static final int fixed = 2131296508;
    public static final int flash_heart_view = 2131296509;
    public static final int flash_iv = 2131296510;
    public static final int flash_led_view = 2131296511;
    public static final int float_ad_layout = 2131296512;
    public static final int foreground = 2131296513;
    public static final int forever = 2131296514;
    /**
     * forever is 2131296514, so 2131296515 has no name. ghost_view below likewise skips
     * 2131296517.
     */
    public static final int fragment_content = 2131296516;
    public static final int ghost_view = 2131296518;
    public static final int gone = 2131296519;
    public static final int grant_permission_tv = 2131296520;
    public static final int gridview = 2131296521;
    /**
     * gridview is 2131296521 and guide_circle is 2131296524, leaving two unnamed values.
     */
    public static final int guide_circle = 2131296524;
    public static final int guide_hand = 2131296525;
    public static final int guide_light = 2131296526;
    public static final int handImage = 2131296527;
    public static final int home = 2131296528;
    public static final int homeAsUp = 2131296529;
    public static final int horizontal = 2131296530;
    public static final int ic2 = 2131296531;
    public static final int ic3 = 2131296532;
    public static final int icon = 2131296533;
    public static final int icon_group = 2131296535;
    public static final int ifRoom = 2131296536;
    public static final int image = 2131296537;
    public static final int image_flash_animation = 2131296538;
    public static final int image_hot_1 = 2131296539;
    public static final int image_hot_2 = 2131296540;
    public static final int image_icon = 2131296541;
    public static final int image_new = 2131296542;
    public static final int image_wallpaper_snapshot = 2131296543;
    public static final int imageview = 2131296544;
    public static final int img_bubble1 = 2131296545;
    public static final int img_bubble2 = 2131296546;
    public static final int img_bubble3 = 2131296547;
    /**
     * img_bubble3 is 2131296547, so 2131296548, 2131296549 and 2131296550 are unnamed.
     */
    public static final int incallui_video_view = 2131296551;
    public static final int info = 2131296552;
    public static final int instruct_close_icon = 2131296553;
    public static final int instruct_close_layout = 2131296554;
    public static final int instruct_remove_icon = 2131296555;
    public static final int invisible = 2131296556;
    public static final int italic = 2131296557;
    public static final int item_1 = 2131296558;
    public static final int item_2 = 2131296559;
    public static final int item_3 = 2131296560;
    public static final int item_touch_helper_previous_elevation = 2131296561;
    public static final int iv_ad_close = 2131296562;
    /**
     * Within the iv_ fields the numbers skip one value several times: 2131296563 here, then
     * 2131296565, 2131296568 and 2131296570 on the following lines.
     */
    public static final int iv_call_answer = 2131296564;
    public static final int iv_call_hang = 2131296566;
    public static final int iv_call_photo = 2131296567;
    public static final int iv_close = 2131296569;
    public static final int iv_recommend_recyclerview_background = 2131296571;
    public static final int iv_recommend_recyclerview_item = 2131296572;
    public static final int iv_save = 2131296573;
    public static final int iv_save_lightning = 2131296574;
    public static final int iv_save_line = 2131296575;
    public static final int iv_switch = 2131296576;
    public static final int iv_time_close = 2131296577;
    /**
     * iv_time_close is 2131296577, so four values (2131296578 to 2131296581) have no name before
     * large.
     */
    public static final int large = 2131296582;
    public static final int largeLabel = 2131296583;
    /**
     * largeLabel is 2131296583, so 2131296584 through 2131296586 are unnamed.
     */
    public static final int layout_adView = 2131296587;
    public static final int layout_ad_content = 2131296588;
    public static final int layout_ad_flag = 2131296589;
    public static final int layout_ad_root = 2131296590;
    public static final int layout_ad_view = 2131296591;
    /**
     * layout_ad_view is 2131296591, so 2131296592 is skipped here.
     */
    public static final int layout_ad_view_root = 2131296593;
    public static final int layout_ads = 2131296594;
    public static final int layout_animate = 2131296595;
    public static final int layout_animate_background = 2131296596;
    /**
     * layout_animate_background is 2131296596, leaving 2131296597 unnamed. layout_back_arrow next
     * skips 2131296599.
     */
    public static final int layout_app_install = 2131296598;
    public static final int layout_back_arrow = 2131296600;
    public static final int layout_battery = 2131296601;
    public static final int layout_bottom = 2131296602;
    public static final int layout_bottom_redot_1 = 2131296603;
    public static final int layout_bottom_redot_2 = 2131296604;
    public static final int layout_bottom_redot_3 = 2131296605;
    public static final int layout_btn_ripple = 2131296606;
    public static final int layout_call_back = 2131296607;
    /**
     * layout_call_back is 2131296607 and this field is 2131296609, so 2131296608 is unnamed. The
     * four theme fields then follow with consecutive values.
     */
    public static final int layout_call_theme_1 = 2131296609;
    public static final int layout_call_theme_2 = 2131296610;
    public static final int layout_call_theme_3 = 2131296611;
    public static final int layout_call_theme_4 = 2131296612;
    public static final int layout_call_theme_more = 2131296613;
    public static final int layout_caller = 2131296614;
    public static final int layout_caller_list = 2131296615;
    public static final int layout_caller_main = 2131296616;
    public static final int layout_caller_main_back = 2131296617;
    public static final int layout_choose_wallpaper = 2131296618;
    public static final int layout_clean = 2131296619;
    public static final int layout_clean_size = 2131296621;
    public static final int layout_close = 2131296622;
    public static final int layout_content = 2131296623;
    public static final int layout_content_ad = 2131296624;
    public static final int layout_countdown = 2131296625;
    public static final int layout_cta = 2131296626;
    public static final int layout_down = 2131296627;
    public static final int layout_download = 2131296628;
    /**
     * layout_download is 2131296628, so 2131296629 and 2131296630 have no field.
     */
    public static final int layout_dropdown_main = 2131296631;
    public static final int layout_fb_image = 2131296632;
    public static final int layout_finger_touch = 2131296633;
    public static final int layout_flash_animation = 2131296634;
    public static final int layout_foreground_search = 2131296635;
    public static final int layout_fragment_title = 2131296636;
    /**
     * layout_fragment_title is 2131296636, so 2131296637 is skipped. layout_home next skips
     * 2131296639 and 2131296640, and layout_loading skips 2131296643.
     */
    public static final int layout_gdx = 2131296638;
    public static final int layout_home = 2131296641;
    public static final int layout_hot = 2131296642;
    public static final int layout_loading = 2131296644;
    public static final int layout_loading_tip = 2131296645;
    public static final int layout_lock_camera = 2131296646;
    public static final int layout_lock_flashlight = 2131296647;
    public static final int layout_main = 2131296648;
    public static final int layout_main_call_phone = 2131296649;
    public static final int layout_mask = 2131296650;
    /**
     * layout_mask is 2131296650, so four values (2131296651 to 2131296654) are unnamed. The next
     * two fields each skip one more, at 2131296656 and 2131296658.
     */
    public static final int layout_permission = 2131296655;
    public static final int layout_progress = 2131296657;
    public static final int layout_recommand = 2131296659;
    public static final int layout_recommand_a = 2131296660;
    public static final int layout_recommand_b = 2131296661;
    /**
     * layout_recommand_b is 2131296661, so 2131296662 and 2131296663 have no name.
     */
    public static final int layout_return = 2131296664;
    public static final int layout_root = 2131296665;
    public static final int layout_save = 2131296666;
    public static final int layout_scrollview = 2131296667;
    public static final int layout_send_message = 2131296668;
    public static final int layout_size = 2131296670;
    /**
     * The layout_ fields here step by 2 more than once: 2131296669, 2131296671, 2131296672,
     * 2131296674 and 2131296676 are all unnamed around this point.
     */
    public static final int layout_slide_tooltip = 2131296673;
    public static final int layout_splash_main = 2131296675;
    public static final int layout_spring_ad = 2131296677;
    public static final int layout_status = 2131296678;
    public static final int layout_stobe = 2131296679;
    public static final int layout_surface_container = 2131296680;
    public static final int layout_swipe_refresh = 2131296681;
    public static final int layout_switch = 2131296682;
    public static final int layout_text_mask = 2131296683;
    public static final int layout_theme_ad = 2131296684;
    public static final int layout_theme_main_item = 2131296685;
    public static final int layout_time = 2131296686;
    public static final int layout_title = 2131296687;
    public static final int layout_tool_bar = 2131296689;
    /**
     * layout_tool_bar is 2131296689 and layout_try_now is 2131296698, so eight values (2131296690
     * to 2131296697) have no field.
     */
    public static final int layout_try_now = 2131296698;
    public static final int layout_video = 2131296700;
    public static final int layout_video_main = 2131296701;
    public static final int layout_videoview = 2131296702;
    /**
     * layout_videoview is 2131296702, leaving 2131296703 and 2131296704 unnamed before layoutsc.
     */
    public static final int layoutsc = 2131296705;
    public static final int left = 2131296706;
    public static final int left1 = 2131296707;
    public static final int left2 = 2131296708;
    public static final int left3 = 2131296709;
    public static final int like = 2131296710;
    public static final int line = 2131296711;
    public static final int line1 = 2131296712;
    public static final int line3 = 2131296713;
    public static final int linear = 2131296714;
    public static final int linescroll = 2131296715;
    public static final int listMode = 2131296716;
    public static final int list_item = 2131296717;
    /**
     * list_item is 2131296717, so 2131296718 and 2131296719 are unnamed.
     */
    public static final int little = 2131296720;
    public static final int ll_adview = 2131296721;
    public static final int ll_splash_layout = 2131296722;
    public static final int ll_splash_top = 2131296723;
    public static final int lock_close = 2131296725;
    public static final int lock_more = 2131296726;
    public static final int lock_screen_surface_view = 2131296727;
    public static final int lock_slide_tooltip = 2131296728;
    public static final int logo = 2131296729;
    public static final int marquee = 2131296730;
    public static final int masked = 2131296731;
    public static final int media_actions = 2131296732;
    public static final int media_cont = 2131296733;
    public static final int message = 2131296734;
    public static final int middle = 2131296735;
    public static final int mini = 2131296736;
    /**
     * The fields from here through mintegral_windwv_content form an unbroken run. 2131296814 −
     * 2131296737 + 1 = 78 values match the 78 fields, so the span has no holes and no repeats.
     */
    public static final int mintegral_fb_mediaview_layout = 2131296737;
    public static final int mintegral_full_animation_content = 2131296738;
    public static final int mintegral_full_animation_player = 2131296739;
    public static final int mintegral_full_iv_close = 2131296740;
    public static final int mintegral_full_pb_loading = 2131296741;
    public static final int mintegral_full_player_parent = 2131296742;
    public static final int mintegral_full_rl_close = 2131296743;
    public static final int mintegral_full_rl_playcontainer = 2131296744;
    public static final int mintegral_full_tv_display_content = 2131296745;
    public static final int mintegral_full_tv_display_description = 2131296746;
    public static final int mintegral_full_tv_display_icon = 2131296747;
    public static final int mintegral_full_tv_display_title = 2131296748;
    public static final int mintegral_full_tv_feeds_star = 2131296749;
    public static final int mintegral_full_tv_install = 2131296750;
    public static final int mintegral_interstitial_iv_close = 2131296751;
    public static final int mintegral_interstitial_pb = 2131296752;
    public static final int mintegral_interstitial_rl_close = 2131296753;
    public static final int mintegral_interstitial_wv = 2131296754;
    public static final int mintegral_iv_adbanner = 2131296755;
    public static final int mintegral_iv_appicon = 2131296756;
    public static final int mintegral_iv_close = 2131296757;
    public static final int mintegral_iv_hottag = 2131296758;
    public static final int mintegral_iv_icon = 2131296759;
    public static final int mintegral_iv_iconbg = 2131296760;
    public static final int mintegral_iv_pause = 2131296761;
    public static final int mintegral_iv_play = 2131296762;
    public static final int mintegral_iv_playend_pic = 2131296763;
    public static final int mintegral_iv_sound = 2131296764;
    public static final int mintegral_iv_sound_animation = 2131296765;
    public static final int mintegral_iv_vastclose = 2131296766;
    public static final int mintegral_iv_vastok = 2131296767;
    public static final int mintegral_jscommon_checkBox = 2131296768;
    public static final int mintegral_jscommon_okbutton = 2131296769;
    public static final int mintegral_jscommon_webcontent = 2131296770;
    public static final int mintegral_ll_bottomlayout = 2131296771;
    public static final int mintegral_ll_loading = 2131296772;
    public static final int mintegral_ll_playerview_container = 2131296773;
    public static final int mintegral_my_big_img = 2131296774;
    public static final int mintegral_native_pb = 2131296775;
    public static final int mintegral_native_rl_root = 2131296776;
    public static final int mintegral_nativex_webview_layout = 2131296777;
    public static final int mintegral_nativex_webview_layout_webview = 2131296778;
    public static final int mintegral_playercommon_ll_loading = 2131296779;
    public static final int mintegral_playercommon_ll_sur_container = 2131296780;
    public static final int mintegral_playercommon_rl_root = 2131296781;
    public static final int mintegral_progress = 2131296782;
    public static final int mintegral_rl_bodycontainer = 2131296783;
    public static final int mintegral_rl_bottomcontainer = 2131296784;
    public static final int mintegral_rl_content = 2131296785;
    public static final int mintegral_rl_mediaview_root = 2131296786;
    public static final int mintegral_rl_playing_close = 2131296787;
    public static final int mintegral_rl_topcontainer = 2131296788;
    public static final int mintegral_sound_switch = 2131296789;
    public static final int mintegral_sv_starlevel = 2131296790;
    public static final int mintegral_textureview = 2131296791;
    public static final int mintegral_tv_adtag = 2131296792;
    public static final int mintegral_tv_appdesc = 2131296793;
    public static final int mintegral_tv_apptitle = 2131296794;
    public static final int mintegral_tv_cta = 2131296795;
    public static final int mintegral_tv_desc = 2131296796;
    public static final int mintegral_tv_install = 2131296797;
    public static final int mintegral_tv_sound = 2131296798;
    public static final int mintegral_tv_vasttag = 2131296799;
    public static final int mintegral_tv_vasttitle = 2131296800;
    public static final int mintegral_vfpv = 2131296801;
    public static final int mintegral_video_common_alertview_cancel_button = 2131296802;
    public static final int mintegral_video_common_alertview_confirm_button = 2131296803;
    public static final int mintegral_video_common_alertview_contentview = 2131296804;
    public static final int mintegral_video_common_alertview_titleview = 2131296805;
    public static final int mintegral_video_templete_container = 2131296806;
    public static final int mintegral_video_templete_progressbar = 2131296807;
    public static final int mintegral_video_templete_videoview = 2131296808;
    public static final int mintegral_video_templete_webview_parent = 2131296809;
    public static final int mintegral_view_bottomline = 2131296810;
    public static final int mintegral_view_shadow = 2131296811;
    public static final int mintegral_viewgroup_ctaroot = 2131296812;
    public static final int mintegral_windwv_close = 2131296813;
    public static final int mintegral_windwv_content = 2131296814;
    public static final int mobivsta_view_cover = 2131296815;
    public static final int movie_view = 2131296816;
    /**
     * movie_view is 2131296816 and multiply is 2131296819, leaving two unnamed values.
     */
    public static final int multiply = 2131296819;
    public static final int nativeAdBody = 2131296820;
    public static final int nativeAdCallToAction = 2131296821;
    public static final int nativeAdIcon = 2131296822;
    public static final int nativeAdMedia = 2131296823;
    public static final int nativeAdTitle = 2131296824;
    public static final int navi_image_1 = 2131296825;
    public static final int navi_image_2 = 2131296826;
    public static final int navi_image_3 = 2131296827;
    public static final int navi_image_4 = 2131296828;
    public static final int navigation_header_container = 2131296829;
    /**
     * navigation_header_container is 2131296829, so nine values (2131296830 to 2131296838) have no
     * name before never. none then skips 2131296840 as well.
     */
    public static final int never = 2131296839;
    public static final int none = 2131296841;
    public static final int normal = 2131296842;
    public static final int not_now = 2131296843;
    public static final int notification_background = 2131296844;
    public static final int notification_main_column = 2131296845;
    public static final int notification_main_column_container = 2131296846;
    /**
     * notification_main_column_container is 2131296846, so five values (2131296847 to 2131296851)
     * are unnamed. one_tap_enhance on a later line skips three more (2131296853 to 2131296855).
     */
    public static final int notify_permission_layout = 2131296852;
    public static final int one_tap_enhance = 2131296856;
    public static final int optimal_performance = 2131296857;
    public static final int optimazing = 2131296858;
    /**
     * optimazing is 2131296858 and oval is 2131296860, so 2131296859 is unnamed.
     */
    public static final int oval = 2131296860;
    public static final int overlay_permission_button = 2131296861;
    public static final int overlay_permission_close = 2131296862;
    public static final int packed = 2131296863;
    public static final int pager_root = 2131296864;
    public static final int parallax = 2131296865;
    public static final int parent = 2131296866;
    public static final int parentPanel = 2131296867;
    public static final int parent_matrix = 2131296868;
    public static final int pb_download = 2131296869;
    public static final int percent = 2131296870;
    /**
     * The permission_ fields that follow run consecutively from 2131296871 to 2131296885, which is
     * 15 values over 15 fields.
     */
    public static final int permission_accessibility = 2131296871;
    public static final int permission_accessibility_img = 2131296872;
    public static final int permission_call_phone = 2131296873;
    public static final int permission_call_phone_img = 2131296874;
    public static final int permission_close = 2131296875;
    public static final int permission_contact = 2131296876;
    public static final int permission_contact_img = 2131296877;
    public static final int permission_cta = 2131296878;
    public static final int permission_flashlight = 2131296879;
    public static final int permission_flashlight_img = 2131296880;
    public static final int permission_intro_title = 2131296881;
    public static final int permission_screen = 2131296882;
    public static final int permission_switch_btn = 2131296883;
    public static final int permission_switch_btn_bg = 2131296884;
    public static final int permission_switch_view = 2131296885;
    public static final int phoneHeadIv = 2131296886;
    public static final int phoneNameTv = 2131296887;
    public static final int phoneNumberTv = 2131296888;
    public static final int pin = 2131296889;
    /**
     * pin is 2131296889, so 2131296890 is skipped before preview_foreground.
     */
    public static final int preview_foreground = 2131296891;
    public static final int preview_video_view = 2131296892;
    public static final int progressBar = 2131296893;
    public static final int progressBar1 = 2131296894;
    public static final int progress_circular = 2131296895;
    public static final int progress_horizontal = 2131296896;
    public static final int r0 = 2131296897;
    public static final int r1 = 2131296898;
    public static final int r2 = 2131296899;
    public static final int r_status_bar = 2131296900;
    public static final int radial = 2131296901;
    public static final int radio = 2131296902;
    public static final int radio_btn_group = 2131296903;
    public static final int radio_day = 2131296904;
    public static final int radio_weekly = 2131296905;
    public static final int recent_curve_grid_view = 2131296906;
    public static final int recent_image = 2131296907;
    public static final int recomand_ok_1 = 2131296908;
    public static final int recomand_ok_2 = 2131296909;
    public static final int rect = 2131296910;
    public static final int recycleView = 2131296911;
    public static final int recycle_view = 2131296912;
    public static final int recycler_view = 2131296913;
    public static final int restart = 2131296914;
    public static final int reverse = 2131296915;
    public static final int right = 2131296916;
    public static final int right1 = 2131296917;
    public static final int right2 = 2131296918;
    public static final int right3 = 2131296919;
    public static final int right_icon = 2131296920;
    public static final int right_side = 2131296921;
    public static final int ring = 2131296922;
    public static final int rl_portrait = 2131296923;
    public static final int rocket = 2131296924;
    public static final int save_image_matrix = 2131296925;
    public static final int save_non_transition_alpha = 2131296926;
    public static final int save_scale_type = 2131296927;
    public static final int scan_process = 2131296928;
    public static final int score1_cancle = 2131296929;
    public static final int score1_love_tv = 2131296930;
    public static final int score1_ok = 2131296931;
    public static final int score1_score = 2131296932;
    public static final int score1_score_1 = 2131296933;
    public static final int score1_score_2 = 2131296934;
    public static final int score1_score_3 = 2131296935;
    public static final int score1_score_4 = 2131296936;
    public static final int score1_score_5 = 2131296937;
    public static final int screen = 2131296938;
    /**
     * screen is 2131296938, so 2131296939 has no name.
     */
    public static final int scrollIndicatorDown = 2131296940;
    public static final int scrollIndicatorUp = 2131296941;
    public static final int scrollView = 2131296942;
    public static final int scrollable = 2131296943;
    public static final int search_badge = 2131296944;
    public static final int search_bar = 2131296945;
    public static final int search_button = 2131296946;
    public static final int search_close_btn = 2131296947;
    public static final int search_edit_frame = 2131296948;
    public static final int search_go_btn = 2131296949;
    public static final int search_mag_icon = 2131296950;
    public static final int search_plate = 2131296951;
    public static final int search_src_text = 2131296952;
    public static final int search_voice_btn = 2131296953;
    public static final int select_dialog_listview = 2131296954;
    /**
     * select_dialog_listview is 2131296954 and sendMessageTV is 2131296956, leaving 2131296955
     * unnamed. setting_guide_close to shortcut skips 2131296959 in the same way.
     */
    public static final int sendMessageTV = 2131296956;
    public static final int setas = 2131296957;
    public static final int setting_guide_close = 2131296958;
    public static final int shortcut = 2131296960;
    public static final int showCustom = 2131296961;
    public static final int showHome = 2131296962;
    public static final int showTitle = 2131296963;
    /**
     * showTitle is 2131296963, so 2131296964 is skipped before size.
     */
    public static final int size = 2131296965;
    public static final int slide = 2131296966;
    public static final int slide_instruct_view = 2131296967;
    public static final int slide_menu_view = 2131296968;
    public static final int slot_items = 2131296969;
    public static final int slow = 2131296970;
    public static final int smallLabel = 2131296971;
    public static final int snackbar_action = 2131296972;
    public static final int snackbar_text = 2131296973;
    /**
     * snackbar_text is 2131296973, so 2131296974 and 2131296975 are unnamed.
     */
    public static final int snapshot = 2131296976;
    public static final int sound_iv = 2131296977;
    public static final int spacer = 2131296978;
    public static final int spin_kit = 2131296979;
    public static final int splash_ad_view = 2131296980;
    public static final int splash_load_view = 2131296981;
    public static final int split_action_bar = 2131296982;
    public static final int spread = 2131296983;
    public static final int spread_inside = 2131296984;
    public static final int src_atop = 2131296985;
    public static final int src_in = 2131296986;
    public static final int src_over = 2131296987;
    /**
     * src_over is 2131296987, so 2131296988 and 2131296989 have no name.
     * status_bar_latest_event_content to submenuarrow later skips 2131296993.
     */
    public static final int start = 2131296990;
    public static final int status_bar = 2131296991;
    public static final int status_bar_latest_event_content = 2131296992;
    public static final int submenuarrow = 2131296994;
    public static final int submit = 2131296995;
    public static final int submit_area = 2131296996;
    public static final int surfaceView = 2131296997;
    public static final int surface_container = 2131296998;
    public static final int swipe_content = 2131296999;
    public static final int swipe_toast_message = 2131297000;
    /**
     * swipe_toast_message is 2131297000, so 2131297001 has no field.
     */
    public static final int tabMode = 2131297002;
    public static final int tab_layout = 2131297003;
    public static final int tag_transition_group = 2131297004;
    /**
     * tag_transition_group is 2131297004, so 2131297005 and 2131297006 are unnamed. textView then
     * skips 2131297011.
     */
    public static final int text = 2131297007;
    public static final int text2 = 2131297008;
    public static final int textSpacerNoButtons = 2131297009;
    public static final int textSpacerNoTitle = 2131297010;
    public static final int textView = 2131297012;
    public static final int textView_spon = 2131297013;
    public static final int text_ad_appname = 2131297014;
    public static final int text_appname = 2131297015;
    public static final int text_bottom_redot_3 = 2131297016;
    public static final int text_download_count = 2131297017;
    public static final int text_download_count_1 = 2131297018;
    public static final int text_download_count_2 = 2131297019;
    public static final int text_download_count_3 = 2131297020;
    public static final int text_download_count_4 = 2131297021;
    public static final int text_hot_1 = 2131297022;
    public static final int text_hot_2 = 2131297023;
    public static final int text_input_password_toggle = 2131297024;
    public static final int text_slide_tooltip = 2131297025;
    public static final int text_update = 2131297026;
    public static final int text_wallpaper_count = 2131297027;
    public static final int text_wallpaper_count_1 = 2131297028;
    public static final int text_wallpaper_count_2 = 2131297029;
    public static final int text_wallpaper_count_3 = 2131297030;
    public static final int text_wallpaper_count_4 = 2131297031;
    public static final int textinput_counter = 2131297032;
    public static final int textinput_error = 2131297033;
    /**
     * textinput_error is 2131297033 and theme_image is 2131297035, so 2131297034 is unnamed. time
     * below skips 2131297041 in the same way.
     */
    public static final int theme_image = 2131297035;
    public static final int theme_selected = 2131297036;
    public static final int theme_snapshot = 2131297037;
    public static final int theme_snapshot_image = 2131297038;
    public static final int theme_type = 2131297039;
    public static final int theme_viewpager = 2131297040;
    public static final int time = 2131297042;
    public static final int title = 2131297043;
    public static final int titleDividerNoCustom = 2131297044;
    public static final int title_ll = 2131297045;
    public static final int title_template = 2131297046;
    public static final int tools_curve_grid_view = 2131297047;
    public static final int tools_image = 2131297048;
    public static final int top = 2131297049;
    public static final int topPanel = 2131297050;
    public static final int topic_name = 2131297051;
    public static final int topic_name_1 = 2131297052;
    public static final int topic_name_2 = 2131297053;
    public static final int topic_name_3 = 2131297054;
    public static final int topic_name_4 = 2131297055;
    public static final int touch_outside = 2131297056;
    public static final int transition_current_scene = 2131297057;
    public static final int transition_layout_save = 2131297058;
    public static final int transition_position = 2131297059;
    public static final int transition_scene_layoutid_cache = 2131297060;
    public static final int transition_transform = 2131297061;
    /**
     * transition_transform is 2131297061, leaving 2131297062 unnamed. tv_date after tv_call_number
     * skips 2131297065 and 2131297066.
     */
    public static final int tv_call_name = 2131297063;
    public static final int tv_call_number = 2131297064;
    public static final int tv_date = 2131297067;
    public static final int tv_download = 2131297068;
    public static final int tv_percent = 2131297070;
    public static final int tv_save_electricity = 2131297071;
    public static final int tv_save_electricity_omit = 2131297072;
    public static final int tv_start = 2131297073;
    public static final int tv_time = 2131297074;
    public static final int tv_time_3g = 2131297075;
    public static final int tv_time_video = 2131297076;
    public static final int tv_time_wifi = 2131297077;
    /**
     * tv_time_wifi is 2131297077, so four values (2131297078 to 2131297081) are skipped. txtTitle
     * next skips 2131297083.
     */
    public static final int tv_week = 2131297082;
    public static final int txtTitle = 2131297084;
    /**
     * txtTitle is 2131297084 and uniform is 2131297091, so six values (2131297085 to 2131297090)
     * are unnamed. up then skips 2131297092.
     */
    public static final int uniform = 2131297091;
    public static final int up = 2131297093;
    public static final int uploader = 2131297094;
    public static final int useLogo = 2131297095;
    public static final int vertical = 2131297096;
    public static final int video_view = 2131297097;
    public static final int view_offset_helper = 2131297098;
    public static final int viewpager = 2131297099;
    public static final int visible = 2131297100;
    public static final int wallpaper_selected_1 = 2131297101;
    public static final int wallpaper_selected_2 = 2131297102;
    public static final int wallpaper_subtitle = 2131297103;
    public static final int wallpaper_view_pager = 2131297104;
    public static final int wave_background = 2131297105;
    public static final int withText = 2131297106;
    public static final int wrap = 2131297107;
    /**
     * This is the largest value. From 2131296256 to 2131297108 the span holds 852 + 1 = 853
     * values, of which 705 have fields, so 148 are unnamed. The top value is 16186539 below
     * Integer.MAX_VALUE (2147483647), so adding a small offset to any field cannot overflow int.
     */
    public static final int wrap_content = 2131297108;

    /**
     * The constructor is private and empty, so only code inside this class could call it. Combined
     * with final, the fields can only be read statically and the class is never instantiated.
     */
    private R$id() {
    }
}
