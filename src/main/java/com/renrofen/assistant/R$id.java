/*
 * Defines 570 named int constants, each holding a distinct Android resource ID in the contiguous
 * range 0x7f080000 to 0x7f080239. The numbers follow the order of the names by raw character code,
 * so the low 16 bits of each value equal that name's zero-based position in the list: about_us is
 * fifteenth and holds 0x7f08000e, entry 14. Nothing here has state or behavior, and other code
 * only reads the fields. Every field is a static final int set from a literal, so Java copies the
 * number into each class that uses it at compile time, and those classes must be recompiled
 * together with any change here.
 */
package com.renrofen.assistant;

/**
 * The class is final and has only static members, so neither subclassing nor creating instances
 * adds anything; with no declared constructor Java still supplies a public no-argument one. The
 * '$' is an ordinary Java identifier character, so source code names the class R$id exactly as
 * written, for example R$id.about_us.
 */
public final class R$id {
  /**
   * ALT opens the list at entry 0. The all-capital names come first, at 0x7f080000 through
   * 0x7f08000d, because capital letters (codes 65 to 90) sort before every lower-case letter (97
   * to 122); the order is by character code, not alphabetical ignoring case.
   */
  public static final int ALT = 0x7f080000;
  
  /**
   * BOTTOM_END sorts before BOTTOM_START because the first differing characters are E and S, which
   * gives entries 1 and 2; paired names end up adjacent, but their relative order follows spelling
   * alone.
   */
  public static final int BOTTOM_END = 0x7f080001;
  
  public static final int BOTTOM_START = 0x7f080002;
  
  public static final int CTRL = 0x7f080003;
  
  public static final int FUNCTION = 0x7f080004;
  
  public static final int META = 0x7f080005;
  
  public static final int NO_DEBUG = 0x7f080006;
  
  /**
   * SHIFT lands at entry 7, between NO_DEBUG and SHOW_ALL, purely by spelling, since SHI precedes
   * SHO. ALT, CTRL, FUNCTION, META, SHIFT and SYM therefore sit at entries 0, 3, 4, 5, 7 and 11,
   * scattered among other names rather than forming a run of their own.
   */
  public static final int SHIFT = 0x7f080007;
  
  public static final int SHOW_ALL = 0x7f080008;
  
  public static final int SHOW_PATH = 0x7f080009;
  
  public static final int SHOW_PROGRESS = 0x7f08000a;
  
  public static final int SYM = 0x7f08000b;
  
  public static final int TOP_END = 0x7f08000c;
  
  public static final int TOP_START = 0x7f08000d;
  
  /**
   * about_us is the first lower-case name and takes entry 14, right after TOP_START at 13. There
   * is no gap between the capital and lower-case groups, so the split between them shows only in
   * where the names fall in the order.
   */
  public static final int about_us = 0x7f08000e;
  
  public static final int accelerate = 0x7f08000f;
  
  /**
   * accessibility_action_clickable_span sorts before the numbered accessibility_custom_action
   * names because a (97) is lower than c (99) at the first character where the spellings differ,
   * which gives it entry 16 (0x10).
   */
  public static final int accessibility_action_clickable_span = 0x7f080010;
  
  /**
   * accessibility_custom_action_0 through accessibility_custom_action_31 form a block of 32
   * consecutive values, 0x7f080011 to 0x7f080030. Within it the suffixes are ordered as text, not
   * as numbers: after _1 (0x12) come _10 through _19 (0x13 to 0x1c), and only then _2 (0x1d).
   */
  public static final int accessibility_custom_action_0 = 0x7f080011;
  
  public static final int accessibility_custom_action_1 = 0x7f080012;
  
  /**
   * The suffix 10 sorts right after 1 because the texts '1' and '10' share their first character
   * and the shorter one comes first. That puts _10 at 0x7f080013, the value a numeric order would
   * have given _2.
   */
  public static final int accessibility_custom_action_10 = 0x7f080013;
  
  public static final int accessibility_custom_action_11 = 0x7f080014;
  
  public static final int accessibility_custom_action_12 = 0x7f080015;
  
  public static final int accessibility_custom_action_13 = 0x7f080016;
  
  public static final int accessibility_custom_action_14 = 0x7f080017;
  
  public static final int accessibility_custom_action_15 = 0x7f080018;
  
  public static final int accessibility_custom_action_16 = 0x7f080019;
  
  public static final int accessibility_custom_action_17 = 0x7f08001a;
  
  public static final int accessibility_custom_action_18 = 0x7f08001b;
  
  public static final int accessibility_custom_action_19 = 0x7f08001c;
  
  /**
   * _2 holds 0x7f08001d, not the value of _0 plus 2. To get the custom action ID for an index n,
   * code must use the named constant, for example through a table indexed by n. Computing
   * accessibility_custom_action_0 + n gives the wrong entry for every n from 2 to 31: n = 2 yields
   * 0x7f080013, which is _10.
   */
  public static final int accessibility_custom_action_2 = 0x7f08001d;
  
  public static final int accessibility_custom_action_20 = 0x7f08001e;
  
  public static final int accessibility_custom_action_21 = 0x7f08001f;
  
  public static final int accessibility_custom_action_22 = 0x7f080020;
  
  public static final int accessibility_custom_action_23 = 0x7f080021;
  
  public static final int accessibility_custom_action_24 = 0x7f080022;
  
