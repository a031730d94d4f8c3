/*
 * Maps 422 names, grouped by prefixes such as abc_, c_, ico_, tile_ and weather_, to fixed int
 * values that other code reads as static fields. Nothing here computes, stores state or calls
 * anything. Each field is a compile-time constant, so javac copies its number into every class
 * that references it, and such a class keeps the old number until it is itself recompiled. Values
 * rise from 2131230726 at the top to 2131231379 at the bottom with no repeats. Many integers
 * inside that range are skipped, so a number taken from that span need not belong to any field
 * here.
 */
package brivanor.system.download;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; every use goes through the class name, as in R$drawable.arrow.
 * Because this class is declared top level with a dollar sign in its name, source code must spell
 * it R$drawable. An expression written as R.drawable.arrow names a member class drawable of some
 * class R, not this one.
 */
public final class R$drawable {
    /**
     * The empty private constructor replaces the public default one the language would otherwise
     * add; nothing in the class calls it, so no instance is created and all fields are reached
     * statically.
     */
    private R$drawable() {}
    /**
     * Each value is an int literal, so every field is a constant variable that can appear in
     * switch case labels and annotation values. The abc_ block climbs from 2131230726 in steps of
     * one, so adjacent names differ by exactly one until the first skipped number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * Names ending _000 and _015 come in pairs holding consecutive numbers, here 2131230730 and
     * 2131230731, and the radio pair below repeats this with 2131230735 and 2131230736. Nothing in
     * the class links the two members of a pair except that their lines are adjacent and their
     * values differ by one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * The switch pair uses five-digit suffixes, 00001 and 00012, unlike the three-digit suffixes
     * above; a field name is matched character for character at compile time, so callers must use
     * each suffix exactly as written.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    /**
     * The sequence skips one value here: abc_item_background_holo_light is 2131230765 and this
     * field is 2131230767, so 2131230766 has no name in this class, and a search by that number
     * over these fields finds nothing.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * The abc_ block closes with abc_vector_test at 2131230809, and ad_back_gradient continues at
     * 2131230810 with no gap, so the boundary between the two groups shows only in the names, not
     * in the numbers.
     */
    public static final int ad_back_gradient = 2131230810;
    public static final int ad_bg = 2131230811;
    public static final int ad_border = 2131230812;
    public static final int allow_permission_gradient = 2131230813;
    public static final int allow_permission_gradient_btn_purple = 2131230814;
    public static final int allow_permission_gradient_btn_red = 2131230815;
    public static final int app_lock_dialog_bg = 2131230816;
    public static final int app_lock_dialog_btn_normal = 2131230817;
    public static final int app_lock_dialog_btn_press = 2131230818;
    public static final int arrow = 2131230819;
    /**
     * After arrow at 2131230819, three values, 2131230820 to 2131230822, are skipped before
     * avd_hide_password at 2131230823; its partner avd_show_password follows at 2131230824.
     */
    public static final int avd_hide_password = 2131230823;
    public static final int avd_show_password = 2131230824;
    public static final int b_gradient = 2131230825;
    public static final int background_boost = 2131230826;
    public static final int background_loading = 2131230827;
    public static final int background_optimal = 2131230828;
    /**
     * background_uninstall at 2131230832 follows background_optimal at 2131230828 with three
     * values skipped. The rounded white backgrounds for 16dp, 4dp and 6dp then take 2131230833,
     * 2131230835 and 2131230836, skipping 2131230834 between the first two.
     */
    public static final int background_uninstall = 2131230832;
    public static final int background_white_round_16dp = 2131230833;
    public static final int background_white_round_4dp = 2131230835;
    public static final int background_white_round_6dp = 2131230836;
    public static final int battery_bg = 2131230837;
    public static final int blank = 2131230839;
    public static final int blue_border = 2131230840;
    public static final int border_white = 2131230841;
    public static final int border_white_1dp = 2131230842;
    /**
     * From here the step between neighbours varies, so subtracting two values does not count the
     * fields declared between them. For example, btn_ad_skip at 2131230844 and
     * btn_green_ff00c858_selector at 2131230848 are neighbours in the source yet differ by four.
     */
    public static final int btn_ad_skip = 2131230844;
    public static final int btn_green_ff00c858_selector = 2131230848;
    public static final int btn_green_ff00c858_selector_round4dp = 2131230849;
    public static final int btn_native_install = 2131230850;
    public static final int btn_splash_skip = 2131230854;
    public static final int btn_startu_background = 2131230855;
    public static final int btn_update_round4dp = 2131230857;
    public static final int btn_white_selector_round4dp = 2131230859;
    /**
     * The 32 c_ fields from c_3d to c_textures form an unbroken run, 2131230860 through
     * 2131230891, so within this run a field's value equals 2131230860 plus its position counted
     * from zero; c_all, at position 3, is 2131230863.
     */
    public static final int c_3d = 2131230860;
    public static final int c_abstract = 2131230861;
    public static final int c_aircraft = 2131230862;
    public static final int c_all = 2131230863;
    public static final int c_animals = 2131230864;
    public static final int c_anime = 2131230865;
    public static final int c_artwork = 2131230866;
    public static final int c_car = 2131230867;
    public static final int c_city = 2131230868;
    public static final int c_colorful = 2131230869;
    public static final int c_dark = 2131230870;
    public static final int c_fantasy = 2131230871;
    public static final int c_flowers = 2131230872;
    public static final int c_food = 2131230873;
    public static final int c_games = 2131230874;
    public static final int c_girl = 2131230875;
    public static final int c_humor = 2131230876;
    public static final int c_landscapes = 2131230877;
    public static final int c_live = 2131230878;
    public static final int c_macro = 2131230879;
    public static final int c_military = 2131230880;
    public static final int c_minimalism = 2131230881;
    public static final int c_monochrome = 2131230882;
    public static final int c_motorcycle = 2131230883;
    public static final int c_movies = 2131230884;
    public static final int c_nature = 2131230885;
    public static final int c_pattern = 2131230886;
    public static final int c_quote = 2131230887;
    public static final int c_rating_brunette = 2131230888;
    public static final int c_space = 2131230889;
    public static final int c_sports = 2131230890;
    public static final int c_textures = 2131230891;
    /**
     * The c_ run ends at 2131230891 and card_image_default_bg resumes at 2131230900, leaving
     * 2131230892 through 2131230899 unnamed, so the positional formula for the c_ run does not
     * extend past c_textures.
     */
    public static final int card_image_default_bg = 2131230900;
    public static final int center = 2131230902;
    public static final int circle_background_bubble = 2131230903;
    public static final int circle_boot_dark = 2131230904;
    public static final int circle_boot_white = 2131230905;
    public static final int clean_border = 2131230906;
    public static final int close = 2131230907;
    public static final int close_dark = 2131230908;
    public static final int close_icon = 2131230909;
    public static final int common_down_before_logo_bg = 2131230910;
    /**
     * defalut_main_ad_big and defalut_view_cloud sit beside default_main_ad_logo; these are
     * distinct identifiers, and referencing code must use each spelling exactly as it appears
     * here.
     */
    public static final int defalut_main_ad_big = 2131230912;
    public static final int defalut_view_cloud = 2131230913;
    public static final int default_main_ad_logo = 2131230915;
    public static final int default_main_loading = 2131230916;
    public static final int default_view_item_icon = 2131230917;
    public static final int design_bottom_navigation_item_background = 2131230919;
    public static final int design_fab_background = 2131230920;
    public static final int design_ic_visibility = 2131230921;
    public static final int design_ic_visibility_off = 2131230922;
    public static final int design_password_eye = 2131230923;
    public static final int design_snackbar_background = 2131230924;
    /**
     * The edit_dialog_ entries hold four consecutive values, 2131230932 to 2131230935; nothing in
     * the class ties the bright and plain variants together beyond their adjacent numbers.
     */
    public static final int edit_dialog_bright_btn_selecter = 2131230932;
    public static final int edit_dialog_btn_selecter = 2131230933;
    public static final int edit_dialog_btn_text_bright_color = 2131230934;
    public static final int edit_dialog_btn_text_color = 2131230935;
    public static final int favourate_icon = 2131230939;
    public static final int fb_banner_bg = 2131230940;
    public static final int finger_one = 2131230941;
    public static final int flash_icon = 2131230942;
    public static final int flash_icon_close = 2131230943;
    /**
     * The largest gap in the file falls here: flash_icon_close is 2131230943 and guide_area_left
     * is 2131230994, so the fifty values from 2131230944 to 2131230993 carry no name in this
     * class.
     */
    public static final int guide_area_left = 2131230994;
    public static final int guide_area_right = 2131230995;
    public static final int guide_hand = 2131230996;
    public static final int guide_light = 2131230997;
    public static final int hand = 2131230998;
    public static final int huafeng_logo = 2131230999;
    public static final int ic_ad_banner_left_top = 2131231000;
    public static final int ic_ad_close = 2131231001;
    public static final int ic_ad_screenlock_big = 2131231002;
    public static final int ic_ad_screenlock_fb_big = 2131231003;
    public static final int ic_battery_charging = 2131231006;
    /**
     * ic_launcher at 2131231011 and ic_launcher_file at 2131231013 are separated by one unnamed
     * value, 2131231012, even though the two names share a prefix.
     */
    public static final int ic_launcher = 2131231011;
    public static final int ic_launcher_file = 2131231013;
    public static final int ic_permission_close = 2131231038;
    public static final int ic_permission_phone_logo = 2131231040;
    public static final int ic_return = 2131231045;
    public static final int ic_splash_back = 2131231047;
    public static final int ic_splash_background = 2131231048;
    /**
     * The ico_ fields are sparse: neighbouring entries often jump several numbers, such as ico_3g
     * at 2131231061 and ico_btn_shadow at 2131231066, with short unbroken stretches like ico_c1
     * through ico_c3 at 2131231067 to 2131231069.
     */
    public static final int ico_3g = 2131231061;
    public static final int ico_btn_shadow = 2131231066;
    public static final int ico_c1 = 2131231067;
    public static final int ico_c2 = 2131231068;
    public static final int ico_c3 = 2131231069;
    public static final int ico_card_warn = 2131231072;
    public static final int ico_charge_page_standby = 2131231073;
    public static final int ico_charge_page_video = 2131231074;
    public static final int ico_charge_page_wifi = 2131231075;
    public static final int ico_close = 2131231077;
    public static final int ico_dropdown = 2131231079;
    public static final int ico_dropdown_warn = 2131231080;
    /**
     * ico_lock_right_1 to ico_lock_right_3 take three consecutive values, so each name's numeric
     * suffix equals its offset from 2131231088: suffix 2 gives 2131231090.
     */
    public static final int ico_lock_right_1 = 2131231089;
    public static final int ico_lock_right_2 = 2131231090;
    public static final int ico_lock_right_3 = 2131231091;
    public static final int ico_love = 2131231093;
    public static final int ico_recommand_2 = 2131231107;
    public static final int ico_recommand_ok = 2131231108;
    public static final int ico_sa_close = 2131231109;
    public static final int ico_save = 2131231110;
    public static final int ico_save_close = 2131231111;
    public static final int ico_save_lightning = 2131231112;
    public static final int ico_splash_close = 2131231119;
    public static final int ico_toolbar_warn = 2131231123;
    public static final int ico_video = 2131231126;
    public static final int ico_wifi = 2131231129;
    /**
     * The icon_ values continue upward from 2131231130. icon_close_normal and icon_close_pressd,
     * at 2131231132 and 2131231133, are adjacent, as are the three icon_trash_ states from
     * 2131231135 to 2131231137.
     */
    public static final int icon_add = 2131231130;
    public static final int icon_close_normal = 2131231132;
    public static final int icon_close_pressd = 2131231133;
    public static final int icon_katana = 2131231134;
    public static final int icon_trash_left_pressd = 2131231135;
    public static final int icon_trash_normal = 2131231136;
    public static final int icon_trash_right_pressd = 2131231137;
    public static final int icon_x_white = 2131231138;
    public static final int indicate_close_drawable = 2131231141;
    public static final int main_theme_gradient = 2131231144;
    public static final int menu_ad_label = 2131231145;
    /**
     * The 70 fields with the prefix on this line run from 2131231146 through 2131231215 without a
     * skipped value. Together with main_theme_gradient and menu_ad_label just above, they make 72
     * consecutive numbers from 2131231144, the longest unbroken stretch in the file.
     */
    public static final int mintegral_cm_backward = 2131231146;
    public static final int mintegral_cm_backward_disabled = 2131231147;
    public static final int mintegral_cm_backward_nor = 2131231148;
    public static final int mintegral_cm_backward_selected = 2131231149;
    public static final int mintegral_cm_end_animation = 2131231150;
    public static final int mintegral_cm_exits = 2131231151;
    public static final int mintegral_cm_exits_nor = 2131231152;
    public static final int mintegral_cm_exits_selected = 2131231153;
    public static final int mintegral_cm_forward = 2131231154;
    public static final int mintegral_cm_forward_disabled = 2131231155;
    public static final int mintegral_cm_forward_nor = 2131231156;
    public static final int mintegral_cm_forward_selected = 2131231157;
    public static final int mintegral_cm_head = 2131231158;
    public static final int mintegral_cm_highlight = 2131231159;
    public static final int mintegral_cm_progress = 2131231160;
    public static final int mintegral_cm_refresh = 2131231161;
    public static final int mintegral_cm_refresh_nor = 2131231162;
    public static final int mintegral_cm_refresh_selected = 2131231163;
    public static final int mintegral_cm_tail = 2131231164;
    public static final int mintegral_demo_star_nor = 2131231165;
    public static final int mintegral_demo_star_sel = 2131231166;
    public static final int mintegral_interstitial_close = 2131231167;
    public static final int mintegral_interstitial_over = 2131231168;
    public static final int mintegral_native_bg_loading_camera = 2131231169;
    public static final int mintegral_nativex_close = 2131231170;
    public static final int mintegral_nativex_cta_land_nor = 2131231171;
    public static final int mintegral_nativex_cta_land_pre = 2131231172;
    public static final int mintegral_nativex_cta_por_nor = 2131231173;
    public static final int mintegral_nativex_cta_por_pre = 2131231174;
    public static final int mintegral_nativex_full_land_close = 2131231175;
    public static final int mintegral_nativex_full_protial_close = 2131231176;
    public static final int mintegral_nativex_fullview_background = 2131231177;
    public static final int mintegral_nativex_pause = 2131231178;
    public static final int mintegral_nativex_play = 2131231179;
    public static final int mintegral_nativex_play_bg = 2131231180;
    public static final int mintegral_nativex_play_progress = 2131231181;
    /**
     * sound1 through sound8 occupy 2131231182 to 2131231189, so the Nth of them equals 2131231181
     * plus N; sound_animation, sound_bg, sound_close and sound_open follow at 2131231190 to
     * 2131231193.
     */
    public static final int mintegral_nativex_sound1 = 2131231182;
    public static final int mintegral_nativex_sound2 = 2131231183;
    public static final int mintegral_nativex_sound3 = 2131231184;
    public static final int mintegral_nativex_sound4 = 2131231185;
    public static final int mintegral_nativex_sound5 = 2131231186;
    public static final int mintegral_nativex_sound6 = 2131231187;
    public static final int mintegral_nativex_sound7 = 2131231188;
    public static final int mintegral_nativex_sound8 = 2131231189;
    public static final int mintegral_nativex_sound_animation = 2131231190;
    public static final int mintegral_nativex_sound_bg = 2131231191;
    public static final int mintegral_nativex_sound_close = 2131231192;
    public static final int mintegral_nativex_sound_open = 2131231193;
    public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 2131231194;
    public static final int mintegral_reward_close = 2131231195;
    public static final int mintegral_reward_end_close_shape_oval = 2131231196;
    public static final int mintegral_reward_end_land_shape = 2131231197;
    public static final int mintegral_reward_end_pager_logo = 2131231198;
    public static final int mintegral_reward_end_shape_oval = 2131231199;
    public static final int mintegral_reward_shape_end_pager = 2131231200;
    public static final int mintegral_reward_shape_progress = 2131231201;
    public static final int mintegral_reward_sound_close = 2131231202;
    public static final int mintegral_reward_sound_open = 2131231203;
    public static final int mintegral_reward_vast_end_close = 2131231204;
    public static final int mintegral_reward_vast_end_ok = 2131231205;
    public static final int mintegral_video_common_alertview_bg = 2131231206;
    public static final int mintegral_video_common_alertview_cancel_bg = 2131231207;
    public static final int mintegral_video_common_alertview_cancel_bg_nor = 2131231208;
    public static final int mintegral_video_common_alertview_cancel_bg_pressed = 2131231209;
    public static final int mintegral_video_common_alertview_confirm_bg = 2131231210;
    public static final int mintegral_video_common_alertview_confirm_bg_nor = 2131231211;
    public static final int mintegral_video_common_alertview_confirm_bg_pressed = 2131231212;
    public static final int mintegral_video_common_full_star = 2131231213;
    public static final int mintegral_video_common_full_while_star = 2131231214;
    public static final int mintegral_video_common_half_star = 2131231215;
    /**
     * The long run ends at 2131231215, and native_install_background resumes at 2131231218,
     * leaving 2131231216 and 2131231217 unnamed.
     */
    public static final int native_install_background = 2131231218;
    public static final int navigation_empty_icon = 2131231219;
    /**
     * nofication_icon is a separate identifier from the notification_ names below it. Those run
     * from 2131231222 through 2131231229, then jump to notification_more at 2131231237, skipping
     * seven values.
     */
    public static final int nofication_icon = 2131231221;
    public static final int notification_action_background = 2131231222;
    public static final int notification_bg = 2131231223;
    public static final int notification_bg_low = 2131231224;
    public static final int notification_bg_low_normal = 2131231225;
    public static final int notification_bg_low_pressed = 2131231226;
    public static final int notification_bg_normal = 2131231227;
    public static final int notification_bg_normal_pressed = 2131231228;
    public static final int notification_icon_background = 2131231229;
    public static final int notification_more = 2131231237;
    public static final int notification_template_icon_bg = 2131231238;
    public static final int notification_template_icon_low_bg = 2131231239;
    public static final int notification_tile_bg = 2131231240;
    public static final int notify_panel_notification_icon_bg = 2131231242;
    /**
     * The permission_ fields skip 2131231248 and 2131231251, so permission_btn_bg_set_unable at
     * 2131231247 and permission_over_bg at 2131231249 are neighbours in the source but two apart
     * in value.
     */
    public static final int permission_alow = 2131231244;
    public static final int permission_backround = 2131231245;
    public static final int permission_btn_bg_set = 2131231246;
    public static final int permission_btn_bg_set_unable = 2131231247;
    public static final int permission_over_bg = 2131231249;
    public static final int permission_over_phone = 2131231250;
    public static final int permission_prompt_bottom_bg = 2131231252;
    public static final int permission_prompt_btn_bg = 2131231253;
    public static final int permission_switch_bg = 2131231254;
    public static final int permission_switch_bg_allow = 2131231255;
    public static final int permission_switch_btn = 2131231256;
    public static final int progress_battle_green = 2131231259;
    public static final int progress_update = 2131231260;
    public static final int recent_icon = 2131231263;
    public static final int red_dot = 2131231264;
    public static final int ripple = 2131231268;
    public static final int ripple_blue = 2131231269;
    public static final int score_background = 2131231271;
    public static final int score_background_green = 2131231272;
    /**
     * score_checked0 at 2131231273 precedes score_unchecked and score_unchecked0 at 2131231274 and
     * 2131231275, and score_background and score_background_green sit just before at 2131231271
     * and 2131231272, so all five score_ names share one unbroken stretch.
     */
    public static final int score_checked0 = 2131231273;
    public static final int score_unchecked = 2131231274;
    public static final int score_unchecked0 = 2131231275;
    public static final int setting_guide_circle_drawable = 2131231276;
    public static final int setting_guide_close_drawable = 2131231277;
    public static final int setting_guide_close_normal = 2131231278;
    public static final int setting_guide_close_pressed = 2131231279;
    public static final int setting_guide_pic = 2131231280;
    public static final int settings_icon = 2131231281;
    public static final int shape_permission_btn = 2131231282;
    public static final int shape_time_back = 2131231283;
    public static final int slide_instruct_close_left_btn = 2131231285;
    public static final int slide_instruct_close_right_btn = 2131231286;
    public static final int sound_icon = 2131231287;
    public static final int sound_icon_close = 2131231288;
    public static final int splash_back_cta = 2131231289;
    public static final int sunny = 2131231293;
    public static final int swipe_ad_card_icon_bg = 2131231294;
    public static final int swipe_big_ad_card_default = 2131231295;
    public static final int swipe_big_ad_card_default_bg = 2131231296;
    public static final int swipe_btn_normal = 2131231297;
    public static final int swipe_btn_press = 2131231298;
    public static final int swipe_check_checked = 2131231299;
    public static final int swipe_check_not_sel = 2131231300;
    public static final int swipe_check_sel = 2131231301;
    public static final int swipe_close_area_left = 2131231302;
    public static final int swipe_close_area_right = 2131231303;
    public static final int swipe_edit_dialog_chooser = 2131231304;
    public static final int swipe_new_big_ad_card_dl_btn = 2131231305;
    public static final int swipe_new_big_card_bg = 2131231306;
    public static final int swipe_new_big_dl_bg = 2131231307;
    public static final int swipe_scroll_bar = 2131231308;
    public static final int tablayout_background = 2131231319;
    /**
     * The tile_ fields hold 24 consecutive values from 2131231323 to 2131231346. Where a feature
     * has both states, the off field comes first and its on field is one higher, as with
     * tile_airplane_off 2131231323 and tile_airplane_on 2131231324. tile_vibrate_on at 2131231343
     * has no off partner, so that rule cannot derive one.
     */
    public static final int tile_airplane_off = 2131231323;
    public static final int tile_airplane_on = 2131231324;
    public static final int tile_bluetooth_off = 2131231325;
    public static final int tile_bluetooth_on = 2131231326;
    public static final int tile_bluetooth_operate = 2131231327;
    /**
     * The four tile_brightness_ levels, auto, high, low and mid, take 2131231328 to 2131231331 in
     * that order, which follows the alphabetical order of the suffixes, not an ordering by
     * brightness.
     */
    public static final int tile_brightness_auto = 2131231328;
    public static final int tile_brightness_high = 2131231329;
    public static final int tile_brightness_low = 2131231330;
    public static final int tile_brightness_mid = 2131231331;
    public static final int tile_camera_press = 2131231332;
    /**
     * tile_flaishlight_off and tile_flaishlight_on must be referenced with that exact spelling;
     * they follow the off-then-on rule at 2131231333 and 2131231334.
     */
    public static final int tile_flaishlight_off = 2131231333;
    public static final int tile_flaishlight_on = 2131231334;
    public static final int tile_gps_off = 2131231335;
    public static final int tile_gps_on = 2131231336;
    public static final int tile_mobile_off = 2131231337;
    public static final int tile_mobile_on = 2131231338;
    public static final int tile_ring_off = 2131231339;
    public static final int tile_ring_on = 2131231340;
    public static final int tile_screen_rotation_off = 2131231341;
    public static final int tile_screen_rotation_on = 2131231342;
    public static final int tile_vibrate_on = 2131231343;
    public static final int tile_wifi_off = 2131231344;
    public static final int tile_wifi_on = 2131231345;
    public static final int tile_wifi_operate = 2131231346;
    public static final int toast_bg = 2131231347;
    public static final int tools_icon = 2131231348;
    public static final int tooltip_frame_dark = 2131231349;
    public static final int tooltip_frame_light = 2131231350;
    public static final int topic_border = 2131231351;
    /**
     * transicon at 2131231353 follows topic_border at 2131231351, the first skip since the tile_
     * fields began, ending a run of 29 consecutive values from 2131231323.
     */
    public static final int transicon = 2131231353;
    public static final int uninstall_ad_background = 2131231354;
    public static final int uninstall_close = 2131231355;
    /**
     * The four v2_ fields take 2131231356 through 2131231359; the toolbox button background has
     * normal and pressed variants at 2131231358 and 2131231359 beside a plain one at 2131231357.
     */
    public static final int v2_facebook_card_badge = 2131231356;
    public static final int v2_toolbox_card_btn_bg = 2131231357;
    public static final int v2_toolbox_card_btn_normal_bg = 2131231358;
    public static final int v2_toolbox_card_btn_pressed_bg = 2131231359;
    /**
     * The weather_ fields form a run of 13 values, 2131231364 through 2131231376, after a gap of
     * four values, 2131231360 to 2131231363, following the v2_ block.
     */
    public static final int weather_ad = 2131231364;
    public static final int weather_c = 2131231365;
    public static final int weather_enter_iv = 2131231366;
    public static final int weather_f = 2131231367;
    public static final int weather_notification_bg = 2131231368;
    public static final int weather_notification_btn = 2131231369;
    public static final int weather_notification_rain = 2131231370;
    public static final int weather_notification_third_location = 2131231371;
    public static final int weather_notification_third_notic = 2131231372;
    public static final int weather_notification_third_rain = 2131231373;
    public static final int weather_notification_third_wind_speed = 2131231374;
    public static final int weather_notification_updown_weather_btn_bg = 2131231375;
    public static final int weather_notification_weather_bg = 2131231376;
    public static final int white_border = 2131231377;
    /**
     * wind_n holds the largest value in the class, 2131231379, one past the skipped 2131231378
     * after white_border. It lies 16252268 below Integer.MAX_VALUE (2147483647), so every value
     * here fits a positive int, but adding an offset above 16252268 to it would wrap to a negative
     * number.
     */
    public static final int wind_n = 2131231379;
}
