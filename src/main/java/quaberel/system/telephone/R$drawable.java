/*
 * Declares the integer ids for the app's drawable resources, one public static final int per
 * drawable name, with no behaviour of its own. Each value uses Android's packed resource id
 * layout: the top byte is the package, the next byte is the resource type, and the low 16 bits are
 * the entry index. Every id here shares the same upper 16 bits, so entries differ only in the
 * index. Most fields are compile-time constants set inline. A smaller set is declared blank and
 * filled in by the static initializer at the end. Nothing reads or writes shared state after class
 * initialization.
 */
package quaberel.system.telephone;

/**
 * The class is final and its only constructor is private, so it acts purely as a namespace of
 * static ids. Entries appear in ascending name order, and their ids rise in the same order.
 * Numbering starts at entry 0x0006. The sequence has holes, such as 0x002e between
 * abc_item_background_holo_light and abc_list_divider_mtrl_alpha. For that reason no id should be
 * computed by adding an offset to another; read the named field instead. Because the inline values
 * are constants, the compiler copies them into calling code. If a value changes here, the callers
 * must be recompiled to see it.
 */
public final class R$drawable {
  /**
   * This is the lowest entry declared in the class, at index 0x0006. A name not declared here
   * cannot be referenced through this class at all, because the lookup is by field name and not by
   * index.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  public static final int abc_action_bar_item_background_material = 0x7f080007;

  public static final int abc_btn_borderless_material = 0x7f080008;

  public static final int abc_btn_check_material = 0x7f080009;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

  public static final int abc_btn_colored_material = 0x7f08000c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

  public static final int abc_btn_radio_material = 0x7f08000e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

  public static final int abc_cab_background_internal_bg = 0x7f080013;

  public static final int abc_cab_background_top_material = 0x7f080014;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

  public static final int abc_control_background_material = 0x7f080016;

  public static final int abc_dialog_material_background = 0x7f080017;

  public static final int abc_edit_text_material = 0x7f080018;

  /**
   * The names in this prefix group sort consecutively, and their ids run consecutively from 0x0006
   * up to 0x002d. Only after that does the first hole appear.
   */
  public static final int abc_ic_ab_back_material = 0x7f080019;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

  public static final int abc_ic_clear_material = 0x7f08001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

  public static final int abc_ic_go_search_api_material = 0x7f08001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_menu_overflow_material = 0x7f080020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_search_api_material = 0x7f080024;

  public static final int abc_ic_star_black_16dp = 0x7f080025;

  public static final int abc_ic_star_black_36dp = 0x7f080026;

  public static final int abc_ic_star_black_48dp = 0x7f080027;

  public static final int abc_ic_star_half_black_16dp = 0x7f080028;

  public static final int abc_ic_star_half_black_36dp = 0x7f080029;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

  public static final int abc_ic_voice_search_api_material = 0x7f08002b;

  public static final int abc_item_background_holo_dark = 0x7f08002c;

  public static final int abc_item_background_holo_light = 0x7f08002d;

  /**
   * This entry jumps from 0x002d to 0x002f. Code that walked this prefix group by incrementing
   * from abc_item_background_holo_light would land on an index that this class does not name.
   */
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

  public static final int abc_list_focused_holo = 0x7f080030;

  public static final int abc_list_longpressed_holo = 0x7f080031;

  public static final int abc_list_pressed_holo_dark = 0x7f080032;

  public static final int abc_list_pressed_holo_light = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

  public static final int abc_list_selector_holo_dark = 0x7f080038;

  public static final int abc_list_selector_holo_light = 0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

  public static final int abc_ratingbar_indicator_material = 0x7f08003c;

  public static final int abc_ratingbar_material = 0x7f08003d;

  public static final int abc_ratingbar_small_material = 0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

  public static final int abc_seekbar_thumb_material = 0x7f080044;

  public static final int abc_seekbar_tick_mark_material = 0x7f080045;

  public static final int abc_seekbar_track_material = 0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

  public static final int abc_spinner_textfield_background_material = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  public static final int abc_vector_test = 0x7f080059;

  /**
   * Ids keep rising with name order after the prefix group ends. This entry follows
   * abc_vector_test, 0x0059, directly at 0x005a.
   */
  public static final int ad_back_gradient = 0x7f08005a;

  public static final int ad_bg = 0x7f08005b;

  public static final int ad_border = 0x7f08005c;

  public static final int allow_permission_gradient = 0x7f08005d;

  public static final int allow_permission_gradient_btn_purple = 0x7f08005e;

  public static final int allow_permission_gradient_btn_red = 0x7f08005f;

  public static final int app_lock_dialog_bg = 0x7f080060;

  public static final int app_lock_dialog_btn_normal = 0x7f080061;

  public static final int app_lock_dialog_btn_press = 0x7f080062;

  public static final int arrow = 0x7f080063;

  public static final int auto_change_switch = 0x7f080064;

  public static final int auto_change_thumb = 0x7f080065;

  public static final int auto_change_track = 0x7f080066;

  public static final int avd_hide_password = 0x7f080067;

  public static final int avd_show_password = 0x7f080068;

  public static final int b_gradient = 0x7f080069;

  public static final int background_boost = 0x7f08006a;

  public static final int background_loading = 0x7f08006b;

  public static final int background_optimal = 0x7f08006c;

  public static final int background_sample = 0x7f08006d;

  public static final int background_splash_wallpaper_selected = 0x7f08006e;

  public static final int background_theme_image = 0x7f08006f;

  public static final int background_uninstall = 0x7f080070;