  public static final int accessibility_custom_action_25 = 0x7f080023;
  
  public static final int accessibility_custom_action_26 = 0x7f080024;
  
  public static final int accessibility_custom_action_27 = 0x7f080025;
  
  public static final int accessibility_custom_action_28 = 0x7f080026;
  
  public static final int accessibility_custom_action_29 = 0x7f080027;
  
  /**
   * _3 at 0x7f080028 sits between _29 and _30. This shows the pattern for the digits 1, 2 and 3:
   * each single-digit suffix is immediately followed by the two-digit suffixes that begin with it.
   */
  public static final int accessibility_custom_action_3 = 0x7f080028;
  
  public static final int accessibility_custom_action_30 = 0x7f080029;
  
  public static final int accessibility_custom_action_31 = 0x7f08002a;
  
  /**
   * _4 through _9 have no two-digit followers because the block stops at 31, so from 0x7f08002b to
   * 0x7f080030 the suffixes run in plain numeric order.
   */
  public static final int accessibility_custom_action_4 = 0x7f08002b;
  
  public static final int accessibility_custom_action_5 = 0x7f08002c;
  
  public static final int accessibility_custom_action_6 = 0x7f08002d;
  
  public static final int accessibility_custom_action_7 = 0x7f08002e;
  
  public static final int accessibility_custom_action_8 = 0x7f08002f;
  
  public static final int accessibility_custom_action_9 = 0x7f080030;
  
  /**
   * action_bar follows the whole accessibility block because act sorts after acc. The block's last
   * member, _9, holds 0x30, so action_bar gets 0x31, entry 49. Because the values are contiguous
   * and sorted, keeping that layout after inserting a name earlier in the list moves every later
   * value up by one. Reach these numbers through the field names, not as stored literals.
   */
  public static final int action_bar = 0x7f080031;
  
  public static final int action_bar_activity_content = 0x7f080032;
  
  public static final int action_bar_container = 0x7f080033;
  
  public static final int action_bar_root = 0x7f080034;
  
  public static final int action_bar_spinner = 0x7f080035;
  
  public static final int action_bar_subtitle = 0x7f080036;
  
  public static final int action_bar_title = 0x7f080037;
  
  public static final int action_container = 0x7f080038;
  
  public static final int action_context_bar = 0x7f080039;
  
  public static final int action_divider = 0x7f08003a;
  
  public static final int action_image = 0x7f08003b;
  
  public static final int action_menu_divider = 0x7f08003c;
  
  public static final int action_menu_presenter = 0x7f08003d;
  
  public static final int action_mode_bar = 0x7f08003e;
  
  public static final int action_mode_bar_stub = 0x7f08003f;
  
  public static final int action_mode_close_button = 0x7f080040;
  
  public static final int action_text = 0x7f080041;
  
  public static final int actions = 0x7f080042;
  
  public static final int activity_chooser_view_content = 0x7f080043;
  
  public static final int add = 0x7f080044;
  
  public static final int agreement = 0x7f080045;
  
  /**
   * alertTitle precedes aligned because after the shared al, e (101) is lower than i (105).
   * Mixed-case names are compared character by character with no case folding, so a capital letter
   * inside a name can move it ahead of lower-case neighbors, as with constraintLayoutId further
   * down.
   */
  public static final int alertTitle = 0x7f080046;
  
  public static final int aligned = 0x7f080047;
  
  public static final int all = 0x7f080048;
  
  public static final int allow = 0x7f080049;
  
  public static final int alter_btn_cancel = 0x7f08004a;
  
  public static final int alter_btn_ok = 0x7f08004b;
  
  public static final int alter_content = 0x7f08004c;
  
  public static final int alter_title = 0x7f08004d;
  
  public static final int always = 0x7f08004e;
  
  public static final int animateToEnd = 0x7f08004f;
  
  public static final int animateToStart = 0x7f080050;
  
  public static final int answer_get = 0x7f080051;
  
  public static final int arc = 0x7f080052;
  
  public static final int asConfigured = 0x7f080053;
  
  public static final int async = 0x7f080054;
  
  public static final int auto = 0x7f080055;
  
  public static final int autoComplete = 0x7f080056;
  
  public static final int autoCompleteToEnd = 0x7f080057;
  
  public static final int autoCompleteToStart = 0x7f080058;
  
  public static final int banner = 0x7f080059;
  
  public static final int banner_img = 0x7f08005a;
  
  public static final int barrier = 0x7f08005b;
  
  public static final int baseline = 0x7f08005c;
  
  public static final int beginOnFirstDraw = 0x7f08005d;
  
  public static final int beginning = 0x7f08005e;
  
  public static final int blocking = 0x7f08005f;
  
  public static final int bottom = 0x7f080060;
  
  public static final int bounce = 0x7f080061;
  
  public static final int buttonPanel = 0x7f080062;
  
  public static final int button_linear = 0x7f080063;
  
  public static final int cache_measures = 0x7f080064;
  
  public static final int cancel_button = 0x7f080065;
  
  public static final int center = 0x7f080066;
  
  public static final int center_horizontal = 0x7f080067;
  
  public static final int center_vertical = 0x7f080068;
  
  public static final int chain = 0x7f080069;
  
  public static final int chains = 0x7f08006a;
  
  public static final int channel = 0x7f08006b;
  
