/*
 * Gives each view id name a fixed int that Android layouts and code use to find views, as static
 * fields of a class that is never instantiated. Most fields get their value inline as a constant
 * expression. The rest are blank finals that the static block near the end assigns, so they are
 * read at run time rather than compiled into callers. No method here reads or combines the values:
 * callers read a field and pass the number to platform calls such as findViewById. The values grow
 * in step with the names sorted by character code, uppercase before lowercase, whichever way a
 * field is initialised.
 */
package brivanor.system.theme;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so it is used only through its static fields. The '$' is a legal
 * identifier character. It is also the separator the JVM uses in binary names of nested classes,
 * so in bytecode this class has the name a nested id class inside R would have.
 */
public final class R$id
{

    /**
     * Each value packs three parts into one int: the top byte 0x7f, a second byte shared by every
     * field in this class, and a 16-bit entry index. For this first field the index is 0, and the
     * whole value is 127 × 16777216 + 9 × 65536 = 2131296256. Because the top byte is below 0x80,
     * every value is a positive int.
     */
    public static final int ALT = 0x7f090000;
    public static final int CTRL = 0x7f090001;
    /**
     * Sorting is by character code, not alphabet. CTRL (0x7f090001) comes before ChasingDots
     * (0x7f090002) because 'T' (0x54) is lower than 'h' (0x68).
     */
    public static final int ChasingDots = 0x7f090002;
    public static final int Circle = 0x7f090003;
    public static final int CubeGrid = 0x7f090004;
    public static final int DoubleBounce = 0x7f090005;
    public static final int East = 0x7f090006;
    public static final int FUNCTION = 0x7f090007;
    public static final int FadingCircle = 0x7f090008;
    public static final int FixedBehind = 0x7f090009;
    public static final int FixedFront = 0x7f09000a;
    public static final int FoldingCube = 0x7f09000b;
    public static final int META = 0x7f09000c;
    public static final int MatchLayout = 0x7f09000d;
    public static final int MultiplePulse = 0x7f09000e;
    public static final int MultiplePulseRing = 0x7f09000f;
    public static final int North = 0x7f090010;
    /**
     * When one name is a prefix of another, the shorter one comes first. Pulse gets index 0x11 and
     * PulseRing gets 0x12, in the same way as MultiplePulse and MultiplePulseRing just above.
     */
    public static final int Pulse = 0x7f090011;
    public static final int PulseRing = 0x7f090012;
    public static final int RotatingCircle = 0x7f090013;
    public static final int RotatingPlane = 0x7f090014;
    public static final int SHIFT = 0x7f090015;
    public static final int SYM = 0x7f090016;
    public static final int Scale = 0x7f090017;
    public static final int South = 0x7f090018;
    public static final int ThreeBounce = 0x7f090019;
    public static final int Translate = 0x7f09001a;
    public static final int WanderingCubes = 0x7f09001b;
    public static final int Wave = 0x7f09001c;
    /**
     * West ends the uppercase-initial block at index 0x1d (29). action0 follows at 30 because
     * every uppercase letter has a lower character code than 'a'.
     */
    public static final int West = 0x7f09001d;
    /**
     * action0 (index 0x1e) comes before action_bar (0x1f) because '0' is 0x30 and '_' is 0x5f, so
     * digits sort ahead of underscores.
     */
    public static final int action0 = 0x7f09001e;
    public static final int action_bar = 0x7f09001f;
    public static final int action_bar_activity_content = 0x7f090020;
    public static final int action_bar_container = 0x7f090021;
    public static final int action_bar_root = 0x7f090022;
    public static final int action_bar_spinner = 0x7f090023;
    public static final int action_bar_subtitle = 0x7f090024;
    public static final int action_bar_title = 0x7f090025;
    public static final int action_container = 0x7f090026;
    public static final int action_context_bar = 0x7f090027;
    public static final int action_divider = 0x7f090028;
    public static final int action_image = 0x7f090029;
    public static final int action_menu_divider = 0x7f09002a;
    public static final int action_menu_presenter = 0x7f09002b;
    public static final int action_mode_bar = 0x7f09002c;
    public static final int action_mode_bar_stub = 0x7f09002d;
    public static final int action_mode_close_button = 0x7f09002e;
    public static final int action_text = 0x7f09002f;
    public static final int actions = 0x7f090030;
    public static final int activity_chooser_view_content = 0x7f090031;
    public static final int ad_choices_container = 0x7f090032;
    public static final int ad_close = 0x7f090033;
    public static final int ad_column_view = 0x7f090034;
    public static final int ad_label = 0x7f090035;
    /**
     * A blank final like this one is not a constant variable in the Java sense. It cannot be a
     * switch case label or an annotation value, and other classes read it with a field access
     * instead of inlining the number. The static block sets it to 0x7f090036, which sits between
     * ad_label (0x...35) and add (0x...37), so it keeps its place in the sort order.
     */
    public static final int adcontainer;//R.id.adcontainer
    public static final int add = 0x7f090037;
    public static final int advert_content_wrapper = 0x7f090038;
    public static final int alertTitle = 0x7f090039;
    /**
     * The index jumps from 0x39 for alertTitle to 0x3b here, so neighbouring names do not always
     * differ by one. An id should always be taken from its own field, never computed from a
     * neighbour's.
     */
    public static final int always = 0x7f09003b;
    public static final int app_icon = 0x7f09003d;
    public static final int app_logo = 0x7f09003e;
    public static final int app_name = 0x7f09003f;
    /**
     * arrow_left and arrow_right get 0x7f090040 and 0x7f090041 in the static block. These fall
     * after app_name (0x...3f) and before async (0x...43), in the same order an inline constant
     * would have used.
     */
    public static final int arrow_left;//R.id.arrow_left
    public static final int arrow_right;//R.id.arrow_right
    public static final int async = 0x7f090043;
    public static final int auto = 0x7f090048;
    public static final int back_iv = 0x7f090049;
    public static final int back_title_iv = 0x7f09004a;
    public static final int back_title_ll = 0x7f09004b;
    /**
     * The three background fields are assigned 0x...4c, 0x...4d and 0x...4e. background sorts
     * before background_blur because the shorter prefix comes first, and background_blur before
     * background_blur_image for the same reason.
     */
    public static final int background;//R.id.background
    public static final int background_blur;//R.id.background_blur
    public static final int background_blur_image;//R.id.background_blur_image
    public static final int battery_progress = 0x7f090050;
    public static final int beginning = 0x7f090051;
    public static final int big_image = 0x7f090052;
    public static final int blocking = 0x7f090053;
    public static final int blur_imageview;//R.id.blur_imageview
    /**
     * bottom (0x...56) follows blur_imageview, which the static block sets to 0x...55. The inline
     * and static-block values form one ordered sequence rather than two separate ranges.
     */
    public static final int bottom = 0x7f090056;
    public static final int btn_cancel;//R.id.btn_cancel
    /**
     * btn_cancel (0x...58), btn_dl (0x...59) and btn_download (0x...5a) are consecutive. btn_dl
     * comes before btn_download because 'l' is lower than 'o'.
     */
    public static final int btn_dl = 0x7f090059;
    public static final int btn_download;//R.id.btn_download
    public static final int buttonPanel = 0x7f09005e;
    public static final int cancel_action = 0x7f090064;
    public static final int cancel_tv = 0x7f090065;
    /**
     * The cardview group runs from 0x...67 for cardview through 0x...6c for cardview_draw_over.
     * The numbered ones, cardview_1 to cardview_4, are 0x...68 to 0x...6b. So center, the next
     * inline field, starts at 0x...6d.
     */
    public static final int cardview;//R.id.cardview
    public static final int cardview_1;//R.id.cardview_1
    public static final int cardview_2;//R.id.cardview_2
    public static final int cardview_3;//R.id.cardview_3
    public static final int cardview_4;//R.id.cardview_4
    public static final int cardview_draw_over;//R.id.cardview_draw_over
    public static final int center = 0x7f09006d;
    public static final int center_done = 0x7f09006e;
    public static final int charging_value = 0x7f090072;
    public static final int checkbox = 0x7f090073;
    public static final int checkbox_download_only;//R.id.checkbox_download_only
    public static final int chronometer = 0x7f090075;
    public static final int circle = 0x7f090076;
    /**
     * circle_1 to circle_5 are consecutive constants from 0x7f090077 to 0x7f09007b. Adding 0 to 4
     * to circle_1 therefore gives the five ids with the values as they stand, but only while
     * regeneration keeps the five adjacent.
     */
    public static final int circle_1 = 0x7f090077;
    public static final int circle_2 = 0x7f090078;
    public static final int circle_3 = 0x7f090079;
    public static final int circle_4 = 0x7f09007a;
    public static final int circle_5 = 0x7f09007b;
    public static final int clean_size = 0x7f09007c;
    public static final int close;//R.id.close
    public static final int close_dialog = 0x7f090080;
    public static final int close_iv = 0x7f090081;
    public static final int collapseActionView = 0x7f090082;
    public static final int common_done_before_dv = 0x7f090083;
    public static final int container = 0x7f090084;
    public static final int contentPanel = 0x7f090086;
    public static final int coordinator = 0x7f090088;
    public static final int countdown = 0x7f090089;
    public static final int custom = 0x7f09008a;
    public static final int customPanel = 0x7f09008b;
    /**
     * From here to the field valued 0x7f0900c1 there are 54 consecutive inline constants, 0x8c
     * through 0xc1 (140 through 193). Adding or removing a name anywhere before this run shifts
     * every value in it.
     */
    public static final int dap_weather_ad_btn_tv = 0x7f09008c;
    public static final int dap_weather_ad_card_iv = 0x7f09008d;
    public static final int dap_weather_ad_desc_tv = 0x7f09008e;
    public static final int dap_weather_ad_icon_iv = 0x7f09008f;
    public static final int dap_weather_ad_source_jump_ll = 0x7f090090;
    public static final int dap_weather_ad_title_tv = 0x7f090091;
    public static final int dap_weather_forecast_item_icon = 0x7f090092;
    public static final int dap_weather_forecast_item_layout_rl = 0x7f090093;
    public static final int dap_weather_forecast_item_line_iv = 0x7f090094;
    public static final int dap_weather_forecast_item_temperature = 0x7f090095;
    public static final int dap_weather_forecast_item_time = 0x7f090096;
    public static final int dap_weather_forecast_item_week_time = 0x7f090097;
    public static final int dap_weather_layout_city_tv = 0x7f090098;
    public static final int dap_weather_layout_jump_rl = 0x7f090099;
    public static final int dap_weather_layout_load_iv = 0x7f09009a;
    public static final int dap_weather_layout_main_rl = 0x7f09009b;
    public static final int dap_weather_layout_margin_ll = 0x7f09009c;
    public static final int dap_weather_layout_rain_iv = 0x7f09009d;
    public static final int dap_weather_layout_rain_wind_layout = 0x7f09009e;
    public static final int dap_weather_layout_relativeHumidity_text_tv = 0x7f09009f;
    public static final int dap_weather_layout_relativeHumidity_titile_tv = 0x7f0900a0;
    public static final int dap_weather_layout_sl = 0x7f0900a1;
    public static final int dap_weather_layout_weather_ad = 0x7f0900a2;
    public static final int dap_weather_layout_weather_change_btn = 0x7f0900a3;
    public static final int dap_weather_layout_weather_icon_iv = 0x7f0900a4;
    public static final int dap_weather_layout_weather_listview = 0x7f0900a5;
    public static final int dap_weather_layout_weather_temp_text_tv = 0x7f0900a6;
    public static final int dap_weather_layout_weather_text_tv = 0x7f0900a7;
    public static final int dap_weather_layout_wind_iv = 0x7f0900a8;
    public static final int dap_weather_layout_wind_text_tv = 0x7f0900a9;
    public static final int dap_weather_layout_windgs_text_line_tv = 0x7f0900aa;
    public static final int dap_weather_layout_windgs_text_tv = 0x7f0900ab;
    public static final int dap_weather_notification_cloudy_tv = 0x7f0900ac;
    public static final int dap_weather_notification_date_desc_tv = 0x7f0900ad;
    public static final int dap_weather_notification_date_title_tv = 0x7f0900ae;
    public static final int dap_weather_notification_icon_iv = 0x7f0900af;
    public static final int dap_weather_notification_info_tv = 0x7f0900b0;
    public static final int dap_weather_notification_layout = 0x7f0900b1;
    public static final int dap_weather_notification_line_iv = 0x7f0900b2;
    public static final int dap_weather_notification_local_tv = 0x7f0900b3;
    public static final int dap_weather_notification_rain_iv = 0x7f0900b4;
    public static final int dap_weather_notification_rain_tv = 0x7f0900b5;
    public static final int dap_weather_notification_temperature_iv = 0x7f0900b6;
    public static final int dap_weather_notification_temperature_tv = 0x7f0900b7;
    public static final int dap_weather_notification_two_customer_rl = 0x7f0900b8;
    public static final int dap_weather_notification_two_text_ll = 0x7f0900b9;
    public static final int dap_weather_notification_two_text_tv = 0x7f0900ba;
    public static final int dap_weather_notification_updown_icon_iv = 0x7f0900bb;
    public static final int dap_weather_notification_updown_temperature_tv = 0x7f0900bc;
    public static final int dap_weather_notification_wind_tv = 0x7f0900bd;
    public static final int dap_weather_view_cloudy_tv = 0x7f0900be;
    public static final int dap_weather_view_icon = 0x7f0900bf;
    public static final int dap_weather_view_local_tv = 0x7f0900c0;
    public static final int dap_weather_view_temperature_tv = 0x7f0900c1;
    public static final int decor_content_parent = 0x7f0900c2;
    public static final int default_activity_button = 0x7f0900c3;
    public static final int del_icon = 0x7f0900c4;
    public static final int design_bottom_sheet = 0x7f0900c6;
    public static final int design_menu_item_action_area = 0x7f0900c7;
    public static final int design_menu_item_action_area_stub = 0x7f0900c8;
    public static final int design_menu_item_text = 0x7f0900c9;
    public static final int design_navigation_view = 0x7f0900ca;
    /**
     * Any value in this class has top byte 0x7f. This satisfies View.setTag(int, Object), which
     * throws IllegalArgumentException for keys whose top byte is below 2, so ids like this one can
     * serve as tag keys.
     */
    public static final int dgv_wobble_tag = 0x7f0900cb;
    public static final int disableHome = 0x7f0900d6;
    public static final int dots = 0x7f0900d8;
    public static final int down = 0x7f0900d9;
    public static final int download_count = 0x7f0900da;
    public static final int download_count_1 = 0x7f0900db;
    public static final int download_count_2 = 0x7f0900dc;
    public static final int download_count_3 = 0x7f0900dd;
    public static final int download_count_4 = 0x7f0900de;
    public static final int dzview = 0x7f0900df;
    public static final int edit_app_app_name = 0x7f0900e0;
    public static final int edit_app_dialog_cancle = 0x7f0900e1;
    public static final int edit_app_dialog_ok = 0x7f0900e2;
    public static final int edit_app_dialog_title = 0x7f0900e3;
    public static final int edit_app_edit_icon = 0x7f0900e4;
    public static final int edit_app_gridview = 0x7f0900e5;
    public static final int edit_app_image_icon = 0x7f0900e6;
    public static final int edit_query = 0x7f0900e7;
    /**
     * end (0x...e9) comes before end_padder (0x...ea) because it is a prefix of it.
     */
    public static final int end = 0x7f0900e9;
    public static final int end_padder = 0x7f0900ea;
    public static final int expand_activities_button = 0x7f0900ee;
    public static final int expanded_menu = 0x7f0900ef;
    public static final int fab_label = 0x7f0900f0;
    public static final int facebook_clickable_filter = 0x7f0900f1;
    public static final int fast = 0x7f0900f2;
    public static final int favorite_curve_grid_view = 0x7f0900f3;
    public static final int favorite_image = 0x7f0900f4;
    public static final int fb_image = 0x7f0900f5;
    public static final int fill = 0x7f0900f6;
    /**
     * finger_up is set to 0x7f0900fa in the static block, between fill (0x...f6) and fixed
     * (0x...fc). "fin" sorts before "fix" because 'n' is lower than 'x'.
     */
    public static final int finger_up;//R.id.finger_up
    public static final int fixed = 0x7f0900fc;
    public static final int float_ad_layout = 0x7f090100;
    public static final int foreground = 0x7f090101;
    public static final int forever = 0x7f090102;
    public static final int ghost_view = 0x7f090106;
    public static final int gone = 0x7f090107;
    public static final int grant_permission_tv = 0x7f090108;
    /**
     * gridview gets 0x7f090109 from the static block. Because it is not a compile-time constant,
     * code that switches over view ids must compare it with if/else rather than use it as a case
     * label.
     */
    public static final int gridview;//R.id.gridview
    public static final int guide_circle = 0x7f09010c;
    public static final int guide_hand = 0x7f09010d;
    public static final int guide_light = 0x7f09010e;
    public static final int handImage = 0x7f09010f;
    public static final int home = 0x7f090110;
    public static final int homeAsUp = 0x7f090111;
    public static final int horizontal = 0x7f090112;
    public static final int ic2 = 0x7f090113;
    public static final int ic3 = 0x7f090114;
    public static final int icon = 0x7f090115;
    public static final int icon_group = 0x7f090117;
    public static final int ifRoom = 0x7f090118;
    /**
     * image is set to 0x...119 in the static block, ahead of the inline image_hot_1 at 0x...11b.
     * image_new (0x...11e) and image_wallpaper_snapshot (0x...11f) then follow image_icon
     * (0x...11d).
     */
    public static final int image;//R.id.image
    public static final int image_hot_1 = 0x7f09011b;
    public static final int image_hot_2 = 0x7f09011c;
    public static final int image_icon = 0x7f09011d;
    public static final int image_new;//R.id.image_new
    public static final int image_wallpaper_snapshot;//R.id.image_wallpaper_snapshot
    public static final int imageview;//R.id.imageview
    public static final int img_bubble1 = 0x7f090121;
    public static final int img_bubble2 = 0x7f090122;
    public static final int img_bubble3 = 0x7f090123;
    public static final int info = 0x7f090128;
    public static final int instruct_close_icon = 0x7f090129;
    public static final int instruct_close_layout = 0x7f09012a;
    public static final int instruct_remove_icon = 0x7f09012b;
    public static final int invisible = 0x7f09012c;
    public static final int italic = 0x7f09012d;
    /**
     * item_1 (0x...12e) and item_2 (0x...12f) are blank finals, while item_3 (0x...130) is an
     * inline constant. The three are adjacent numbers, but only item_3 can appear in a switch
     * label or be inlined into callers.
     */
    public static final int item_1;//R.id.item_1
    public static final int item_2;//R.id.item_2
    public static final int item_3 = 0x7f090130;
    public static final int item_touch_helper_previous_elevation = 0x7f090131;
    public static final int iv_ad_close = 0x7f090132;
    public static final int iv_close = 0x7f090139;
    public static final int iv_recommend_recyclerview_background = 0x7f09013b;
    public static final int iv_recommend_recyclerview_item = 0x7f09013c;
    public static final int iv_save = 0x7f09013d;
    public static final int iv_save_lightning = 0x7f09013e;
    public static final int iv_save_line = 0x7f09013f;
    public static final int iv_time_close = 0x7f090141;
    public static final int large = 0x7f090146;
    public static final int largeLabel = 0x7f090147;
    public static final int layout_adView = 0x7f09014b;
    public static final int layout_ad_content = 0x7f09014c;
    public static final int layout_ad_flag = 0x7f09014d;
    public static final int layout_ad_root = 0x7f09014e;
    /**
     * layout_ad_view (0x...14f), layout_ad_view_root (0x...151), layout_ads (0x...152),
     * layout_animate (0x...153) and layout_animate_background (0x...154) all come from the static
     * block. The nearest inline neighbours are layout_ad_root at 0x...14e and layout_app_install
     * at 0x...156.
     */
    public static final int layout_ad_view;//R.id.layout_ad_view
    public static final int layout_ad_view_root;//R.id.layout_ad_view_root
    public static final int layout_ads;//R.id.layout_ads
    public static final int layout_animate;//R.id.layout_animate
    public static final int layout_animate_background;//R.id.layout_animate_background
    public static final int layout_app_install = 0x7f090156;
    public static final int layout_battery = 0x7f090159;
    public static final int layout_bottom = 0x7f09015a;
    public static final int layout_btn_ripple = 0x7f09015e;
    public static final int layout_caller_list = 0x7f090167;
    public static final int layout_choose_wallpaper = 0x7f09016a;
    public static final int layout_clean = 0x7f09016b;
    public static final int layout_clean_size = 0x7f09016d;
    /**
     * layout_close is set to 0x...16e, just before the inline layout_content (0x...16f). "clo"
     * sorts before "con" because 'l' is lower than 'o'.
     */
    public static final int layout_close;//R.id.layout_close
    public static final int layout_content = 0x7f09016f;
    public static final int layout_content_ad = 0x7f090170;
    public static final int layout_countdown = 0x7f090171;
    public static final int layout_cta;//R.id.layout_cta
    /**
     * layout_down (0x...173) and layout_download (0x...174, static block) are adjacent, and
     * layout_dropdown_main follows at 0x...177. "dow" sorts before "dro" because 'o' is lower than
     * 'r'.
     */
    public static final int layout_down = 0x7f090173;
    public static final int layout_download;//R.id.layout_download
    public static final int layout_dropdown_main = 0x7f090177;
    public static final int layout_fb_image = 0x7f090178;
    public static final int layout_finger_touch = 0x7f090179;
    public static final int layout_foreground_search;//R.id.layout_foreground_search
    public static final int layout_gdx;//R.id.layout_gdx
    public static final int layout_home;//R.id.layout_home
    public static final int layout_hot = 0x7f090182;
    public static final int layout_loading;//R.id.layout_loading
    public static final int layout_loading_tip = 0x7f090185;
    public static final int layout_lock_camera;//R.id.layout_lock_camera
    public static final int layout_lock_flashlight;//R.id.layout_lock_flashlight
    public static final int layout_main = 0x7f090188;
    public static final int layout_mask = 0x7f09018a;
    public static final int layout_permission = 0x7f09018f;
    public static final int layout_progress;//R.id.layout_progress
    public static final int layout_recommand = 0x7f090193;
    public static final int layout_recommand_a = 0x7f090194;
    public static final int layout_recommand_b = 0x7f090195;
    public static final int layout_return;//R.id.layout_return
    /**
     * layout_return (0x...198) and layout_root (0x...199) come from the static block. They fall
     * between layout_recommand_b (0x...195) and the inline layout_save (0x...19a).
     */
    public static final int layout_root;//R.id.layout_root
    public static final int layout_save = 0x7f09019a;
    public static final int layout_scrollview;//R.id.layout_scrollview
    public static final int layout_size;//R.id.layout_size
    public static final int layout_slide_tooltip;//R.id.layout_slide_tooltip
    public static final int layout_splash_main = 0x7f0901a3;
    public static final int layout_spring_ad = 0x7f0901a5;
    public static final int layout_status;//R.id.layout_status
    public static final int layout_stobe;//R.id.layout_stobe
    public static final int layout_swipe_refresh;//R.id.layout_swipe_refresh
    public static final int layout_text_mask;//R.id.layout_text_mask
    public static final int layout_theme_ad;//R.id.layout_theme_ad
    public static final int layout_theme_main_item;//R.id.layout_theme_main_item
    public static final int layout_time;//R.id.layout_time
    public static final int layout_title;//R.id.layout_title
    public static final int layout_try_now = 0x7f0901ba;
    public static final int layout_videoview;//R.id.layout_videoview
    /**
     * layoutsc (0x7f0901c1, decimal index 449) comes after every layout_ name because '_' (0x5f)
     * sorts below 's' (0x73).
     */
    public static final int layoutsc = 0x7f0901c1;
    public static final int left = 0x7f0901c2;
    public static final int left1 = 0x7f0901c3;
    public static final int left2 = 0x7f0901c4;
    public static final int left3 = 0x7f0901c5;
    /**
     * line (0x...c7), line1 (0x...c8), line3 (0x...c9) and linear (0x...ca) show digits sorting
     * before letters. '3' (0x33) is lower than 'a' (0x61).
     */
    public static final int line = 0x7f0901c7;
    public static final int line1 = 0x7f0901c8;
    public static final int line3 = 0x7f0901c9;
    public static final int linear = 0x7f0901ca;
    public static final int linescroll = 0x7f0901cb;
    /**
     * listMode (0x...cc) precedes list_item (0x...cd) because uppercase 'M' (0x4d) is lower than
     * '_' (0x5f).
     */
    public static final int listMode = 0x7f0901cc;
    public static final int list_item = 0x7f0901cd;
    public static final int little = 0x7f0901d0;
    public static final int ll_adview = 0x7f0901d1;
    public static final int ll_splash_layout = 0x7f0901d2;
    public static final int ll_splash_top = 0x7f0901d3;
    /**
     * The four lock_ fields, 0x...1d5 to 0x...1d8, are assigned in the static block. They sit
     * between ll_splash_top (0x...1d3) and logo (0x...1d9).
     */
    public static final int lock_close;//R.id.lock_close
    public static final int lock_more;//R.id.lock_more
    public static final int lock_screen_surface_view;//R.id.lock_screen_surface_view
    public static final int lock_slide_tooltip;//R.id.lock_slide_tooltip
    public static final int logo = 0x7f0901d9;
    public static final int marquee = 0x7f0901da;
    public static final int masked = 0x7f0901db;
    public static final int media_actions = 0x7f0901dc;
    public static final int media_cont = 0x7f0901dd;
    public static final int message = 0x7f0901de;
    public static final int middle = 0x7f0901df;
    public static final int mini = 0x7f0901e0;
    /**
     * A second long run of consecutive inline constants starts here at 0x...1e1 and ends at
     * 0x...22e. That is 78 entries (indexes 481 to 558), each one higher than the last.
     */
    public static final int mintegral_fb_mediaview_layout = 0x7f0901e1;
    public static final int mintegral_full_animation_content = 0x7f0901e2;
    public static final int mintegral_full_animation_player = 0x7f0901e3;
    public static final int mintegral_full_iv_close = 0x7f0901e4;
    public static final int mintegral_full_pb_loading = 0x7f0901e5;
    public static final int mintegral_full_player_parent = 0x7f0901e6;
    public static final int mintegral_full_rl_close = 0x7f0901e7;
    public static final int mintegral_full_rl_playcontainer = 0x7f0901e8;
    public static final int mintegral_full_tv_display_content = 0x7f0901e9;
    public static final int mintegral_full_tv_display_description = 0x7f0901ea;
    public static final int mintegral_full_tv_display_icon = 0x7f0901eb;
    public static final int mintegral_full_tv_display_title = 0x7f0901ec;
    public static final int mintegral_full_tv_feeds_star = 0x7f0901ed;
    public static final int mintegral_full_tv_install = 0x7f0901ee;
    public static final int mintegral_interstitial_iv_close = 0x7f0901ef;
    public static final int mintegral_interstitial_pb = 0x7f0901f0;
    public static final int mintegral_interstitial_rl_close = 0x7f0901f1;
    public static final int mintegral_interstitial_wv = 0x7f0901f2;
    public static final int mintegral_iv_adbanner = 0x7f0901f3;
    public static final int mintegral_iv_appicon = 0x7f0901f4;
    public static final int mintegral_iv_close = 0x7f0901f5;
    public static final int mintegral_iv_hottag = 0x7f0901f6;
    public static final int mintegral_iv_icon = 0x7f0901f7;
    public static final int mintegral_iv_iconbg = 0x7f0901f8;
    public static final int mintegral_iv_pause = 0x7f0901f9;
    public static final int mintegral_iv_play = 0x7f0901fa;
    public static final int mintegral_iv_playend_pic = 0x7f0901fb;
    public static final int mintegral_iv_sound = 0x7f0901fc;
    public static final int mintegral_iv_sound_animation = 0x7f0901fd;
    public static final int mintegral_iv_vastclose = 0x7f0901fe;
    public static final int mintegral_iv_vastok = 0x7f0901ff;
    public static final int mintegral_jscommon_checkBox = 0x7f090200;
    public static final int mintegral_jscommon_okbutton = 0x7f090201;
    public static final int mintegral_jscommon_webcontent = 0x7f090202;
    public static final int mintegral_ll_bottomlayout = 0x7f090203;
    public static final int mintegral_ll_loading = 0x7f090204;
    public static final int mintegral_ll_playerview_container = 0x7f090205;
    public static final int mintegral_my_big_img = 0x7f090206;
    public static final int mintegral_native_pb = 0x7f090207;
    public static final int mintegral_native_rl_root = 0x7f090208;
    public static final int mintegral_nativex_webview_layout = 0x7f090209;
    public static final int mintegral_nativex_webview_layout_webview = 0x7f09020a;
    public static final int mintegral_playercommon_ll_loading = 0x7f09020b;
    public static final int mintegral_playercommon_ll_sur_container = 0x7f09020c;
    public static final int mintegral_playercommon_rl_root = 0x7f09020d;
    public static final int mintegral_progress = 0x7f09020e;
    public static final int mintegral_rl_bodycontainer = 0x7f09020f;
    public static final int mintegral_rl_bottomcontainer = 0x7f090210;
    public static final int mintegral_rl_content = 0x7f090211;
    public static final int mintegral_rl_mediaview_root = 0x7f090212;
    public static final int mintegral_rl_playing_close = 0x7f090213;
    public static final int mintegral_rl_topcontainer = 0x7f090214;
    public static final int mintegral_sound_switch = 0x7f090215;
    public static final int mintegral_sv_starlevel = 0x7f090216;
    public static final int mintegral_textureview = 0x7f090217;
    public static final int mintegral_tv_adtag = 0x7f090218;
    public static final int mintegral_tv_appdesc = 0x7f090219;
    public static final int mintegral_tv_apptitle = 0x7f09021a;
    public static final int mintegral_tv_cta = 0x7f09021b;
    public static final int mintegral_tv_desc = 0x7f09021c;
    public static final int mintegral_tv_install = 0x7f09021d;
    public static final int mintegral_tv_sound = 0x7f09021e;
    public static final int mintegral_tv_vasttag = 0x7f09021f;
    public static final int mintegral_tv_vasttitle = 0x7f090220;
    public static final int mintegral_vfpv = 0x7f090221;
    public static final int mintegral_video_common_alertview_cancel_button = 0x7f090222;
    public static final int mintegral_video_common_alertview_confirm_button = 0x7f090223;
    public static final int mintegral_video_common_alertview_contentview = 0x7f090224;
    public static final int mintegral_video_common_alertview_titleview = 0x7f090225;
    public static final int mintegral_video_templete_container = 0x7f090226;
    public static final int mintegral_video_templete_progressbar = 0x7f090227;
    public static final int mintegral_video_templete_videoview = 0x7f090228;
    public static final int mintegral_video_templete_webview_parent = 0x7f090229;
    public static final int mintegral_view_bottomline = 0x7f09022a;
    public static final int mintegral_view_shadow = 0x7f09022b;
    public static final int mintegral_viewgroup_ctaroot = 0x7f09022c;
    public static final int mintegral_windwv_close = 0x7f09022d;
    public static final int mintegral_windwv_content = 0x7f09022e;
    public static final int mobivsta_view_cover = 0x7f09022f;
    public static final int multiply = 0x7f090233;
    /**
     * The nativeAd names keep their internal capitals. Lookups must use the exact field, since a
     * differently cased name would be a separate identifier with its own value.
     */
    public static final int nativeAdBody = 0x7f090234;
    public static final int nativeAdCallToAction = 0x7f090235;
    public static final int nativeAdIcon = 0x7f090236;
    public static final int nativeAdMedia = 0x7f090237;
    public static final int nativeAdTitle = 0x7f090238;
    /**
     * navi_image_1 to navi_image_4 take 0x...239 to 0x...23c in the static block. They are
     * followed by the inline navigation_header_container at 0x...23d, since "navi_" sorts before
     * "navig".
     */
    public static final int navi_image_1;//R.id.navi_image_1
    public static final int navi_image_2;//R.id.navi_image_2
    public static final int navi_image_3;//R.id.navi_image_3
    public static final int navi_image_4;//R.id.navi_image_4
    public static final int navigation_header_container = 0x7f09023d;
    /**
     * never is 0x...247, so there is a gap of ten indexes after navigation_header_container
     * (0x...23d). Values need only be unique and ordered, not contiguous.
     */
    public static final int never = 0x7f090247;
    public static final int none = 0x7f090249;
    public static final int normal = 0x7f09024a;
    public static final int not_now = 0x7f09024b;
    public static final int notification_background = 0x7f09024c;
    public static final int notification_main_column = 0x7f09024d;
    public static final int notification_main_column_container = 0x7f09024e;
    public static final int notify_permission_layout;//R.id.notify_permission_layout
    public static final int optimal_performance = 0x7f090259;
    public static final int optimazing = 0x7f09025a;
    public static final int oval = 0x7f09025c;
    public static final int overlay_permission_button = 0x7f09025d;
    public static final int overlay_permission_close = 0x7f09025e;
    public static final int packed = 0x7f09025f;
    /**
     * pager_root is 0x...260 from the static block, between packed (0x...25f) and parallax
     * (0x...261).
     */
    public static final int pager_root;//R.id.pager_root
    public static final int parallax = 0x7f090261;
    public static final int parent = 0x7f090262;
    public static final int parentPanel = 0x7f090263;
    public static final int parent_matrix = 0x7f090264;
    public static final int pb_download = 0x7f090265;
    public static final int percent = 0x7f090266;
    public static final int permission_close = 0x7f09026b;
    public static final int permission_cta = 0x7f09026e;
    public static final int permission_intro_title = 0x7f090271;
    public static final int permission_screen = 0x7f090272;
    public static final int permission_switch_btn = 0x7f090273;
    public static final int permission_switch_btn_bg = 0x7f090274;
    public static final int permission_switch_view = 0x7f090275;
    public static final int pin = 0x7f090279;
    public static final int preview_foreground;//R.id.preview_foreground
    public static final int preview_video_view;//R.id.preview_video_view
    public static final int progressBar = 0x7f09027d;
    public static final int progressBar1 = 0x7f09027e;
    public static final int progress_circular = 0x7f09027f;
    public static final int progress_horizontal = 0x7f090280;
    /**
     * These three take 0x...281, 0x...282 and 0x...283 in the static block. That places them
     * between progress_horizontal (0x...280) and r_status_bar (0x...284).
     */
    public static final int r0;//R.id.r0
    public static final int r1;//R.id.r1
    public static final int r2;//R.id.r2
    public static final int r_status_bar = 0x7f090284;
    public static final int radial = 0x7f090285;
    public static final int radio = 0x7f090286;
    /**
     * radio_btn_group, radio_day and radio_weekly are 0x...287 to 0x...289, right after the inline
     * radio at 0x...286. Each is a runtime field, so reading one triggers class initialisation if
     * it has not yet happened.
     */
    public static final int radio_btn_group;//R.id.radio_btn_group
    public static final int radio_day;//R.id.radio_day
    public static final int radio_weekly;//R.id.radio_weekly
    public static final int recent_curve_grid_view = 0x7f09028a;
    public static final int recent_image = 0x7f09028b;
    public static final int recomand_ok_1 = 0x7f09028c;
    public static final int recomand_ok_2 = 0x7f09028d;
    public static final int rect = 0x7f09028e;
    /**
     * recycleView (0x...28f, 655) and recycle_view (0x...290, 656) differ only in case and
     * underscore, yet they are two separate ids. A lookup with one will not find a view declared
     * with the other.
     */
    public static final int recycleView;//R.id.recycleView
    public static final int recycle_view;//R.id.recycle_view
    public static final int restart = 0x7f090292;
    public static final int reverse = 0x7f090293;
    public static final int right = 0x7f090294;
    public static final int right1 = 0x7f090295;
    public static final int right2 = 0x7f090296;
    public static final int right3 = 0x7f090297;
    public static final int right_icon = 0x7f090298;
    public static final int right_side = 0x7f090299;
    public static final int ring = 0x7f09029a;
    public static final int rocket = 0x7f09029c;
    public static final int save_image_matrix = 0x7f09029d;
    public static final int save_non_transition_alpha = 0x7f09029e;
    public static final int save_scale_type = 0x7f09029f;
    public static final int scan_process = 0x7f0902a0;
    /**
     * The score1 group runs 0x...2a1 to 0x...2a9. score1_score_1 to score1_score_5 are
     * consecutive, 0x...2a5 to 0x...2a9.
     */
    public static final int score1_cancle = 0x7f0902a1;
    public static final int score1_love_tv = 0x7f0902a2;
    public static final int score1_ok = 0x7f0902a3;
    public static final int score1_score = 0x7f0902a4;
    public static final int score1_score_1 = 0x7f0902a5;
    public static final int score1_score_2 = 0x7f0902a6;
    public static final int score1_score_3 = 0x7f0902a7;
    public static final int score1_score_4 = 0x7f0902a8;
    public static final int score1_score_5 = 0x7f0902a9;
    public static final int screen = 0x7f0902aa;
    /**
     * scrollIndicatorDown (0x...2ac), scrollIndicatorUp, scrollView (0x...2ae) and scrollable
     * (0x...2af) show uppercase 'I' and 'V' sorting ahead of lowercase 'a'.
     */
    public static final int scrollIndicatorDown = 0x7f0902ac;
    public static final int scrollIndicatorUp = 0x7f0902ad;
    public static final int scrollView = 0x7f0902ae;
    public static final int scrollable = 0x7f0902af;
    public static final int search_badge = 0x7f0902b0;
    public static final int search_bar = 0x7f0902b1;
    public static final int search_button = 0x7f0902b2;
    public static final int search_close_btn = 0x7f0902b3;
    public static final int search_edit_frame = 0x7f0902b4;
    public static final int search_go_btn = 0x7f0902b5;
    public static final int search_mag_icon = 0x7f0902b6;
    public static final int search_plate = 0x7f0902b7;
    public static final int search_src_text = 0x7f0902b8;
    public static final int search_voice_btn = 0x7f0902b9;
    public static final int select_dialog_listview = 0x7f0902ba;
    public static final int setas = 0x7f0902bd;
    public static final int setting_guide_close = 0x7f0902be;
    public static final int shortcut = 0x7f0902c0;
    public static final int showCustom = 0x7f0902c1;
    public static final int showHome = 0x7f0902c2;
    public static final int showTitle = 0x7f0902c3;
    /**
     * size is set to 0x7f0902c5 (index 709). That places it after showTitle (0x...2c3) and before
     * slide (0x...2c6).
     */
    public static final int size;//R.id.size
    public static final int slide = 0x7f0902c6;
    public static final int slide_instruct_view = 0x7f0902c7;
    public static final int slide_menu_view = 0x7f0902c8;
    public static final int slot_items = 0x7f0902c9;
    public static final int slow = 0x7f0902ca;
    public static final int smallLabel = 0x7f0902cb;
    public static final int snackbar_action = 0x7f0902cc;
    public static final int snackbar_text = 0x7f0902cd;
    public static final int snapshot;//R.id.snapshot
    public static final int spacer = 0x7f0902d2;
    public static final int spin_kit;//R.id.spin_kit
    public static final int split_action_bar = 0x7f0902d6;
    public static final int spread = 0x7f0902d7;
    public static final int spread_inside = 0x7f0902d8;
    public static final int src_atop = 0x7f0902d9;
    public static final int src_in = 0x7f0902da;
    public static final int src_over = 0x7f0902db;
    public static final int start = 0x7f0902de;
    /**
     * status_bar (0x...2df, static block) and status_bar_latest_event_content (0x...2e0, inline)
     * are adjacent, with the shorter name first.
     */
    public static final int status_bar;//R.id.status_bar
    public static final int status_bar_latest_event_content = 0x7f0902e0;
    public static final int submenuarrow = 0x7f0902e2;
    public static final int submit;//R.id.submit
    public static final int submit_area = 0x7f0902e4;
    public static final int surfaceView = 0x7f0902e5;
    public static final int surface_container;//R.id.surface_container
    public static final int swipe_content = 0x7f0902e7;
    public static final int swipe_toast_message = 0x7f0902e8;
    public static final int tabMode = 0x7f0902ea;
    public static final int tab_layout = 0x7f0902eb;
    public static final int tag_transition_group = 0x7f0902ec;
    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle, textView and textView_spon run up to
     * 0x...2f5, and only then text_ad_appname (0x...2f6). '_' sorts after digits and uppercase
     * letters but before lowercase ones.
     */
    public static final int text = 0x7f0902ef;
    public static final int text2 = 0x7f0902f0;
    public static final int textSpacerNoButtons = 0x7f0902f1;
    public static final int textSpacerNoTitle = 0x7f0902f2;
    public static final int textView = 0x7f0902f4;
    public static final int textView_spon = 0x7f0902f5;
    public static final int text_ad_appname = 0x7f0902f6;
    public static final int text_appname = 0x7f0902f7;
    /**
     * text_download_count and its four numbered forms are 0x...2f9 to 0x...2fd, all from the
     * static block. They are followed by the inline text_hot_1 at 0x...2fe.
     */
    public static final int text_download_count;//R.id.text_download_count
    public static final int text_download_count_1;//R.id.text_download_count_1
    public static final int text_download_count_2;//R.id.text_download_count_2
    public static final int text_download_count_3;//R.id.text_download_count_3
    public static final int text_download_count_4;//R.id.text_download_count_4
    public static final int text_hot_1 = 0x7f0902fe;
    public static final int text_hot_2 = 0x7f0902ff;
    public static final int text_input_password_toggle = 0x7f090300;
    public static final int text_slide_tooltip;//R.id.text_slide_tooltip
    public static final int text_update = 0x7f090302;
    /**
     * text_wallpaper_count through text_wallpaper_count_4 take 0x...303 to 0x...307. That puts
     * them after text_update (0x...302) and before textinput_counter (0x...308).
     */
    public static final int text_wallpaper_count;//R.id.text_wallpaper_count
    public static final int text_wallpaper_count_1;//R.id.text_wallpaper_count_1
    public static final int text_wallpaper_count_2;//R.id.text_wallpaper_count_2
    public static final int text_wallpaper_count_3;//R.id.text_wallpaper_count_3
    public static final int text_wallpaper_count_4;//R.id.text_wallpaper_count_4
    public static final int textinput_counter = 0x7f090308;
    public static final int textinput_error = 0x7f090309;
    /**
     * The theme_ fields are assigned 0x...30b, 0x...30d, 0x...30e, 0x...30f and 0x...310 in the
     * static block, between textinput_error (0x...309) and time (0x...312).
     */
    public static final int theme_image;//R.id.theme_image
    public static final int theme_snapshot;//R.id.theme_snapshot
    public static final int theme_snapshot_image;//R.id.theme_snapshot_image
    public static final int theme_type;//R.id.theme_type
    public static final int theme_viewpager;//R.id.theme_viewpager
    public static final int time = 0x7f090312;
    public static final int title = 0x7f090313;
    public static final int titleDividerNoCustom = 0x7f090314;
    public static final int title_ll = 0x7f090315;
    public static final int title_template = 0x7f090316;
    public static final int tools_curve_grid_view = 0x7f090317;
    public static final int tools_image = 0x7f090318;
    public static final int top = 0x7f090319;
    public static final int topPanel = 0x7f09031a;
    /**
     * topic_name and topic_name_1 to topic_name_4 are consecutive, 0x...31b to 0x...31f, and
     * touch_outside follows at 0x...320.
     */
    public static final int topic_name;//R.id.topic_name
    public static final int topic_name_1;//R.id.topic_name_1
    public static final int topic_name_2;//R.id.topic_name_2
    public static final int topic_name_3;//R.id.topic_name_3
    public static final int topic_name_4;//R.id.topic_name_4
    public static final int touch_outside = 0x7f090320;
    public static final int transition_current_scene = 0x7f090321;
    public static final int transition_layout_save = 0x7f090322;
    public static final int transition_position = 0x7f090323;
    public static final int transition_scene_layoutid_cache = 0x7f090324;
    public static final int transition_transform = 0x7f090325;
    /**
     * The tv_ blank finals tv_date, tv_download, tv_percent, tv_start, tv_time and tv_week
     * interleave with inline constants such as tv_save_electricity (0x...32f) and tv_time_3g
     * (0x...333). All share one ordered sequence.
     */
    public static final int tv_date;//R.id.tv_date
    public static final int tv_download;//R.id.tv_download
    public static final int tv_percent;//R.id.tv_percent
    public static final int tv_save_electricity = 0x7f09032f;
    public static final int tv_save_electricity_omit = 0x7f090330;
    public static final int tv_start;//R.id.tv_start
    public static final int tv_time;//R.id.tv_time
    public static final int tv_time_3g = 0x7f090333;
    public static final int tv_time_video = 0x7f090334;
    public static final int tv_time_wifi = 0x7f090335;
    public static final int tv_week;//R.id.tv_week
    public static final int txtTitle = 0x7f09033c;
    public static final int uniform = 0x7f090343;
    public static final int up = 0x7f090345;
    public static final int uploader;//R.id.uploader
    public static final int useLogo = 0x7f090347;
    public static final int vertical = 0x7f090348;
    public static final int view_offset_helper = 0x7f09034a;
    /**
     * viewpager (0x...34b) follows view_offset_helper (0x...34a) because "view_" sorts before
     * "viewp": '_' (0x5f) is lower than 'p' (0x70).
     */
    public static final int viewpager;//R.id.viewpager
    public static final int visible = 0x7f09034c;
    public static final int wallpaper_selected_1 = 0x7f09034d;
    public static final int wallpaper_selected_2 = 0x7f09034e;
    public static final int wallpaper_subtitle = 0x7f09034f;
    public static final int wallpaper_view_pager = 0x7f090350;
    public static final int wave_background;//R.id.wave_background
    public static final int withText = 0x7f090352;
    public static final int wrap = 0x7f090353;
    /**
     * The last field has index 0x354 (852), so its full value is 2131296256 + 852 = 2131297108.
     * That is well below the 65535 limit of the 16-bit index part.
     */
    public static final int wrap_content = 0x7f090354;