  public static final int background_white_round_16dp = 0x7f080071;

  public static final int background_white_round_2dp = 0x7f080072;

  public static final int background_white_round_4dp = 0x7f080073;

  public static final int background_white_round_6dp = 0x7f080074;

  public static final int battery_bg = 0x7f080075;

  public static final int bg_phone_normal = 0x7f080076;

  public static final int blank = 0x7f080077;

  public static final int blue_border = 0x7f080078;

  public static final int border_white = 0x7f080079;

  public static final int border_white_1dp = 0x7f08007a;

  public static final int bt_setting_back = 0x7f08007b;

  public static final int btn_ad_skip = 0x7f08007c;

  public static final int btn_call_back = 0x7f08007d;

  public static final int btn_caller_main_set = 0x7f08007e;

  /**
   * This entry skips from btn_caller_main_set, 0x007e, to 0x0080. As a result, the two btn_green
   * entries are not adjacent to their alphabetical predecessor.
   */
  public static final int btn_green_ff00c858_selector = 0x7f080080;

  public static final int btn_green_ff00c858_selector_round4dp = 0x7f080081;

  public static final int btn_native_install = 0x7f080082;

  /**
   * Here the ids skip 0x0083 and 0x0084 after btn_native_install, so btn_splash_setas sits at
   * 0x0085.
   */
  public static final int btn_splash_setas = 0x7f080085;

  public static final int btn_splash_skip = 0x7f080086;

  public static final int btn_startu_background = 0x7f080087;

  public static final int btn_theme_list_download = 0x7f080088;

  public static final int btn_update_round4dp = 0x7f080089;

  public static final int btn_wallpaper_guide = 0x7f08008a;

  public static final int btn_white_selector_round4dp = 0x7f08008b;

  /**
   * The c_ entries form one contiguous run, from 0x008c for c_3d to 0x00ab for c_textures. Their
   * ids follow string order of the names, so c_3d comes first because the digit sorts before any
   * letter.
   */
  public static final int c_3d = 0x7f08008c;

  public static final int c_abstract = 0x7f08008d;

  public static final int c_aircraft = 0x7f08008e;

  public static final int c_all = 0x7f08008f;

  public static final int c_animals = 0x7f080090;

  public static final int c_anime = 0x7f080091;

  public static final int c_artwork = 0x7f080092;

  public static final int c_car = 0x7f080093;

  public static final int c_city = 0x7f080094;

  public static final int c_colorful = 0x7f080095;

  public static final int c_dark = 0x7f080096;

  public static final int c_fantasy = 0x7f080097;

  public static final int c_flowers = 0x7f080098;

  public static final int c_food = 0x7f080099;

  public static final int c_games = 0x7f08009a;

  public static final int c_girl = 0x7f08009b;

  public static final int c_humor = 0x7f08009c;

  public static final int c_landscapes = 0x7f08009d;

  public static final int c_live = 0x7f08009e;

  public static final int c_macro = 0x7f08009f;

  public static final int c_military = 0x7f0800a0;

  public static final int c_minimalism = 0x7f0800a1;

  public static final int c_monochrome = 0x7f0800a2;

  public static final int c_motorcycle = 0x7f0800a3;

  public static final int c_movies = 0x7f0800a4;

  public static final int c_nature = 0x7f0800a5;

  public static final int c_pattern = 0x7f0800a6;

  public static final int c_quote = 0x7f0800a7;

  public static final int c_rating_brunette = 0x7f0800a8;

  public static final int c_space = 0x7f0800a9;

  public static final int c_sports = 0x7f0800aa;

  public static final int c_textures = 0x7f0800ab;

  /**
   * The entries from here on the call prefix hold both inline constants and blank finals. Their
   * ids still interleave in name order, from 0x00ac through 0x00b3.
   */
  public static final int call_item_gradient_border = 0x7f0800ac;

  public static final int call_permission_block_back = 0x7f0800ad;

  /**
   * This field is a blank final; its value is assigned in the static initializer below. Reading it
   * therefore triggers class initialization. Because it is not a compile-time constant, it cannot
   * be used as a switch case label or as an annotation element value.
   */
  public static final int call_ym;

  /**
   * This is a blank final, filled in by the static initializer with the next id after call_ym.
   * Like call_ym, it cannot serve as a switch case constant.
   */
  public static final int call_yp;

  /**
   * This is a blank final assigned in the static initializer. It takes the id directly after
   * call_yp.
   */
  public static final int call_yq;

  /**
   * This is a blank final assigned in the static initializer. It takes the id directly after
   * call_yq.
   */
  public static final int call_yr;

  /**
   * This is a blank final assigned in the static initializer. Its id is the last in the call_y run
   * and sits just below caller_permission_one_tap.
   */
  public static final int call_ys;

  /**
   * This entry resumes inline constants at 0x00b3, right after the static value given to call_ys.
   * The name sorts after the call_y names because the underscore character precedes the letter e.
   */
  public static final int caller_permission_one_tap = 0x7f0800b3;

  public static final int card_image_default_bg = 0x7f0800b4;

  /**
   * The id skips 0x00b5 after card_image_default_bg, 0x00b4, so this entry is at 0x00b6.
   */
  public static final int center = 0x7f0800b6;

  public static final int circle_background_bubble = 0x7f0800b7;

  public static final int circle_boot_dark = 0x7f0800b8;

  public static final int circle_boot_white = 0x7f0800b9;

  public static final int clean_border = 0x7f0800ba;

  public static final int close = 0x7f0800bb;