  public static final int channel_text_key = 0x7f08006c;
  
  public static final int channel_text_value = 0x7f08006d;
  
  public static final int checkbox = 0x7f08006e;
  
  public static final int checked = 0x7f08006f;
  
  /**
   * chip, chip1, chip2, chip3 and chip_group take 0x70 to 0x74 in that order. A name that is a
   * prefix of another sorts first, and digits (codes 48 to 57) sort before the underscore (95), so
   * chip_group lands after all the numbered chips.
   */
  public static final int chip = 0x7f080070;
  
  public static final int chip1 = 0x7f080071;
  
  public static final int chip2 = 0x7f080072;
  
  public static final int chip3 = 0x7f080073;
  
  public static final int chip_group = 0x7f080074;
  
  public static final int chronometer = 0x7f080075;
  
  public static final int circle_center = 0x7f080076;
  
  public static final int clamp = 0x7f080077;
  
  public static final int clear_text = 0x7f080078;
  
  public static final int clip_horizontal = 0x7f080079;
  
  public static final int clip_vertical = 0x7f08007a;
  
  public static final int clockwise = 0x7f08007b;
  
  public static final int collapseActionView = 0x7f08007c;
  
  public static final int confirm_button = 0x7f08007d;
  
  /**
   * constraintLayoutId and constraintlayout differ only in the case of one letter, yet they are
   * separate constants with separate values, 0x7e and 0x7f, because L (76) sorts before l (108).
   * Getting the case wrong selects the other ID with no compile error, since both names exist.
   */
  public static final int constraintLayoutId = 0x7f08007e;
  
  public static final int constraintlayout = 0x7f08007f;
  
  public static final int container = 0x7f080080;
  
  public static final int content = 0x7f080081;
  
  public static final int contentPanel = 0x7f080082;
  
  public static final int contiguous = 0x7f080083;
  
  public static final int coordinator = 0x7f080084;
  
  public static final int cos = 0x7f080085;
  
  public static final int count_time = 0x7f080086;
  
  public static final int counterclockwise = 0x7f080087;
  
  public static final int custom = 0x7f080088;
  
  public static final int customPanel = 0x7f080089;
  
  public static final int cut = 0x7f08008a;
  
  public static final int date_picker_actions = 0x7f08008b;
  
  public static final int decelerate = 0x7f08008c;
  
  public static final int decelerateAndComplete = 0x7f08008d;
  
  public static final int decor_content_parent = 0x7f08008e;
  
  public static final int default_activity_button = 0x7f08008f;
  
  public static final int deltaRelative = 0x7f080090;
  
  public static final int dependency_ordering = 0x7f080091;
  
  public static final int design_bottom_sheet = 0x7f080092;
  
  public static final int design_menu_item_action_area = 0x7f080093;
  
  public static final int design_menu_item_action_area_stub = 0x7f080094;
  
  public static final int design_menu_item_text = 0x7f080095;
  
  public static final int design_navigation_view = 0x7f080096;
  
  public static final int device = 0x7f080097;
  
  public static final int device_text_key = 0x7f080098;
  
  public static final int device_text_value = 0x7f080099;
  
  public static final int dialog_button = 0x7f08009a;
  
  public static final int dimensions = 0x7f08009b;
  
  public static final int direct = 0x7f08009c;
  
  public static final int disableHome = 0x7f08009d;
  
  public static final int disablePostScroll = 0x7f08009e;
  
  public static final int disableScroll = 0x7f08009f;
  
  public static final int disjoint = 0x7f0800a0;
  
  public static final int dragDown = 0x7f0800a1;
  
  public static final int dragEnd = 0x7f0800a2;
  
  public static final int dragLeft = 0x7f0800a3;
  
  public static final int dragRight = 0x7f0800a4;
  
  public static final int dragStart = 0x7f0800a5;
  
  public static final int dragUp = 0x7f0800a6;
  
  public static final int dropdown_menu = 0x7f0800a7;
  
  public static final int easeIn = 0x7f0800a8;
  
  public static final int easeInOut = 0x7f0800a9;
  
  public static final int easeOut = 0x7f0800aa;
  
  public static final int edit_query = 0x7f0800ab;
  
  public static final int elastic = 0x7f0800ac;
  
  /**
   * end, endToStart and end_time hold 0xad, 0xae and 0xaf. The bare prefix comes first, and T (84)
   * sorts before the underscore (95). The same underscore rule puts count_time ahead of
   * counterclockwise, because _ is lower than e.
   */
  public static final int end = 0x7f0800ad;
  
  public static final int endToStart = 0x7f0800ae;
  
  public static final int end_time = 0x7f0800af;
  
  public static final int enterAlways = 0x7f0800b0;
  
  public static final int enterAlwaysCollapsed = 0x7f0800b1;
  
  public static final int exitUntilCollapsed = 0x7f0800b2;
  
  public static final int expand_activities_button = 0x7f0800b3;
  
  public static final int expanded_menu = 0x7f0800b4;
  
  public static final int fade = 0x7f0800b5;
  
  public static final int fill = 0x7f0800b6;
  
  public static final int fill_horizontal = 0x7f0800b7;
  
  public static final int fill_vertical = 0x7f0800b8;
  
  public static final int filled = 0x7f0800b9;
  
  public static final int fitToContents = 0x7f0800ba;
  
