/*
 * Maps string resource names to fixed int ids through public static final fields, so other code
 * can name a string with a field checked at compile time instead of writing a bare number. Every
 * field is final and there are no methods, so there is no shared mutable state and no call order
 * to keep. Down the listing, the field names and their values rise together. Most neighbours
 * differ by one, but some steps are larger. Because the values are compile-time constants, Java
 * copies them into each class that reads them, so a changed value here reaches only the classes
 * rebuilt against it.
 */
package quaberel.system.telephone;

/**
 * Resource ids of the strings used in the project.
 */
public final class R$string {
    /**
     * 2131689472 is the lowest id in the class, and each following name usually takes the next
     * integer: abc_action_bar_up_description is 2131689473 and
     * abc_action_menu_overflow_description is 2131689474.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    /**
     * The twelve font-family names run from 2131689480 to 2131689491 without a break, one id per
     * name in name order.
     */
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    /**
     * The step from the previous field is 11 (2131689491 to 2131689502), so an id cannot be found
     * by adding one to its neighbour; each id has to be read through its own field.
     */
    public static final int abc_search_hint = 2131689502;
    public static final int abc_searchview_description_clear = 2131689503;
    public static final int abc_searchview_description_query = 2131689504;
    public static final int abc_searchview_description_search = 2131689505;
    public static final int abc_searchview_description_submit = 2131689506;
    public static final int abc_searchview_description_voice = 2131689507;
    public static final int abc_shareactionprovider_share_with = 2131689508;
    public static final int abc_shareactionprovider_share_with_application = 2131689509;
    public static final int abc_toolbar_collapse_description = 2131689510;
    /**
     * Another break in the run: abc_toolbar_collapse_description is 2131689510 but
     * allow_permission is 2131689512, a step of 2.
     */
    public static final int allow_permission = 2131689512;
    public static final int analyze_resource = 2131689513;
    public static final int app_name = 2131689514;
    public static final int app_name_splash = 2131689515;
    public static final int app_name_text = 2131689516;
    public static final int appbar_scrolling_view_behavior = 2131689517;
    /**
     * appbar_scrolling_view_behavior is 2131689517 and this field is 2131689522, a step of 5, so
     * the difference between two ids is not a count of the fields listed between them.
     */
    public static final int auto_change_download_only = 2131689522;
    public static final int auto_clean = 2131689523;
    public static final int background_app_running = 2131689524;
    public static final int battery_charge_lefttime = 2131689525;
    public static final int battery_remain_time = 2131689526;
    public static final int battery_saving = 2131689527;
    public static final int battery_standby = 2131689528;
    public static final int battery_temp = 2131689529;
    public static final int battery_video = 2131689530;
    public static final int battery_wifi = 2131689531;
    public static final int bottom_sheet_behavior = 2131689534;
    public static final int browse3g = 2131689535;
    public static final int call_back = 2131689536;
    public static final int caller_screen = 2131689537;
    public static final int camera_permission_tip = 2131689538;
    public static final int cancel = 2131689539;
    public static final int category = 2131689540;
    /**
     * Names are ordered character by character, and digits come before letters, so category_3d
     * (2131689541) precedes category_artist (2131689542) even though the plain category field ends
     * at 2131689540.
     */
    public static final int category_3d = 2131689541;
    public static final int category_artist = 2131689542;
    public static final int category_beauty = 2131689543;
    public static final int category_car = 2131689544;
    public static final int category_cartoon = 2131689545;
    public static final int category_nature = 2131689546;
    public static final int category_sport = 2131689547;
    public static final int category_superhero = 2131689548;
    public static final int category_top = 2131689549;
    public static final int category_video = 2131689550;
    public static final int category_winter = 2131689551;
    public static final int character_counter_pattern = 2131689553;
    public static final int charge_complete = 2131689554;
    public static final int clean_residue_file_size = 2131689555;
    public static final int close_lock_screen = 2131689556;
    public static final int common_google_play_services_unknown_issue = 2131689557;
    public static final int data_provided_by = 2131689558;
    public static final int developing = 2131689564;
    /**
     * This is the largest single step in the class. developing is 2131689564 and disable is
     * 2131689579, a difference of 15, coming right after a step of 6 from data_provided_by.
     */
    public static final int disable = 2131689579;
    public static final int dislike = 2131689580;
    public static final int download = 2131689581;
    public static final int download_for_free = 2131689582;
    public static final int download_progress = 2131689583;
    public static final int download_theme = 2131689584;
    public static final int download_wait = 2131689585;
    public static final int drawover_title = 2131689586;
    public static final int edit_app_cancel = 2131689587;
    public static final int edit_app_ok = 2131689588;
    public static final int edit_app_title = 2131689589;
    public static final int editorchoice = 2131689590;
    public static final int empty_string = 2131689591;
    public static final int enable = 2131689592;
    public static final int enhance_stability = 2131689594;
    public static final int every_day = 2131689595;
    public static final int every_week = 2131689596;
    public static final int facebook_app_id = 2131689599;
    public static final int file_size = 2131689600;
    public static final int font_bold = 2131689601;
    public static final int font_light = 2131689602;
    public static final int font_medium = 2131689603;
    public static final int font_regular = 2131689604;
    public static final int font_thin = 2131689605;
    public static final int free_download = 2131689606;
    public static final int frequency = 2131689607;
    /**
     * Day names are placed by spelling, not by the calendar: friday 2131689608, monday 2131689652,
     * saturday 2131689710, sunday 2131689759, thursday 2131689769, tuesday 2131689799, wednesday
     * 2131689821. Code that turns a day index into one of these ids needs an explicit table,
     * because adding an offset to the monday id would land on unrelated strings.
     */
    public static final int friday = 2131689608;
    public static final int gdx = 2131689609;
    public static final int got_it = 2131689610;
    public static final int grant_notification_access = 2131689611;
    public static final int grant_permission = 2131689612;
    public static final int grant_permission_with_lower_leter = 2131689613;
    /**
     * high is 2131689615, a step of 2 after grant_permission_with_lower_leter at 2131689613.
     */
    public static final int high = 2131689615;
    public static final int home = 2131689616;
    public static final int hour = 2131689617;
    public static final int image = 2131689618;
    public static final int initializing = 2131689619;
    public static final int issue_desc = 2131689620;
    public static final int issue_found = 2131689621;
    public static final int item_airplane = 2131689622;
    public static final int item_bluetooth = 2131689623;
    public static final int item_brightness = 2131689624;
    public static final int item_data = 2131689625;
    public static final int item_gps = 2131689626;
    public static final int item_rotation = 2131689627;
    public static final int item_sound = 2131689628;
    public static final int item_sound_slient = 2131689629;
    public static final int item_sound_vibrate = 2131689630;
    public static final int item_wlan = 2131689631;
    public static final int like = 2131689633;
    public static final int loading = 2131689634;
    public static final int mintegral_reward_appdesc = 2131689636;
    public static final int mintegral_reward_apptitle = 2131689637;
    public static final int mintegral_reward_clickable_cta_btntext = 2131689638;
    public static final int mintegral_reward_endcard_ad = 2131689639;
    public static final int mintegral_reward_endcard_vast_notice = 2131689640;
    public static final int mintegral_reward_install = 2131689641;
    public static final int minute = 2131689642;
    /**
     * Names sort as text, so mode_brightness_percent_100 (2131689644) sits between the _10 entry
     * (2131689643) and the _20 entry (2131689645). The ids do not rise with the percentage:
     * starting at the _10 id and adding one reaches 100 before 20.
     */
    public static final int mode_brightness_percent_10 = 2131689643;
    public static final int mode_brightness_percent_100 = 2131689644;
    public static final int mode_brightness_percent_20 = 2131689645;
    public static final int mode_brightness_percent_30 = 2131689646;
    public static final int mode_brightness_percent_40 = 2131689647;
    public static final int mode_brightness_percent_50 = 2131689648;
    public static final int mode_setting_value_auto = 2131689649;
    public static final int mode_status_off = 2131689650;
    public static final int mode_status_on = 2131689651;
    public static final int monday = 2131689652;
    /**
     * no_browser follows monday with a step of 3 (2131689652 to 2131689655), and
     * notification_access_description follows it with a step of 2 (2131689657).
     */
    public static final int no_browser = 2131689655;
    public static final int notification_access_description = 2131689657;
    public static final int one_tap_enhance = 2131689658;
    public static final int open = 2131689659;
    public static final int optimal = 2131689660;
    public static final int optimal_performance = 2131689661;
    public static final int password_toggle_content_description = 2131689662;
    public static final int path_password_eye = 2131689663;
    public static final int path_password_eye_mask_strike_through = 2131689664;
    public static final int path_password_eye_mask_visible = 2131689665;
    public static final int path_password_strike_through = 2131689666;
    public static final int percentage = 2131689667;
    public static final int permissin_call_screen = 2131689668;
    public static final int permissin_notification = 2131689669;
    public static final int permissin_pop_up = 2131689670;
    public static final int permission_accessbility = 2131689671;
    public static final int permission_accessbility_tip = 2131689672;
    public static final int permission_btn = 2131689673;
    public static final int permission_call_describe = 2131689674;
    public static final int permission_call_title = 2131689675;
    public static final int permission_contacts = 2131689676;
    public static final int permission_contacts_tip = 2131689677;
    public static final int permission_flashlight = 2131689678;
    public static final int permission_flashlight_tip = 2131689679;
    public static final int permission_hint = 2131689680;
    public static final int permission_incoming_call = 2131689681;
    public static final int permission_incoming_call_tip = 2131689682;
    public static final int permission_intro_title = 2131689683;
    public static final int permission_intro_title_call_end = 2131689684;
    public static final int permission_rejected = 2131689685;
    public static final int permission_screen_describe = 2131689686;
    public static final int permission_screen_title = 2131689687;
    public static final int permission_tip = 2131689688;
    public static final int permission_title = 2131689689;
    public static final int phone_transparent = 2131689690;
    public static final int pop_up_window_title = 2131689691;
    public static final int preview = 2131689692;
    public static final int quit = 2131689693;
    /**
     * rate_title is 2131689695, two above quit at 2131689693. rate_title2 then takes 2131689696,
     * and rate_tooltip jumps to 2131689699.
     */
    public static final int rate_title = 2131689695;
    public static final int rate_title2 = 2131689696;
    public static final int rate_tooltip = 2131689699;
    public static final int recommended_wallpaper = 2131689700;
    /**
     * residue_clean is 2131689702, a step of 2 after recommended_wallpaper at 2131689700.
     */
    public static final int residue_clean = 2131689702;
    public static final int s1 = 2131689703;
    public static final int s2 = 2131689704;
    public static final int s3 = 2131689705;
    public static final int s4 = 2131689706;
    public static final int s5 = 2131689707;
    public static final int s6 = 2131689708;
    public static final int s7 = 2131689709;
    public static final int saturday = 2131689710;
    public static final int screen_flash_page_title = 2131689711;
    public static final int search_menu_title = 2131689712;
    public static final int send_message = 2131689713;
    public static final int set_as = 2131689714;
    public static final int set_call_flash = 2131689715;
    public static final int set_lock_screen = 2131689716;
    public static final int set_wallpaper_ok = 2131689717;
    public static final int setting_guide_tips_text = 2131689718;
    public static final int setting_text = 2131689719;
    public static final int skip = 2131689721;
    public static final int slide_indicate_favorite_string = 2131689722;
    public static final int slide_indicate_recent_string = 2131689723;
    public static final int slide_indicate_tool_string = 2131689724;
    public static final int slide_to_unlock = 2131689725;
    public static final int solve = 2131689726;
    public static final int splash_right = 2131689727;
    public static final int sponsored = 2131689728;
    public static final int sponsored0 = 2131689729;
    public static final int srl_component_falsify = 2131689730;
    public static final int srl_content_empty = 2131689731;
    /**
     * The footer-named entries (2131689732 to 2131689738, seven names) come before the
     * header-named entries (2131689739 to 2131689746, eight names) because of name order. Matching
     * names therefore do not share one offset: footer_failed to header_failed is 7 (2131689732 to
     * 2131689739), but footer_pulling to header_pulling is 6 (2131689736 to 2131689742). Mapping
     * one group to the other needs a per-name table.
     */
    public static final int srl_footer_failed = 2131689732;
    public static final int srl_footer_finish = 2131689733;
    public static final int srl_footer_loading = 2131689734;
    public static final int srl_footer_nothing = 2131689735;
    public static final int srl_footer_pulling = 2131689736;
    public static final int srl_footer_refreshing = 2131689737;
    public static final int srl_footer_release = 2131689738;
    public static final int srl_header_failed = 2131689739;
    public static final int srl_header_finish = 2131689740;
    public static final int srl_header_loading = 2131689741;
    public static final int srl_header_pulling = 2131689742;
    public static final int srl_header_refreshing = 2131689743;
    public static final int srl_header_release = 2131689744;
    public static final int srl_header_secondary = 2131689745;
    public static final int srl_header_update = 2131689746;
    public static final int start = 2131689747;
    public static final int status_bar_notification_info_overflow = 2131689748;
    public static final int step_to_enhance = 2131689749;
    public static final int stop = 2131689750;
    /**
     * stop is 2131689750 and submit is 2131689757, a step of 7. sunday then follows with a step of
     * 2 at 2131689759.
     */
    public static final int submit = 2131689757;
    public static final int sunday = 2131689759;
    public static final int swipe_edit_app_dialog_limit = 2131689760;
    public static final int swipe_item_camera = 2131689761;
    public static final int swipe_item_flashlight = 2131689762;
    public static final int swipe_toast_flashLigt_used_by_other = 2131689763;
    public static final int text_contact_example_name = 2131689764;
    public static final int text_contact_example_number = 2131689765;
    public static final int text_contact_unknown = 2131689766;
    public static final int text_contact_unknown_number = 2131689767;
    public static final int text_more_upper = 2131689768;
    public static final int thursday = 2131689769;
    public static final int time_remaining = 2131689770;
    public static final int title_theme = 2131689771;
    /**
     * toolbar_content is 2131689773, two above title_theme at 2131689771.
     */
    public static final int toolbar_content = 2131689773;
    public static final int toolbox = 2131689774;
    /**
     * The twenty-three topic names run from 2131689775 to 2131689797 without a break, in name
     * order.
     */
    public static final int topic_airplane = 2131689775;
    public static final int topic_animal = 2131689776;
    public static final int topic_art = 2131689777;
    public static final int topic_black = 2131689778;
    public static final int topic_blackgirl = 2131689779;
    public static final int topic_car = 2131689780;
    public static final int topic_cartton = 2131689781;
    public static final int topic_city = 2131689782;
    public static final int topic_colorful = 2131689783;
    public static final int topic_dark = 2131689784;
    public static final int topic_fantasy = 2131689785;
    public static final int topic_flower = 2131689786;
    public static final int topic_food = 2131689787;
    public static final int topic_game = 2131689788;
    public static final int topic_girl = 2131689789;
    public static final int topic_humor = 2131689790;
    public static final int topic_landscape = 2131689791;
    public static final int topic_militory = 2131689792;
    public static final int topic_moto = 2131689793;
    public static final int topic_movie = 2131689794;
    public static final int topic_pattern = 2131689795;
    public static final int topic_space = 2131689796;
    public static final int topic_sport = 2131689797;
    public static final int try_now = 2131689798;
    public static final int tuesday = 2131689799;
    /**
     * tutor_theme is 2131689801, a step of 2 after tuesday at 2131689799.
     */
    public static final int tutor_theme = 2131689801;
    public static final int update_complete = 2131689802;
    public static final int update_progress = 2131689803;
    public static final int upload = 2131689804;
    public static final int upload_tip = 2131689805;
    public static final int video = 2131689806;
    public static final int video_time = 2131689807;
    public static final int view_more = 2131689808;
    public static final int wallpaper = 2131689809;
    public static final int wallpaper_auto_change = 2131689810;
    public static final int wallpaper_tutor_subtitle = 2131689811;
    public static final int wallpaper_tutor_title = 2131689812;
    public static final int weather_msg_down_one = 2131689813;
    public static final int weather_msg_down_up = 2131689814;
    public static final int weather_msg_up_one = 2131689815;
    /**
     * This run uses two spellings, notifaction and notification, and callers must use each field
     * name exactly as written. Despite the different spellings, the ids continue without a break
     * from 2131689816 to 2131689820.
     */
    public static final int weather_notifaction_info = 2131689816;
    public static final int weather_notifaction_info_next_day = 2131689817;
    public static final int weather_notification_7_days = 2131689818;
    public static final int weather_notification_date_title = 2131689819;
    public static final int weather_notification_details = 2131689820;
    public static final int wednesday = 2131689821;
    public static final int welcome = 2131689822;
    /**
     * 2131689823 is the highest string id in the class.
     */
    public static final int wifi_time = 2131689823;
    /**
     * The private constructor stops other classes from creating instances, and because the class
     * is final it cannot be subclassed either, so the fields are read through the class name.
     */
    private R$string() {
    }
}