  public static final int close_dark = 0x7f0800bc;

  public static final int close_icon = 0x7f0800bd;

  public static final int common_down_before_logo_bg = 0x7f0800be;

  public static final int deeplove = 0x7f0800bf;

  public static final int defalut_main_ad_big = 0x7f0800c0;

  public static final int defalut_view_cloud = 0x7f0800c1;

  /**
   * This is a blank final set in the static initializer to 0x00c2. That places it between
   * defalut_view_cloud, 0x00c1, and default_main_ad_logo, 0x00c3. The defalut spelling sorts
   * before default, which is why those two names bracket it.
   */
  public static final int default_flash_drawer_animation_flower;

  public static final int default_main_ad_logo = 0x7f0800c3;

  public static final int default_main_loading = 0x7f0800c4;

  public static final int default_view_item_icon = 0x7f0800c5;

  /**
   * The ids jump from 0x00c5 to 0x00c7, so this design_ run does not start right after
   * default_view_item_icon.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800c7;

  public static final int design_fab_background = 0x7f0800c8;

  public static final int design_ic_visibility = 0x7f0800c9;

  public static final int design_ic_visibility_off = 0x7f0800ca;

  public static final int design_password_eye = 0x7f0800cb;

  public static final int design_snackbar_background = 0x7f0800cc;

  /**
   * Here the ids skip 0x00cd through 0x00cf after design_snackbar_background, 0x00cc.
   */
  public static final int divider_bg = 0x7f0800d0;

  public static final int download_preview_cancel = 0x7f0800d1;

  public static final int download_preview_download = 0x7f0800d2;

  public static final int download_progress = 0x7f0800d3;

  public static final int edit_dialog_bright_btn_selecter = 0x7f0800d4;

  public static final int edit_dialog_btn_selecter = 0x7f0800d5;

  public static final int edit_dialog_btn_text_bright_color = 0x7f0800d6;

  public static final int edit_dialog_btn_text_color = 0x7f0800d7;

  public static final int fab_add = 0x7f0800d8;

  /**
   * This entry skips 0x00d9 and 0x00da after fab_add, 0x00d8.
   */
  public static final int favourate_icon = 0x7f0800db;

  public static final int fb_banner_bg = 0x7f0800dc;

  public static final int finger_one = 0x7f0800dd;

  public static final int flash_icon = 0x7f0800de;

  public static final int flash_icon_close = 0x7f0800df;

  /**
   * The frame_ ids form one contiguous block of 48 values, 0x00e0 through 0x010f, sorted by name
   * string rather than by number. For example, frame_1 is 0x00e1 and frame_10 is 0x00e2, but
   * frame_2 is 0x00ec. So frame_0 plus n equals frame_n only for n of 0 and 1. Code that plays the
   * frames in sequence needs an explicit list of these fields.
   */
  public static final int frame_0 = 0x7f0800e0;

  public static final int frame_1 = 0x7f0800e1;

  public static final int frame_10 = 0x7f0800e2;

  public static final int frame_11 = 0x7f0800e3;

  public static final int frame_12 = 0x7f0800e4;

  public static final int frame_13 = 0x7f0800e5;

  public static final int frame_14 = 0x7f0800e6;

  public static final int frame_15 = 0x7f0800e7;

  public static final int frame_16 = 0x7f0800e8;

  public static final int frame_17 = 0x7f0800e9;

  public static final int frame_18 = 0x7f0800ea;

  public static final int frame_19 = 0x7f0800eb;

  /**
   * Because of string ordering, frame_2 comes after the ten names frame_10 through frame_19. That
   * places it at 0x00ec rather than 0x00e2.
   */
  public static final int frame_2 = 0x7f0800ec;

  public static final int frame_20 = 0x7f0800ed;

  public static final int frame_21 = 0x7f0800ee;

  public static final int frame_22 = 0x7f0800ef;

  public static final int frame_23 = 0x7f0800f0;

  public static final int frame_24 = 0x7f0800f1;

  public static final int frame_25 = 0x7f0800f2;

  public static final int frame_26 = 0x7f0800f3;

  public static final int frame_27 = 0x7f0800f4;

  public static final int frame_28 = 0x7f0800f5;

  public static final int frame_29 = 0x7f0800f6;

  /**
   * In the same way, frame_3 follows frame_20 through frame_29, giving 0x00f7. The single-digit
   * names sit at intervals of eleven ids through this stretch.
   */
  public static final int frame_3 = 0x7f0800f7;

  public static final int frame_30 = 0x7f0800f8;

  public static final int frame_31 = 0x7f0800f9;

  public static final int frame_32 = 0x7f0800fa;

  public static final int frame_33 = 0x7f0800fb;

  public static final int frame_34 = 0x7f0800fc;

  public static final int frame_35 = 0x7f0800fd;

  public static final int frame_36 = 0x7f0800fe;

  public static final int frame_37 = 0x7f0800ff;

  public static final int frame_38 = 0x7f080100;

  public static final int frame_39 = 0x7f080101;

  /**
   * Here frame_4 sits at 0x0102, after frame_30 through frame_39. The only names above it are
   * frame_40 through frame_47, which come just after it, followed by frame_5 through frame_9.
   */
  public static final int frame_4 = 0x7f080102;

  public static final int frame_40 = 0x7f080103;

  public static final int frame_41 = 0x7f080104;

  public static final int frame_42 = 0x7f080105;

  public static final int frame_43 = 0x7f080106;

  public static final int frame_44 = 0x7f080107;