  public static final int fixed = 0x7f0800bb;
  
  public static final int flip = 0x7f0800bc;
  
  public static final int floating = 0x7f0800bd;
  
  public static final int forever = 0x7f0800be;
  
  public static final int fragment_container_view_tag = 0x7f0800bf;
  
  public static final int ghost_view = 0x7f0800c0;
  
  public static final int ghost_view_holder = 0x7f0800c1;
  
  public static final int glide_custom_view_target_tag = 0x7f0800c2;
  
  public static final int gone = 0x7f0800c3;
  
  public static final int graph = 0x7f0800c4;
  
  public static final int graph_wrap = 0x7f0800c5;
  
  public static final int group_divider = 0x7f0800c6;
  
  public static final int grouping = 0x7f0800c7;
  
  public static final int groups = 0x7f0800c8;
  
  public static final int guideline = 0x7f0800c9;
  
  public static final int header_title = 0x7f0800ca;
  
  public static final int hideable = 0x7f0800cb;
  
  public static final int history = 0x7f0800cc;
  
  public static final int home = 0x7f0800cd;
  
  public static final int homeAsUp = 0x7f0800ce;
  
  public static final int honorRequest = 0x7f0800cf;
  
  public static final int horizontal = 0x7f0800d0;
  
  public static final int icon = 0x7f0800d1;
  
  public static final int icon_group = 0x7f0800d2;
  
  public static final int id_progress = 0x7f0800d3;
  
  public static final int ifRoom = 0x7f0800d4;
  
  public static final int ignore = 0x7f0800d5;
  
  public static final int ignoreRequest = 0x7f0800d6;
  
  public static final int image = 0x7f0800d7;
  
  public static final int info = 0x7f0800d8;
  
  public static final int invisible = 0x7f0800d9;
  
  public static final int inward = 0x7f0800da;
  
  /**
   * ip_text_key and ip_text_value are adjacent at 0xdc and 0xdd because they share the prefix
   * ip_text_ and k sorts before v. The channel_, device_ and mac_ text pairs follow the same
   * pattern, and in each of the four pairs the key is exactly one below its value.
   */
  public static final int ip = 0x7f0800db;
  
  public static final int ip_text_key = 0x7f0800dc;
  
  public static final int ip_text_value = 0x7f0800dd;
  
  public static final int italic = 0x7f0800de;
  
  public static final int item1 = 0x7f0800df;
  
  public static final int item2 = 0x7f0800e0;
  
  public static final int item3 = 0x7f0800e1;
  
  public static final int item4 = 0x7f0800e2;
  
  /**
   * item_image_1 to item_image_6 hold 0xe3 to 0xe8, and item_textView_1 to item_textView_6 hold
   * 0xe9 to 0xee. Because every suffix is a single digit, text order and numeric order agree here,
   * so item_image_1 + (n - 1) equals item_image_n for n from 1 to 6. That agreement depends on no
   * suffix reaching 10, as the accessibility block shows.
   */
  public static final int item_image_1 = 0x7f0800e3;
  
  public static final int item_image_2 = 0x7f0800e4;
  
  public static final int item_image_3 = 0x7f0800e5;
  
  public static final int item_image_4 = 0x7f0800e6;
  
  public static final int item_image_5 = 0x7f0800e7;
  
  public static final int item_image_6 = 0x7f0800e8;
  
  public static final int item_textView_1 = 0x7f0800e9;
  
  public static final int item_textView_2 = 0x7f0800ea;
  
  public static final int item_textView_3 = 0x7f0800eb;
  
  public static final int item_textView_4 = 0x7f0800ec;
  
  public static final int item_textView_5 = 0x7f0800ed;
  
  public static final int item_textView_6 = 0x7f0800ee;
  
  public static final int item_touch_helper_previous_elevation = 0x7f0800ef;
  
  public static final int iv_qr_code = 0x7f0800f0;
  
  public static final int jumpToEnd = 0x7f0800f1;
  
  public static final int jumpToStart = 0x7f0800f2;
  
  public static final int labeled = 0x7f0800f3;
  
  public static final int layout = 0x7f0800f4;
  
  public static final int left = 0x7f0800f5;
  
  public static final int leftToRight = 0x7f0800f6;
  
  /**
   * line1 and line3 sit at consecutive values 0xf7 and 0xf8 because this class has no line2.
   * Digits inside a name say nothing about its value; only the name's neighbors in sorted order
   * do.
   */
  public static final int line1 = 0x7f0800f7;
  
  public static final int line3 = 0x7f0800f8;
  
  public static final int linear = 0x7f0800f9;
  
  public static final int linearLayout = 0x7f0800fa;
  
  public static final int linear_login = 0x7f0800fb;
  
  public static final int linear_unlogin = 0x7f0800fc;
  
  public static final int listMode = 0x7f0800fd;
  
  public static final int list_item = 0x7f0800fe;
  
  public static final int login = 0x7f0800ff;
  
  public static final int login_text = 0x7f080100;
  
  public static final int logout = 0x7f080101;
  
  public static final int mac = 0x7f080102;
  
  public static final int mac_text_key = 0x7f080103;
  
  public static final int mac_text_value = 0x7f080104;
  
  public static final int main_image = 0x7f080105;
  
  public static final int main_image_top = 0x7f080106;
  
  public static final int masked = 0x7f080107;
  