    /**
     * The block runs once, when the JVM initialises the class, which the first read of any
     * blank-final field here triggers. Reading only inline constants never triggers it, because
     * their values are copied into callers at compile time. Each blank final must be assigned
     * exactly once here or compilation fails. No assignment reads another field, so their order
     * does not matter.
     */
    static
    {
        // Changing a value in this block changes what callers see without recompiling them, since
        // they read the field at run time. A changed inline constant stays stale in callers until
        // they are rebuilt.
        adcontainer = 0x7f090036;
        arrow_left = 0x7f090040;
        arrow_right = 0x7f090041;
        background = 0x7f09004c;
        background_blur = 0x7f09004d;
        background_blur_image = 0x7f09004e;
        blur_imageview = 0x7f090055;
        btn_cancel = 0x7f090058;
        btn_download = 0x7f09005a;
        cardview = 0x7f090067;
        cardview_1 = 0x7f090068;
        cardview_2 = 0x7f090069;
        cardview_3 = 0x7f09006a;
        cardview_4 = 0x7f09006b;
        cardview_draw_over = 0x7f09006c;
        checkbox_download_only = 0x7f090074;
        close = 0x7f09007f;
        finger_up = 0x7f0900fa;
        gridview = 0x7f090109;
        image = 0x7f090119;
        image_new = 0x7f09011e;
        image_wallpaper_snapshot = 0x7f09011f;
        imageview = 0x7f090120;
        item_1 = 0x7f09012e;
        item_2 = 0x7f09012f;
        layout_ad_view = 0x7f09014f;
        layout_ad_view_root = 0x7f090151;
        layout_ads = 0x7f090152;
        layout_animate = 0x7f090153;
        layout_animate_background = 0x7f090154;
        layout_close = 0x7f09016e;
        layout_cta = 0x7f090172;
        layout_download = 0x7f090174;
        layout_foreground_search = 0x7f09017b;
        layout_gdx = 0x7f09017e;
        layout_home = 0x7f090181;
        layout_loading = 0x7f090184;
        layout_lock_camera = 0x7f090186;
        layout_lock_flashlight = 0x7f090187;
        layout_progress = 0x7f090191;
        layout_return = 0x7f090198;
        layout_root = 0x7f090199;
        layout_scrollview = 0x7f09019b;
        layout_size = 0x7f09019e;
        layout_slide_tooltip = 0x7f0901a1;
        layout_status = 0x7f0901a6;
        layout_stobe = 0x7f0901a7;
        layout_swipe_refresh = 0x7f0901a9;
        layout_text_mask = 0x7f0901ab;
        layout_theme_ad = 0x7f0901ac;
        layout_theme_main_item = 0x7f0901ad;
        layout_time = 0x7f0901ae;
        layout_title = 0x7f0901af;
        layout_videoview = 0x7f0901be;
        lock_close = 0x7f0901d5;
        lock_more = 0x7f0901d6;
        lock_screen_surface_view = 0x7f0901d7;
        lock_slide_tooltip = 0x7f0901d8;
        navi_image_1 = 0x7f090239;
        navi_image_2 = 0x7f09023a;
        navi_image_3 = 0x7f09023b;
        navi_image_4 = 0x7f09023c;
        notify_permission_layout = 0x7f090254;
        pager_root = 0x7f090260;
        preview_foreground = 0x7f09027b;
        preview_video_view = 0x7f09027c;
        // Like every assignment here, these values match the sort position the name would have had
        // as an inline constant.
        r0 = 0x7f090281;
        r1 = 0x7f090282;
        r2 = 0x7f090283;
        radio_btn_group = 0x7f090287;
        radio_day = 0x7f090288;
        radio_weekly = 0x7f090289;
        recycleView = 0x7f09028f;
        recycle_view = 0x7f090290;
        size = 0x7f0902c5;
        snapshot = 0x7f0902d0;
        spin_kit = 0x7f0902d3;
        status_bar = 0x7f0902df;
        submit = 0x7f0902e3;
        surface_container = 0x7f0902e6;
        text_download_count = 0x7f0902f9;
        text_download_count_1 = 0x7f0902fa;
        text_download_count_2 = 0x7f0902fb;
        text_download_count_3 = 0x7f0902fc;
        text_download_count_4 = 0x7f0902fd;
        text_slide_tooltip = 0x7f090301;
        text_wallpaper_count = 0x7f090303;
        text_wallpaper_count_1 = 0x7f090304;
        text_wallpaper_count_2 = 0x7f090305;
        text_wallpaper_count_3 = 0x7f090306;
        text_wallpaper_count_4 = 0x7f090307;
        theme_image = 0x7f09030b;
        theme_snapshot = 0x7f09030d;
        theme_snapshot_image = 0x7f09030e;
        theme_type = 0x7f09030f;
        theme_viewpager = 0x7f090310;
        topic_name = 0x7f09031b;
        topic_name_1 = 0x7f09031c;
        topic_name_2 = 0x7f09031d;
        topic_name_3 = 0x7f09031e;
        topic_name_4 = 0x7f09031f;
        tv_date = 0x7f09032b;
        tv_download = 0x7f09032c;
        tv_percent = 0x7f09032e;
        tv_start = 0x7f090331;
        tv_time = 0x7f090332;
        tv_week = 0x7f09033a;
        uploader = 0x7f090346;
        viewpager = 0x7f09034b;
        // wave_background gets 0x7f090351, one above wallpaper_view_pager (0x...350) and one below
        // the inline withText (0x...352).
        wave_background = 0x7f090351;
    }

    /**
     * Being private, this constructor stops code outside the class from creating instances, and it
     * makes subclassing impossible even apart from the final modifier.
     */
    private R$id()
    {
    }
}