  public static final int frame_45 = 0x7f080108;

  public static final int frame_46 = 0x7f080109;

  public static final int frame_47 = 0x7f08010a;

  /**
   * From frame_5 on, the single-digit names are consecutive, 0x010b through 0x010f, because no
   * two-digit names start with those digits.
   */
  public static final int frame_5 = 0x7f08010b;

  public static final int frame_6 = 0x7f08010c;

  public static final int frame_7 = 0x7f08010d;

  public static final int frame_8 = 0x7f08010e;

  /**
   * This is the highest frame id. The entry after it, gdx at 0x0110, continues the same numbering
   * without a hole.
   */
  public static final int frame_9 = 0x7f08010f;

  public static final int gdx = 0x7f080110;

  public static final int gradient_theme_list = 0x7f080111;

  public static final int guide_area_left = 0x7f080112;

  public static final int guide_area_right = 0x7f080113;

  public static final int guide_hand = 0x7f080114;

  public static final int guide_light = 0x7f080115;

  public static final int hand = 0x7f080116;

  public static final int huafeng_logo = 0x7f080117;

  public static final int ic_ad_banner_left_top = 0x7f080118;

  public static final int ic_ad_close = 0x7f080119;

  public static final int ic_ad_screenlock_big = 0x7f08011a;

  public static final int ic_ad_screenlock_fb_big = 0x7f08011b;

  /**
   * This is a blank final set in the static initializer to 0x011c. It is not a constant, so its
   * value is read at run time from this class instead of being copied into callers.
   */
  public static final int ic_anim_floower;

  public static final int ic_battery_charging = 0x7f08011e;

  public static final int ic_call_permission = 0x7f08011f;

  public static final int ic_call_white_24dp = 0x7f080120;

  /**
   * The ids skip 0x0121 after ic_call_white_24dp, 0x0120, so this entry is at 0x0122.
   */
  public static final int ic_fullscreen_close = 0x7f080122;

  public static final int ic_launcher = 0x7f080123;

  public static final int ic_launcher_background = 0x7f080124;

  public static final int ic_launcher_file = 0x7f080125;

  /**
   * This is the first of the ic_led_ blank finals. All of them are assigned in the static
   * initializer, as one contiguous run of ids from 0x0126 to 0x0136 in name order, so the base
   * name precedes its _a to _d variants.
   */
  public static final int ic_led_blue;

  public static final int ic_led_blue_a;

  public static final int ic_led_blue_b;

  public static final int ic_led_blue_c;

  public static final int ic_led_blue_d;

  /**
   * This is a blank final assigned 0x012b. It sits between the blue and green groups because of
   * name order.
   */
  public static final int ic_led_dark;

  public static final int ic_led_green;

  /**
   * This is a blank final and the base name of the purple run, assigned 0x012d. Its _a to _d
   * variants take 0x012e to 0x0131.
   */
  public static final int ic_led_purple;

  public static final int ic_led_purple_a;

  public static final int ic_led_purple_b;

  public static final int ic_led_purple_c;

  public static final int ic_led_purple_d;

  /**
   * This is a blank final and the base name of the yellow run, assigned 0x0132. Its _a to _d
   * variants take 0x0133 to 0x0136, the last id in the run.
   */
  public static final int ic_led_yellow;

  public static final int ic_led_yellow_a;

  public static final int ic_led_yellow_b;

  public static final int ic_led_yellow_c;

  public static final int ic_led_yellow_d;

  /**
   * This entry resumes inline constants at 0x013b. The ids 0x0137 through 0x013a lie between the
   * static ic_led_yellow_d value and this entry.
   */
  public static final int ic_permission_accessbility = 0x7f08013b;

  public static final int ic_permission_call_phone = 0x7f08013c;

  public static final int ic_permission_camera = 0x7f08013d;

  public static final int ic_permission_close = 0x7f08013e;

  public static final int ic_permission_contact = 0x7f08013f;

  public static final int ic_permission_phone_logo = 0x7f080140;

  public static final int ic_permission_prompt_close = 0x7f080141;

  /**
   * This entry skips 0x0142 after ic_permission_prompt_close, 0x0141.
   */
  public static final int ic_rec_girl = 0x7f080143;

  public static final int ic_rec_male = 0x7f080144;

  public static final int ic_return = 0x7f080145;

  public static final int ic_return_white = 0x7f080146;

  public static final int ic_splash_back = 0x7f080147;

  public static final int ic_splash_background = 0x7f080148;

  /**
   * This is a blank final assigned 0x0149 in the static initializer. Its partner, ic_switch_on,
   * takes the next id.
   */
  public static final int ic_switch_off;

  /**
   * This is a blank final assigned 0x014a. It is the last id before the hole that ends at
   * ic_wallpaper_fullscreen.
   */
  public static final int ic_switch_on;

  /**
   * This entry is at 0x0154, so 0x014b through 0x0153 are not named here.
   */
  public static final int ic_wallpaper_fullscreen = 0x7f080154;

  public static final int ico_3g = 0x7f080155;

  public static final int ico_anim_love = 0x7f080156;

  /**
   * This entry skips 0x0157 after ico_anim_love, 0x0156.
   */
  public static final int ico_auto_change = 0x7f080158;

  public static final int ico_backpress = 0x7f080159;

  public static final int ico_btn_shadow = 0x7f08015a;

  public static final int ico_c1 = 0x7f08015b;

  public static final int ico_c2 = 0x7f08015c;

  public static final int ico_c3 = 0x7f08015d;