  public static final int material_clock_display = 0x7f080108;
  
  public static final int material_clock_face = 0x7f080109;
  
  public static final int material_clock_hand = 0x7f08010a;
  
  public static final int material_clock_period_am_button = 0x7f08010b;
  
  public static final int material_clock_period_pm_button = 0x7f08010c;
  
  public static final int material_clock_period_toggle = 0x7f08010d;
  
  public static final int material_hour_text_input = 0x7f08010e;
  
  public static final int material_hour_tv = 0x7f08010f;
  
  public static final int material_label = 0x7f080110;
  
  public static final int material_minute_text_input = 0x7f080111;
  
  public static final int material_minute_tv = 0x7f080112;
  
  public static final int material_textinput_timepicker = 0x7f080113;
  
  public static final int material_timepicker_cancel_button = 0x7f080114;
  
  public static final int material_timepicker_container = 0x7f080115;
  
  public static final int material_timepicker_edit_text = 0x7f080116;
  
  public static final int material_timepicker_mode_button = 0x7f080117;
  
  public static final int material_timepicker_ok_button = 0x7f080118;
  
  public static final int material_timepicker_view = 0x7f080119;
  
  public static final int material_value_index = 0x7f08011a;
  
  public static final int message = 0x7f08011b;
  
  public static final int middle = 0x7f08011c;
  
  public static final int mini = 0x7f08011d;
  
  public static final int mirror = 0x7f08011e;
  
  public static final int month_grid = 0x7f08011f;
  
  public static final int month_navigation_bar = 0x7f080120;
  
  public static final int month_navigation_fragment_toggle = 0x7f080121;
  
  public static final int month_navigation_next = 0x7f080122;
  
  public static final int month_navigation_previous = 0x7f080123;
  
  public static final int month_title = 0x7f080124;
  
  public static final int motion_base = 0x7f080125;
  
  /**
   * The 23 names that start with mtrl_ take one contiguous run, 0x126 to 0x13c, only because they
   * share a prefix and so sort together.
   */
  public static final int mtrl_anchor_parent = 0x7f080126;
  
  public static final int mtrl_calendar_day_selector_frame = 0x7f080127;
  
  public static final int mtrl_calendar_days_of_week = 0x7f080128;
  
  public static final int mtrl_calendar_frame = 0x7f080129;
  
  public static final int mtrl_calendar_main_pane = 0x7f08012a;
  
  public static final int mtrl_calendar_months = 0x7f08012b;
  
  public static final int mtrl_calendar_selection_frame = 0x7f08012c;
  
  public static final int mtrl_calendar_text_input_frame = 0x7f08012d;
  
  public static final int mtrl_calendar_year_selector_frame = 0x7f08012e;
  
  public static final int mtrl_card_checked_layer_id = 0x7f08012f;
  
  public static final int mtrl_child_content_container = 0x7f080130;
  
  public static final int mtrl_internal_children_alpha_tag = 0x7f080131;
  
  public static final int mtrl_motion_snapshot_view = 0x7f080132;
  
  public static final int mtrl_picker_fullscreen = 0x7f080133;
  
  public static final int mtrl_picker_header = 0x7f080134;
  
  public static final int mtrl_picker_header_selection_text = 0x7f080135;
  
  public static final int mtrl_picker_header_title_and_selection = 0x7f080136;
  
  public static final int mtrl_picker_header_toggle = 0x7f080137;
  
  public static final int mtrl_picker_text_input_date = 0x7f080138;
  
  public static final int mtrl_picker_text_input_range_end = 0x7f080139;
  
  public static final int mtrl_picker_text_input_range_start = 0x7f08013a;
  
  public static final int mtrl_picker_title_text = 0x7f08013b;
  
  public static final int mtrl_view_tag_bottom_padding = 0x7f08013c;
  
  public static final int multiply = 0x7f08013d;
  
  public static final int mute = 0x7f08013e;
  
  public static final int navigation_bar_item_icon_view = 0x7f08013f;
  
  public static final int navigation_bar_item_labels_group = 0x7f080140;
  
  public static final int navigation_bar_item_large_label_view = 0x7f080141;
  
  public static final int navigation_bar_item_small_label_view = 0x7f080142;
  
  public static final int navigation_header_container = 0x7f080143;
  
  public static final int never = 0x7f080144;
  
  public static final int noScroll = 0x7f080145;
  
  /**
   * noScroll (0x145) comes before no_allow (0x146) because S (83) is lower than the underscore
   * (95). The underscore in turn is lower than n (110), so no_allow, no_mute and no_user all
   * precede none (0x149).
   */
  public static final int no_allow = 0x7f080146;
  
  public static final int no_mute = 0x7f080147;
  
  public static final int no_user = 0x7f080148;
  
  public static final int none = 0x7f080149;
  
  public static final int normal = 0x7f08014a;
  
  public static final int notification_background = 0x7f08014b;
  
  public static final int notification_main_column = 0x7f08014c;
  
  public static final int notification_main_column_container = 0x7f08014d;
  
  public static final int now_get = 0x7f08014e;
  
  public static final int off = 0x7f08014f;
  
  public static final int old_price = 0x7f080150;
  
  public static final int on = 0x7f080151;
  
  public static final int outline = 0x7f080152;
  
  public static final int outward = 0x7f080153;
  
  public static final int packed = 0x7f080154;
  
  public static final int parallax = 0x7f080155;
  
  public static final int parent = 0x7f080156;
  
  public static final int parentPanel = 0x7f080157;
  
  public static final int parentRelative = 0x7f080158;
  
  public static final int parent_matrix = 0x7f080159;
  
  public static final int password_toggle = 0x7f08015a;
  
  public static final int path = 0x7f08015b;
  
  public static final int pathRelative = 0x7f08015c;
  
  public static final int pay_content = 0x7f08015d;
  
  public static final int pay_history_recyclerView = 0x7f08015e;
  
  public static final int pay_list_recyclerView = 0x7f08015f;
  
  public static final int pay_money = 0x7f080160;
  
  public static final int pay_price = 0x7f080161;
  
  public static final int pay_qrcode = 0x7f080162;
  
  public static final int pay_result = 0x7f080163;
  
  public static final int pay_source = 0x7f080164;
  
  public static final int pay_time = 0x7f080165;
  
  public static final int peekHeight = 0x7f080166;
  
  public static final int percent = 0x7f080167;
  
  public static final int personal = 0x7f080168;
  
  public static final int pin = 0x7f080169;
  
  public static final int position = 0x7f08016a;
  
  public static final int postLayout = 0x7f08016b;
  
  public static final int price = 0x7f08016c;
  
  public static final int price_dec = 0x7f08016d;
  
  public static final int price_title = 0x7f08016e;
  
  public static final int progress_circular = 0x7f08016f;
  
  public static final int progress_horizontal = 0x7f080170;
  
  public static final int qr_code = 0x7f080171;
  
  public static final int radio = 0x7f080172;
  
  public static final int ratio = 0x7f080173;
  
  public static final int rectangles = 0x7f080174;
  
  public static final int recyclerView = 0x7f080175;
  
  public static final int repeat = 0x7f080176;
  
  public static final int reverseSawtooth = 0x7f080177;
  
  public static final int right = 0x7f080178;
  
  public static final int rightToLeft = 0x7f080179;
  
  public static final int right_icon = 0x7f08017a;
  
  public static final int right_side = 0x7f08017b;
  
  public static final int rounded = 0x7f08017c;
  
  public static final int row_index_key = 0x7f08017d;
  
  public static final int save_non_transition_alpha = 0x7f08017e;
  
  public static final int save_overlay_view = 0x7f08017f;
  
  public static final int sawtooth = 0x7f080180;
  
  public static final int scale = 0x7f080181;
  
  public static final int screen = 0x7f080182;
  
  public static final int screen_name = 0x7f080183;
  
  public static final int screen_recyclerView = 0x7f080184;
  
  public static final int screen_text = 0x7f080185;
  
  /**
   * screen_works_Author sorts before screen_works_name because the capital A (65) is lower than n
   * (110), although both follow the same prefix.
   */
  public static final int screen_works_Author = 0x7f080186;
  
  public static final int screen_works_name = 0x7f080187;
  
  public static final int screen_works_time = 0x7f080188;
  
  public static final int scroll = 0x7f080189;
  
  public static final int scrollIndicatorDown = 0x7f08018a;
  
  public static final int scrollIndicatorUp = 0x7f08018b;
  
  /**
   * scrollView (0x18c), scrollView_r (0x18d) and scrollable (0x18e) show the three ordering rules
   * at once: a bare prefix first, then V (86), then the underscore (95), then a (97).
   */
  public static final int scrollView = 0x7f08018c;
  
  public static final int scrollView_r = 0x7f08018d;
  
  public static final int scrollable = 0x7f08018e;
  
  public static final int search_badge = 0x7f08018f;
  
  public static final int search_bar = 0x7f080190;
  
  public static final int search_button = 0x7f080191;
  
  public static final int search_close_btn = 0x7f080192;
  
  public static final int search_edit_frame = 0x7f080193;
  
  public static final int search_go_btn = 0x7f080194;
  
  public static final int search_mag_icon = 0x7f080195;
  
  public static final int search_plate = 0x7f080196;
  
  public static final int search_src_text = 0x7f080197;
  
  public static final int search_voice_btn = 0x7f080198;
  
  public static final int select_dialog_listview = 0x7f080199;
  
  public static final int selected = 0x7f08019a;
  
  public static final int selection_type = 0x7f08019b;
  
  /**
   * The 21 sensors_analytics_ names hold 0x19c to 0x1b0, and the four sensorsdata_analytics_ names
   * follow at 0x1b1 to 0x1b4, because after the shared sensors the underscore (95) sorts before d
   * (100). fragment_name and fragment_name2 in this run are adjacent by the prefix rule.
   */
  public static final int sensors_analytics_debug_mode_cancel = 0x7f08019c;
  
  public static final int sensors_analytics_debug_mode_message = 0x7f08019d;
  
  public static final int sensors_analytics_debug_mode_only = 0x7f08019e;
  
  public static final int sensors_analytics_debug_mode_title = 0x7f08019f;
  
  public static final int sensors_analytics_debug_mode_track = 0x7f0801a0;
  
  public static final int sensors_analytics_loading = 0x7f0801a1;
  
  public static final int sensors_analytics_pairing_code = 0x7f0801a2;
  
  public static final int sensors_analytics_rotate_layout = 0x7f0801a3;
  