  public static final int ico_caller_answer = 0x7f08015e;

  public static final int ico_caller_hang = 0x7f08015f;

  public static final int ico_card_warn = 0x7f080160;

  public static final int ico_charge_page_standby = 0x7f080161;

  public static final int ico_charge_page_video = 0x7f080162;

  public static final int ico_charge_page_wifi = 0x7f080163;

  public static final int ico_charging = 0x7f080164;

  public static final int ico_close = 0x7f080165;

  /**
   * This entry skips 0x0166 after ico_close, 0x0165.
   */
  public static final int ico_dropdown = 0x7f080167;

  public static final int ico_dropdown_warn = 0x7f080168;

  /**
   * This is a blank final assigned 0x0169 in the static initializer. It cannot be a switch case
   * label.
   */
  public static final int ico_feed_hot;

  /**
   * This is a blank final assigned 0x016a, directly after ico_feed_hot. The next entry,
   * ico_foreground_search, is an inline constant at 0x016b.
   */
  public static final int ico_feed_new;

  public static final int ico_foreground_search = 0x7f08016b;

  public static final int ico_foreground_toolbar = 0x7f08016c;

  public static final int ico_hot = 0x7f08016d;

  public static final int ico_liebiao = 0x7f08016e;

  public static final int ico_lock_camera = 0x7f08016f;

  public static final int ico_lock_flashlight = 0x7f080170;

  public static final int ico_lock_right_1 = 0x7f080171;

  public static final int ico_lock_right_2 = 0x7f080172;

  public static final int ico_lock_right_3 = 0x7f080173;

  public static final int ico_lock_slide = 0x7f080174;

  public static final int ico_love = 0x7f080175;

  /**
   * This entry skips 0x0176 and 0x0177 after ico_love, 0x0175.
   */
  public static final int ico_main_home = 0x7f080178;

  public static final int ico_main_home_checked = 0x7f080179;

  /**
   * This entry skips 0x017a through 0x017d after ico_main_home_checked, 0x0179. ico_new at 0x0180
   * skips one more id, 0x017f.
   */
  public static final int ico_message = 0x7f08017e;

  public static final int ico_new = 0x7f080180;

  /**
   * This is a blank final assigned 0x0181. It lies between inline constants ico_new, 0x0180, and
   * ico_permission_tip, 0x0182.
   */
  public static final int ico_people_head;

  public static final int ico_permission_tip = 0x7f080182;

  public static final int ico_recommand_2 = 0x7f080183;

  public static final int ico_recommand_ok = 0x7f080184;

  public static final int ico_sa_close = 0x7f080185;

  public static final int ico_save = 0x7f080186;

  public static final int ico_save_close = 0x7f080187;

  public static final int ico_save_lightning = 0x7f080188;

  /**
   * This entry jumps from ico_save_lightning, 0x0188, to 0x018f.
   */
  public static final int ico_splash_close = 0x7f08018f;

  /**
   * This is a blank final assigned 0x0190, directly after ico_splash_close and before
   * ico_theme_menu.
   */
  public static final int ico_theme_checked;

  public static final int ico_theme_menu = 0x7f080191;

  public static final int ico_theme_more = 0x7f080192;

  public static final int ico_toolbar_warn = 0x7f080193;

  /**
   * This entry skips 0x0194 after ico_toolbar_warn, 0x0193.
   */
  public static final int ico_upload_material = 0x7f080195;

  public static final int ico_video = 0x7f080196;

  public static final int ico_wallpaper_download = 0x7f080197;

  public static final int ico_wallpaper_size = 0x7f080198;

  public static final int ico_wifi = 0x7f080199;

  public static final int icon_add = 0x7f08019a;

  public static final int icon_back = 0x7f08019b;

  public static final int icon_close_normal = 0x7f08019c;

  public static final int icon_close_pressd = 0x7f08019d;

  public static final int icon_katana = 0x7f08019e;

  public static final int icon_trash_left_pressd = 0x7f08019f;

  public static final int icon_trash_normal = 0x7f0801a0;

  public static final int icon_trash_right_pressd = 0x7f0801a1;

  public static final int icon_x_white = 0x7f0801a2;

  public static final int image = 0x7f0801a3;

  /**
   * This is a blank final assigned 0x01a4 in the static initializer. It is the last field in name
   * order to be set there.
   */
  public static final int img_photo_default;

  public static final int indicate_close_drawable = 0x7f0801a5;

  public static final int iphone = 0x7f0801a6;

  public static final int main_theme_gradient = 0x7f0801a8;

  public static final int menu_ad_label = 0x7f0801a9;

  /**
   * The entries on this prefix run contiguously, from 0x01aa here to 0x01ef at
   * mintegral_video_common_half_star. Their order is by name, so state variants such as _nor and
   * _selected follow their base name.
   */
  public static final int mintegral_cm_backward = 0x7f0801aa;

  public static final int mintegral_cm_backward_disabled = 0x7f0801ab;

  public static final int mintegral_cm_backward_nor = 0x7f0801ac;

  public static final int mintegral_cm_backward_selected = 0x7f0801ad;

  public static final int mintegral_cm_end_animation = 0x7f0801ae;

  public static final int mintegral_cm_exits = 0x7f0801af;

  public static final int mintegral_cm_exits_nor = 0x7f0801b0;

  public static final int mintegral_cm_exits_selected = 0x7f0801b1;

  public static final int mintegral_cm_forward = 0x7f0801b2;

  public static final int mintegral_cm_forward_disabled = 0x7f0801b3;