  public static final int sensors_analytics_tag_view_activity = 0x7f0801a4;
  
  public static final int sensors_analytics_tag_view_fragment_name = 0x7f0801a5;
  
  public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f0801a6;
  
  public static final int sensors_analytics_tag_view_id = 0x7f0801a7;
  
  public static final int sensors_analytics_tag_view_ignored = 0x7f0801a8;
  
  public static final int sensors_analytics_tag_view_keyboard = 0x7f0801a9;
  
  public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f0801aa;
  
  public static final int sensors_analytics_tag_view_properties = 0x7f0801ab;
  
  public static final int sensors_analytics_tag_view_rn_key = 0x7f0801ac;
  
  public static final int sensors_analytics_tag_view_value = 0x7f0801ad;
  
  public static final int sensors_analytics_tag_view_webview = 0x7f0801ae;
  
  public static final int sensors_analytics_tag_view_webview_visual = 0x7f0801af;
  
  public static final int sensors_analytics_verification_code_title = 0x7f0801b0;
  
  /**
   * loading_image1 through loading_image4 hold consecutive values 0x1b1 to 0x1b4. Their suffixes
   * are single digits, so their numeric and text order match.
   */
  public static final int sensorsdata_analytics_loading_image1 = 0x7f0801b1;
  
  public static final int sensorsdata_analytics_loading_image2 = 0x7f0801b2;
  
  public static final int sensorsdata_analytics_loading_image3 = 0x7f0801b3;
  
  public static final int sensorsdata_analytics_loading_image4 = 0x7f0801b4;
  
  public static final int setting = 0x7f0801b5;
  
  public static final int shortcut = 0x7f0801b6;
  
  public static final int showCustom = 0x7f0801b7;
  
  public static final int showHome = 0x7f0801b8;
  
  public static final int showTitle = 0x7f0801b9;
  
  public static final int shuyin = 0x7f0801ba;
  
  public static final int sin = 0x7f0801bb;
  
  public static final int skipCollapsed = 0x7f0801bc;
  
  public static final int slide = 0x7f0801bd;
  
  public static final int snackbar_action = 0x7f0801be;
  
  public static final int snackbar_text = 0x7f0801bf;
  
  public static final int snap = 0x7f0801c0;
  
  public static final int snapMargins = 0x7f0801c1;
  
  public static final int software = 0x7f0801c2;
  
  public static final int software_agreement = 0x7f0801c3;
  
  public static final int spacer = 0x7f0801c4;
  
  public static final int special_effects_controller_view_tag = 0x7f0801c5;
  
  public static final int spline = 0x7f0801c6;
  
  public static final int split_action_bar = 0x7f0801c7;
  
  public static final int spread = 0x7f0801c8;
  
  public static final int spread_inside = 0x7f0801c9;
  
  public static final int square = 0x7f0801ca;
  
  public static final int src_atop = 0x7f0801cb;
  
  public static final int src_in = 0x7f0801cc;
  
  public static final int src_over = 0x7f0801cd;
  
  public static final int standard = 0x7f0801ce;
  
  public static final int start = 0x7f0801cf;
  
  public static final int startHorizontal = 0x7f0801d0;
  
  public static final int startToEnd = 0x7f0801d1;
  
  public static final int startVertical = 0x7f0801d2;
  
  public static final int staticLayout = 0x7f0801d3;
  
  public static final int staticPostLayout = 0x7f0801d4;
  
  public static final int stop = 0x7f0801d5;
  
  public static final int stretch = 0x7f0801d6;
  
  public static final int submenuarrow = 0x7f0801d7;
  
  public static final int submit_area = 0x7f0801d8;
  
  public static final int tabMode = 0x7f0801d9;
  
  /**
   * The tag_ names hold 0x1da to 0x1e6. Like every constant here they have 0x7f as their top byte,
   * so they meet the rule of View.setTag(int, Object) that a key must be an application resource
   * ID; a plain small int such as 1 would be rejected as a key.
   */
  public static final int tag_accessibility_actions = 0x7f0801da;
  
  public static final int tag_accessibility_clickable_spans = 0x7f0801db;
  
  public static final int tag_accessibility_heading = 0x7f0801dc;
  
  public static final int tag_accessibility_pane_title = 0x7f0801dd;
  
  public static final int tag_on_apply_window_listener = 0x7f0801de;
  
  public static final int tag_on_receive_content_listener = 0x7f0801df;
  
  public static final int tag_on_receive_content_mime_types = 0x7f0801e0;
  
  public static final int tag_screen_reader_focusable = 0x7f0801e1;
  
  public static final int tag_state_description = 0x7f0801e2;
  
  public static final int tag_transition_group = 0x7f0801e3;
  
  public static final int tag_unhandled_key_event_manager = 0x7f0801e4;
  
  public static final int tag_unhandled_key_listeners = 0x7f0801e5;
  
  public static final int tag_window_insets_animation_callback = 0x7f0801e6;
  
  public static final int test_checkbox_android_button_tint = 0x7f0801e7;
  
  public static final int test_checkbox_app_button_tint = 0x7f0801e8;
  
  public static final int test_radiobutton_android_button_tint = 0x7f0801e9;
  
  public static final int test_radiobutton_app_button_tint = 0x7f0801ea;
  