  public static final int mintegral_cm_forward_nor = 0x7f0801b4;

  public static final int mintegral_cm_forward_selected = 0x7f0801b5;

  public static final int mintegral_cm_head = 0x7f0801b6;

  public static final int mintegral_cm_highlight = 0x7f0801b7;

  public static final int mintegral_cm_progress = 0x7f0801b8;

  public static final int mintegral_cm_refresh = 0x7f0801b9;

  public static final int mintegral_cm_refresh_nor = 0x7f0801ba;

  public static final int mintegral_cm_refresh_selected = 0x7f0801bb;

  public static final int mintegral_cm_tail = 0x7f0801bc;

  public static final int mintegral_demo_star_nor = 0x7f0801bd;

  public static final int mintegral_demo_star_sel = 0x7f0801be;

  public static final int mintegral_interstitial_close = 0x7f0801bf;

  public static final int mintegral_interstitial_over = 0x7f0801c0;

  public static final int mintegral_native_bg_loading_camera = 0x7f0801c1;

  public static final int mintegral_nativex_close = 0x7f0801c2;

  public static final int mintegral_nativex_cta_land_nor = 0x7f0801c3;

  public static final int mintegral_nativex_cta_land_pre = 0x7f0801c4;

  public static final int mintegral_nativex_cta_por_nor = 0x7f0801c5;

  public static final int mintegral_nativex_cta_por_pre = 0x7f0801c6;

  public static final int mintegral_nativex_full_land_close = 0x7f0801c7;

  public static final int mintegral_nativex_full_protial_close = 0x7f0801c8;

  public static final int mintegral_nativex_fullview_background = 0x7f0801c9;

  public static final int mintegral_nativex_pause = 0x7f0801ca;

  public static final int mintegral_nativex_play = 0x7f0801cb;

  public static final int mintegral_nativex_play_bg = 0x7f0801cc;

  public static final int mintegral_nativex_play_progress = 0x7f0801cd;

  public static final int mintegral_nativex_sound1 = 0x7f0801ce;

  public static final int mintegral_nativex_sound2 = 0x7f0801cf;

  public static final int mintegral_nativex_sound3 = 0x7f0801d0;

  public static final int mintegral_nativex_sound4 = 0x7f0801d1;

  public static final int mintegral_nativex_sound5 = 0x7f0801d2;

  public static final int mintegral_nativex_sound6 = 0x7f0801d3;

  public static final int mintegral_nativex_sound7 = 0x7f0801d4;

  public static final int mintegral_nativex_sound8 = 0x7f0801d5;

  public static final int mintegral_nativex_sound_animation = 0x7f0801d6;

  public static final int mintegral_nativex_sound_bg = 0x7f0801d7;

  public static final int mintegral_nativex_sound_close = 0x7f0801d8;

  public static final int mintegral_nativex_sound_open = 0x7f0801d9;

  public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 0x7f0801da;

  public static final int mintegral_reward_close = 0x7f0801db;

  public static final int mintegral_reward_end_close_shape_oval = 0x7f0801dc;

  public static final int mintegral_reward_end_land_shape = 0x7f0801dd;

  public static final int mintegral_reward_end_pager_logo = 0x7f0801de;

  public static final int mintegral_reward_end_shape_oval = 0x7f0801df;

  public static final int mintegral_reward_shape_end_pager = 0x7f0801e0;

  public static final int mintegral_reward_shape_progress = 0x7f0801e1;

  public static final int mintegral_reward_sound_close = 0x7f0801e2;

  public static final int mintegral_reward_sound_open = 0x7f0801e3;

  public static final int mintegral_reward_vast_end_close = 0x7f0801e4;

  public static final int mintegral_reward_vast_end_ok = 0x7f0801e5;

  public static final int mintegral_video_common_alertview_bg = 0x7f0801e6;

  public static final int mintegral_video_common_alertview_cancel_bg = 0x7f0801e7;

  public static final int mintegral_video_common_alertview_cancel_bg_nor = 0x7f0801e8;

  public static final int mintegral_video_common_alertview_cancel_bg_pressed = 0x7f0801e9;

  public static final int mintegral_video_common_alertview_confirm_bg = 0x7f0801ea;

  public static final int mintegral_video_common_alertview_confirm_bg_nor = 0x7f0801eb;

  public static final int mintegral_video_common_alertview_confirm_bg_pressed = 0x7f0801ec;

  public static final int mintegral_video_common_full_star = 0x7f0801ed;

  public static final int mintegral_video_common_full_while_star = 0x7f0801ee;

  public static final int mintegral_video_common_half_star = 0x7f0801ef;

  /**
   * This entry resumes at 0x01f2 after the previous run ends at 0x01ef, skipping 0x01f0 and
   * 0x01f1.
   */
  public static final int native_install_background = 0x7f0801f2;

  public static final int navigation_empty_icon = 0x7f0801f3;

  /**
   * This entry skips 0x01f4 after navigation_empty_icon, 0x01f3.
   */
  public static final int nofication_icon = 0x7f0801f5;

  public static final int notification_action_background = 0x7f0801f6;

  public static final int notification_bg = 0x7f0801f7;

  public static final int notification_bg_low = 0x7f0801f8;

  public static final int notification_bg_low_normal = 0x7f0801f9;

  public static final int notification_bg_low_pressed = 0x7f0801fa;

  public static final int notification_bg_normal = 0x7f0801fb;

  public static final int notification_bg_normal_pressed = 0x7f0801fc;

  public static final int notification_icon_background = 0x7f0801fd;

  /**
   * This entry jumps from notification_icon_background, 0x01fd, to 0x0205, so 0x01fe through
   * 0x0204 are not named here.
   */
  public static final int notification_more = 0x7f080205;

  public static final int notification_template_icon_bg = 0x7f080206;

  public static final int notification_template_icon_low_bg = 0x7f080207;

  public static final int notification_tile_bg = 0x7f080208;

  /**
   * This entry skips 0x0209 after notification_tile_bg, 0x0208.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f08020a;

  public static final int pager_phone_background = 0x7f08020b;

  public static final int permission_alow = 0x7f08020c;

  public static final int permission_backround = 0x7f08020d;

  public static final int permission_btn_bg_set = 0x7f08020e;

  public static final int permission_btn_bg_set_unable = 0x7f08020f;

  public static final int permission_ok = 0x7f080210;

  public static final int permission_over_bg = 0x7f080211;

  public static final int permission_over_phone = 0x7f080212;

  public static final int permission_prompt_bg = 0x7f080213;

  public static final int permission_prompt_bottom_bg = 0x7f080214;

  public static final int permission_prompt_btn_bg = 0x7f080215;

  public static final int permission_switch_bg = 0x7f080216;

  public static final int permission_switch_bg_allow = 0x7f080217;

  public static final int permission_switch_btn = 0x7f080218;

  public static final int phone_front = 0x7f080219;

  public static final int pikaqiu = 0x7f08021a;

  public static final int progress_battle_green = 0x7f08021b;

  public static final int progress_update = 0x7f08021c;

  /**
   * This entry skips 0x021d and 0x021e after progress_update, 0x021c.
   */
  public static final int recent_icon = 0x7f08021f;

  public static final int red_dot = 0x7f080220;

  /**
   * This entry skips 0x0221 and 0x0222 after red_dot, 0x0220.
   */
  public static final int result_ok = 0x7f080223;

  public static final int ripple = 0x7f080224;

  public static final int ripple_blue = 0x7f080225;

  public static final int rotate1 = 0x7f080226;

  public static final int score_background = 0x7f080227;

  public static final int score_background_green = 0x7f080228;

  public static final int score_checked0 = 0x7f080229;

  public static final int score_unchecked = 0x7f08022a;

  public static final int score_unchecked0 = 0x7f08022b;

  public static final int setting_guide_circle_drawable = 0x7f08022c;

  public static final int setting_guide_close_drawable = 0x7f08022d;

  public static final int setting_guide_close_normal = 0x7f08022e;

  public static final int setting_guide_close_pressed = 0x7f08022f;

  public static final int setting_guide_pic = 0x7f080230;

  public static final int settings_icon = 0x7f080231;

  public static final int shape_permission_btn = 0x7f080232;

  public static final int shape_time_back = 0x7f080233;

  public static final int shining = 0x7f080234;

  public static final int slide_instruct_close_left_btn = 0x7f080235;

  public static final int slide_instruct_close_right_btn = 0x7f080236;

  public static final int sound_icon = 0x7f080237;

  public static final int sound_icon_close = 0x7f080238;

  public static final int splash_back_cta = 0x7f080239;

  public static final int splash_bg = 0x7f08023a;

  public static final int splash_icon_font = 0x7f08023b;

  public static final int splash_logo = 0x7f08023c;

  public static final int sunny = 0x7f08023d;

  public static final int swipe_ad_card_icon_bg = 0x7f08023e;

  public static final int swipe_big_ad_card_default = 0x7f08023f;

  public static final int swipe_big_ad_card_default_bg = 0x7f080240;

  public static final int swipe_btn_normal = 0x7f080241;

  public static final int swipe_btn_press = 0x7f080242;

  public static final int swipe_check_checked = 0x7f080243;

  public static final int swipe_check_not_sel = 0x7f080244;

  public static final int swipe_check_sel = 0x7f080245;

  public static final int swipe_close_area_left = 0x7f080246;

  public static final int swipe_close_area_right = 0x7f080247;

  public static final int swipe_edit_dialog_chooser = 0x7f080248;

  public static final int swipe_new_big_ad_card_dl_btn = 0x7f080249;

  public static final int swipe_new_big_card_bg = 0x7f08024a;

  public static final int swipe_new_big_dl_bg = 0x7f08024b;

  public static final int swipe_scroll_bar = 0x7f08024c;

  public static final int switch_autochange_thumb_off = 0x7f08024d;

  public static final int switch_autochange_thumb_on = 0x7f08024e;

  /**
   * The ids jump from 0x024e to 0x0255. The swtich spelling sorts after switch, which is why these
   * two names follow the switch_ entries.
   */
  public static final int swtich_auto_change_off = 0x7f080255;

  public static final int swtich_auto_change_on = 0x7f080256;

  public static final int tablayout_background = 0x7f080257;

  public static final int text_background_red_round100dp = 0x7f080258;

  public static final int theme_snapshot_gradient = 0x7f080259;

  public static final int theme_snapshot_gradient_round = 0x7f08025a;

  /**
   * The tile_ entries run contiguously, from 0x025b to 0x0272, in name order. Each off variant
   * sorts before its on variant.
   */
  public static final int tile_airplane_off = 0x7f08025b;

  public static final int tile_airplane_on = 0x7f08025c;

  public static final int tile_bluetooth_off = 0x7f08025d;

  public static final int tile_bluetooth_on = 0x7f08025e;

  public static final int tile_bluetooth_operate = 0x7f08025f;

  public static final int tile_brightness_auto = 0x7f080260;