  /**
   * text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart and textTop run from
   * 0x1eb to 0x1f1. The order is set by the character after text: none, then 2 (50), E (69), S
   * (83) and T (84). The underscore (95) and i (105) follow, so text_input_ sits at 0x1f2 to
   * 0x1f4, before textinput_ at 0x1f5 to 0x1fa.
   */
  public static final int text = 0x7f0801eb;
  
  public static final int text2 = 0x7f0801ec;
  
  public static final int textEnd = 0x7f0801ed;
  
  public static final int textSpacerNoButtons = 0x7f0801ee;
  
  public static final int textSpacerNoTitle = 0x7f0801ef;
  
  public static final int textStart = 0x7f0801f0;
  
  public static final int textTop = 0x7f0801f1;
  
  public static final int text_input_end_icon = 0x7f0801f2;
  
  public static final int text_input_error_icon = 0x7f0801f3;
  
  public static final int text_input_start_icon = 0x7f0801f4;
  
  public static final int textinput_counter = 0x7f0801f5;
  
  public static final int textinput_error = 0x7f0801f6;
  
  public static final int textinput_helper_text = 0x7f0801f7;
  
  public static final int textinput_placeholder = 0x7f0801f8;
  
  public static final int textinput_prefix_text = 0x7f0801f9;
  
  public static final int textinput_suffix_text = 0x7f0801fa;
  
  public static final int time = 0x7f0801fb;
  
  public static final int title = 0x7f0801fc;
  
  public static final int titleDividerNoCustom = 0x7f0801fd;
  
  public static final int title_template = 0x7f0801fe;
  
  public static final int toast_img = 0x7f0801ff;
  
  public static final int toast_text = 0x7f080200;
  
  public static final int toggle = 0x7f080201;
  
  public static final int top = 0x7f080202;
  
  public static final int topPanel = 0x7f080203;
  
  public static final int touch_outside = 0x7f080204;
  
  public static final int transitionToEnd = 0x7f080205;
  
  public static final int transitionToStart = 0x7f080206;
  
  /**
   * transition_current_scene starts the underscore group at 0x207, after transitionToEnd and
   * transitionToStart, because T (84) sorts before the underscore (95).
   */
  public static final int transition_current_scene = 0x7f080207;
  
  public static final int transition_layout_save = 0x7f080208;
  
  public static final int transition_position = 0x7f080209;
  
  public static final int transition_scene_layoutid_cache = 0x7f08020a;
  
  public static final int transition_transform = 0x7f08020b;
  
  public static final int triangle = 0x7f08020c;
  
  public static final int unchecked = 0x7f08020d;
  
  public static final int uniform = 0x7f08020e;
  
  public static final int unlabeled = 0x7f08020f;
  
  public static final int up = 0x7f080210;
  
  public static final int update_content = 0x7f080211;
  
  public static final int update_memory = 0x7f080212;
  
  /**
   * us (0x213) and us_text (0x214) come before useLogo (0x215) because the underscore (95)
   * precedes e (101). That puts one unrelated entry between us_text and the user names that start
   * at 0x216.
   */
  public static final int us = 0x7f080213;
  
  public static final int us_text = 0x7f080214;
  
  public static final int useLogo = 0x7f080215;
  
  public static final int user = 0x7f080216;
  
  public static final int user_agreement = 0x7f080217;
  
  public static final int user_icon = 0x7f080218;
  
  public static final int user_id = 0x7f080219;
  
  public static final int user_name = 0x7f08021a;
  
  public static final int user_text = 0x7f08021b;
  
  public static final int user_time = 0x7f08021c;
  
  public static final int version = 0x7f08021d;
  
  public static final int version_image = 0x7f08021e;
  
  public static final int version_name = 0x7f08021f;
  
  public static final int version_red = 0x7f080220;
  
  public static final int version_text = 0x7f080221;
  
  public static final int version_text_v = 0x7f080222;
  
  public static final int vertical = 0x7f080223;
  
  public static final int view_offset_helper = 0x7f080224;
  
  public static final int view_select_arrow = 0x7f080225;
  
  public static final int view_tree_lifecycle_owner = 0x7f080226;
  
  public static final int view_tree_saved_state_registry_owner = 0x7f080227;
  
  public static final int view_tree_view_model_store_owner = 0x7f080228;
  
  public static final int vip = 0x7f080229;
  
  public static final int vip_buy = 0x7f08022a;
  
  public static final int vip_code = 0x7f08022b;
  
  public static final int visible = 0x7f08022c;
  
  public static final int visible_removing_fragment_view_tag = 0x7f08022d;
  
  public static final int web = 0x7f08022e;
  
  public static final int webView_frame = 0x7f08022f;
  
  public static final int webView_layout = 0x7f080230;
  
  public static final int web_linearlayout = 0x7f080231;
  
  public static final int withText = 0x7f080232;
  
  public static final int withinBounds = 0x7f080233;
  
  public static final int work = 0x7f080234;
  
  public static final int works_setting = 0x7f080235;
  
  public static final int wrap = 0x7f080236;
  
  public static final int wrap_content = 0x7f080237;
  
  public static final int yuan = 0x7f080238;
  
  /**
   * zero_corner_chip closes the list at 0x7f080239, entry 569. The class therefore holds 570 IDs
   * and uses 570 of the 65,536 entries the low 16 bits allow, and no value in it exceeds this one.
   */
  public static final int zero_corner_chip = 0x7f080239;
}