  public static final int tile_brightness_high = 0x7f080261;

  public static final int tile_brightness_low = 0x7f080262;

  public static final int tile_brightness_mid = 0x7f080263;

  public static final int tile_camera_press = 0x7f080264;

  public static final int tile_flaishlight_off = 0x7f080265;

  public static final int tile_flaishlight_on = 0x7f080266;

  public static final int tile_gps_off = 0x7f080267;

  public static final int tile_gps_on = 0x7f080268;

  public static final int tile_mobile_off = 0x7f080269;

  public static final int tile_mobile_on = 0x7f08026a;

  public static final int tile_ring_off = 0x7f08026b;

  public static final int tile_ring_on = 0x7f08026c;

  public static final int tile_screen_rotation_off = 0x7f08026d;

  public static final int tile_screen_rotation_on = 0x7f08026e;

  public static final int tile_vibrate_on = 0x7f08026f;

  public static final int tile_wifi_off = 0x7f080270;

  public static final int tile_wifi_on = 0x7f080271;

  public static final int tile_wifi_operate = 0x7f080272;

  public static final int toast_bg = 0x7f080273;

  public static final int tools_icon = 0x7f080274;

  public static final int tooltip_frame_dark = 0x7f080275;

  public static final int tooltip_frame_light = 0x7f080276;

  public static final int topic_border = 0x7f080277;

  public static final int track_auto_change_off = 0x7f080278;

  public static final int transicon = 0x7f080279;

  public static final int uninstall_ad_background = 0x7f08027a;

  public static final int uninstall_close = 0x7f08027b;

  public static final int v2_facebook_card_badge = 0x7f08027c;

  public static final int v2_toolbox_card_btn_bg = 0x7f08027d;

  public static final int v2_toolbox_card_btn_normal_bg = 0x7f08027e;

  public static final int v2_toolbox_card_btn_pressed_bg = 0x7f08027f;

  public static final int video = 0x7f080280;

  public static final int wallpaper_lock_ad_trans = 0x7f080281;

  public static final int wallpaper_recommand_a = 0x7f080282;

  public static final int wallpaper_recommand_b = 0x7f080283;

  public static final int weather_ad = 0x7f080284;

  public static final int weather_c = 0x7f080285;

  public static final int weather_enter_iv = 0x7f080286;

  public static final int weather_f = 0x7f080287;

  public static final int weather_notification_bg = 0x7f080288;

  public static final int weather_notification_btn = 0x7f080289;

  public static final int weather_notification_rain = 0x7f08028a;

  public static final int weather_notification_third_location = 0x7f08028b;

  public static final int weather_notification_third_notic = 0x7f08028c;

  public static final int weather_notification_third_rain = 0x7f08028d;

  public static final int weather_notification_third_wind_speed = 0x7f08028e;

  public static final int weather_notification_updown_weather_btn_bg = 0x7f08028f;

  public static final int weather_notification_weather_bg = 0x7f080290;

  public static final int white_border = 0x7f080291;

  public static final int white_round100dp = 0x7f080292;

  /**
   * This is the highest id in the class, at entry 0x0293. Every inline and static value lies
   * between 0x0006 and this one.
   */
  public static final int wind_n = 0x7f080293;

  // Assigned here rather than inline, so these ids are not compile-time constants.
  static {
    // Each blank final declared above must be assigned exactly once here, or the class will not
    // compile. The 31 assignments cover all 31 blank fields. They run when the class is first
    // initialized, so any code reading one of these fields sees the value only after this block
    // completes. That is assured by Java's class initialization rules.
    call_ym = 0x7f0800ae;
    call_yp = 0x7f0800af;
    call_yq = 0x7f0800b0;
    call_yr = 0x7f0800b1;
    call_ys = 0x7f0800b2;
    default_flash_drawer_animation_flower = 0x7f0800c2;
    ic_anim_floower = 0x7f08011c;
    // The seventeen ic_led_ values take consecutive ids, 0x0126 through 0x0136, matching their
    // name order. A new id placed in this range would break that ordering.
    ic_led_blue = 0x7f080126;
    ic_led_blue_a = 0x7f080127;
    ic_led_blue_b = 0x7f080128;
    ic_led_blue_c = 0x7f080129;
    ic_led_blue_d = 0x7f08012a;
    ic_led_dark = 0x7f08012b;
    ic_led_green = 0x7f08012c;
    ic_led_purple = 0x7f08012d;
    ic_led_purple_a = 0x7f08012e;
    ic_led_purple_b = 0x7f08012f;
    ic_led_purple_c = 0x7f080130;
    ic_led_purple_d = 0x7f080131;
    ic_led_yellow = 0x7f080132;
    ic_led_yellow_a = 0x7f080133;
    ic_led_yellow_b = 0x7f080134;
    ic_led_yellow_c = 0x7f080135;
    ic_led_yellow_d = 0x7f080136;
    // These two values fill the ids just before the hole that ends at ic_wallpaper_fullscreen,
    // 0x0154.
    ic_switch_off = 0x7f080149;
    ic_switch_on = 0x7f08014a;
    ico_feed_hot = 0x7f080169;
    ico_feed_new = 0x7f08016a;
    ico_people_head = 0x7f080181;
    ico_theme_checked = 0x7f080190;
    img_photo_default = 0x7f0801a4;
  }

  /**
   * Making the constructor private, together with the final class modifier, keeps instances and
   * subclasses from being created. All access is therefore through the static fields.
   */
  private R$drawable() {}
}
