/*
 * Gives each drawable resource of the app a named int constant, so Java code can name a drawable
 * by symbol instead of by a raw number. The class has no methods and no mutable state. Each field
 * is an independent constant that callers read directly, and there is no call order to follow.
 * Names fall into prefix runs such as abc_, bg_, ease_, ksad_, rp_, shape_ and tt_, and because
 * the whole list is sorted, each run fills one contiguous block of entry indexes. Code outside
 * com.dradetix.android must import R$drawable or use its full name, and it writes R$drawable.name
 * rather than R.drawable.name.
 */
package com.dradetix.android;

/**
 * Holds the drawable IDs of package com.dradetix.android as int constants. Each value uses the
 * platform's 0xPPTTEEEE layout: package byte 0x7f, type byte 0x08 (shared by every entry here) and
 * a 16-bit entry index. For example, 0x7f0804bc splits into package 0x7f, type 0x08 and entry
 * 0x04bc = 1212. The entries run without gaps from 6 to 1212, 1207 constants in all. They are
 * ordered by the character codes of their names, not by any number inside a name. Every field is a
 * static final int with a constant initializer, so Java copies the number into each class that
 * reads it when that class is compiled. A class built against an older copy of this file keeps the
 * old number until it is rebuilt. The same rule lets these fields serve as switch case labels.
 * Resources.getDrawable and ContextCompat.getDrawable resolve these values against this app's
 * package and throw Resources.NotFoundException for an int that names no resource there.
 */
public final class R$drawable {
  /**
   * The constructor is private and empty, so no code outside the class can create an instance. The
   * class is also final and every other member is static, so reading R$drawable.name is the only
   * way to use it, and no subclass can add fields.
   */
  private R$drawable() {}
  /**
   * At 0x7f080006, which is 2131230726 in decimal, this is the smallest value in the class. Every
   * value here shares the same upper 16 bits, so the entry index of a field is 6 plus the number
   * of fields above it. For abc_vector_test, with 86 fields above, that gives 92, which matches
   * its 0x5c.
   */
  public static final int a = 0x7f080006;  // drawable:a
  /**
   * Starts the abc_ run of 86 constants, entries 7 (0x007) through 92 (0x05c).
   * abc_ab_share_pack_mtrl_alpha comes before abc_action_bar_item_background_material because,
   * after the shared abc_a, the letter b (98) is below c (99).
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;  // drawable:abc_ab_share_pack_mtrl_alpha
  public static final int abc_action_bar_item_background_material = 0x7f080008;  // drawable:abc_action_bar_item_background_material
  public static final int abc_btn_borderless_material = 0x7f080009;  // drawable:abc_btn_borderless_material
  /**
   * A name that is a strict prefix of another name sorts first. So abc_btn_check_material takes
   * entry 10 (0x0a) and abc_btn_check_material_anim takes entry 11 (0x0b). The radio pair below
   * follows the same rule at entries 16 and 17.
   */
  public static final int abc_btn_check_material = 0x7f08000a;  // drawable:abc_btn_check_material
  public static final int abc_btn_check_material_anim = 0x7f08000b;  // drawable:abc_btn_check_material_anim
  /**
   * The suffixes _000 and _015 are compared one character at a time, and here that order happens
   * to match the numbers, giving entries 12 (0x0c) and 13 (0x0d). Code that reaches one of these
   * IDs by adding 1 to the other relies on no name ever sorting between them.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;  // drawable:abc_btn_check_to_on_mtrl_000
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;  // drawable:abc_btn_check_to_on_mtrl_015
  public static final int abc_btn_colored_material = 0x7f08000e;  // drawable:abc_btn_colored_material
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;  // drawable:abc_btn_default_mtrl_shape
  public static final int abc_btn_radio_material = 0x7f080010;  // drawable:abc_btn_radio_material
  public static final int abc_btn_radio_material_anim = 0x7f080011;  // drawable:abc_btn_radio_material_anim
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;  // drawable:abc_btn_radio_to_on_mtrl_000
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;  // drawable:abc_btn_radio_to_on_mtrl_015
  /**
   * After three shared zeros, the fourth character 0 (48) is below 1 (49). So the _00001 name
   * takes entry 20 (0x14) and the _00012 name takes entry 21 (0x15), and the digits beyond that
   * point play no part in the order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;  // drawable:abc_btn_switch_to_on_mtrl_00001
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;  // drawable:abc_btn_switch_to_on_mtrl_00012
  /**
   * The abc_cab_ names follow abc_btn_ because c (99) is above b (98) at the fifth character.
   * Within the group, abc_cab_background_internal_bg (entry 22, 0x16) precedes the two
   * abc_cab_background_top_ names, since i (105) is below t (116).
   */
  public static final int abc_cab_background_internal_bg = 0x7f080016;  // drawable:abc_cab_background_internal_bg
  public static final int abc_cab_background_top_material = 0x7f080017;  // drawable:abc_cab_background_top_material
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;  // drawable:abc_cab_background_top_mtrl_alpha
  public static final int abc_control_background_material = 0x7f080019;  // drawable:abc_control_background_material
  public static final int abc_dialog_material_background = 0x7f08001a;  // drawable:abc_dialog_material_background
  public static final int abc_edit_text_material = 0x7f08001b;  // drawable:abc_edit_text_material
  /**
   * Opens the abc_ic_ block at entry 28 (0x1c). The block runs to abc_ic_voice_search_api_material
   * at entry 46 (0x2e), 19 constants ordered by the word after abc_ic_: ab, arrow, clear, commit,
   * go, menu, search, star, then voice.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001c;  // drawable:abc_ic_ab_back_material
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;  // drawable:abc_ic_arrow_drop_right_black_24dp
  public static final int abc_ic_clear_material = 0x7f08001e;  // drawable:abc_ic_clear_material
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;  // drawable:abc_ic_commit_search_api_mtrl_alpha
  public static final int abc_ic_go_search_api_material = 0x7f080020;  // drawable:abc_ic_go_search_api_material
  /**
   * The abc_ic_menu_ names run from copy through share at entries 33 to 38 (0x21 to 0x26), ordered
   * c, c, o, p, s, s. abc_ic_menu_copy_mtrl_am_alpha precedes abc_ic_menu_cut_mtrl_alpha because o
   * (111) is below u (117).
   */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;  // drawable:abc_ic_menu_copy_mtrl_am_alpha
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;  // drawable:abc_ic_menu_cut_mtrl_alpha
  public static final int abc_ic_menu_overflow_material = 0x7f080023;  // drawable:abc_ic_menu_overflow_material
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;  // drawable:abc_ic_menu_paste_mtrl_am_alpha
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;  // drawable:abc_ic_menu_selectall_mtrl_alpha
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;  // drawable:abc_ic_menu_share_mtrl_alpha
  public static final int abc_ic_search_api_material = 0x7f080027;  // drawable:abc_ic_search_api_material
  /**
   * The sizes 16dp, 36dp and 48dp come out in numeric order only because each has two digits. The
   * abc_ic_star_black_ names take entries 40 to 42 and the abc_ic_star_half_black_ names take 43
   * to 45, since b (98) is below h (104).
   */
  public static final int abc_ic_star_black_16dp = 0x7f080028;  // drawable:abc_ic_star_black_16dp
  public static final int abc_ic_star_black_36dp = 0x7f080029;  // drawable:abc_ic_star_black_36dp
  public static final int abc_ic_star_black_48dp = 0x7f08002a;  // drawable:abc_ic_star_black_48dp
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;  // drawable:abc_ic_star_half_black_16dp
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;  // drawable:abc_ic_star_half_black_36dp
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;  // drawable:abc_ic_star_half_black_48dp
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;  // drawable:abc_ic_voice_search_api_material
  /**
   * In each _dark and _light pair that otherwise match, _dark comes first because d (100) is below
   * l (108). This pair takes entries 47 (0x2f) and 48 (0x30), and a 0x2f-to-0x30 step is still an
   * increase of one.
   */
  public static final int abc_item_background_holo_dark = 0x7f08002f;  // drawable:abc_item_background_holo_dark
  public static final int abc_item_background_holo_light = 0x7f080030;  // drawable:abc_item_background_holo_light
  public static final int abc_list_divider_material = 0x7f080031;  // drawable:abc_list_divider_material
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;  // drawable:abc_list_divider_mtrl_alpha
  /**
   * The list names sort as focused, longpressed, pressed, then selector, using their first letters
   * f, l, p and s. Together they fill entries 51 (0x33) through 60 (0x3c) with no gap.
   */
  public static final int abc_list_focused_holo = 0x7f080033;  // drawable:abc_list_focused_holo
  public static final int abc_list_longpressed_holo = 0x7f080034;  // drawable:abc_list_longpressed_holo
  public static final int abc_list_pressed_holo_dark = 0x7f080035;  // drawable:abc_list_pressed_holo_dark
  public static final int abc_list_pressed_holo_light = 0x7f080036;  // drawable:abc_list_pressed_holo_light
  /**
   * abc_list_selector_background_transition_holo_dark (entry 55) precedes
   * abc_list_selector_disabled_holo_dark (entry 57) because b is below d. Both precede
   * abc_list_selector_holo_dark (entry 59) because d (100) is below h (104).
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;  // drawable:abc_list_selector_background_transition_holo_dark
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;  // drawable:abc_list_selector_background_transition_holo_light
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;  // drawable:abc_list_selector_disabled_holo_dark
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;  // drawable:abc_list_selector_disabled_holo_light
  public static final int abc_list_selector_holo_dark = 0x7f08003b;  // drawable:abc_list_selector_holo_dark
  public static final int abc_list_selector_holo_light = 0x7f08003c;  // drawable:abc_list_selector_holo_light
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;  // drawable:abc_menu_hardkey_panel_mtrl_mult
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;  // drawable:abc_popup_background_mtrl_mult
  /**
   * The three rating bar names follow indicator, material, small, since i (105) is below m (109),
   * which is below s (115). They take entries 63 (0x3f), 64 (0x40) and 65 (0x41).
   */
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;  // drawable:abc_ratingbar_indicator_material
  public static final int abc_ratingbar_material = 0x7f080040;  // drawable:abc_ratingbar_material
  public static final int abc_ratingbar_small_material = 0x7f080041;  // drawable:abc_ratingbar_small_material
  /**
   * abc_scrubber_control_off_mtrl_alpha (entry 66, 0x42) precedes the two control_to_pressed names
   * because o (111) is below t (116). The _000 and _005 suffixes then order as digits at entries
   * 67 and 68, and primary and track follow at 69 and 70.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;  // drawable:abc_scrubber_control_off_mtrl_alpha
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;  // drawable:abc_scrubber_control_to_pressed_mtrl_000
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;  // drawable:abc_scrubber_control_to_pressed_mtrl_005
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;  // drawable:abc_scrubber_primary_mtrl_alpha
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;  // drawable:abc_scrubber_track_mtrl_alpha
  /**
   * Thumb, tick_mark and track order by their second letter: h (104), i (105), r (114). That gives
   * entries 71, 72 and 73 (0x47 to 0x49).
   */
  public static final int abc_seekbar_thumb_material = 0x7f080047;  // drawable:abc_seekbar_thumb_material
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;  // drawable:abc_seekbar_tick_mark_material
  public static final int abc_seekbar_track_material = 0x7f080049;  // drawable:abc_seekbar_track_material
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;  // drawable:abc_spinner_mtrl_am_alpha
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;  // drawable:abc_spinner_textfield_background_material
  public static final int abc_switch_thumb_material = 0x7f08004c;  // drawable:abc_switch_thumb_material
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;  // drawable:abc_switch_track_mtrl_alpha
  public static final int abc_tab_indicator_material = 0x7f08004e;  // drawable:abc_tab_indicator_material
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;  // drawable:abc_tab_indicator_mtrl_alpha
  /**
   * abc_text_cursor_material (entry 80, 0x50) and the abc_text_select_handle_ names precede every
   * abc_textfield_ name, because after abc_text the underscore (95) is below f (102). The six
   * handle names fill entries 81 to 86 in left, middle, right order.
   */
  public static final int abc_text_cursor_material = 0x7f080050;  // drawable:abc_text_cursor_material
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;  // drawable:abc_text_select_handle_left_mtrl_dark
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;  // drawable:abc_text_select_handle_left_mtrl_light
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;  // drawable:abc_text_select_handle_middle_mtrl_dark
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;  // drawable:abc_text_select_handle_middle_mtrl_light
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;  // drawable:abc_text_select_handle_right_mtrl_dark
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;  // drawable:abc_text_select_handle_right_mtrl_light
  /**
   * abc_textfield_activated_mtrl_alpha (87) and abc_textfield_default_mtrl_alpha (88) come before
   * the three abc_textfield_search_ names at 89 to 91, since a (97) is below d (100), which is
   * below s (115).
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;  // drawable:abc_textfield_activated_mtrl_alpha
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;  // drawable:abc_textfield_default_mtrl_alpha
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;  // drawable:abc_textfield_search_activated_mtrl_alpha
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;  // drawable:abc_textfield_search_default_mtrl_alpha
  public static final int abc_textfield_search_material = 0x7f08005b;  // drawable:abc_textfield_search_material
  /**
   * Last of the abc_ run, at entry 92 (0x5c). Because the list is sorted and has no gaps, a range
   * test from abc_ab_share_pack_mtrl_alpha to abc_vector_test, both ends included, matches exactly
   * the 86 abc_ values in this file.
   */
  public static final int abc_vector_test = 0x7f08005c;  // drawable:abc_vector_test
  /**
   * Entry 93 (0x5d). At the second character, r (114) is above b (98), which puts this name after
   * every abc_ name. It comes before the authsdk_ names because r is below u (117).
   */
  public static final int arrow = 0x7f08005d;  // drawable:arrow
  /**
   * Starts the authsdk_ run of 8 constants, entries 94 to 101 (0x5e to 0x65).
   * authsdk_checkbox_checked_bg precedes authsdk_checkbox_uncheck_bg because c (99) is below u
   * (117).
   */
  public static final int authsdk_bg_loading_dialog = 0x7f08005e;  // drawable:authsdk_bg_loading_dialog
  public static final int authsdk_checkbox_checked_bg = 0x7f08005f;  // drawable:authsdk_checkbox_checked_bg
  public static final int authsdk_checkbox_uncheck_bg = 0x7f080060;  // drawable:authsdk_checkbox_uncheck_bg
  public static final int authsdk_dialog_login_btn_bg = 0x7f080061;  // drawable:authsdk_dialog_login_btn_bg
  public static final int authsdk_dialog_shape_corner = 0x7f080062;  // drawable:authsdk_dialog_shape_corner
  public static final int authsdk_load_dot_white = 0x7f080063;  // drawable:authsdk_load_dot_white
  public static final int authsdk_return_bg = 0x7f080064;  // drawable:authsdk_return_bg
  public static final int authsdk_waiting_icon = 0x7f080065;  // drawable:authsdk_waiting_icon
  /**
   * Entries 102 (0x66) and 103 (0x67). The avd_ names follow the au names because v (118) is above
   * u (117), and hide precedes show because h (104) is below s (115).
   */
  public static final int avd_hide_password = 0x7f080066;  // drawable:avd_hide_password
  public static final int avd_show_password = 0x7f080067;  // drawable:avd_show_password
  /**
   * Starts the bg_ run of 55 constants, entries 104 (0x68) to 158 (0x9e). bg_0yuangou comes first
   * because the digit 0 (48) is below every lowercase letter, so any bg_ name beginning with a
   * digit sorts ahead of bg_ names beginning with a lowercase letter.
   */
  public static final int bg_0yuangou = 0x7f080068;  // drawable:bg_0yuangou
  public static final int bg_ad_reward = 0x7f080069;  // drawable:bg_ad_reward
  /**
   * bg_chat_row_tip (106, 0x6a) precedes bg_chuowohuati (107, 0x6b) because a (97) is below u
   * (117) at the second letter after bg_c.
   */
  public static final int bg_chat_row_tip = 0x7f08006a;  // drawable:bg_chat_row_tip
  public static final int bg_chuowohuati = 0x7f08006b;  // drawable:bg_chuowohuati
  public static final int bg_dkplayer_controller = 0x7f08006c;  // drawable:bg_dkplayer_controller
  public static final int bg_dynamic_details_follow = 0x7f08006d;  // drawable:bg_dynamic_details_follow
  public static final int bg_dynamic_item = 0x7f08006e;  // drawable:bg_dynamic_item
  public static final int bg_dynamic_send_edittext = 0x7f08006f;  // drawable:bg_dynamic_send_edittext
  public static final int bg_dynamic_whisper = 0x7f080070;  // drawable:bg_dynamic_whisper
  /**
   * bg_em_chat_error_item takes entry 113 (0x71). bg_em sorts after every bg_dynamic_ name because
   * e (101) is above d (100), and before bg_feiliwushi because e is below f (102).
   */
  public static final int bg_em_chat_error_item = 0x7f080071;  // drawable:bg_em_chat_error_item
  public static final int bg_feiliwushi = 0x7f080072;  // drawable:bg_feiliwushi
  public static final int bg_header_for_follow_dynamic = 0x7f080073;  // drawable:bg_header_for_follow_dynamic
  public static final int bg_huatiliebiao = 0x7f080074;  // drawable:bg_huatiliebiao
  public static final int bg_income_way_edittext = 0x7f080075;  // drawable:bg_income_way_edittext
  /**
   * _default and _selected differ at their first letter, d (100) versus s (115). That gives
   * bg_indicator_default entry 118 (0x76) and bg_indicator_selected entry 119 (0x77).
   */
  public static final int bg_indicator_default = 0x7f080076;  // drawable:bg_indicator_default
  public static final int bg_indicator_selected = 0x7f080077;  // drawable:bg_indicator_selected
  public static final int bg_invite_code = 0x7f080078;  // drawable:bg_invite_code
  public static final int bg_invite_qrcode = 0x7f080079;  // drawable:bg_invite_qrcode
  public static final int bg_item_circle = 0x7f08007a;  // drawable:bg_item_circle
  /**
   * The _normal and _selected pair takes entries 123 (0x7b) and 124 (0x7c), since n (110) is below
   * s (115).
   */
  public static final int bg_item_talk_normal = 0x7f08007b;  // drawable:bg_item_talk_normal
  public static final int bg_item_talk_selected = 0x7f08007c;  // drawable:bg_item_talk_selected
  public static final int bg_keyboard_item = 0x7f08007d;  // drawable:bg_keyboard_item
  public static final int bg_loading = 0x7f08007e;  // drawable:bg_loading
  public static final int bg_main_tab = 0x7f08007f;  // drawable:bg_main_tab
  /**
   * bg_message_dynamic_recv lands at 128 (0x80) and bg_message_dynamic_send at 129 (0x81), because
   * r (114) is below s (115). Crossing from 0x7f to 0x80 in the low byte has no effect on the
   * count of entries.
   */
  public static final int bg_message_dynamic_recv = 0x7f080080;  // drawable:bg_message_dynamic_recv
  public static final int bg_message_dynamic_send = 0x7f080081;  // drawable:bg_message_dynamic_send
  public static final int bg_mine_top = 0x7f080082;  // drawable:bg_mine_top
  public static final int bg_personal_center_level = 0x7f080083;  // drawable:bg_personal_center_level
  public static final int bg_phone_auth_page = 0x7f080084;  // drawable:bg_phone_auth_page
  public static final int bg_platform_way_normal = 0x7f080085;  // drawable:bg_platform_way_normal
  public static final int bg_platform_way_selected = 0x7f080086;  // drawable:bg_platform_way_selected
  /**
   * bg_progress_credit (135, 0x87) precedes bg_progressbar (136, 0x88). At the character after
   * bg_progress, the underscore (95) is below b (98), so in this file an underscore-continued name
   * sorts ahead of a letter-continued one.
   */
  public static final int bg_progress_credit = 0x7f080087;  // drawable:bg_progress_credit
  public static final int bg_progressbar = 0x7f080088;  // drawable:bg_progressbar
  /**
   * The two bg_pwd_ names take entries 137 (0x89) and 138 (0x8a), ordered by dialog before input,
   * d (100) below i (105).
   */
  public static final int bg_pwd_dialog = 0x7f080089;  // drawable:bg_pwd_dialog
  public static final int bg_pwd_input = 0x7f08008a;  // drawable:bg_pwd_input
  public static final int bg_reject_auth = 0x7f08008b;  // drawable:bg_reject_auth
  public static final int bg_reward_bottom = 0x7f08008c;  // drawable:bg_reward_bottom
  public static final int bg_search = 0x7f08008d;  // drawable:bg_search
  public static final int bg_self_talk = 0x7f08008e;  // drawable:bg_self_talk
  public static final int bg_shape_qr_code = 0x7f08008f;  // drawable:bg_shape_qr_code
  public static final int bg_shop_upload_input = 0x7f080090;  // drawable:bg_shop_upload_input
  /**
   * bg_splash is a strict prefix of bg_splash_drawable, so it comes first: entries 145 (0x91) and
   * 146 (0x92). Renaming either one would change that order only if the new name lost the prefix
   * relation.
   */
  public static final int bg_splash = 0x7f080091;  // drawable:bg_splash
  public static final int bg_splash_drawable = 0x7f080092;  // drawable:bg_splash_drawable
  public static final int bg_stroke_theme_color = 0x7f080093;  // drawable:bg_stroke_theme_color
  public static final int bg_task_cancel_order = 0x7f080094;  // drawable:bg_task_cancel_order
  public static final int bg_translate = 0x7f080095;  // drawable:bg_translate
  public static final int bg_unread_msg = 0x7f080096;  // drawable:bg_unread_msg
  public static final int bg_user_dynamic_publish_indicator = 0x7f080097;  // drawable:bg_user_dynamic_publish_indicator
  public static final int bg_user_level = 0x7f080098;  // drawable:bg_user_level
  public static final int bg_verify_code = 0x7f080099;  // drawable:bg_verify_code
  /**
   * The three bg_wallet_ names follow filter, recharge, withdraw, since f (102) is below r (114),
   * which is below w (119). They take entries 154 (0x9a) to 156 (0x9c).
   */
  public static final int bg_wallet_filter = 0x7f08009a;  // drawable:bg_wallet_filter
  public static final int bg_wallet_recharge = 0x7f08009b;  // drawable:bg_wallet_recharge
  public static final int bg_wallet_withdraw = 0x7f08009c;  // drawable:bg_wallet_withdraw
  public static final int bg_weichouzhong = 0x7f08009d;  // drawable:bg_weichouzhong
  /**
   * Last bg_ value, entry 158 (0x9e). It follows bg_weichouzhong because h (104) is above e (101)
   * at the second letter of the final word.
   */
  public static final int bg_whisper_content = 0x7f08009e;  // drawable:bg_whisper_content
  /**
   * blockquote (159, 0x9f) and bold (160, 0xa0) follow every bg_ name because the second letter l
   * (108) or o (111) is above g (103). They order between themselves by l before o.
   */
  public static final int blockquote = 0x7f08009f;  // drawable:blockquote
  public static final int bold = 0x7f0800a0;  // drawable:bold
  /**
   * Starts the btn_ run of 8 constants, entries 161 (0xa1) to 168 (0xa8).
   * btn_checkbox_checked_mtrl precedes btn_checkbox_checked_to_unchecked_mtrl_animation because m
   * (109) is below t (116) after checked_.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800a1;  // drawable:btn_checkbox_checked_mtrl
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a2;  // drawable:btn_checkbox_checked_to_unchecked_mtrl_animation
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a3;  // drawable:btn_checkbox_unchecked_mtrl
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a4;  // drawable:btn_checkbox_unchecked_to_checked_mtrl_animation
  /**
   * The four btn_radio_ names take 165 to 168. The two bare state names alternate with their _to_
   * animation names: off, off_to_on, on, on_to_off. That happens because off_ and on_ split at f
   * (102) below n (110), and each bare name is a prefix of its animation name.
   */
  public static final int btn_radio_off_mtrl = 0x7f0800a5;  // drawable:btn_radio_off_mtrl
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a6;  // drawable:btn_radio_off_to_on_mtrl_animation
  public static final int btn_radio_on_mtrl = 0x7f0800a7;  // drawable:btn_radio_on_mtrl
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a8;  // drawable:btn_radio_on_to_off_mtrl_animation
  /**
   * The button_ names follow btn_ because t (116) is below u (117) at the second letter.
   * button_circular_top_white_10 (169, 0xa9) precedes button_circular_white (170, 0xaa), since t
   * is below w.
   */
  public static final int button_circular_top_white_10 = 0x7f0800a9;  // drawable:button_circular_top_white_10
  public static final int button_circular_white = 0x7f0800aa;  // drawable:button_circular_white
  /**
   * The bv_ run holds 4 constants, entries 171 (0xab) to 174 (0xae), ordered like, loading, play,
   * progress. The two l names split at i (105) versus o (111).
   */
  public static final int bv_like_selector = 0x7f0800ab;  // drawable:bv_like_selector
  public static final int bv_loading = 0x7f0800ac;  // drawable:bv_loading
  public static final int bv_play_selector = 0x7f0800ad;  // drawable:bv_play_selector
  public static final int bv_progress_horizontal = 0x7f0800ae;  // drawable:bv_progress_horizontal
  /**
   * The d2_ names come before design_ because 2 (50) is below e (101). They hold entries 175
   * (0xaf) and 176 (0xb0).
   */
  public static final int d2_circle_button = 0x7f0800af;  // drawable:d2_circle_button
  public static final int d2_loading = 0x7f0800b0;  // drawable:d2_loading
  /**
   * The design_ run holds 6 constants, entries 177 (0xb1) to 182 (0xb6). design_ic_visibility
   * (179) is a prefix of design_ic_visibility_off (180), so it comes first.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800b1;  // drawable:design_bottom_navigation_item_background
  public static final int design_fab_background = 0x7f0800b2;  // drawable:design_fab_background
  public static final int design_ic_visibility = 0x7f0800b3;  // drawable:design_ic_visibility
  public static final int design_ic_visibility_off = 0x7f0800b4;  // drawable:design_ic_visibility_off
  public static final int design_password_eye = 0x7f0800b5;  // drawable:design_password_eye
  public static final int design_snackbar_background = 0x7f0800b6;  // drawable:design_snackbar_background
  /**
   * Starts the dkplayer_ run of 39 constants, entries 183 (0xb7) to 221 (0xdd).
   * dkplayer_battery_level comes first because b (98) is below i (105), so it sorts ahead of every
   * dkplayer_ic_ name.
   */
  public static final int dkplayer_battery_level = 0x7f0800b7;  // drawable:dkplayer_battery_level
  public static final int dkplayer_ic_action_arrow_back = 0x7f0800b8;  // drawable:dkplayer_ic_action_arrow_back
  public static final int dkplayer_ic_action_autorenew = 0x7f0800b9;  // drawable:dkplayer_ic_action_autorenew
  /**
   * The bare battery name (entry 186, 0xba) sorts ahead of the nine numbered ones by the prefix
   * rule. The numbered names run _10 to _90 at entries 187 (0xbb) to 195 (0xc3), and their numeric
   * order holds only because each suffix has two digits. So in this file the entry for level n is
   * 186 + n / 10: for _50 that is 186 + 5 = 191 (0xbf).
   */
  public static final int dkplayer_ic_action_battery = 0x7f0800ba;  // drawable:dkplayer_ic_action_battery
  public static final int dkplayer_ic_action_battery_10 = 0x7f0800bb;  // drawable:dkplayer_ic_action_battery_10
  public static final int dkplayer_ic_action_battery_20 = 0x7f0800bc;  // drawable:dkplayer_ic_action_battery_20
  public static final int dkplayer_ic_action_battery_30 = 0x7f0800bd;  // drawable:dkplayer_ic_action_battery_30
  public static final int dkplayer_ic_action_battery_40 = 0x7f0800be;  // drawable:dkplayer_ic_action_battery_40
  public static final int dkplayer_ic_action_battery_50 = 0x7f0800bf;  // drawable:dkplayer_ic_action_battery_50
  public static final int dkplayer_ic_action_battery_60 = 0x7f0800c0;  // drawable:dkplayer_ic_action_battery_60
  public static final int dkplayer_ic_action_battery_70 = 0x7f0800c1;  // drawable:dkplayer_ic_action_battery_70
  public static final int dkplayer_ic_action_battery_80 = 0x7f0800c2;  // drawable:dkplayer_ic_action_battery_80
  public static final int dkplayer_ic_action_battery_90 = 0x7f0800c3;  // drawable:dkplayer_ic_action_battery_90
  /**
   * After the battery names, brightness follows because a (97) is below r (114). Then come close,
   * fast_forward and fast_rewind at entries 196 to 199, with forward before rewind since f is
   * below r.
   */
  public static final int dkplayer_ic_action_brightness = 0x7f0800c4;  // drawable:dkplayer_ic_action_brightness
  public static final int dkplayer_ic_action_close = 0x7f0800c5;  // drawable:dkplayer_ic_action_close
  public static final int dkplayer_ic_action_fast_forward = 0x7f0800c6;  // drawable:dkplayer_ic_action_fast_forward
  public static final int dkplayer_ic_action_fast_rewind = 0x7f0800c7;  // drawable:dkplayer_ic_action_fast_rewind
  /**
   * The prefix rule puts fullscreen (200, 0xc8) before fullscreen_exit (201, 0xc9). The lock pair
   * that follows orders close before open at 202 and 203.
   */
  public static final int dkplayer_ic_action_fullscreen = 0x7f0800c8;  // drawable:dkplayer_ic_action_fullscreen
  public static final int dkplayer_ic_action_fullscreen_exit = 0x7f0800c9;  // drawable:dkplayer_ic_action_fullscreen_exit
  public static final int dkplayer_ic_action_lock_close = 0x7f0800ca;  // drawable:dkplayer_ic_action_lock_close
  public static final int dkplayer_ic_action_lock_open = 0x7f0800cb;  // drawable:dkplayer_ic_action_lock_open
  /**
   * pause (204) precedes play_arrow (205) because a (97) is below l (108). replay (206) follows,
   * then volume_off (207) and volume_up (208), which split at o versus u.
   */
  public static final int dkplayer_ic_action_pause = 0x7f0800cc;  // drawable:dkplayer_ic_action_pause
  public static final int dkplayer_ic_action_play_arrow = 0x7f0800cd;  // drawable:dkplayer_ic_action_play_arrow
  public static final int dkplayer_ic_action_replay = 0x7f0800ce;  // drawable:dkplayer_ic_action_replay
  public static final int dkplayer_ic_action_volume_off = 0x7f0800cf;  // drawable:dkplayer_ic_action_volume_off
  public static final int dkplayer_ic_action_volume_up = 0x7f0800d0;  // drawable:dkplayer_ic_action_volume_up
  /**
   * layer_progress_bar (209, 0xd1) precedes progress_loading (210, 0xd2), since l (108) is below p
   * (112). Both sort after the ic_ names because i (105) is below l.
   */
  public static final int dkplayer_layer_progress_bar = 0x7f0800d1;  // drawable:dkplayer_layer_progress_bar
  public static final int dkplayer_progress_loading = 0x7f0800d2;  // drawable:dkplayer_progress_loading
  /**
   * The bare thumb name comes first by the prefix rule, then _normal and _pressed by n (110) below
   * p (112). That gives entries 211 (0xd3) to 213 (0xd5).
   */
  public static final int dkplayer_seekbar_thumb = 0x7f0800d3;  // drawable:dkplayer_seekbar_thumb
  public static final int dkplayer_seekbar_thumb_normal = 0x7f0800d4;  // drawable:dkplayer_seekbar_thumb_normal
  public static final int dkplayer_seekbar_thumb_pressed = 0x7f0800d5;  // drawable:dkplayer_seekbar_thumb_pressed
  /**
   * The three selector names order full_screen, lock, play at entries 214 (0xd6) to 216 (0xd8),
   * following their first letters f, l and p.
   */
  public static final int dkplayer_selector_full_screen_button = 0x7f0800d6;  // drawable:dkplayer_selector_full_screen_button
  public static final int dkplayer_selector_lock_button = 0x7f0800d7;  // drawable:dkplayer_selector_lock_button
  public static final int dkplayer_selector_play_button = 0x7f0800d8;  // drawable:dkplayer_selector_play_button
  public static final int dkplayer_shape_back_bg = 0x7f0800d9;  // drawable:dkplayer_shape_back_bg
  public static final int dkplayer_shape_play_bg = 0x7f0800da;  // drawable:dkplayer_shape_play_bg
  /**
   * dkplayer_shape_standard_controller_top_bg (219, 0xdb) precedes
   * dkplayer_shape_stardard_controller_bottom_bg (220, 0xdc). The order is decided at the fourth
   * letter of that word, where n (110) is below r (114), so top sorts ahead of bottom here.
   */
  public static final int dkplayer_shape_standard_controller_top_bg = 0x7f0800db;  // drawable:dkplayer_shape_standard_controller_top_bg
  public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f0800dc;  // drawable:dkplayer_shape_stardard_controller_bottom_bg
  public static final int dkplayer_shape_status_view_btn = 0x7f0800dd;  // drawable:dkplayer_shape_status_view_btn
  /**
   * Entry 222 (0xde). This name follows every dkplayer_ name because, after the shared d, the
   * second letter r (114) is above k (107). It precedes the ease_ names because d is below e.
   */
  public static final int drawable_link_edit = 0x7f0800de;  // drawable:drawable_link_edit
  /**
   * Starts the ease_ run of 132 constants, entries 223 (0xdf) to 354 (0x162). Within it,
   * ease_alert_ sorts before ease_app because l (108) is below p (112).
   */
  public static final int ease_alert_click_bg = 0x7f0800df;  // drawable:ease_alert_click_bg
  public static final int ease_app_panel_video_icon = 0x7f0800e0;  // drawable:ease_app_panel_video_icon
  /**
   * The two del_btn names split at normal versus pressed, giving entries 225 (0xe1) and 226
   * (0xe2). ease_appitem follows ease_app_panel because the underscore (95) is below i (105).
   */
  public static final int ease_appitem_del_btn_normal = 0x7f0800e1;  // drawable:ease_appitem_del_btn_normal
  public static final int ease_appitem_del_btn_pressed = 0x7f0800e2;  // drawable:ease_appitem_del_btn_pressed
  public static final int ease_blue_add = 0x7f0800e3;  // drawable:ease_blue_add
  /**
   * The ease_btn_blue_ names order normal_shape, pressed_shape, selector at 228 to 230, following
   * n, p and s. The ease_btn_cancel_ names follow because b (98) is below c (99).
   */
  public static final int ease_btn_blue_normal_shape = 0x7f0800e4;  // drawable:ease_btn_blue_normal_shape
  public static final int ease_btn_blue_pressed_shape = 0x7f0800e5;  // drawable:ease_btn_blue_pressed_shape
  public static final int ease_btn_blue_selector = 0x7f0800e6;  // drawable:ease_btn_blue_selector
  public static final int ease_btn_cancel_bj = 0x7f0800e7;  // drawable:ease_btn_cancel_bj
  public static final int ease_btn_cancel_normal_shape = 0x7f0800e8;  // drawable:ease_btn_cancel_normal_shape
  public static final int ease_btn_cancel_pressed_shape = 0x7f0800e9;  // drawable:ease_btn_cancel_pressed_shape
  /**
   * Starts the 24 ease_chat_ names, entries 234 (0xea) to 257 (0x101). The word after chat_
   * decides the order: edit, face, image, item, location, press, send, takepic, video, voice.
   */
  public static final int ease_chat_edit_normal = 0x7f0800ea;  // drawable:ease_chat_edit_normal
  public static final int ease_chat_face_normal = 0x7f0800eb;  // drawable:ease_chat_face_normal
  public static final int ease_chat_face_pressed = 0x7f0800ec;  // drawable:ease_chat_face_pressed
  public static final int ease_chat_image_normal = 0x7f0800ed;  // drawable:ease_chat_image_normal
  public static final int ease_chat_image_pressed = 0x7f0800ee;  // drawable:ease_chat_image_pressed
  public static final int ease_chat_image_selector = 0x7f0800ef;  // drawable:ease_chat_image_selector
  public static final int ease_chat_item_file = 0x7f0800f0;  // drawable:ease_chat_item_file
  public static final int ease_chat_location_normal = 0x7f0800f1;  // drawable:ease_chat_location_normal
  public static final int ease_chat_location_pressed = 0x7f0800f2;  // drawable:ease_chat_location_pressed
  public static final int ease_chat_location_selector = 0x7f0800f3;  // drawable:ease_chat_location_selector
  /**
   * The bare ease_chat_press_speak_btn (244, 0xf4) precedes its _normal and _pressed forms at 245
   * and 246 by the prefix rule.
   */
  public static final int ease_chat_press_speak_btn = 0x7f0800f4;  // drawable:ease_chat_press_speak_btn
  public static final int ease_chat_press_speak_btn_normal = 0x7f0800f5;  // drawable:ease_chat_press_speak_btn_normal
  public static final int ease_chat_press_speak_btn_pressed = 0x7f0800f6;  // drawable:ease_chat_press_speak_btn_pressed
  public static final int ease_chat_send_btn_normal = 0x7f0800f7;  // drawable:ease_chat_send_btn_normal
  public static final int ease_chat_send_btn_pressed = 0x7f0800f8;  // drawable:ease_chat_send_btn_pressed
  public static final int ease_chat_send_btn_selector = 0x7f0800f9;  // drawable:ease_chat_send_btn_selector
  public static final int ease_chat_takepic_normal = 0x7f0800fa;  // drawable:ease_chat_takepic_normal
  public static final int ease_chat_takepic_pressed = 0x7f0800fb;  // drawable:ease_chat_takepic_pressed
  public static final int ease_chat_takepic_selector = 0x7f0800fc;  // drawable:ease_chat_takepic_selector
  /**
   * The call names split video (253 to 255) before voice (256, 257) at i (105) versus o (111). In
   * each pair, _receive comes before _self because r (114) is below s (115).
   */
  public static final int ease_chat_video_call_receive = 0x7f0800fd;  // drawable:ease_chat_video_call_receive
  public static final int ease_chat_video_call_self = 0x7f0800fe;  // drawable:ease_chat_video_call_self
  public static final int ease_chat_video_mask_to = 0x7f0800ff;  // drawable:ease_chat_video_mask_to
  public static final int ease_chat_voice_call_receive = 0x7f080100;  // drawable:ease_chat_voice_call_receive
  public static final int ease_chat_voice_call_self = 0x7f080101;  // drawable:ease_chat_voice_call_self
  /**
   * The ease_chatfrom_ names begin at entry 258 (0x102), after every ease_chat_ name. After
   * ease_chat, the underscore (95) is below f (102).
   */
  public static final int ease_chatfrom_bg = 0x7f080102;  // drawable:ease_chatfrom_bg
  public static final int ease_chatfrom_bg_focused = 0x7f080103;  // drawable:ease_chatfrom_bg_focused
  public static final int ease_chatfrom_bg_normal = 0x7f080104;  // drawable:ease_chatfrom_bg_normal
  public static final int ease_chatfrom_voice_playing = 0x7f080105;  // drawable:ease_chatfrom_voice_playing
  /**
   * ease_chatfrom_voice_playing (261) sorts ahead of its _f1, _f2, _f3 names by the prefix rule,
   * and those take 262 to 264 in digit order. One-digit suffixes keep the numeric order only while
   * the count stays below 10.
   */
  public static final int ease_chatfrom_voice_playing_f1 = 0x7f080106;  // drawable:ease_chatfrom_voice_playing_f1
  public static final int ease_chatfrom_voice_playing_f2 = 0x7f080107;  // drawable:ease_chatfrom_voice_playing_f2
  public static final int ease_chatfrom_voice_playing_f3 = 0x7f080108;  // drawable:ease_chatfrom_voice_playing_f3
  /**
   * ease_chatting_ names start at entry 265 (0x109), after ease_chatfrom_ because f (102) is below
   * t (116) at the fifth letter.
   */
  public static final int ease_chatting_biaoqing_btn_enable = 0x7f080109;  // drawable:ease_chatting_biaoqing_btn_enable
  public static final int ease_chatting_biaoqing_btn_normal = 0x7f08010a;  // drawable:ease_chatting_biaoqing_btn_normal
  /**
   * The keyboard names (267 to 269) precede the voice names (270 to 272) since k (107) is below v
   * (118). In each group, the bare _btn name comes first by the prefix rule.
   */
  public static final int ease_chatting_setmode_keyboard_btn = 0x7f08010b;  // drawable:ease_chatting_setmode_keyboard_btn
  public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f08010c;  // drawable:ease_chatting_setmode_keyboard_btn_normal
  public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f08010d;  // drawable:ease_chatting_setmode_keyboard_btn_pressed
  public static final int ease_chatting_setmode_voice_btn = 0x7f08010e;  // drawable:ease_chatting_setmode_voice_btn
  public static final int ease_chatting_setmode_voice_btn_normal = 0x7f08010f;  // drawable:ease_chatting_setmode_voice_btn_normal
  public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f080110;  // drawable:ease_chatting_setmode_voice_btn_pressed
  /**
   * ease_chatto_ starts at 273 (0x111) because, after ease_chatt, i (105) is below o (111). Its
   * voice_playing frames _f1 to _f3 end the group at 279 (0x117).
   */
  public static final int ease_chatto_bg = 0x7f080111;  // drawable:ease_chatto_bg
  public static final int ease_chatto_bg_focused = 0x7f080112;  // drawable:ease_chatto_bg_focused
  public static final int ease_chatto_bg_normal = 0x7f080113;  // drawable:ease_chatto_bg_normal
  public static final int ease_chatto_voice_playing = 0x7f080114;  // drawable:ease_chatto_voice_playing
  public static final int ease_chatto_voice_playing_f1 = 0x7f080115;  // drawable:ease_chatto_voice_playing_f1
  public static final int ease_chatto_voice_playing_f2 = 0x7f080116;  // drawable:ease_chatto_voice_playing_f2
  public static final int ease_chatto_voice_playing_f3 = 0x7f080117;  // drawable:ease_chatto_voice_playing_f3
  /**
   * close_icon (280, 0x118) precedes common_tab_bg (281): l (108) is below o (111). Then comm,
   * cont and conv order at the fourth letter by m, t and v, filling 281 to 285.
   */
  public static final int ease_close_icon = 0x7f080118;  // drawable:ease_close_icon
  public static final int ease_common_tab_bg = 0x7f080119;  // drawable:ease_common_tab_bg
  public static final int ease_contact_list_normal = 0x7f08011a;  // drawable:ease_contact_list_normal
  public static final int ease_contact_list_selected = 0x7f08011b;  // drawable:ease_contact_list_selected
  public static final int ease_conversation_normal = 0x7f08011c;  // drawable:ease_conversation_normal
  public static final int ease_conversation_selected = 0x7f08011d;  // drawable:ease_conversation_selected
  /**
   * The three default_ names (286 to 288) precede delete_expression (289) because f (102) is below
   * l (108) at the third letter.
   */
  public static final int ease_default_avatar = 0x7f08011e;  // drawable:ease_default_avatar
  public static final int ease_default_expression = 0x7f08011f;  // drawable:ease_default_expression
  public static final int ease_default_image = 0x7f080120;  // drawable:ease_default_image
  public static final int ease_delete_expression = 0x7f080121;  // drawable:ease_delete_expression
  /**
   * _selected (290, 0x122) precedes _unselected (291, 0x123) because s (115) is below u (117). A
   * leading un therefore sorts after the plain form.
   */
  public static final int ease_dot_emojicon_selected = 0x7f080122;  // drawable:ease_dot_emojicon_selected
  public static final int ease_dot_emojicon_unselected = 0x7f080123;  // drawable:ease_dot_emojicon_unselected
  /**
   * ease_dx_checkbox_gray_on (292) comes first since g (103) is below o (111). Then off (293)
   * precedes on (294) because f (102) is below n (110) at the second letter.
   */
  public static final int ease_dx_checkbox_gray_on = 0x7f080124;  // drawable:ease_dx_checkbox_gray_on
  public static final int ease_dx_checkbox_off = 0x7f080125;  // drawable:ease_dx_checkbox_off
  public static final int ease_dx_checkbox_on = 0x7f080126;  // drawable:ease_dx_checkbox_on
  public static final int ease_edit_text_bg = 0x7f080127;  // drawable:ease_edit_text_bg
  /**
   * ease_group_icon (296, 0x128) precedes ease_groups_icon (297, 0x129) because the underscore
   * (95) is below s (115).
   */
  public static final int ease_group_icon = 0x7f080128;  // drawable:ease_group_icon
  public static final int ease_groups_icon = 0x7f080129;  // drawable:ease_groups_icon
  /**
   * ease_ic_launcher (298, 0x12a) precedes ease_icon_marka (299, 0x12b): after ease_ic, the
   * underscore (95) is below o (111).
   */
  public static final int ease_ic_launcher = 0x7f08012a;  // drawable:ease_ic_launcher
  public static final int ease_icon_marka = 0x7f08012b;  // drawable:ease_icon_marka
  public static final int ease_input_bar_bg_active = 0x7f08012c;  // drawable:ease_input_bar_bg_active
  public static final int ease_input_bar_bg_normal = 0x7f08012d;  // drawable:ease_input_bar_bg_normal
  public static final int ease_location_msg = 0x7f08012e;  // drawable:ease_location_msg
  public static final int ease_login_error_icon = 0x7f08012f;  // drawable:ease_login_error_icon
  /**
   * The bare ease_mm_listitem (304, 0x130) leads its five suffixed forms at 305 to 309, ordered
   * disable, grey, grey_normal, pressed, simple. The two ease_mm_title_ names follow at 310 and
   * 311.
   */
  public static final int ease_mm_listitem = 0x7f080130;  // drawable:ease_mm_listitem
  public static final int ease_mm_listitem_disable = 0x7f080131;  // drawable:ease_mm_listitem_disable
  public static final int ease_mm_listitem_grey = 0x7f080132;  // drawable:ease_mm_listitem_grey
  public static final int ease_mm_listitem_grey_normal = 0x7f080133;  // drawable:ease_mm_listitem_grey_normal
  public static final int ease_mm_listitem_pressed = 0x7f080134;  // drawable:ease_mm_listitem_pressed
  public static final int ease_mm_listitem_simple = 0x7f080135;  // drawable:ease_mm_listitem_simple
  public static final int ease_mm_title_back = 0x7f080136;  // drawable:ease_mm_title_back
  public static final int ease_mm_title_remove = 0x7f080137;  // drawable:ease_mm_title_remove
  /**
   * ease_msg_state_fail_resend (312, 0x138) and its _pressed form (313) precede
   * ease_msg_state_failed_resend (314, 0x13a). After fail, the underscore (95) is below e (101).
   */
  public static final int ease_msg_state_fail_resend = 0x7f080138;  // drawable:ease_msg_state_fail_resend
  public static final int ease_msg_state_fail_resend_pressed = 0x7f080139;  // drawable:ease_msg_state_fail_resend_pressed
  public static final int ease_msg_state_failed_resend = 0x7f08013a;  // drawable:ease_msg_state_failed_resend
  public static final int ease_new_friends_icon = 0x7f08013b;  // drawable:ease_new_friends_icon
  public static final int ease_open_icon = 0x7f08013c;  // drawable:ease_open_icon
  /**
   * Starts 14 frames, _01 to _14, at entries 317 (0x13d) to 330 (0x14a). The two-digit padding
   * makes character order equal numeric order, so in this file frame n is 316 + n: _10 is 326.
   */
  public static final int ease_record_animate_01 = 0x7f08013d;  // drawable:ease_record_animate_01
  public static final int ease_record_animate_02 = 0x7f08013e;  // drawable:ease_record_animate_02
  public static final int ease_record_animate_03 = 0x7f08013f;  // drawable:ease_record_animate_03
  public static final int ease_record_animate_04 = 0x7f080140;  // drawable:ease_record_animate_04
  public static final int ease_record_animate_05 = 0x7f080141;  // drawable:ease_record_animate_05
  public static final int ease_record_animate_06 = 0x7f080142;  // drawable:ease_record_animate_06
  public static final int ease_record_animate_07 = 0x7f080143;  // drawable:ease_record_animate_07
  public static final int ease_record_animate_08 = 0x7f080144;  // drawable:ease_record_animate_08
  public static final int ease_record_animate_09 = 0x7f080145;  // drawable:ease_record_animate_09
  public static final int ease_record_animate_10 = 0x7f080146;  // drawable:ease_record_animate_10
  public static final int ease_record_animate_11 = 0x7f080147;  // drawable:ease_record_animate_11
  public static final int ease_record_animate_12 = 0x7f080148;  // drawable:ease_record_animate_12
  public static final int ease_record_animate_13 = 0x7f080149;  // drawable:ease_record_animate_13
  public static final int ease_record_animate_14 = 0x7f08014a;  // drawable:ease_record_animate_14
  /**
   * ease_recording_hint_bg (331, 0x14b) follows ease_record_animate_14 because, after ease_record,
   * the underscore (95) is below i (105). That keeps the 14 frames contiguous.
   */
  public static final int ease_recording_hint_bg = 0x7f08014b;  // drawable:ease_recording_hint_bg
  public static final int ease_recording_text_hint_bg = 0x7f08014c;  // drawable:ease_recording_text_hint_bg
  /**
   * ease_seabar_input (333, 0x14d) precedes ease_search_bar_icon_normal (334) because b (98) is
   * below r (114) at the fourth letter.
   */
  public static final int ease_seabar_input = 0x7f08014d;  // drawable:ease_seabar_input
  public static final int ease_search_bar_icon_normal = 0x7f08014e;  // drawable:ease_search_bar_icon_normal
  /**
   * The bare ease_search_clear (335) leads _normal (336) and _pressed (337) by the prefix rule.
   * The settings pair follows at 338 and 339.
   */
  public static final int ease_search_clear = 0x7f08014f;  // drawable:ease_search_clear
  public static final int ease_search_clear_normal = 0x7f080150;  // drawable:ease_search_clear_normal
  public static final int ease_search_clear_pressed = 0x7f080151;  // drawable:ease_search_clear_pressed
  public static final int ease_settings_normal = 0x7f080152;  // drawable:ease_settings_normal
  public static final int ease_settings_selected = 0x7f080153;  // drawable:ease_settings_selected
  /**
   * show, sidebar and slidetab order at the second letter, h (104) before i (105) before l (108),
   * at entries 340 to 342.
   */
  public static final int ease_show_head_toast_bg = 0x7f080154;  // drawable:ease_show_head_toast_bg
  public static final int ease_sidebar_background_pressed = 0x7f080155;  // drawable:ease_sidebar_background_pressed
  public static final int ease_slidetab_bg_press = 0x7f080156;  // drawable:ease_slidetab_bg_press
  /**
   * ease_timestampe_bg (343, 0x157) precedes ease_to_group_details_normal (344) because i (105) is
   * below o (111). The name is used as it stands.
   */
  public static final int ease_timestampe_bg = 0x7f080157;  // drawable:ease_timestampe_bg
  public static final int ease_to_group_details_normal = 0x7f080158;  // drawable:ease_to_group_details_normal
  /**
   * The bare ease_type_select_btn (345) leads _nor (346) and _pressed (347). _nor and _pressed
   * split at n (110) versus p (112).
   */
  public static final int ease_type_select_btn = 0x7f080159;  // drawable:ease_type_select_btn
  public static final int ease_type_select_btn_nor = 0x7f08015a;  // drawable:ease_type_select_btn_nor
  public static final int ease_type_select_btn_pressed = 0x7f08015b;  // drawable:ease_type_select_btn_pressed
  /**
   * unread_count_bg (348) precedes unread_dot (349) because c (99) is below d (100).
   */
  public static final int ease_unread_count_bg = 0x7f08015c;  // drawable:ease_unread_count_bg
  public static final int ease_unread_dot = 0x7f08015d;  // drawable:ease_unread_dot
  /**
   * download, play and recorder order d, p, r at 350 to 352. recorder_start precedes recorder_stop
   * (353) because a (97) is below o (111) at the third letter.
   */
  public static final int ease_video_download_btn_nor = 0x7f08015e;  // drawable:ease_video_download_btn_nor
  public static final int ease_video_play_btn_small_nor = 0x7f08015f;  // drawable:ease_video_play_btn_small_nor
  public static final int ease_video_recorder_start_btn = 0x7f080160;  // drawable:ease_video_recorder_start_btn
  public static final int ease_video_recorder_stop_btn = 0x7f080161;  // drawable:ease_video_recorder_stop_btn
  /**
   * Last ease_ value, entry 354 (0x162). ease_voice_ follows ease_video_ because o (111) is above
   * i (105).
   */
  public static final int ease_voice_unread = 0x7f080162;  // drawable:ease_voice_unread
  /**
   * Entry 355 (0x163). ee_1 follows every ease_ name because, at the second letter, e (101) is
   * above a (97).
   */
  public static final int ee_1 = 0x7f080163;  // drawable:ee_1
  /**
   * em_context_menu_item_bg (356) precedes em_empty_photo (357) because c (99) is below e (101).
   * The em_ names follow ee_ because m (109) is above e.
   */
  public static final int em_context_menu_item_bg = 0x7f080164;  // drawable:em_context_menu_item_bg
  public static final int em_empty_photo = 0x7f080165;  // drawable:em_empty_photo
  /**
   * Starts the exo_ run of 28 constants, entries 358 (0x166) to 385 (0x181): 12 controls_, 1
   * edit_mode, 7 icon_ and 8 notification_ names, grouped by c, e, i, n.
   */
  public static final int exo_controls_fastforward = 0x7f080166;  // drawable:exo_controls_fastforward
  /**
   * fullscreen_enter (359) precedes fullscreen_exit (360) because n (110) is below x (120) at the
   * second letter.
   */
  public static final int exo_controls_fullscreen_enter = 0x7f080167;  // drawable:exo_controls_fullscreen_enter
  public static final int exo_controls_fullscreen_exit = 0x7f080168;  // drawable:exo_controls_fullscreen_exit
  public static final int exo_controls_next = 0x7f080169;  // drawable:exo_controls_next
  public static final int exo_controls_pause = 0x7f08016a;  // drawable:exo_controls_pause
  public static final int exo_controls_play = 0x7f08016b;  // drawable:exo_controls_play
  public static final int exo_controls_previous = 0x7f08016c;  // drawable:exo_controls_previous
  /**
   * repeat_all (365, 0x16d), repeat_off (366) and repeat_one (367) sort by a before of before on.
   * of and on split at f (102) versus n (110).
   */
  public static final int exo_controls_repeat_all = 0x7f08016d;  // drawable:exo_controls_repeat_all
  public static final int exo_controls_repeat_off = 0x7f08016e;  // drawable:exo_controls_repeat_off
  public static final int exo_controls_repeat_one = 0x7f08016f;  // drawable:exo_controls_repeat_one
  public static final int exo_controls_rewind = 0x7f080170;  // drawable:exo_controls_rewind
  public static final int exo_controls_shuffle = 0x7f080171;  // drawable:exo_controls_shuffle
  public static final int exo_edit_mode_logo = 0x7f080172;  // drawable:exo_edit_mode_logo
  /**
   * The seven exo_icon_ names take 371 (0x173) to 377 (0x179) and the eight exo_notification_
   * names take 378 to 385. Matching words under the two prefixes have no fixed offset from each
   * other.
   */
  public static final int exo_icon_fastforward = 0x7f080173;  // drawable:exo_icon_fastforward
  public static final int exo_icon_next = 0x7f080174;  // drawable:exo_icon_next
  public static final int exo_icon_pause = 0x7f080175;  // drawable:exo_icon_pause
  public static final int exo_icon_play = 0x7f080176;  // drawable:exo_icon_play
  public static final int exo_icon_previous = 0x7f080177;  // drawable:exo_icon_previous
  public static final int exo_icon_rewind = 0x7f080178;  // drawable:exo_icon_rewind
  public static final int exo_icon_stop = 0x7f080179;  // drawable:exo_icon_stop
  public static final int exo_notification_fastforward = 0x7f08017a;  // drawable:exo_notification_fastforward
  public static final int exo_notification_next = 0x7f08017b;  // drawable:exo_notification_next
  public static final int exo_notification_pause = 0x7f08017c;  // drawable:exo_notification_pause
  public static final int exo_notification_play = 0x7f08017d;  // drawable:exo_notification_play
  public static final int exo_notification_previous = 0x7f08017e;  // drawable:exo_notification_previous
  public static final int exo_notification_rewind = 0x7f08017f;  // drawable:exo_notification_rewind
  /**
   * exo_notification_small_icon (384, 0x180) precedes exo_notification_stop (385, 0x181) because m
   * (109) is below t (116).
   */
  public static final int exo_notification_small_icon = 0x7f080180;  // drawable:exo_notification_small_icon
  public static final int exo_notification_stop = 0x7f080181;  // drawable:exo_notification_stop
  /**
   * The bare filter (386, 0x182) precedes its 12 underscore forms, which fill 387 to 398 (0x18e).
   * Those follow their first letters b, b, c, c, c, g, g, h, i, o, s, t.
   */
  public static final int filter = 0x7f080182;  // drawable:filter
  public static final int filter_barrelblur = 0x7f080183;  // drawable:filter_barrelblur
  public static final int filter_blackandwhite = 0x7f080184;  // drawable:filter_blackandwhite
  public static final int filter_cgacolorspace = 0x7f080185;  // drawable:filter_cgacolorspace
  public static final int filter_contrast = 0x7f080186;  // drawable:filter_contrast
  public static final int filter_crossprocess = 0x7f080187;  // drawable:filter_crossprocess
  public static final int filter_gamma = 0x7f080188;  // drawable:filter_gamma
  public static final int filter_grayscale = 0x7f080189;  // drawable:filter_grayscale
  public static final int filter_hue = 0x7f08018a;  // drawable:filter_hue
  public static final int filter_invert = 0x7f08018b;  // drawable:filter_invert
  public static final int filter_overlay = 0x7f08018c;  // drawable:filter_overlay
  public static final int filter_sepia = 0x7f08018d;  // drawable:filter_sepia
  public static final int filter_temperature = 0x7f08018e;  // drawable:filter_temperature
  /**
   * Starts the frame_ run of 11 constants, entries 399 (0x18f) to 409 (0x199). frame_tab1 to
   * frame_tab5 (401 to 405) come before frame_tab_home (406), because each digit is below the
   * underscore (95).
   */
  public static final int frame_loading_center = 0x7f08018f;  // drawable:frame_loading_center
  public static final int frame_refresh_anim = 0x7f080190;  // drawable:frame_refresh_anim
  public static final int frame_tab1 = 0x7f080191;  // drawable:frame_tab1
  public static final int frame_tab2 = 0x7f080192;  // drawable:frame_tab2
  public static final int frame_tab3 = 0x7f080193;  // drawable:frame_tab3
  public static final int frame_tab4 = 0x7f080194;  // drawable:frame_tab4
  public static final int frame_tab5 = 0x7f080195;  // drawable:frame_tab5
  public static final int frame_tab_home = 0x7f080196;  // drawable:frame_tab_home
  public static final int frame_tab_life = 0x7f080197;  // drawable:frame_tab_life
  public static final int frame_tab_mine = 0x7f080198;  // drawable:frame_tab_mine
  public static final int frame_tab_social = 0x7f080199;  // drawable:frame_tab_social
  /**
   * Starts the gdt_ run of 28 constants, entries 410 (0x19a) to 437 (0x1b5). Every name in this
   * file that starts with gdt_ continues with ic_.
   */
  public static final int gdt_ic_back = 0x7f08019a;  // drawable:gdt_ic_back
  public static final int gdt_ic_browse = 0x7f08019b;  // drawable:gdt_ic_browse
  public static final int gdt_ic_download = 0x7f08019c;  // drawable:gdt_ic_download
  public static final int gdt_ic_enter_fullscreen = 0x7f08019d;  // drawable:gdt_ic_enter_fullscreen
  public static final int gdt_ic_exit_fullscreen = 0x7f08019e;  // drawable:gdt_ic_exit_fullscreen
  /**
   * The seven gdt_ic_express_ names hold 415 (0x19f) to 421 (0x1a5). They sit between
   * exit_fullscreen and gesture_ because, at the second letter, x (120) is above n (110) and below
   * nothing else in those words.
   */
  public static final int gdt_ic_express_back_to_port = 0x7f08019f;  // drawable:gdt_ic_express_back_to_port
  public static final int gdt_ic_express_close = 0x7f0801a0;  // drawable:gdt_ic_express_close
  public static final int gdt_ic_express_enter_fullscreen = 0x7f0801a1;  // drawable:gdt_ic_express_enter_fullscreen
  public static final int gdt_ic_express_pause = 0x7f0801a2;  // drawable:gdt_ic_express_pause
  public static final int gdt_ic_express_play = 0x7f0801a3;  // drawable:gdt_ic_express_play
  public static final int gdt_ic_express_volume_off = 0x7f0801a4;  // drawable:gdt_ic_express_volume_off
  public static final int gdt_ic_express_volume_on = 0x7f0801a5;  // drawable:gdt_ic_express_volume_on
  /**
   * gesture_arrow_down (422), gesture_arrow_right (423) and gesture_hand (424) follow a before h,
   * then d before r.
   */
  public static final int gdt_ic_gesture_arrow_down = 0x7f0801a6;  // drawable:gdt_ic_gesture_arrow_down
  public static final int gdt_ic_gesture_arrow_right = 0x7f0801a7;  // drawable:gdt_ic_gesture_arrow_right
  public static final int gdt_ic_gesture_hand = 0x7f0801a8;  // drawable:gdt_ic_gesture_hand
  /**
   * The four gdt_ic_native_ names fill 425 (0x1a9) to 428 (0x1ac). gdt_ic_native_volume_off and
   * gdt_ic_volume_off (436) are distinct constants, and nothing in this class links them.
   */
  public static final int gdt_ic_native_back = 0x7f0801a9;  // drawable:gdt_ic_native_back
  public static final int gdt_ic_native_download = 0x7f0801aa;  // drawable:gdt_ic_native_download
  public static final int gdt_ic_native_volume_off = 0x7f0801ab;  // drawable:gdt_ic_native_volume_off
  public static final int gdt_ic_native_volume_on = 0x7f0801ac;  // drawable:gdt_ic_native_volume_on
  /**
   * The bare pause and play names (429, 430) precede progress_thumb_normal (431), since a and l
   * (in pa, pl) are below r (in pr). replay, seekbar, video and volume then fill 432 to 437.
   */
  public static final int gdt_ic_pause = 0x7f0801ad;  // drawable:gdt_ic_pause
  public static final int gdt_ic_play = 0x7f0801ae;  // drawable:gdt_ic_play
  public static final int gdt_ic_progress_thumb_normal = 0x7f0801af;  // drawable:gdt_ic_progress_thumb_normal
  public static final int gdt_ic_replay = 0x7f0801b0;  // drawable:gdt_ic_replay
  public static final int gdt_ic_seekbar_background = 0x7f0801b1;  // drawable:gdt_ic_seekbar_background
  public static final int gdt_ic_seekbar_progress = 0x7f0801b2;  // drawable:gdt_ic_seekbar_progress
  public static final int gdt_ic_video_detail_close = 0x7f0801b3;  // drawable:gdt_ic_video_detail_close
  public static final int gdt_ic_volume_off = 0x7f0801b4;  // drawable:gdt_ic_volume_off
  public static final int gdt_ic_volume_on = 0x7f0801b5;  // drawable:gdt_ic_volume_on
  public static final int h1 = 0x7f0801b6;  // drawable:h1
  public static final int h2 = 0x7f0801b7;  // drawable:h2
  public static final int h3 = 0x7f0801b8;  // drawable:h3
  public static final int h4 = 0x7f0801b9;  // drawable:h4
  /**
   * Entry 442 (0x1ba). At the second character, 4 (52) is below a (97), so the four two-character
   * names just above sort ahead of this one.
   */
  public static final int halving_line = 0x7f0801ba;  // drawable:halving_line
  /**
   * Starts the ic_ run of 22 constants, entries 443 (0x1bb) to 464 (0x1d0).
   * ic_arrow_drop_down_white_24dp precedes ic_arrow_left because d (100) is below l (108).
   */
  public static final int ic_arrow_drop_down_white_24dp = 0x7f0801bb;  // drawable:ic_arrow_drop_down_white_24dp
  public static final int ic_arrow_left = 0x7f0801bc;  // drawable:ic_arrow_left
  public static final int ic_back = 0x7f0801bd;  // drawable:ic_back
  public static final int ic_camera = 0x7f0801be;  // drawable:ic_camera
  public static final int ic_check_white_18dp = 0x7f0801bf;  // drawable:ic_check_white_18dp
  /**
   * ic_close takes 448 (0x1c0). The two ic_empty_ names follow at 449 and 450, since l (108) is
   * below m (109) at the second letter.
   */
  public static final int ic_close = 0x7f0801c0;  // drawable:ic_close
  public static final int ic_empty_dracula = 0x7f0801c1;  // drawable:ic_empty_dracula
  public static final int ic_empty_zhihu = 0x7f0801c2;  // drawable:ic_empty_zhihu
  /**
   * The ic_flash_ names order auto, off, on at 451 (0x1c3) to 453 (0x1c5), with of and on split at
   * f (102) versus n (110).
   */
  public static final int ic_flash_auto = 0x7f0801c3;  // drawable:ic_flash_auto
  public static final int ic_flash_off = 0x7f0801c4;  // drawable:ic_flash_off
  public static final int ic_flash_on = 0x7f0801c5;  // drawable:ic_flash_on
  public static final int ic_gif = 0x7f0801c6;  // drawable:ic_gif
  public static final int ic_launcher = 0x7f0801c7;  // drawable:ic_launcher
  /**
   * The three ic_mtrl_chip_ names take 456 to 458. checked_black precedes checked_circle at b
   * versus c, and both precede close_circle because h (104) is below l (108).
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f0801c8;  // drawable:ic_mtrl_chip_checked_black
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801c9;  // drawable:ic_mtrl_chip_checked_circle
  public static final int ic_mtrl_chip_close_circle = 0x7f0801ca;  // drawable:ic_mtrl_chip_close_circle
  /**
   * ic_open (459), then ic_photo (460), which leads ic_photo_camera_white_24dp (461) by the prefix
   * rule. The play and preview names close the run at 462 to 464.
   */
  public static final int ic_open = 0x7f0801cb;  // drawable:ic_open
  public static final int ic_photo = 0x7f0801cc;  // drawable:ic_photo
  public static final int ic_photo_camera_white_24dp = 0x7f0801cd;  // drawable:ic_photo_camera_white_24dp
  public static final int ic_play_circle_outline_white_48dp = 0x7f0801ce;  // drawable:ic_play_circle_outline_white_48dp
  public static final int ic_preview_radio_off = 0x7f0801cf;  // drawable:ic_preview_radio_off
  public static final int ic_preview_radio_on = 0x7f0801d0;  // drawable:ic_preview_radio_on
  /**
   * The ico_bofan_ names are 9 constants at 465 (0x1d1) to 473 (0x1d9). They follow ic_ because,
   * after ic, the underscore (95) is below o (111). They order black, grey, white, each with 001
   * to 003.
   */
  public static final int ico_bofan_black001 = 0x7f0801d1;  // drawable:ico_bofan_black001
  public static final int ico_bofan_black002 = 0x7f0801d2;  // drawable:ico_bofan_black002
  public static final int ico_bofan_black003 = 0x7f0801d3;  // drawable:ico_bofan_black003
  public static final int ico_bofan_grey001 = 0x7f0801d4;  // drawable:ico_bofan_grey001
  public static final int ico_bofan_grey002 = 0x7f0801d5;  // drawable:ico_bofan_grey002
  public static final int ico_bofan_grey003 = 0x7f0801d6;  // drawable:ico_bofan_grey003
  public static final int ico_bofan_white001 = 0x7f0801d7;  // drawable:ico_bofan_white001
  public static final int ico_bofan_white002 = 0x7f0801d8;  // drawable:ico_bofan_white002
  public static final int ico_bofan_white003 = 0x7f0801d9;  // drawable:ico_bofan_white003
  /**
   * Starts the icon_ run of 32 constants, entries 474 (0x1da) to 505 (0x1f9). In each number, the
   * bare name sorts first and the _cover name second by the prefix rule.
   */
  public static final int icon_002 = 0x7f0801da;  // drawable:icon_002
  public static final int icon_002_cover = 0x7f0801db;  // drawable:icon_002_cover
  /**
   * icon_007 takes 476 (0x1dc), right after icon_002_cover at 475. The entry indexes run without
   * gaps even where the numbers in the names skip, so no ID here can be computed from those
   * numbers.
   */
  public static final int icon_007 = 0x7f0801dc;  // drawable:icon_007
  public static final int icon_007_cover = 0x7f0801dd;  // drawable:icon_007_cover
  public static final int icon_010 = 0x7f0801de;  // drawable:icon_010
  public static final int icon_010_cover = 0x7f0801df;  // drawable:icon_010_cover
  public static final int icon_012 = 0x7f0801e0;  // drawable:icon_012
  public static final int icon_012_cover = 0x7f0801e1;  // drawable:icon_012_cover
  public static final int icon_013 = 0x7f0801e2;  // drawable:icon_013
  public static final int icon_013_cover = 0x7f0801e3;  // drawable:icon_013_cover
  public static final int icon_018 = 0x7f0801e4;  // drawable:icon_018
  public static final int icon_018_cover = 0x7f0801e5;  // drawable:icon_018_cover
  public static final int icon_019 = 0x7f0801e6;  // drawable:icon_019
  public static final int icon_019_cover = 0x7f0801e7;  // drawable:icon_019_cover
  public static final int icon_020 = 0x7f0801e8;  // drawable:icon_020
  public static final int icon_020_cover = 0x7f0801e9;  // drawable:icon_020_cover
  public static final int icon_021 = 0x7f0801ea;  // drawable:icon_021
  public static final int icon_021_cover = 0x7f0801eb;  // drawable:icon_021_cover
  public static final int icon_022 = 0x7f0801ec;  // drawable:icon_022
  public static final int icon_022_cover = 0x7f0801ed;  // drawable:icon_022_cover
  public static final int icon_024 = 0x7f0801ee;  // drawable:icon_024
  public static final int icon_024_cover = 0x7f0801ef;  // drawable:icon_024_cover
  public static final int icon_027 = 0x7f0801f0;  // drawable:icon_027
  public static final int icon_027_cover = 0x7f0801f1;  // drawable:icon_027_cover
  public static final int icon_029 = 0x7f0801f2;  // drawable:icon_029
  public static final int icon_029_cover = 0x7f0801f3;  // drawable:icon_029_cover
  public static final int icon_030 = 0x7f0801f4;  // drawable:icon_030
  public static final int icon_030_cover = 0x7f0801f5;  // drawable:icon_030_cover
  public static final int icon_035 = 0x7f0801f6;  // drawable:icon_035
  public static final int icon_035_cover = 0x7f0801f7;  // drawable:icon_035_cover
  public static final int icon_040 = 0x7f0801f8;  // drawable:icon_040
  /**
   * Last icon_ value, entry 505 (0x1f9). Its zero-padded three-digit suffix keeps it after every
   * lower icon_ number in character order.
   */
  public static final int icon_040_cover = 0x7f0801f9;  // drawable:icon_040_cover
  /**
   * insert_image (506, 0x1fa) precedes italic (507, 0x1fb) because n (110) is below t (116). Both
   * follow icon_ because, after i, n and t are above c (99).
   */
  public static final int insert_image = 0x7f0801fa;  // drawable:insert_image
  public static final int italic = 0x7f0801fb;  // drawable:italic
  /**
   * Starts the ksad_ run, the largest here at 298 constants, entries 508 (0x1fc) to 805 (0x325).
   * The three ksad_ad_dislike_ names come first, ordered bottom, gray, white.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f0801fc;  // drawable:ksad_ad_dislike_bottom
  public static final int ksad_ad_dislike_gray = 0x7f0801fd;  // drawable:ksad_ad_dislike_gray
  public static final int ksad_ad_dislike_white = 0x7f0801fe;  // drawable:ksad_ad_dislike_white
  public static final int ksad_ad_label = 0x7f0801ff;  // drawable:ksad_ad_label
  public static final int ksad_ad_label_white = 0x7f080200;  // drawable:ksad_ad_label_white
  /**
   * The ksad_app_ names take 513 (0x201) to 516. download precedes score at d versus s, and within
   * score, gray, half and yellow follow g, h, y.
   */
  public static final int ksad_app_download_icon = 0x7f080201;  // drawable:ksad_app_download_icon
  public static final int ksad_app_score_gray = 0x7f080202;  // drawable:ksad_app_score_gray
  public static final int ksad_app_score_half = 0x7f080203;  // drawable:ksad_app_score_half
  public static final int ksad_app_score_yellow = 0x7f080204;  // drawable:ksad_app_score_yellow
  public static final int ksad_arrow_left = 0x7f080205;  // drawable:ksad_arrow_left
  public static final int ksad_author_live_tip = 0x7f080206;  // drawable:ksad_author_live_tip
  public static final int ksad_btn_arrow_gray = 0x7f080207;  // drawable:ksad_btn_arrow_gray
  public static final int ksad_btn_arrow_light = 0x7f080208;  // drawable:ksad_btn_arrow_light
  /**
   * The five ksad_comment_bottom_ names fill 521 (0x209) to 525. ad_bg, ad_night_bg and ad_panel_
   * follow b, n, p, and link_btn_bg comes last because l is above a.
   */
  public static final int ksad_comment_bottom_ad_bg = 0x7f080209;  // drawable:ksad_comment_bottom_ad_bg
  public static final int ksad_comment_bottom_ad_night_bg = 0x7f08020a;  // drawable:ksad_comment_bottom_ad_night_bg
  public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f08020b;  // drawable:ksad_comment_bottom_ad_panel_close_img
  public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f08020c;  // drawable:ksad_comment_bottom_ad_panel_close_img_night
  public static final int ksad_comment_bottom_link_btn_bg = 0x7f08020d;  // drawable:ksad_comment_bottom_link_btn_bg
  /**
   * The 12 ksad_content_ names fill 526 (0x20e) to 537 (0x219). alliance, feed, gray, logo, more
   * and navi or network follow a, f, g, l, m, n.
   */
  public static final int ksad_content_alliance_detail_bottom_bg = 0x7f08020e;  // drawable:ksad_content_alliance_detail_bottom_bg
  public static final int ksad_content_feed_home_item_bg = 0x7f08020f;  // drawable:ksad_content_feed_home_item_bg
  public static final int ksad_content_feed_item_close = 0x7f080210;  // drawable:ksad_content_feed_item_close
  public static final int ksad_content_feed_item_close_night = 0x7f080211;  // drawable:ksad_content_feed_item_close_night
  public static final int ksad_content_feed_play = 0x7f080212;  // drawable:ksad_content_feed_play
  public static final int ksad_content_feed_right_arrow = 0x7f080213;  // drawable:ksad_content_feed_right_arrow
  public static final int ksad_content_gray_bg = 0x7f080214;  // drawable:ksad_content_gray_bg
  public static final int ksad_content_logo_bg = 0x7f080215;  // drawable:ksad_content_logo_bg
  public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f080216;  // drawable:ksad_content_more_report_dislike_content_item_bg
  public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f080217;  // drawable:ksad_content_more_report_dislike_content_item_bg_night
  public static final int ksad_content_navi_back = 0x7f080218;  // drawable:ksad_content_navi_back
  public static final int ksad_content_network_error = 0x7f080219;  // drawable:ksad_content_network_error
  /**
   * ksad_default_ad_author_icon (538) precedes ksad_default_app_icon (539) because d (100) is
   * below p (112) at the second letter of the word.
   */
  public static final int ksad_default_ad_author_icon = 0x7f08021a;  // drawable:ksad_default_ad_author_icon
  public static final int ksad_default_app_icon = 0x7f08021b;  // drawable:ksad_default_app_icon
  /**
   * ksad_download_progress_mask_bg (540) precedes the eight ksad_draw_ names (541 to 548) because
   * o (111) is below r (114).
   */
  public static final int ksad_download_progress_mask_bg = 0x7f08021c;  // drawable:ksad_download_progress_mask_bg
  public static final int ksad_draw_bottom_bg = 0x7f08021d;  // drawable:ksad_draw_bottom_bg
  public static final int ksad_draw_card_close = 0x7f08021e;  // drawable:ksad_draw_card_close
  public static final int ksad_draw_card_white_bg = 0x7f08021f;  // drawable:ksad_draw_card_white_bg
  /**
   * ksad_draw_concert_light_bg (544, 0x220) precedes ksad_draw_convert_light_press (545) because c
   * (99) is below v (118) at the fourth letter. Names are used as they stand.
   */
  public static final int ksad_draw_concert_light_bg = 0x7f080220;  // drawable:ksad_draw_concert_light_bg
  public static final int ksad_draw_convert_light_press = 0x7f080221;  // drawable:ksad_draw_convert_light_press
  public static final int ksad_draw_convert_light_unpress = 0x7f080222;  // drawable:ksad_draw_convert_light_unpress
  public static final int ksad_draw_convert_normal_bg = 0x7f080223;  // drawable:ksad_draw_convert_normal_bg
  public static final int ksad_draw_download_progress = 0x7f080224;  // drawable:ksad_draw_download_progress
  public static final int ksad_duration_bg = 0x7f080225;  // drawable:ksad_duration_bg
  public static final int ksad_emotion_loading = 0x7f080226;  // drawable:ksad_emotion_loading
  /**
   * ksad_enter_5_like (551, 0x227) precedes the ksad_entry_ names because e (101) is below r (114)
   * at the fourth letter. ksad_entry_5_video_bg (552) then leads ksad_entry_arrow (553) because 5
   * (53) is below a (97).
   */
  public static final int ksad_enter_5_like = 0x7f080227;  // drawable:ksad_enter_5_like
  public static final int ksad_entry_5_video_bg = 0x7f080228;  // drawable:ksad_entry_5_video_bg
  public static final int ksad_entry_arrow = 0x7f080229;  // drawable:ksad_entry_arrow
  /**
   * The black group (554 to 556) precedes the gray group (557 to 559) at b versus g. In each, the
   * bare name, then _pressed, then _selector follow the prefix and p-before-s rules.
   */
  public static final int ksad_entry_bg_black = 0x7f08022a;  // drawable:ksad_entry_bg_black
  public static final int ksad_entry_bg_black_pressed = 0x7f08022b;  // drawable:ksad_entry_bg_black_pressed
  public static final int ksad_entry_bg_black_selector = 0x7f08022c;  // drawable:ksad_entry_bg_black_selector
  public static final int ksad_entry_bg_gray = 0x7f08022d;  // drawable:ksad_entry_bg_gray
  public static final int ksad_entry_bg_gray_pressed = 0x7f08022e;  // drawable:ksad_entry_bg_gray_pressed
  public static final int ksad_entry_bg_gray_selector = 0x7f08022f;  // drawable:ksad_entry_bg_gray_selector
  public static final int ksad_entry_blur_def_bg = 0x7f080230;  // drawable:ksad_entry_blur_def_bg
  /**
   * The four ksad_entry_item_ad_button_ names take 561 to 564. bg precedes bg_selector by the
   * prefix rule, and both precede focus_ because b (98) is below f (102).
   */
  public static final int ksad_entry_item_ad_button_bg = 0x7f080231;  // drawable:ksad_entry_item_ad_button_bg
  public static final int ksad_entry_item_ad_button_bg_selector = 0x7f080232;  // drawable:ksad_entry_item_ad_button_bg_selector
  public static final int ksad_entry_item_ad_button_focus_bg = 0x7f080233;  // drawable:ksad_entry_item_ad_button_focus_bg
  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f080234;  // drawable:ksad_entry_item_ad_button_focus_pressed_bg
  public static final int ksad_entry_like = 0x7f080235;  // drawable:ksad_entry_like
  public static final int ksad_entry_play = 0x7f080236;  // drawable:ksad_entry_play
  public static final int ksad_entry_play_pressed = 0x7f080237;  // drawable:ksad_entry_play_pressed
  public static final int ksad_entry_play_selector = 0x7f080238;  // drawable:ksad_entry_play_selector
  /**
   * ksad_entrybig_play takes 569 (0x239). It follows every ksad_entry_ name because, after entry,
   * the underscore (95) is below b (98).
   */
  public static final int ksad_entrybig_play = 0x7f080239;  // drawable:ksad_entrybig_play
  public static final int ksad_entrybig_play_pressed = 0x7f08023a;  // drawable:ksad_entrybig_play_pressed
  public static final int ksad_entrybig_play_selector = 0x7f08023b;  // drawable:ksad_entrybig_play_selector
  /**
   * ksad_entryitem4_play (572) and ksad_entryitem5_play (573) precede ksad_entryitem_top_bg (574)
   * because the digits 4 (52) and 5 (53) are below the underscore (95).
   */
  public static final int ksad_entryitem4_play = 0x7f08023c;  // drawable:ksad_entryitem4_play
  public static final int ksad_entryitem5_play = 0x7f08023d;  // drawable:ksad_entryitem5_play
  public static final int ksad_entryitem_top_bg = 0x7f08023e;  // drawable:ksad_entryitem_top_bg
  /**
   * The ksad_entrytitle_ names (575, 576) follow entryitem because t (116) is above i (105). The
   * _night form follows by the prefix rule.
   */
  public static final int ksad_entrytitle_arrow = 0x7f08023f;  // drawable:ksad_entrytitle_arrow
  public static final int ksad_entrytitle_arrow_night = 0x7f080240;  // drawable:ksad_entrytitle_arrow_night
  public static final int ksad_feed_app_download_before_bg = 0x7f080241;  // drawable:ksad_feed_app_download_before_bg
  public static final int ksad_feed_download_progress = 0x7f080242;  // drawable:ksad_feed_download_progress
  public static final int ksad_feed_immerse_image_bg = 0x7f080243;  // drawable:ksad_feed_immerse_image_bg
  /**
   * ksad_feed_item_cover_bg (580, 0x244) and its large and small forms fill 580 to 585, ahead of
   * the covert_ names at 586. After cover, the underscore (95) is below t (116).
   */
  public static final int ksad_feed_item_cover_bg = 0x7f080244;  // drawable:ksad_feed_item_cover_bg
  public static final int ksad_feed_item_cover_bg_night = 0x7f080245;  // drawable:ksad_feed_item_cover_bg_night
  public static final int ksad_feed_item_cover_large_bg = 0x7f080246;  // drawable:ksad_feed_item_cover_large_bg
  public static final int ksad_feed_item_cover_large_bg_night = 0x7f080247;  // drawable:ksad_feed_item_cover_large_bg_night
  public static final int ksad_feed_item_cover_small_bg = 0x7f080248;  // drawable:ksad_feed_item_cover_small_bg
  public static final int ksad_feed_item_cover_small_bg_night = 0x7f080249;  // drawable:ksad_feed_item_cover_small_bg_night
  /**
   * The nine covert_btn_ names fill 586 (0x24a) to 594 (0x252). The finish group comes first
   * because f (102) is below i (105). Within idle, bg, normal_bg and selected_bg follow b, n, s,
   * and each is followed directly by its _night form.
   */
  public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f08024a;  // drawable:ksad_feed_item_covert_btn_finish_bg
  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f08024b;  // drawable:ksad_feed_item_covert_btn_finish_normal_bg
  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f08024c;  // drawable:ksad_feed_item_covert_btn_finish_selected_bg
  public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f08024d;  // drawable:ksad_feed_item_covert_btn_idle_bg
  public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f08024e;  // drawable:ksad_feed_item_covert_btn_idle_bg_night
  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f08024f;  // drawable:ksad_feed_item_covert_btn_idle_normal_bg
  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f080250;  // drawable:ksad_feed_item_covert_btn_idle_normal_bg_night
  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f080251;  // drawable:ksad_feed_item_covert_btn_idle_selected_bg
  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f080252;  // drawable:ksad_feed_item_covert_btn_idle_selected_bg_night
  /**
   * The three single_large names (595 to 597) follow every covert name because, after
   * ksad_feed_item_, s (115) is above c (99).
   */
  public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f080253;  // drawable:ksad_feed_item_single_large_covert_btn_bg
  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f080254;  // drawable:ksad_feed_item_single_large_covert_btn_normal_bg
  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f080255;  // drawable:ksad_feed_item_single_large_covert_btn_selected_bg
  public static final int ksad_front_page_close = 0x7f080256;  // drawable:ksad_front_page_close
  public static final int ksad_front_page_float_close = 0x7f080257;  // drawable:ksad_front_page_float_close
  /**
   * The eight ksad_func_button_ names fill 600 (0x258) to 607. media precedes photo at m versus p.
   * photo_share_2 (606) precedes photo_share_night (607) because 2 (50) is below n (110).
   */
  public static final int ksad_func_button_media_share = 0x7f080258;  // drawable:ksad_func_button_media_share
  public static final int ksad_func_button_media_share_night = 0x7f080259;  // drawable:ksad_func_button_media_share_night
  public static final int ksad_func_button_photo_report_dislike = 0x7f08025a;  // drawable:ksad_func_button_photo_report_dislike
  public static final int ksad_func_button_photo_report_dislike_night = 0x7f08025b;  // drawable:ksad_func_button_photo_report_dislike_night
  public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f08025c;  // drawable:ksad_func_button_photo_report_dislike_panel_close
  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f08025d;  // drawable:ksad_func_button_photo_report_dislike_panel_close_night
  public static final int ksad_func_button_photo_share_2 = 0x7f08025e;  // drawable:ksad_func_button_photo_share_2
  public static final int ksad_func_button_photo_share_night = 0x7f08025f;  // drawable:ksad_func_button_photo_share_night
  /**
   * ksad_h5_detail_icon (608, 0x260) precedes ksad_home_ because 5 (53) is below o (111).
   */
  public static final int ksad_h5_detail_icon = 0x7f080260;  // drawable:ksad_h5_detail_icon
  public static final int ksad_home_banner_ad_link_btn = 0x7f080261;  // drawable:ksad_home_banner_ad_link_btn
  public static final int ksad_home_banner_bg = 0x7f080262;  // drawable:ksad_home_banner_bg
  public static final int ksad_home_banner_close_img = 0x7f080263;  // drawable:ksad_home_banner_close_img
  public static final int ksad_home_feed_item_like_icon = 0x7f080264;  // drawable:ksad_home_feed_item_like_icon
  /**
   * The 23 ksad_horizontal_ names fill 613 (0x265) to 635 (0x27b), grouped back, detail, feed and
   * video by b, d, f, v.
   */
  public static final int ksad_horizontal_back_btn = 0x7f080265;  // drawable:ksad_horizontal_back_btn
  public static final int ksad_horizontal_detail_ad_close = 0x7f080266;  // drawable:ksad_horizontal_detail_ad_close
  public static final int ksad_horizontal_detail_bottom_bg = 0x7f080267;  // drawable:ksad_horizontal_detail_bottom_bg
  public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f080268;  // drawable:ksad_horizontal_detail_item_video_watch_item
  public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f080269;  // drawable:ksad_horizontal_detail_kuaikandian_water_mark
  public static final int ksad_horizontal_detail_related_cover_bg = 0x7f08026a;  // drawable:ksad_horizontal_detail_related_cover_bg
  public static final int ksad_horizontal_detail_top_bg = 0x7f08026b;  // drawable:ksad_horizontal_detail_top_bg
  public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f08026c;  // drawable:ksad_horizontal_detail_video_bottom_progress_thumb
  public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f08026d;  // drawable:ksad_horizontal_detail_video_error_btn_bg
  public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f08026e;  // drawable:ksad_horizontal_detail_video_feed_divider_bg
  public static final int ksad_horizontal_detail_video_pause_img = 0x7f08026f;  // drawable:ksad_horizontal_detail_video_pause_img
  public static final int ksad_horizontal_detail_video_play_img = 0x7f080270;  // drawable:ksad_horizontal_detail_video_play_img
  public static final int ksad_horizontal_detail_video_progress_bg = 0x7f080271;  // drawable:ksad_horizontal_detail_video_progress_bg
  public static final int ksad_horizontal_detail_video_related_arrow = 0x7f080272;  // drawable:ksad_horizontal_detail_video_related_arrow
  public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f080273;  // drawable:ksad_horizontal_detail_video_related_divider_bg
  public static final int ksad_horizontal_detail_video_replay_img = 0x7f080274;  // drawable:ksad_horizontal_detail_video_replay_img
  public static final int ksad_horizontal_feed_item_video_bottom_bg = 0x7f080275;  // drawable:ksad_horizontal_feed_item_video_bottom_bg
  public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f080276;  // drawable:ksad_horizontal_feed_item_video_like_item_like
  public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f080277;  // drawable:ksad_horizontal_feed_item_video_like_item_unlike
  public static final int ksad_horizontal_feed_item_video_play_img = 0x7f080278;  // drawable:ksad_horizontal_feed_item_video_play_img
  public static final int ksad_horizontal_feed_item_video_title_bg = 0x7f080279;  // drawable:ksad_horizontal_feed_item_video_title_bg
  public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f08027a;  // drawable:ksad_horizontal_feed_item_video_watch_item
  public static final int ksad_horizontal_video_like_item = 0x7f08027b;  // drawable:ksad_horizontal_video_like_item
  /**
   * The bare ksad_loading (636, 0x27c) precedes its numbered frames by the prefix rule.
   */
  public static final int ksad_loading = 0x7f08027c;  // drawable:ksad_loading
  /**
   * Character order places ksad_loading_10 at 638 (0x27e), between _1 at 637 (0x27d) and _2 at 639
   * (0x27f), with _9 last at 646 (0x286). Adding 1 to ksad_loading_1 therefore gives _10, not _2,
   * and code that steps through these frames by ID visits them as 1, 10, 2, … 9.
   */
  public static final int ksad_loading_1 = 0x7f08027d;  // drawable:ksad_loading_1
  public static final int ksad_loading_10 = 0x7f08027e;  // drawable:ksad_loading_10
  public static final int ksad_loading_2 = 0x7f08027f;  // drawable:ksad_loading_2
  public static final int ksad_loading_3 = 0x7f080280;  // drawable:ksad_loading_3
  public static final int ksad_loading_4 = 0x7f080281;  // drawable:ksad_loading_4
  public static final int ksad_loading_5 = 0x7f080282;  // drawable:ksad_loading_5
  public static final int ksad_loading_6 = 0x7f080283;  // drawable:ksad_loading_6
  public static final int ksad_loading_7 = 0x7f080284;  // drawable:ksad_loading_7
  public static final int ksad_loading_8 = 0x7f080285;  // drawable:ksad_loading_8
  public static final int ksad_loading_9 = 0x7f080286;  // drawable:ksad_loading_9
  /**
   * ksad_loading_btn_bg (647, 0x287) follows ksad_loading_9 because 9 (57) is below b (98).
   * ksad_loading_entry (649) follows the two btn names because b is below e.
   */
  public static final int ksad_loading_btn_bg = 0x7f080287;  // drawable:ksad_loading_btn_bg
  public static final int ksad_loading_btn_rect_bg = 0x7f080288;  // drawable:ksad_loading_btn_rect_bg
  public static final int ksad_loading_entry = 0x7f080289;  // drawable:ksad_loading_entry
  /**
   * logo_gray (650, 0x28a) and logo_white precede look_related_close_btn (652), since g (103) is
   * below o (111). That name precedes lookmore (653) because the underscore (95) is below m (109).
   */
  public static final int ksad_logo_gray = 0x7f08028a;  // drawable:ksad_logo_gray
  public static final int ksad_logo_white = 0x7f08028b;  // drawable:ksad_logo_white
  public static final int ksad_look_related_close_btn = 0x7f08028c;  // drawable:ksad_look_related_close_btn
  public static final int ksad_lookmore_black_bg = 0x7f08028d;  // drawable:ksad_lookmore_black_bg
  /**
   * ksad_message_toast_2_bg (654, 0x28e) precedes ksad_message_toast_bg (655) because 2 (50) is
   * below b (98).
   */
  public static final int ksad_message_toast_2_bg = 0x7f08028e;  // drawable:ksad_message_toast_2_bg
  public static final int ksad_message_toast_bg = 0x7f08028f;  // drawable:ksad_message_toast_bg
  /**
   * native (656, 0x290) precedes nav_ because t (116) is above v (118) in neither case: a and v
   * split at the third letter, t (116) below v (118). nav_ then precedes navi_, and navi_ precedes
   * navigation, each by an underscore (95) below the next letter. The nine names end at 664
   * (0x298).
   */
  public static final int ksad_native_video_duration_bg = 0x7f080290;  // drawable:ksad_native_video_duration_bg
  public static final int ksad_nav_btn_back_white_normal = 0x7f080291;  // drawable:ksad_nav_btn_back_white_normal
  public static final int ksad_nav_btn_back_white_shadow = 0x7f080292;  // drawable:ksad_nav_btn_back_white_shadow
  public static final int ksad_navi_back_selector = 0x7f080293;  // drawable:ksad_navi_back_selector
  public static final int ksad_navi_close_selector = 0x7f080294;  // drawable:ksad_navi_close_selector
  public static final int ksad_navigation_back = 0x7f080295;  // drawable:ksad_navigation_back
  public static final int ksad_navigation_back_pressed = 0x7f080296;  // drawable:ksad_navigation_back_pressed
  public static final int ksad_navigation_close = 0x7f080297;  // drawable:ksad_navigation_close
  public static final int ksad_navigation_close_pressed = 0x7f080298;  // drawable:ksad_navigation_close_pressed
  /**
   * ksad_no_data_img (665) and ksad_no_video_img (666) precede the four notification names (667 to
   * 670) because, after no, the underscore (95) is below t (116).
   */
  public static final int ksad_no_data_img = 0x7f080299;  // drawable:ksad_no_data_img
  public static final int ksad_no_video_img = 0x7f08029a;  // drawable:ksad_no_video_img
  public static final int ksad_notification_default_icon = 0x7f08029b;  // drawable:ksad_notification_default_icon
  public static final int ksad_notification_install_bg = 0x7f08029c;  // drawable:ksad_notification_install_bg
  public static final int ksad_notification_progress = 0x7f08029d;  // drawable:ksad_notification_progress
  public static final int ksad_notification_small_icon = 0x7f08029e;  // drawable:ksad_notification_small_icon
  /**
   * The bare page_close (671, 0x29f) precedes the five page_loading_ names (672 to 676) because c
   * (99) is below l (108).
   */
  public static final int ksad_page_close = 0x7f08029f;  // drawable:ksad_page_close
  public static final int ksad_page_loading_data_error = 0x7f0802a0;  // drawable:ksad_page_loading_data_error
  public static final int ksad_page_loading_data_limit_error = 0x7f0802a1;  // drawable:ksad_page_loading_data_limit_error
  public static final int ksad_page_loading_error_retry_dark_bg = 0x7f0802a2;  // drawable:ksad_page_loading_error_retry_dark_bg
  public static final int ksad_page_loading_error_retry_light_bg = 0x7f0802a3;  // drawable:ksad_page_loading_error_retry_light_bg
  public static final int ksad_page_loading_network_error = 0x7f0802a4;  // drawable:ksad_page_loading_network_error
  public static final int ksad_patch_ad_actionbar_bg = 0x7f0802a5;  // drawable:ksad_patch_ad_actionbar_bg
  public static final int ksad_patch_ad_close_btn = 0x7f0802a6;  // drawable:ksad_patch_ad_close_btn
  /**
   * The 29 ksad_photo_ names fill 679 (0x2a7) to 707 (0x2c3), in the order bottom, comment,
   * default, detail, hot, like, look, more, video.
   */
  public static final int ksad_photo_bottom_panel_bg = 0x7f0802a7;  // drawable:ksad_photo_bottom_panel_bg
  public static final int ksad_photo_bottom_panel_night_bg = 0x7f0802a8;  // drawable:ksad_photo_bottom_panel_night_bg
  public static final int ksad_photo_comment_ad_item_link_img = 0x7f0802a9;  // drawable:ksad_photo_comment_ad_item_link_img
  public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f0802aa;  // drawable:ksad_photo_comment_ad_item_link_img_night
  public static final int ksad_photo_comment_button_2 = 0x7f0802ab;  // drawable:ksad_photo_comment_button_2
  public static final int ksad_photo_comment_button_bg = 0x7f0802ac;  // drawable:ksad_photo_comment_button_bg
  public static final int ksad_photo_comment_button_normal = 0x7f0802ad;  // drawable:ksad_photo_comment_button_normal
  public static final int ksad_photo_comment_button_pressed = 0x7f0802ae;  // drawable:ksad_photo_comment_button_pressed
  public static final int ksad_photo_comment_item_self = 0x7f0802af;  // drawable:ksad_photo_comment_item_self
  /**
   * The like_button_2_normal and _selected pair takes 688 (0x2b0) and 689 (0x2b1), with n (110)
   * below s (115).
   */
  public static final int ksad_photo_comment_like_button_2_normal = 0x7f0802b0;  // drawable:ksad_photo_comment_like_button_2_normal
  public static final int ksad_photo_comment_like_button_2_selected = 0x7f0802b1;  // drawable:ksad_photo_comment_like_button_2_selected
  public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f0802b2;  // drawable:ksad_photo_comment_list_panel_close_btn_night
  public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f0802b3;  // drawable:ksad_photo_comment_list_panel_close_btn_normal
  /**
   * ksad_photo_default_author_icon (692, 0x2b4) leads ksad_photo_default_author_icon_2 (693) by
   * the prefix rule.
   */
  public static final int ksad_photo_default_author_icon = 0x7f0802b4;  // drawable:ksad_photo_default_author_icon
  public static final int ksad_photo_default_author_icon_2 = 0x7f0802b5;  // drawable:ksad_photo_default_author_icon_2
  public static final int ksad_photo_detail_bottom_mask_bg = 0x7f0802b6;  // drawable:ksad_photo_detail_bottom_mask_bg
  public static final int ksad_photo_detail_top_mask_bg = 0x7f0802b7;  // drawable:ksad_photo_detail_top_mask_bg
  public static final int ksad_photo_hot_bg = 0x7f0802b8;  // drawable:ksad_photo_hot_bg
  public static final int ksad_photo_hot_enter_label = 0x7f0802b9;  // drawable:ksad_photo_hot_enter_label
  public static final int ksad_photo_like_button_2_normal = 0x7f0802ba;  // drawable:ksad_photo_like_button_2_normal
  public static final int ksad_photo_like_button_2_selected = 0x7f0802bb;  // drawable:ksad_photo_like_button_2_selected
  public static final int ksad_photo_look_related_bottom_button = 0x7f0802bc;  // drawable:ksad_photo_look_related_bottom_button
  public static final int ksad_photo_look_related_top_button = 0x7f0802bd;  // drawable:ksad_photo_look_related_top_button
  /**
   * ksad_photo_more_button_2_bg (702, 0x2be) precedes ksad_photo_more_button_bg (703) because 2
   * (50) is below b (98). The _normal and _pressed forms follow at 704 and 705.
   */
  public static final int ksad_photo_more_button_2_bg = 0x7f0802be;  // drawable:ksad_photo_more_button_2_bg
  public static final int ksad_photo_more_button_bg = 0x7f0802bf;  // drawable:ksad_photo_more_button_bg
  public static final int ksad_photo_more_button_normal = 0x7f0802c0;  // drawable:ksad_photo_more_button_normal
  public static final int ksad_photo_more_button_pressed = 0x7f0802c1;  // drawable:ksad_photo_more_button_pressed
  public static final int ksad_photo_video_play_icon = 0x7f0802c2;  // drawable:ksad_photo_video_play_icon
  public static final int ksad_photo_video_play_icon_2 = 0x7f0802c3;  // drawable:ksad_photo_video_play_icon_2
  /**
   * The six ksad_profile_ names fill 708 (0x2c4) to 713 (0x2c9). profile follows photo because h
   * (104) is below r (114) at the second letter.
   */
  public static final int ksad_profile_author_icon = 0x7f0802c4;  // drawable:ksad_profile_author_icon
  public static final int ksad_profile_header_bg = 0x7f0802c5;  // drawable:ksad_profile_header_bg
  public static final int ksad_profile_like_icon = 0x7f0802c6;  // drawable:ksad_profile_like_icon
  public static final int ksad_profile_nav_btn_back_shadow = 0x7f0802c7;  // drawable:ksad_profile_nav_btn_back_shadow
  public static final int ksad_profile_nav_btn_back_white = 0x7f0802c8;  // drawable:ksad_profile_nav_btn_back_white
  public static final int ksad_profile_watched_icon = 0x7f0802c9;  // drawable:ksad_profile_watched_icon
  /**
   * ksad_realted_video_cover_bg (714, 0x2ca) precedes ksad_related_item_bottom_bg (715) because,
   * after re, a (97) is below l (108). Names are used as they stand.
   */
  public static final int ksad_realted_video_cover_bg = 0x7f0802ca;  // drawable:ksad_realted_video_cover_bg
  public static final int ksad_related_item_bottom_bg = 0x7f0802cb;  // drawable:ksad_related_item_bottom_bg
  public static final int ksad_related_panel_bg = 0x7f0802cc;  // drawable:ksad_related_panel_bg
  /**
   * reward_call_bg (717, 0x2cd) precedes the two reward_icon_ names, detail and end (718, 719).
   * round_light (720) and sdk_logo (721) follow by their leading letters.
   */
  public static final int ksad_reward_call_bg = 0x7f0802cd;  // drawable:ksad_reward_call_bg
  public static final int ksad_reward_icon_detail = 0x7f0802ce;  // drawable:ksad_reward_icon_detail
  public static final int ksad_reward_icon_end = 0x7f0802cf;  // drawable:ksad_reward_icon_end
  public static final int ksad_round_light = 0x7f0802d0;  // drawable:ksad_round_light
  public static final int ksad_sdk_logo = 0x7f0802d1;  // drawable:ksad_sdk_logo
  /**
   * The ten ksad_slide_profile_ names fill 722 (0x2d2) to 731 (0x2db). The four corner_ names come
   * first because c (99) is below i (105) and p (112).
   */
  public static final int ksad_slide_profile_corner_left_bottom = 0x7f0802d2;  // drawable:ksad_slide_profile_corner_left_bottom
  public static final int ksad_slide_profile_corner_left_top = 0x7f0802d3;  // drawable:ksad_slide_profile_corner_left_top
  public static final int ksad_slide_profile_corner_right_bottom = 0x7f0802d4;  // drawable:ksad_slide_profile_corner_right_bottom
  public static final int ksad_slide_profile_corner_right_top = 0x7f0802d5;  // drawable:ksad_slide_profile_corner_right_top
  public static final int ksad_slide_profile_item_bg = 0x7f0802d6;  // drawable:ksad_slide_profile_item_bg
  public static final int ksad_slide_profile_item_bg_normal = 0x7f0802d7;  // drawable:ksad_slide_profile_item_bg_normal
  public static final int ksad_slide_profile_item_bg_selected = 0x7f0802d8;  // drawable:ksad_slide_profile_item_bg_selected
  public static final int ksad_slide_profile_item_play_icon = 0x7f0802d9;  // drawable:ksad_slide_profile_item_play_icon
  public static final int ksad_slide_profile_pause = 0x7f0802da;  // drawable:ksad_slide_profile_pause
  public static final int ksad_slide_profile_play = 0x7f0802db;  // drawable:ksad_slide_profile_play
  /**
   * The eight ksad_splash_ names fill 732 (0x2dc) to 739 (0x2e3). Each bare name precedes its _bg
   * or _pressed form, and mute precedes unmute because m (109) is below u (117).
   */
  public static final int ksad_splash_logo = 0x7f0802dc;  // drawable:ksad_splash_logo
  public static final int ksad_splash_logo_bg = 0x7f0802dd;  // drawable:ksad_splash_logo_bg
  public static final int ksad_splash_mute = 0x7f0802de;  // drawable:ksad_splash_mute
  public static final int ksad_splash_mute_pressed = 0x7f0802df;  // drawable:ksad_splash_mute_pressed
  public static final int ksad_splash_preload = 0x7f0802e0;  // drawable:ksad_splash_preload
  public static final int ksad_splash_sound_selector = 0x7f0802e1;  // drawable:ksad_splash_sound_selector
  public static final int ksad_splash_unmute = 0x7f0802e2;  // drawable:ksad_splash_unmute
  public static final int ksad_splash_unmute_pressed = 0x7f0802e3;  // drawable:ksad_splash_unmute_pressed
  /**
   * ksad_toast_text (740, 0x2e4) precedes the ksad_trend_ names because o (111) is below r (114)
   * at the second letter.
   */
  public static final int ksad_toast_text = 0x7f0802e4;  // drawable:ksad_toast_text
  /**
   * The 12 ksad_trend_ names fill 741 (0x2e5) to 752 (0x2f0). Each bare name precedes its _v2 form
   * by the prefix rule, and list_logo_1 to _3 take 746 to 748 in digit order.
   */
  public static final int ksad_trend_enter_button_arrow = 0x7f0802e5;  // drawable:ksad_trend_enter_button_arrow
  public static final int ksad_trend_enter_button_arrow_v2 = 0x7f0802e6;  // drawable:ksad_trend_enter_button_arrow_v2
  public static final int ksad_trend_enter_extra_button_bg = 0x7f0802e7;  // drawable:ksad_trend_enter_extra_button_bg
  public static final int ksad_trend_enter_extra_button_bg_v2 = 0x7f0802e8;  // drawable:ksad_trend_enter_extra_button_bg_v2
  public static final int ksad_trend_hot_icon = 0x7f0802e9;  // drawable:ksad_trend_hot_icon
  public static final int ksad_trend_list_logo_1 = 0x7f0802ea;  // drawable:ksad_trend_list_logo_1
  public static final int ksad_trend_list_logo_2 = 0x7f0802eb;  // drawable:ksad_trend_list_logo_2
  public static final int ksad_trend_list_logo_3 = 0x7f0802ec;  // drawable:ksad_trend_list_logo_3
  public static final int ksad_trend_list_panel_bg = 0x7f0802ed;  // drawable:ksad_trend_list_panel_bg
  public static final int ksad_trend_list_panel_close_button = 0x7f0802ee;  // drawable:ksad_trend_list_panel_close_button
  public static final int ksad_trend_panel_item_cover_bg = 0x7f0802ef;  // drawable:ksad_trend_panel_item_cover_bg
  public static final int ksad_trend_title_bg = 0x7f0802f0;  // drawable:ksad_trend_title_bg
  /**
   * ksad_trends_rolling_bg (753, 0x2f1) follows ksad_trend_title_bg because, after trend, the
   * underscore (95) is below s (115). The trends_ pair takes 753 and 754.
   */
  public static final int ksad_trends_rolling_bg = 0x7f0802f1;  // drawable:ksad_trends_rolling_bg
  public static final int ksad_trends_rolling_up_arrow = 0x7f0802f2;  // drawable:ksad_trends_rolling_up_arrow
  /**
   * The ten ksad_tube_ names fill 755 (0x2f3) to 764 (0x2fc), ordered detail, enter, episode,
   * fragment, hot, name, trend.
   */
  public static final int ksad_tube_detail_tag_bg = 0x7f0802f3;  // drawable:ksad_tube_detail_tag_bg
  public static final int ksad_tube_enter_arrow = 0x7f0802f4;  // drawable:ksad_tube_enter_arrow
  public static final int ksad_tube_enter_icon = 0x7f0802f5;  // drawable:ksad_tube_enter_icon
  public static final int ksad_tube_episode_cover_bg = 0x7f0802f6;  // drawable:ksad_tube_episode_cover_bg
  public static final int ksad_tube_episode_more_button = 0x7f0802f7;  // drawable:ksad_tube_episode_more_button
  public static final int ksad_tube_fragment_loading_masker = 0x7f0802f8;  // drawable:ksad_tube_fragment_loading_masker
  public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f0802f9;  // drawable:ksad_tube_hot_episode_name_right_drawable
  public static final int ksad_tube_name_shape_circle = 0x7f0802fa;  // drawable:ksad_tube_name_shape_circle
  public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f0802fb;  // drawable:ksad_tube_trend_episode_cover_marker_bg
  public static final int ksad_tube_trend_title_drawable = 0x7f0802fc;  // drawable:ksad_tube_trend_title_drawable
  /**
   * The 30 ksad_video_ names fill 765 (0x2fd) to 794 (0x31a). ksad_video_actionbar_cover_normal
   * (767, 0x2ff) and ksad_video_actionbar_cover_pressed (768, 0x300) show that the run stays
   * consecutive across the 0x2ff-to-0x300 step.
   */
  public static final int ksad_video_actionbar_app_progress = 0x7f0802fd;  // drawable:ksad_video_actionbar_app_progress
  public static final int ksad_video_actionbar_cover_bg = 0x7f0802fe;  // drawable:ksad_video_actionbar_cover_bg
  public static final int ksad_video_actionbar_cover_normal = 0x7f0802ff;  // drawable:ksad_video_actionbar_cover_normal
  public static final int ksad_video_actionbar_cover_pressed = 0x7f080300;  // drawable:ksad_video_actionbar_cover_pressed
  public static final int ksad_video_actionbar_h5_bg = 0x7f080301;  // drawable:ksad_video_actionbar_h5_bg
  /**
   * The app_12, app_16 and app_20 names take 770 (0x302) to 772 (0x304). Their numeric order holds
   * because every suffix has two digits.
   */
  public static final int ksad_video_app_12_bg = 0x7f080302;  // drawable:ksad_video_app_12_bg
  public static final int ksad_video_app_16_bg = 0x7f080303;  // drawable:ksad_video_app_16_bg
  public static final int ksad_video_app_20_bg = 0x7f080304;  // drawable:ksad_video_app_20_bg
  public static final int ksad_video_btn_bg = 0x7f080305;  // drawable:ksad_video_btn_bg
  public static final int ksad_video_closedialog_bg = 0x7f080306;  // drawable:ksad_video_closedialog_bg
  public static final int ksad_video_install_bg = 0x7f080307;  // drawable:ksad_video_install_bg
  public static final int ksad_video_play = 0x7f080308;  // drawable:ksad_video_play
  public static final int ksad_video_play_continue_bg = 0x7f080309;  // drawable:ksad_video_play_continue_bg
  /**
   * The seven ksad_video_player_ names fill 778 (0x30a) to 784 (0x310). In each pause or play
   * pair, the _btn name precedes the _center name because b (98) is below c (99).
   */
  public static final int ksad_video_player_back_btn = 0x7f08030a;  // drawable:ksad_video_player_back_btn
  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08030b;  // drawable:ksad_video_player_exit_fullscreen_btn
  public static final int ksad_video_player_fullscreen_btn = 0x7f08030c;  // drawable:ksad_video_player_fullscreen_btn
  public static final int ksad_video_player_pause_btn = 0x7f08030d;  // drawable:ksad_video_player_pause_btn
  public static final int ksad_video_player_pause_center = 0x7f08030e;  // drawable:ksad_video_player_pause_center
  public static final int ksad_video_player_play_btn = 0x7f08030f;  // drawable:ksad_video_player_play_btn
  public static final int ksad_video_player_play_center = 0x7f080310;  // drawable:ksad_video_player_play_center
  public static final int ksad_video_progress = 0x7f080311;  // drawable:ksad_video_progress
  public static final int ksad_video_progress_normal = 0x7f080312;  // drawable:ksad_video_progress_normal
  public static final int ksad_video_reward_icon = 0x7f080313;  // drawable:ksad_video_reward_icon
  public static final int ksad_video_seek_line = 0x7f080314;  // drawable:ksad_video_seek_line
  public static final int ksad_video_seek_thumb = 0x7f080315;  // drawable:ksad_video_seek_thumb
  public static final int ksad_video_skip_icon = 0x7f080316;  // drawable:ksad_video_skip_icon
  public static final int ksad_video_sound_close = 0x7f080317;  // drawable:ksad_video_sound_close
  public static final int ksad_video_sound_open = 0x7f080318;  // drawable:ksad_video_sound_open
  public static final int ksad_video_sound_selector = 0x7f080319;  // drawable:ksad_video_sound_selector
  public static final int ksad_video_water_mark_icon = 0x7f08031a;  // drawable:ksad_video_water_mark_icon
  /**
   * ksad_water_logo (795, 0x31b) precedes web_ because a (97) is below e (101). web_ precedes
   * webview at the underscore (95) below v (118), and widget_ closes the run.
   */
  public static final int ksad_water_logo = 0x7f08031b;  // drawable:ksad_water_logo
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f08031c;  // drawable:ksad_web_exit_intercept_dialog_bg
  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f08031d;  // drawable:ksad_web_exit_intercept_negative_btn_bg
  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08031e;  // drawable:ksad_web_exit_intercept_positive_btn_bg
  public static final int ksad_web_tip_bar_close_button = 0x7f08031f;  // drawable:ksad_web_tip_bar_close_button
  public static final int ksad_webview_titlebar_back = 0x7f080320;  // drawable:ksad_webview_titlebar_back
  public static final int ksad_webview_titlebar_back_normal = 0x7f080321;  // drawable:ksad_webview_titlebar_back_normal
  /**
   * The four widget names end the ksad_ run at 802 to 805 (0x325). ongoing precedes resume because
   * o (111) is below r (114).
   */
  public static final int ksad_widget_ad_ongoing_1 = 0x7f080322;  // drawable:ksad_widget_ad_ongoing_1
  public static final int ksad_widget_ad_ongoing_2 = 0x7f080323;  // drawable:ksad_widget_ad_ongoing_2
  public static final int ksad_widget_ad_resume_1 = 0x7f080324;  // drawable:ksad_widget_ad_resume_1
  public static final int ksad_widget_ad_resume_2 = 0x7f080325;  // drawable:ksad_widget_ad_resume_2
  /**
   * link (806, 0x326), loading (807) and more (808) follow every ksad_ name by their first
   * letters. link precedes loading because i (105) is below o (111).
   */
  public static final int link = 0x7f080326;  // drawable:link
  public static final int loading = 0x7f080327;  // drawable:loading
  public static final int more = 0x7f080328;  // drawable:more
  /**
   * The two mtrl_ names take 809 (0x329) and 810 (0x32a). snackbar precedes tabs because n (110)
   * is below a? No: s (115) is below t (116) at their first letters.
   */
  public static final int mtrl_snackbar_background = 0x7f080329;  // drawable:mtrl_snackbar_background
  public static final int mtrl_tabs_default_indicator = 0x7f08032a;  // drawable:mtrl_tabs_default_indicator
  public static final int navigation_empty_icon = 0x7f08032b;  // drawable:navigation_empty_icon
  /**
   * Starts the 11 notification_ names, entries 812 (0x32c) to 822 (0x336). notification_bg leads
   * _bg_low, which leads _bg_low_normal and _bg_low_pressed, each by the prefix rule.
   */
  public static final int notification_action_background = 0x7f08032c;  // drawable:notification_action_background
  public static final int notification_bg = 0x7f08032d;  // drawable:notification_bg
  public static final int notification_bg_low = 0x7f08032e;  // drawable:notification_bg_low
  public static final int notification_bg_low_normal = 0x7f08032f;  // drawable:notification_bg_low_normal
  public static final int notification_bg_low_pressed = 0x7f080330;  // drawable:notification_bg_low_pressed
  public static final int notification_bg_normal = 0x7f080331;  // drawable:notification_bg_normal
  public static final int notification_bg_normal_pressed = 0x7f080332;  // drawable:notification_bg_normal_pressed
  public static final int notification_icon_background = 0x7f080333;  // drawable:notification_icon_background
  public static final int notification_template_icon_bg = 0x7f080334;  // drawable:notification_template_icon_bg
  public static final int notification_template_icon_low_bg = 0x7f080335;  // drawable:notification_template_icon_low_bg
  public static final int notification_tile_bg = 0x7f080336;  // drawable:notification_tile_bg
  /**
   * notify_panel_notification_icon_bg (823, 0x337) follows every notification_ name because, after
   * notif, i (105) is below y (121).
   */
  public static final int notify_panel_notification_icon_bg = 0x7f080337;  // drawable:notify_panel_notification_icon_bg
  /**
   * picture (824, 0x338) precedes progress_anim_frame (825) because i (105) is below r (114). That
   * name precedes progressbar_horizontal (826) because the underscore (95) is below b (98).
   */
  public static final int picture = 0x7f080338;  // drawable:picture
  public static final int progress_anim_frame = 0x7f080339;  // drawable:progress_anim_frame
  public static final int progressbar_horizontal = 0x7f08033a;  // drawable:progressbar_horizontal
  /**
   * recall_message_bg (827, 0x33b) precedes redo (828, 0x33c) because c (99) is below d (100).
   */
  public static final int recall_message_bg = 0x7f08033b;  // drawable:recall_message_bg
  public static final int redo = 0x7f08033c;  // drawable:redo
  /**
   * Starts the rp_ run of 101 constants, entries 829 (0x33d) to 929 (0x3a1).
   * rp_alrealidentity_face_biometrics_dialog_shape comes first because a is the lowest leading
   * letter after rp_.
   */
  public static final int rp_alrealidentity_face_biometrics_dialog_shape = 0x7f08033d;  // drawable:rp_alrealidentity_face_biometrics_dialog_shape
  /**
   * rp_backcardhk (830) precedes rp_backcardpic (831) because h (104) is below p (112). Both
   * precede rp_backward (832) because c (99) is below w (119).
   */
  public static final int rp_backcardhk = 0x7f08033e;  // drawable:rp_backcardhk
  public static final int rp_backcardpic = 0x7f08033f;  // drawable:rp_backcardpic
  public static final int rp_backward = 0x7f080340;  // drawable:rp_backward
  public static final int rp_bg_btn_click = 0x7f080341;  // drawable:rp_bg_btn_click
  public static final int rp_bg_rect_gray = 0x7f080342;  // drawable:rp_bg_rect_gray
  public static final int rp_bg_rect_white = 0x7f080343;  // drawable:rp_bg_rect_white
  public static final int rp_biometrics_pop_close = 0x7f080344;  // drawable:rp_biometrics_pop_close
  public static final int rp_btn_background = 0x7f080345;  // drawable:rp_btn_background
  /**
   * The 81 rp_face_ names fill 838 (0x346) to 918 (0x396). They hold four numbered frame sets,
   * each followed by its _anim name.
   */
  public static final int rp_face_biometrics_dialog_shape = 0x7f080346;  // drawable:rp_face_biometrics_dialog_shape
  public static final int rp_face_border_white = 0x7f080347;  // drawable:rp_face_border_white
  public static final int rp_face_button_corner = 0x7f080348;  // drawable:rp_face_button_corner
  public static final int rp_face_confirm_shape_corner = 0x7f080349;  // drawable:rp_face_confirm_shape_corner
  public static final int rp_face_detect_human_type = 0x7f08034a;  // drawable:rp_face_detect_human_type
  /**
   * rp_face_guide_anim (843, 0x34b) precedes every rp_face_guide_blink name because a (97) is
   * below b (98).
   */
  public static final int rp_face_guide_anim = 0x7f08034b;  // drawable:rp_face_guide_anim
  /**
   * blink1 (844, 0x34c) precedes blink10 (845) by the prefix rule, and blink2 to blink9 follow at
   * 846 to 853 (0x355). blink_anim comes next at 854 (0x356) because 9 (57) is below the
   * underscore (95). In ID order the frames read 1, 10, 2, … 9.
   */
  public static final int rp_face_guide_blink1 = 0x7f08034c;  // drawable:rp_face_guide_blink1
  public static final int rp_face_guide_blink10 = 0x7f08034d;  // drawable:rp_face_guide_blink10
  public static final int rp_face_guide_blink2 = 0x7f08034e;  // drawable:rp_face_guide_blink2
  public static final int rp_face_guide_blink3 = 0x7f08034f;  // drawable:rp_face_guide_blink3
  public static final int rp_face_guide_blink4 = 0x7f080350;  // drawable:rp_face_guide_blink4
  public static final int rp_face_guide_blink5 = 0x7f080351;  // drawable:rp_face_guide_blink5
  public static final int rp_face_guide_blink6 = 0x7f080352;  // drawable:rp_face_guide_blink6
  public static final int rp_face_guide_blink7 = 0x7f080353;  // drawable:rp_face_guide_blink7
  public static final int rp_face_guide_blink8 = 0x7f080354;  // drawable:rp_face_guide_blink8
  public static final int rp_face_guide_blink9 = 0x7f080355;  // drawable:rp_face_guide_blink9
  public static final int rp_face_guide_blink_anim = 0x7f080356;  // drawable:rp_face_guide_blink_anim
  /**
   * The mouth set has 13 frames at 855 to 867 (0x363): mouth1, mouth10 to mouth13, then mouth2
   * (860, 0x35c) to mouth9. mouth_anim follows at 868 (0x364).
   */
  public static final int rp_face_guide_mouth1 = 0x7f080357;  // drawable:rp_face_guide_mouth1
  public static final int rp_face_guide_mouth10 = 0x7f080358;  // drawable:rp_face_guide_mouth10
  public static final int rp_face_guide_mouth11 = 0x7f080359;  // drawable:rp_face_guide_mouth11
  public static final int rp_face_guide_mouth12 = 0x7f08035a;  // drawable:rp_face_guide_mouth12
  public static final int rp_face_guide_mouth13 = 0x7f08035b;  // drawable:rp_face_guide_mouth13
  public static final int rp_face_guide_mouth2 = 0x7f08035c;  // drawable:rp_face_guide_mouth2
  public static final int rp_face_guide_mouth3 = 0x7f08035d;  // drawable:rp_face_guide_mouth3
  public static final int rp_face_guide_mouth4 = 0x7f08035e;  // drawable:rp_face_guide_mouth4
  public static final int rp_face_guide_mouth5 = 0x7f08035f;  // drawable:rp_face_guide_mouth5
  public static final int rp_face_guide_mouth6 = 0x7f080360;  // drawable:rp_face_guide_mouth6
  public static final int rp_face_guide_mouth7 = 0x7f080361;  // drawable:rp_face_guide_mouth7
  public static final int rp_face_guide_mouth8 = 0x7f080362;  // drawable:rp_face_guide_mouth8
  public static final int rp_face_guide_mouth9 = 0x7f080363;  // drawable:rp_face_guide_mouth9
  public static final int rp_face_guide_mouth_anim = 0x7f080364;  // drawable:rp_face_guide_mouth_anim
  /**
   * The pitch set repeats the mouth layout: 13 frames at 869 to 881, ordered 1, 10 to 13, 2 to 9,
   * with pitch_anim at 882 (0x372).
   */
  public static final int rp_face_guide_pitch1 = 0x7f080365;  // drawable:rp_face_guide_pitch1
  public static final int rp_face_guide_pitch10 = 0x7f080366;  // drawable:rp_face_guide_pitch10
  public static final int rp_face_guide_pitch11 = 0x7f080367;  // drawable:rp_face_guide_pitch11
  public static final int rp_face_guide_pitch12 = 0x7f080368;  // drawable:rp_face_guide_pitch12
  public static final int rp_face_guide_pitch13 = 0x7f080369;  // drawable:rp_face_guide_pitch13
  public static final int rp_face_guide_pitch2 = 0x7f08036a;  // drawable:rp_face_guide_pitch2
  public static final int rp_face_guide_pitch3 = 0x7f08036b;  // drawable:rp_face_guide_pitch3
  public static final int rp_face_guide_pitch4 = 0x7f08036c;  // drawable:rp_face_guide_pitch4
  public static final int rp_face_guide_pitch5 = 0x7f08036d;  // drawable:rp_face_guide_pitch5
  public static final int rp_face_guide_pitch6 = 0x7f08036e;  // drawable:rp_face_guide_pitch6
  public static final int rp_face_guide_pitch7 = 0x7f08036f;  // drawable:rp_face_guide_pitch7
  public static final int rp_face_guide_pitch8 = 0x7f080370;  // drawable:rp_face_guide_pitch8
  public static final int rp_face_guide_pitch9 = 0x7f080371;  // drawable:rp_face_guide_pitch9
  public static final int rp_face_guide_pitch_anim = 0x7f080372;  // drawable:rp_face_guide_pitch_anim
  /**
   * rp_face_guide_point (883, 0x373) sits between pitch_anim and the yaw frames because i (105) is
   * below o (111), and p is below y (121).
   */
  public static final int rp_face_guide_point = 0x7f080373;  // drawable:rp_face_guide_point
  /**
   * The yaw set has 18 frames at 884 (0x374) to 901: yaw1, yaw10 to yaw18, then yaw2 (894, 0x37e)
   * to yaw9. yaw_anim follows at 902 (0x386).
   */
  public static final int rp_face_guide_yaw1 = 0x7f080374;  // drawable:rp_face_guide_yaw1
  public static final int rp_face_guide_yaw10 = 0x7f080375;  // drawable:rp_face_guide_yaw10
  public static final int rp_face_guide_yaw11 = 0x7f080376;  // drawable:rp_face_guide_yaw11
  public static final int rp_face_guide_yaw12 = 0x7f080377;  // drawable:rp_face_guide_yaw12
  public static final int rp_face_guide_yaw13 = 0x7f080378;  // drawable:rp_face_guide_yaw13
  public static final int rp_face_guide_yaw14 = 0x7f080379;  // drawable:rp_face_guide_yaw14
  public static final int rp_face_guide_yaw15 = 0x7f08037a;  // drawable:rp_face_guide_yaw15
  public static final int rp_face_guide_yaw16 = 0x7f08037b;  // drawable:rp_face_guide_yaw16
  public static final int rp_face_guide_yaw17 = 0x7f08037c;  // drawable:rp_face_guide_yaw17
  public static final int rp_face_guide_yaw18 = 0x7f08037d;  // drawable:rp_face_guide_yaw18
  public static final int rp_face_guide_yaw2 = 0x7f08037e;  // drawable:rp_face_guide_yaw2
  public static final int rp_face_guide_yaw3 = 0x7f08037f;  // drawable:rp_face_guide_yaw3
  public static final int rp_face_guide_yaw4 = 0x7f080380;  // drawable:rp_face_guide_yaw4
  public static final int rp_face_guide_yaw5 = 0x7f080381;  // drawable:rp_face_guide_yaw5
  public static final int rp_face_guide_yaw6 = 0x7f080382;  // drawable:rp_face_guide_yaw6
  public static final int rp_face_guide_yaw7 = 0x7f080383;  // drawable:rp_face_guide_yaw7
  public static final int rp_face_guide_yaw8 = 0x7f080384;  // drawable:rp_face_guide_yaw8
  public static final int rp_face_guide_yaw9 = 0x7f080385;  // drawable:rp_face_guide_yaw9
  public static final int rp_face_guide_yaw_anim = 0x7f080386;  // drawable:rp_face_guide_yaw_anim
  /**
   * The four rp_face_nav_ names take 903 (0x387) to 906. button precedes dialog_,
   * dialog_button_shape precedes dialog_shape (b before s), and icon comes last.
   */
  public static final int rp_face_nav_button = 0x7f080387;  // drawable:rp_face_nav_button
  public static final int rp_face_nav_dialog_button_shape = 0x7f080388;  // drawable:rp_face_nav_dialog_button_shape
  public static final int rp_face_nav_dialog_shape = 0x7f080389;  // drawable:rp_face_nav_dialog_shape
  public static final int rp_face_nav_icon = 0x7f08038a;  // drawable:rp_face_nav_icon
  /**
   * rp_face_result_icon_fail (907, 0x38b) leads _fail_bg (908), and both precede the _ok pair
   * (909, 910) because f (102) is below o (111).
   */
  public static final int rp_face_result_icon_fail = 0x7f08038b;  // drawable:rp_face_result_icon_fail
  public static final int rp_face_result_icon_fail_bg = 0x7f08038c;  // drawable:rp_face_result_icon_fail_bg
  public static final int rp_face_result_icon_ok = 0x7f08038d;  // drawable:rp_face_result_icon_ok
  public static final int rp_face_result_icon_ok_bg = 0x7f08038e;  // drawable:rp_face_result_icon_ok_bg
  /**
   * step, title, top and waiting follow s, ti, to and w. top_sound_off (914) precedes top_sound_on
   * (915) because f (102) is below n (110). rp_face_waiting (916) precedes
   * rp_face_warning_exclamatory (918) because i (105) is below r (114).
   */
  public static final int rp_face_step_progress_bar = 0x7f08038f;  // drawable:rp_face_step_progress_bar
  public static final int rp_face_title_bar_text_back_color = 0x7f080390;  // drawable:rp_face_title_bar_text_back_color
  public static final int rp_face_top_back = 0x7f080391;  // drawable:rp_face_top_back
  public static final int rp_face_top_sound_off = 0x7f080392;  // drawable:rp_face_top_sound_off
  public static final int rp_face_top_sound_on = 0x7f080393;  // drawable:rp_face_top_sound_on
  public static final int rp_face_waiting = 0x7f080394;  // drawable:rp_face_waiting
  public static final int rp_face_waiting_gray = 0x7f080395;  // drawable:rp_face_waiting_gray
  public static final int rp_face_warning_exclamatory = 0x7f080396;  // drawable:rp_face_warning_exclamatory
  /**
   * rp_frontcardpic (919, 0x397) follows every rp_face_ name because a (97) is below r (114) at
   * the second letter of the word.
   */
  public static final int rp_frontcardpic = 0x7f080397;  // drawable:rp_frontcardpic
  public static final int rp_hkpassport_bg = 0x7f080398;  // drawable:rp_hkpassport_bg
  /**
   * rp_ic_close (921) and rp_ic_switch_camera (922) precede rp_identity_biometrics_pop_close (923)
   * because, after rp_i, the c then underscore order runs ahead of d (100).
   */
  public static final int rp_ic_close = 0x7f080399;  // drawable:rp_ic_close
  public static final int rp_ic_switch_camera = 0x7f08039a;  // drawable:rp_ic_switch_camera
  public static final int rp_identity_biometrics_pop_close = 0x7f08039b;  // drawable:rp_identity_biometrics_pop_close
  public static final int rp_paizhao = 0x7f08039c;  // drawable:rp_paizhao
  public static final int rp_passport_bg = 0x7f08039d;  // drawable:rp_passport_bg
  /**
   * rp_real_face_nav_button (926) precedes the two rp_realidentity_ names (927, 928) because the
   * underscore (95) is below i (105). rp_upperbodypic ends the rp_ run at 929 (0x3a1).
   */
  public static final int rp_real_face_nav_button = 0x7f08039e;  // drawable:rp_real_face_nav_button
  public static final int rp_realidentity_face_waiting = 0x7f08039f;  // drawable:rp_realidentity_face_waiting
  public static final int rp_realidentity_face_waiting_gray = 0x7f0803a0;  // drawable:rp_realidentity_face_waiting_gray
  public static final int rp_upperbodypic = 0x7f0803a1;  // drawable:rp_upperbodypic
  /**
   * rpsdk_face_win_bg (930, 0x3a2) follows every rp_ name because, after rp, the underscore (95)
   * is below s (115).
   */
  public static final int rpsdk_face_win_bg = 0x7f0803a2;  // drawable:rpsdk_face_win_bg
  /**
   * scan_light (931, 0x3a3) precedes the selector_ names because c (99) is below e (101) at the
   * second letter.
   */
  public static final int scan_light = 0x7f0803a3;  // drawable:scan_light
  /**
   * Starts the 31 selector_ names, entries 932 (0x3a4) to 962 (0x3c2). action_one precedes
   * action_two because o (111) is below t (116).
   */
  public static final int selector_action_one = 0x7f0803a4;  // drawable:selector_action_one
  public static final int selector_action_two = 0x7f0803a5;  // drawable:selector_action_two
  public static final int selector_alipay_btn_icon = 0x7f0803a6;  // drawable:selector_alipay_btn_icon
  public static final int selector_bg_btn = 0x7f0803a7;  // drawable:selector_bg_btn
  public static final int selector_bg_get_btn = 0x7f0803a8;  // drawable:selector_bg_get_btn
  public static final int selector_bg_gray_or_light_gray = 0x7f0803a9;  // drawable:selector_bg_gray_or_light_gray
  public static final int selector_btn_send_red_packet = 0x7f0803aa;  // drawable:selector_btn_send_red_packet
  public static final int selector_button_corner_solid_small = 0x7f0803ab;  // drawable:selector_button_corner_solid_small
  public static final int selector_chat_group_classify_bg = 0x7f0803ac;  // drawable:selector_chat_group_classify_bg
  /**
   * selector_check_box (941, 0x3ad) leads selector_check_box_btn (942) by the prefix rule. Both
   * precede selector_checkbox (943) because, after check, the underscore (95) is below b (98).
   */
  public static final int selector_check_box = 0x7f0803ad;  // drawable:selector_check_box
  public static final int selector_check_box_btn = 0x7f0803ae;  // drawable:selector_check_box_btn
  public static final int selector_checkbox = 0x7f0803af;  // drawable:selector_checkbox
  public static final int selector_dynamic_collect = 0x7f0803b0;  // drawable:selector_dynamic_collect
  public static final int selector_dynamic_like = 0x7f0803b1;  // drawable:selector_dynamic_like
  public static final int selector_follow = 0x7f0803b2;  // drawable:selector_follow
  public static final int selector_guangchang = 0x7f0803b3;  // drawable:selector_guangchang
  public static final int selector_mute_icon = 0x7f0803b4;  // drawable:selector_mute_icon
  public static final int selector_normal_button = 0x7f0803b5;  // drawable:selector_normal_button
  public static final int selector_notify = 0x7f0803b6;  // drawable:selector_notify
  public static final int selector_pengyouquan = 0x7f0803b7;  // drawable:selector_pengyouquan
  public static final int selector_personal_center_follow = 0x7f0803b8;  // drawable:selector_personal_center_follow
  public static final int selector_play_button = 0x7f0803b9;  // drawable:selector_play_button
  public static final int selector_rank_tab = 0x7f0803ba;  // drawable:selector_rank_tab
  /**
   * The two red_packet names, bg (955) and pic (956), precede right_or_down_solid (957) because e
   * (101) is below i (105).
   */
  public static final int selector_red_packet_bg = 0x7f0803bb;  // drawable:selector_red_packet_bg
  public static final int selector_red_packet_pic = 0x7f0803bc;  // drawable:selector_red_packet_pic
  public static final int selector_right_or_down_solid = 0x7f0803bd;  // drawable:selector_right_or_down_solid
  public static final int selector_sex = 0x7f0803be;  // drawable:selector_sex
  public static final int selector_social_sys_msg_arrow = 0x7f0803bf;  // drawable:selector_social_sys_msg_arrow
  public static final int selector_video_dynamic_collect = 0x7f0803c0;  // drawable:selector_video_dynamic_collect
  public static final int selector_video_dynamic_like = 0x7f0803c1;  // drawable:selector_video_dynamic_like
  public static final int selector_wechat_btn_icon = 0x7f0803c2;  // drawable:selector_wechat_btn_icon
  /**
   * setting (963, 0x3c3) follows every selector_ name because l (108) is below t (116) at the
   * third letter.
   */
  public static final int setting = 0x7f0803c3;  // drawable:setting
  /**
   * Starts the shape_ run of 84 constants, entries 964 (0x3c4) to 1047 (0x417). shape_ad_bg comes
   * first because a (97) is the lowest leading letter after shape_.
   */
  public static final int shape_ad_bg = 0x7f0803c4;  // drawable:shape_ad_bg
  public static final int shape_bg_circle_box_themcolor = 0x7f0803c5;  // drawable:shape_bg_circle_box_themcolor
  public static final int shape_bg_circle_radus_gold = 0x7f0803c6;  // drawable:shape_bg_circle_radus_gold
  public static final int shape_bg_circle_radus_gray = 0x7f0803c7;  // drawable:shape_bg_circle_radus_gray
  /**
   * shape_bg_radus_gray_ (968), with its trailing underscore, follows the three shape_bg_circle_
   * names because c (99) is below r (114).
   */
  public static final int shape_bg_radus_gray_ = 0x7f0803c8;  // drawable:shape_bg_radus_gray_
  /**
   * shape_border_4dp_blue (969) precedes the round_ names because 4 (52) is below r (114). The
   * round_ names then run 17dp, 4dp, 8dp by first digit: 1, 4, 8.
   */
  public static final int shape_border_4dp_blue = 0x7f0803c9;  // drawable:shape_border_4dp_blue
  public static final int shape_border_round_17dp_white = 0x7f0803ca;  // drawable:shape_border_round_17dp_white
  public static final int shape_border_round_4dp_blue = 0x7f0803cb;  // drawable:shape_border_round_4dp_blue
  public static final int shape_border_round_8dp_blue = 0x7f0803cc;  // drawable:shape_border_round_8dp_blue
  /**
   * shape_bottom_corner_5dp_bg_white (973) precedes the three shape_button_corner_ names because o
   * (111) is below u (117). Those follow disable, normal, press at 974 to 976.
   */
  public static final int shape_bottom_corner_5dp_bg_white = 0x7f0803cd;  // drawable:shape_bottom_corner_5dp_bg_white
  public static final int shape_button_corner_disable_solid_small = 0x7f0803ce;  // drawable:shape_button_corner_disable_solid_small
  public static final int shape_button_corner_normal_solid_small = 0x7f0803cf;  // drawable:shape_button_corner_normal_solid_small
  public static final int shape_button_corner_press_solid_small = 0x7f0803d0;  // drawable:shape_button_corner_press_solid_small
  /**
   * shape_channel (977) precedes the six shape_circle names (978 to 983) because h (104) is below
   * i (105). shape_common_btn and its _21dp form follow at 984 and 985.
   */
  public static final int shape_channel_list_subscrib_button = 0x7f0803d1;  // drawable:shape_channel_list_subscrib_button
  public static final int shape_circle = 0x7f0803d2;  // drawable:shape_circle
  public static final int shape_circle_bg_black = 0x7f0803d3;  // drawable:shape_circle_bg_black
  public static final int shape_circle_bg_theme = 0x7f0803d4;  // drawable:shape_circle_bg_theme
  public static final int shape_circle_bg_white = 0x7f0803d5;  // drawable:shape_circle_bg_white
  public static final int shape_circle_exit = 0x7f0803d6;  // drawable:shape_circle_exit
  public static final int shape_circle_join_button = 0x7f0803d7;  // drawable:shape_circle_join_button
  public static final int shape_common_btn = 0x7f0803d8;  // drawable:shape_common_btn
  public static final int shape_common_btn_21dp = 0x7f0803d9;  // drawable:shape_common_btn_21dp
  /**
   * The 24 shape_corner_ names fill 986 (0x3da) to 1009 (0x3f1). 2dp comes first because 2 (50) is
   * below 3 (51).
   */
  public static final int shape_corner_2dp_bg_theme = 0x7f0803da;  // drawable:shape_corner_2dp_bg_theme
  /**
   * shape_corner_360_bg_black (987) precedes the five 360dp names (988 to 992) because the
   * underscore (95) is below d (100). shape_corner_3dp_bg_white (993, 0x3e1) follows them all
   * because 6 (54) is below d.
   */
  public static final int shape_corner_360_bg_black = 0x7f0803db;  // drawable:shape_corner_360_bg_black
  public static final int shape_corner_360dp_bg_light_gray = 0x7f0803dc;  // drawable:shape_corner_360dp_bg_light_gray
  public static final int shape_corner_360dp_bg_theme = 0x7f0803dd;  // drawable:shape_corner_360dp_bg_theme
  public static final int shape_corner_360dp_bg_white = 0x7f0803de;  // drawable:shape_corner_360dp_bg_white
  public static final int shape_corner_360dp_stroke_1dp_gray = 0x7f0803df;  // drawable:shape_corner_360dp_stroke_1dp_gray
  public static final int shape_corner_360dp_stroke_1dp_theme = 0x7f0803e0;  // drawable:shape_corner_360dp_stroke_1dp_theme
  public static final int shape_corner_3dp_bg_white = 0x7f0803e1;  // drawable:shape_corner_3dp_bg_white
  /**
   * The six 4dp names fill 994 to 999, the five 5dp names fill 1000 to 1004, and the five 8dp
   * names fill 1005 to 1009. The leading digits 4, 5 and 8 decide this, and the order holds
   * because each of those names has a one-digit size.
   */
  public static final int shape_corner_4dp_bg_enable = 0x7f0803e2;  // drawable:shape_corner_4dp_bg_enable
  public static final int shape_corner_4dp_bg_green = 0x7f0803e3;  // drawable:shape_corner_4dp_bg_green
  public static final int shape_corner_4dp_bg_theme = 0x7f0803e4;  // drawable:shape_corner_4dp_bg_theme
  public static final int shape_corner_4dp_bg_white = 0x7f0803e5;  // drawable:shape_corner_4dp_bg_white
  /**
   * shape_corner_4dp_stroke_1half (998) leads its _gray form (999) by the prefix rule.
   */
  public static final int shape_corner_4dp_stroke_1half = 0x7f0803e6;  // drawable:shape_corner_4dp_stroke_1half
  public static final int shape_corner_4dp_stroke_1half_gray = 0x7f0803e7;  // drawable:shape_corner_4dp_stroke_1half_gray
  public static final int shape_corner_5dp_bg_gray = 0x7f0803e8;  // drawable:shape_corner_5dp_bg_gray
  public static final int shape_corner_5dp_bg_saled = 0x7f0803e9;  // drawable:shape_corner_5dp_bg_saled
  public static final int shape_corner_5dp_bg_theme = 0x7f0803ea;  // drawable:shape_corner_5dp_bg_theme
  public static final int shape_corner_5dp_bg_theme_gray = 0x7f0803eb;  // drawable:shape_corner_5dp_bg_theme_gray
  public static final int shape_corner_5dp_bg_white = 0x7f0803ec;  // drawable:shape_corner_5dp_bg_white
  public static final int shape_corner_8dp_bg_gray = 0x7f0803ed;  // drawable:shape_corner_8dp_bg_gray
  public static final int shape_corner_8dp_bg_theme = 0x7f0803ee;  // drawable:shape_corner_8dp_bg_theme
  public static final int shape_corner_8dp_bg_theme_right_bottom = 0x7f0803ef;  // drawable:shape_corner_8dp_bg_theme_right_bottom
  public static final int shape_corner_8dp_bg_white = 0x7f0803f0;  // drawable:shape_corner_8dp_bg_white
  public static final int shape_corner_8dp_stroke_1half = 0x7f0803f1;  // drawable:shape_corner_8dp_stroke_1half
  /**
   * The four shape_default_ names fill 1010 (0x3f2) to 1013. img_for_dynamic precedes
   * img_placeholder because f (102) is below p (112).
   */
  public static final int shape_default_circle_img_placeholder = 0x7f0803f2;  // drawable:shape_default_circle_img_placeholder
  public static final int shape_default_img_for_dynamic = 0x7f0803f3;  // drawable:shape_default_img_for_dynamic
  public static final int shape_default_img_placeholder = 0x7f0803f4;  // drawable:shape_default_img_placeholder
  public static final int shape_default_video_cover_placeholder = 0x7f0803f5;  // drawable:shape_default_video_cover_placeholder
  public static final int shape_dynamic_top_flag = 0x7f0803f6;  // drawable:shape_dynamic_top_flag
  public static final int shape_float_window_background = 0x7f0803f7;  // drawable:shape_float_window_background
  public static final int shape_group_member_owner = 0x7f0803f8;  // drawable:shape_group_member_owner
  public static final int shape_indicator_line = 0x7f0803f9;  // drawable:shape_indicator_line
  public static final int shape_left_circle_bg_white = 0x7f0803fa;  // drawable:shape_left_circle_bg_white
  public static final int shape_left_corner_5dp_bg_white = 0x7f0803fb;  // drawable:shape_left_corner_5dp_bg_white
  public static final int shape_right_corner_5dp_bg_white = 0x7f0803fc;  // drawable:shape_right_corner_5dp_bg_white
  /**
   * shape_round4_dp_orange_gradient (1021, 0x3fd) precedes every shape_round_ name because 4 (52)
   * is below the underscore (95).
   */
  public static final int shape_round4_dp_orange_gradient = 0x7f0803fd;  // drawable:shape_round4_dp_orange_gradient
  /**
   * The round_ sizes are compared as characters, not numbers: 10dp, 12dp, 13dp, 15dp, 17dp, then
   * 2dp (1027, 0x403), then 48dp (1028). 48dp precedes 4dp (1029, 0x405) because 8 (56) is below d
   * (100).
   */
  public static final int shape_round_10dp_half_translucent = 0x7f0803fe;  // drawable:shape_round_10dp_half_translucent
  public static final int shape_round_12dp_gray = 0x7f0803ff;  // drawable:shape_round_12dp_gray
  public static final int shape_round_13dp_white_bottom = 0x7f080400;  // drawable:shape_round_13dp_white_bottom
  public static final int shape_round_15dp_white = 0x7f080401;  // drawable:shape_round_15dp_white
  public static final int shape_round_17dp_gray_tran = 0x7f080402;  // drawable:shape_round_17dp_gray_tran
  public static final int shape_round_2dp_gray = 0x7f080403;  // drawable:shape_round_2dp_gray
  public static final int shape_round_48dp_gray_tran_left = 0x7f080404;  // drawable:shape_round_48dp_gray_tran_left
  /**
   * shape_round_4dp_btn_choose (1029) precedes btn_unchoose (1030) at c versus u, and both precede
   * shape_round_4dp_gray (1031) because b is below g.
   */
  public static final int shape_round_4dp_btn_choose = 0x7f080405;  // drawable:shape_round_4dp_btn_choose
  public static final int shape_round_4dp_btn_unchoose = 0x7f080406;  // drawable:shape_round_4dp_btn_unchoose
  public static final int shape_round_4dp_gray = 0x7f080407;  // drawable:shape_round_4dp_gray
  public static final int shape_round_5dp_transparent = 0x7f080408;  // drawable:shape_round_5dp_transparent
  public static final int shape_round_5dp_white = 0x7f080409;  // drawable:shape_round_5dp_white
  public static final int shape_round_5dp_white_top = 0x7f08040a;  // drawable:shape_round_5dp_white_top
  public static final int shape_round_8dp_white = 0x7f08040b;  // drawable:shape_round_8dp_white
  /**
   * shape_round_left_17dp_black (1036, 0x40c) follows shape_round_8dp_white because 8 (56) is
   * below l (108).
   */
  public static final int shape_round_left_17dp_black = 0x7f08040c;  // drawable:shape_round_left_17dp_black
  /**
   * seek_bar (1037), task_line (1038), the two team_decoration_ names and team_tab_select (1041)
   * follow s, ta, te. decoration precedes tab because d (100) is below t (116).
   */
  public static final int shape_seek_bar = 0x7f08040d;  // drawable:shape_seek_bar
  public static final int shape_task_line = 0x7f08040e;  // drawable:shape_task_line
  public static final int shape_team_decoration_left = 0x7f08040f;  // drawable:shape_team_decoration_left
  public static final int shape_team_decoration_right = 0x7f080410;  // drawable:shape_team_decoration_right
  public static final int shape_team_tab_select = 0x7f080411;  // drawable:shape_team_tab_select
  /**
   * The shape_top_corner_ names run 10dp, 5dp, 8dp at 1042 to 1044, ordered by first digit 1, 5,
   * 8.
   */
  public static final int shape_top_corner_10dp_bg_white = 0x7f080412;  // drawable:shape_top_corner_10dp_bg_white
  public static final int shape_top_corner_5dp_bg_white = 0x7f080413;  // drawable:shape_top_corner_5dp_bg_white
  public static final int shape_top_corner_8dp_bg_white = 0x7f080414;  // drawable:shape_top_corner_8dp_bg_white
  /**
   * shape_update_bg (1045, 0x415) precedes shape_update_later_bg (1046) because b (98) is below l
   * (108). shape_white ends the shape_ run at 1047.
   */
  public static final int shape_update_bg = 0x7f080415;  // drawable:shape_update_bg
  public static final int shape_update_later_bg = 0x7f080416;  // drawable:shape_update_later_bg
  public static final int shape_white = 0x7f080417;  // drawable:shape_white
  /**
   * strikethrough (1048, 0x418) follows every shape_ name because h (104) is below t (116) at the
   * second letter.
   */
  public static final int strikethrough = 0x7f080418;  // drawable:strikethrough
  /**
   * The two tooltip_frame_ names take 1049 and 1050, dark before light. tooltip precedes tt_
   * because o (111) is below t (116).
   */
  public static final int tooltip_frame_dark = 0x7f080419;  // drawable:tooltip_frame_dark
  public static final int tooltip_frame_light = 0x7f08041a;  // drawable:tooltip_frame_light
  /**
   * Starts the tt_ run of 128 constants, entries 1051 (0x41b) to 1178 (0x49a). tt_ad_backup_bk
   * leads tt_ad_backup_bk2 by the prefix rule.
   */
  public static final int tt_ad_backup_bk = 0x7f08041b;  // drawable:tt_ad_backup_bk
  public static final int tt_ad_backup_bk2 = 0x7f08041c;  // drawable:tt_ad_backup_bk2
  /**
   * The two cover_btn names, download_progress_bar, the five logo names and skip_btn_bg fill 1053
   * to 1061. Within logo, the bare name comes first, then background, reward_full, small and
   * small_rectangle.
   */
  public static final int tt_ad_cover_btn_begin_bg = 0x7f08041d;  // drawable:tt_ad_cover_btn_begin_bg
  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f08041e;  // drawable:tt_ad_cover_btn_draw_begin_bg
  public static final int tt_ad_download_progress_bar_horizontal = 0x7f08041f;  // drawable:tt_ad_download_progress_bar_horizontal
  public static final int tt_ad_logo = 0x7f080420;  // drawable:tt_ad_logo
  public static final int tt_ad_logo_background = 0x7f080421;  // drawable:tt_ad_logo_background
  public static final int tt_ad_logo_reward_full = 0x7f080422;  // drawable:tt_ad_logo_reward_full
  public static final int tt_ad_logo_small = 0x7f080423;  // drawable:tt_ad_logo_small
  public static final int tt_ad_logo_small_rectangle = 0x7f080424;  // drawable:tt_ad_logo_small_rectangle
  public static final int tt_ad_skip_btn_bg = 0x7f080425;  // drawable:tt_ad_skip_btn_bg
  /**
   * tt_adinfo_dialog_corner_bg (1062, 0x426) follows every tt_ad_ name because, after tt_ad, the
   * underscore (95) is below i (105).
   */
  public static final int tt_adinfo_dialog_corner_bg = 0x7f080426;  // drawable:tt_adinfo_dialog_corner_bg
  /**
   * The four tt_app_detail_ names (1063 to 1066) precede the seven tt_appdownloader_ names (1067
   * to 1073) because the underscore (95) is below d (100).
   */
  public static final int tt_app_detail_back_btn = 0x7f080427;  // drawable:tt_app_detail_back_btn
  public static final int tt_app_detail_bg = 0x7f080428;  // drawable:tt_app_detail_bg
  public static final int tt_app_detail_black = 0x7f080429;  // drawable:tt_app_detail_black
  public static final int tt_app_detail_info = 0x7f08042a;  // drawable:tt_app_detail_info
  public static final int tt_appdownloader_action_bg = 0x7f08042b;  // drawable:tt_appdownloader_action_bg
  public static final int tt_appdownloader_action_new_bg = 0x7f08042c;  // drawable:tt_appdownloader_action_new_bg
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08042d;  // drawable:tt_appdownloader_ad_detail_download_progress
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f08042e;  // drawable:tt_appdownloader_detail_download_success_bg
  /**
   * The bare download_progress_bar_horizontal (1071) leads _new (1072) and _night (1073). new
   * precedes night because e (101) is below i (105).
   */
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08042f;  // drawable:tt_appdownloader_download_progress_bar_horizontal
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080430;  // drawable:tt_appdownloader_download_progress_bar_horizontal_new
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080431;  // drawable:tt_appdownloader_download_progress_bar_horizontal_night
  /**
   * tt_back_video (1074, 0x432) precedes the tt_backup_btn_ pair (1075, 1076) because, after back,
   * the underscore (95) is below u (117).
   */
  public static final int tt_back_video = 0x7f080432;  // drawable:tt_back_video
  public static final int tt_backup_btn_1 = 0x7f080433;  // drawable:tt_backup_btn_1
  public static final int tt_backup_btn_2 = 0x7f080434;  // drawable:tt_backup_btn_2
  public static final int tt_browser_download_selector = 0x7f080435;  // drawable:tt_browser_download_selector
  public static final int tt_browser_progress_style = 0x7f080436;  // drawable:tt_browser_progress_style
  /**
   * tt_close_move_detail (1080) is a strict prefix of tt_close_move_details_normal and _pressed,
   * so it comes before them at 1081 and 1082.
   */
  public static final int tt_circle_solid_mian = 0x7f080437;  // drawable:tt_circle_solid_mian
  public static final int tt_close_move_detail = 0x7f080438;  // drawable:tt_close_move_detail
  public static final int tt_close_move_details_normal = 0x7f080439;  // drawable:tt_close_move_details_normal
  public static final int tt_close_move_details_pressed = 0x7f08043a;  // drawable:tt_close_move_details_pressed
  /**
   * tt_comment_tv (1083) precedes the two tt_common_download_ names because e (101) is below o
   * (111) at the fifth letter. tt_custom_dialog_bg (1086) follows because o is below u.
   */
  public static final int tt_comment_tv = 0x7f08043b;  // drawable:tt_comment_tv
  public static final int tt_common_download_bg = 0x7f08043c;  // drawable:tt_common_download_bg
  public static final int tt_common_download_btn_bg = 0x7f08043d;  // drawable:tt_common_download_btn_bg
  public static final int tt_custom_dialog_bg = 0x7f08043e;  // drawable:tt_custom_dialog_bg
  public static final int tt_detail_video_btn_bg = 0x7f08043f;  // drawable:tt_detail_video_btn_bg
  /**
   * The 12 tt_dislike_ names fill 1088 (0x440) to 1099 (0x44b), led by bottom_seletor and
   * cancle_bg_selector. Names are used as they stand.
   */
  public static final int tt_dislike_bottom_seletor = 0x7f080440;  // drawable:tt_dislike_bottom_seletor
  public static final int tt_dislike_cancle_bg_selector = 0x7f080441;  // drawable:tt_dislike_cancle_bg_selector
  public static final int tt_dislike_dialog_bg = 0x7f080442;  // drawable:tt_dislike_dialog_bg
  public static final int tt_dislike_flowlayout_tv_bg = 0x7f080443;  // drawable:tt_dislike_flowlayout_tv_bg
  /**
   * tt_dislike_icon (1092, 0x444) leads icon2 (1093) by the prefix rule. icon2 precedes
   * icon_inter_night (1094) and icon_night (1095) because 2 (50) is below the underscore (95).
   */
  public static final int tt_dislike_icon = 0x7f080444;  // drawable:tt_dislike_icon
  public static final int tt_dislike_icon2 = 0x7f080445;  // drawable:tt_dislike_icon2
  public static final int tt_dislike_icon_inter_night = 0x7f080446;  // drawable:tt_dislike_icon_inter_night
  public static final int tt_dislike_icon_night = 0x7f080447;  // drawable:tt_dislike_icon_night
  public static final int tt_dislike_middle_seletor = 0x7f080448;  // drawable:tt_dislike_middle_seletor
  public static final int tt_dislike_son_tag = 0x7f080449;  // drawable:tt_dislike_son_tag
  public static final int tt_dislike_top_bg = 0x7f08044a;  // drawable:tt_dislike_top_bg
  public static final int tt_dislike_top_seletor = 0x7f08044b;  // drawable:tt_dislike_top_seletor
  /**
   * The download and draw names fill 1100 (0x44c) to 1103. download_btn, download_corner and
   * download_dialog follow b, c, d, and draw follows because o (111) is below r (114).
   */
  public static final int tt_download_btn_bg = 0x7f08044c;  // drawable:tt_download_btn_bg
  public static final int tt_download_corner_bg = 0x7f08044d;  // drawable:tt_download_corner_bg
  public static final int tt_download_dialog_btn_bg = 0x7f08044e;  // drawable:tt_download_dialog_btn_bg
  public static final int tt_draw_back_bg = 0x7f08044f;  // drawable:tt_draw_back_bg
  public static final int tt_enlarge_video = 0x7f080450;  // drawable:tt_enlarge_video
  public static final int tt_forward_video = 0x7f080451;  // drawable:tt_forward_video
  public static final int tt_install_bk = 0x7f080452;  // drawable:tt_install_bk
  public static final int tt_install_btn_bk = 0x7f080453;  // drawable:tt_install_btn_bk
  /**
   * tt_leftbackbutton_titlebar_photo_preview (1108, 0x454) precedes the tt_leftbackicon_ names
   * because b (98) is below i (105). All of those precede tt_lefterbackicon_ (1111 to 1114)
   * because b is below e (101).
   */
  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f080454;  // drawable:tt_leftbackbutton_titlebar_photo_preview
  public static final int tt_leftbackicon_selector = 0x7f080455;  // drawable:tt_leftbackicon_selector
  public static final int tt_leftbackicon_selector_for_dark = 0x7f080456;  // drawable:tt_leftbackicon_selector_for_dark
  public static final int tt_lefterbackicon_titlebar = 0x7f080457;  // drawable:tt_lefterbackicon_titlebar
  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080458;  // drawable:tt_lefterbackicon_titlebar_for_dark
  public static final int tt_lefterbackicon_titlebar_press = 0x7f080459;  // drawable:tt_lefterbackicon_titlebar_press
  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f08045a;  // drawable:tt_lefterbackicon_titlebar_press_for_dark
  /**
   * tt_mute (1115) leads tt_mute_btn_bg (1116). The new_pause and new_play names (1117 to 1119)
   * follow, and tt_normalscreen_loading (1120) comes after because e (101) is below o (111).
   */
  public static final int tt_mute = 0x7f08045b;  // drawable:tt_mute
  public static final int tt_mute_btn_bg = 0x7f08045c;  // drawable:tt_mute_btn_bg
  public static final int tt_new_pause_video = 0x7f08045d;  // drawable:tt_new_pause_video
  public static final int tt_new_pause_video_press = 0x7f08045e;  // drawable:tt_new_pause_video_press
  public static final int tt_new_play_video = 0x7f08045f;  // drawable:tt_new_play_video
  public static final int tt_normalscreen_loading = 0x7f080460;  // drawable:tt_normalscreen_loading
  /**
   * The two open_app_detail_ names (1121, 1122) precede tt_play_movebar_textpage (1123), which
   * precedes the three tt_playable_ names (1124 to 1126) because the underscore (95) is below a
   * (97).
   */
  public static final int tt_open_app_detail_download_btn_bg = 0x7f080461;  // drawable:tt_open_app_detail_download_btn_bg
  public static final int tt_open_app_detail_list_item = 0x7f080462;  // drawable:tt_open_app_detail_list_item
  public static final int tt_play_movebar_textpage = 0x7f080463;  // drawable:tt_play_movebar_textpage
  public static final int tt_playable_btn_bk = 0x7f080464;  // drawable:tt_playable_btn_bk
  public static final int tt_playable_l_logo = 0x7f080465;  // drawable:tt_playable_l_logo
  public static final int tt_playable_progress_style = 0x7f080466;  // drawable:tt_playable_progress_style
  /**
   * tt_refreshing_video_textpage (1127, 0x467) leads its _normal and _pressed forms at 1128 and
   * 1129.
   */
  public static final int tt_refreshing_video_textpage = 0x7f080467;  // drawable:tt_refreshing_video_textpage
  public static final int tt_refreshing_video_textpage_normal = 0x7f080468;  // drawable:tt_refreshing_video_textpage_normal
  public static final int tt_refreshing_video_textpage_pressed = 0x7f080469;  // drawable:tt_refreshing_video_textpage_pressed
  /**
   * The six tt_reward_ names fill 1130 to 1135. full_new_bar_bg precedes full_new_bar_btn_bg
   * because, after bar_b, g (103) is below t (116).
   */
  public static final int tt_reward_countdown_bg = 0x7f08046a;  // drawable:tt_reward_countdown_bg
  public static final int tt_reward_dislike_icon = 0x7f08046b;  // drawable:tt_reward_dislike_icon
  public static final int tt_reward_full_new_bar_bg = 0x7f08046c;  // drawable:tt_reward_full_new_bar_bg
  public static final int tt_reward_full_new_bar_btn_bg = 0x7f08046d;  // drawable:tt_reward_full_new_bar_btn_bg
  public static final int tt_reward_full_video_backup_btn_bg = 0x7f08046e;  // drawable:tt_reward_full_video_backup_btn_bg
  public static final int tt_reward_video_download_btn_bg = 0x7f08046f;  // drawable:tt_reward_video_download_btn_bg
  /**
   * tt_right_arrow (1136) precedes the seek names because i (105) is below e? No: r (114) is below
   * s (115). The seven seek names take 1137 to 1143 (0x477), and thumb_fullscreen's three forms
   * precede thumb_normal because f (102) is below n (110).
   */
  public static final int tt_right_arrow = 0x7f080470;  // drawable:tt_right_arrow
  public static final int tt_seek_progress = 0x7f080471;  // drawable:tt_seek_progress
  public static final int tt_seek_thumb = 0x7f080472;  // drawable:tt_seek_thumb
  public static final int tt_seek_thumb_fullscreen = 0x7f080473;  // drawable:tt_seek_thumb_fullscreen
  public static final int tt_seek_thumb_fullscreen_press = 0x7f080474;  // drawable:tt_seek_thumb_fullscreen_press
  public static final int tt_seek_thumb_fullscreen_selector = 0x7f080475;  // drawable:tt_seek_thumb_fullscreen_selector
  public static final int tt_seek_thumb_normal = 0x7f080476;  // drawable:tt_seek_thumb_normal
  public static final int tt_seek_thumb_press = 0x7f080477;  // drawable:tt_seek_thumb_press
  /**
   * The seven tt_shadow_ names fill 1144 to 1150. In each titlebar group, _press precedes
   * _withoutnight because p (112) is below w (119).
   */
  public static final int tt_shadow_btn_back = 0x7f080478;  // drawable:tt_shadow_btn_back
  public static final int tt_shadow_btn_back_withoutnight = 0x7f080479;  // drawable:tt_shadow_btn_back_withoutnight
  public static final int tt_shadow_fullscreen_top = 0x7f08047a;  // drawable:tt_shadow_fullscreen_top
  public static final int tt_shadow_lefterback_titlebar = 0x7f08047b;  // drawable:tt_shadow_lefterback_titlebar
  public static final int tt_shadow_lefterback_titlebar_press = 0x7f08047c;  // drawable:tt_shadow_lefterback_titlebar_press
  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f08047d;  // drawable:tt_shadow_lefterback_titlebar_press_withoutnight
  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f08047e;  // drawable:tt_shadow_lefterback_titlebar_withoutnight
  public static final int tt_shrink_fullscreen = 0x7f08047f;  // drawable:tt_shrink_fullscreen
  public static final int tt_shrink_video = 0x7f080480;  // drawable:tt_shrink_video
  public static final int tt_skip_text_bg = 0x7f080481;  // drawable:tt_skip_text_bg
  /**
   * The seven tt_splash_ names take 1154 (0x482) to 1160 (0x488). The two ad_backup_ names precede
   * ad_logo because b (98) is below l (108).
   */
  public static final int tt_splash_ad_backup_bg = 0x7f080482;  // drawable:tt_splash_ad_backup_bg
  public static final int tt_splash_ad_backup_btn_bg = 0x7f080483;  // drawable:tt_splash_ad_backup_btn_bg
  public static final int tt_splash_ad_logo = 0x7f080484;  // drawable:tt_splash_ad_logo
  public static final int tt_splash_click_bar_go = 0x7f080485;  // drawable:tt_splash_click_bar_go
  public static final int tt_splash_click_bar_style = 0x7f080486;  // drawable:tt_splash_click_bar_style
  public static final int tt_splash_mute = 0x7f080487;  // drawable:tt_splash_mute
  public static final int tt_splash_unmute = 0x7f080488;  // drawable:tt_splash_unmute
  public static final int tt_star_empty_bg = 0x7f080489;  // drawable:tt_star_empty_bg
  public static final int tt_star_full_bg = 0x7f08048a;  // drawable:tt_star_full_bg
  public static final int tt_stop_movebar_textpage = 0x7f08048b;  // drawable:tt_stop_movebar_textpage
  public static final int tt_suggestion_logo = 0x7f08048c;  // drawable:tt_suggestion_logo
  /**
   * The six tt_titlebar_close_ names take 1165 to 1170, ordered drawable, for_dark, press,
   * press_for_dark, seletor, seletor_for_dark by d, f, p, s. Each bare form precedes its _for_dark
   * form.
   */
  public static final int tt_titlebar_close_drawable = 0x7f08048d;  // drawable:tt_titlebar_close_drawable
  public static final int tt_titlebar_close_for_dark = 0x7f08048e;  // drawable:tt_titlebar_close_for_dark
  public static final int tt_titlebar_close_press = 0x7f08048f;  // drawable:tt_titlebar_close_press
  public static final int tt_titlebar_close_press_for_dark = 0x7f080490;  // drawable:tt_titlebar_close_press_for_dark
  public static final int tt_titlebar_close_seletor = 0x7f080491;  // drawable:tt_titlebar_close_seletor
  public static final int tt_titlebar_close_seletor_for_dark = 0x7f080492;  // drawable:tt_titlebar_close_seletor_for_dark
  public static final int tt_unmute = 0x7f080493;  // drawable:tt_unmute
  /**
   * The five tt_video_ names fill 1172 to 1176, ordered black, close, loading, progress, traffic.
   * The two tt_white_ names end the tt_ run at 1177 and 1178.
   */
  public static final int tt_video_black_desc_gradient = 0x7f080494;  // drawable:tt_video_black_desc_gradient
  public static final int tt_video_close_drawable = 0x7f080495;  // drawable:tt_video_close_drawable
  public static final int tt_video_loading_progress_bar = 0x7f080496;  // drawable:tt_video_loading_progress_bar
  public static final int tt_video_progress_drawable = 0x7f080497;  // drawable:tt_video_progress_drawable
  public static final int tt_video_traffic_continue_play_bg = 0x7f080498;  // drawable:tt_video_traffic_continue_play_bg
  public static final int tt_white_lefterbackicon_titlebar = 0x7f080499;  // drawable:tt_white_lefterbackicon_titlebar
  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f08049a;  // drawable:tt_white_lefterbackicon_titlebar_press
  /**
   * Starts the 11 ttdownloader_ names, entries 1179 (0x49b) to 1189 (0x4a5). They follow every tt_
   * name because, after tt, the underscore (95) is below d (100).
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f08049b;  // drawable:ttdownloader_bg_appinfo_btn
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f08049c;  // drawable:ttdownloader_bg_appinfo_dialog
  public static final int ttdownloader_bg_button_blue_corner = 0x7f08049d;  // drawable:ttdownloader_bg_button_blue_corner
  /**
   * The two bg_kllk_ names take 1182 (0x49e) and 1183 (0x49f), btn1 before btn2 by digit order.
   * Names are used as they stand.
   */
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f08049e;  // drawable:ttdownloader_bg_kllk_btn1
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f08049f;  // drawable:ttdownloader_bg_kllk_btn2
  public static final int ttdownloader_bg_transparent = 0x7f0804a0;  // drawable:ttdownloader_bg_transparent
  public static final int ttdownloader_bg_white_corner = 0x7f0804a1;  // drawable:ttdownloader_bg_white_corner
  public static final int ttdownloader_dash_line = 0x7f0804a2;  // drawable:ttdownloader_dash_line
  public static final int ttdownloader_icon_back_arrow = 0x7f0804a3;  // drawable:ttdownloader_icon_back_arrow
  public static final int ttdownloader_icon_download = 0x7f0804a4;  // drawable:ttdownloader_icon_download
  public static final int ttdownloader_icon_yes = 0x7f0804a5;  // drawable:ttdownloader_icon_yes
  /**
   * Starts the 19 ucrop_ names, entries 1190 (0x4a6) to 1208 (0x4b8). ucrop_crop comes first
   * because c (99) is below i (105).
   */
  public static final int ucrop_crop = 0x7f0804a6;  // drawable:ucrop_crop
  /**
   * The 11 ucrop_ic_ names fill 1191 to 1201 (0x4b1). crop and crop_unselected precede cross
   * because p (112) is below s (115) at the fourth letter, and each bare name leads its
   * _unselected form.
   */
  public static final int ucrop_ic_angle = 0x7f0804a7;  // drawable:ucrop_ic_angle
  public static final int ucrop_ic_crop = 0x7f0804a8;  // drawable:ucrop_ic_crop
  public static final int ucrop_ic_crop_unselected = 0x7f0804a9;  // drawable:ucrop_ic_crop_unselected
  public static final int ucrop_ic_cross = 0x7f0804aa;  // drawable:ucrop_ic_cross
  public static final int ucrop_ic_done = 0x7f0804ab;  // drawable:ucrop_ic_done
  public static final int ucrop_ic_next = 0x7f0804ac;  // drawable:ucrop_ic_next
  public static final int ucrop_ic_reset = 0x7f0804ad;  // drawable:ucrop_ic_reset
  public static final int ucrop_ic_rotate = 0x7f0804ae;  // drawable:ucrop_ic_rotate
  public static final int ucrop_ic_rotate_unselected = 0x7f0804af;  // drawable:ucrop_ic_rotate_unselected
  public static final int ucrop_ic_scale = 0x7f0804b0;  // drawable:ucrop_ic_scale
  public static final int ucrop_ic_scale_unselected = 0x7f0804b1;  // drawable:ucrop_ic_scale_unselected
  /**
   * ucrop_rotate (1202), ucrop_scale (1203) and ucrop_shadow_upside (1204) follow r, sc, sh, with
   * c (99) below h (104).
   */
  public static final int ucrop_rotate = 0x7f0804b2;  // drawable:ucrop_rotate
  public static final int ucrop_scale = 0x7f0804b3;  // drawable:ucrop_scale
  public static final int ucrop_shadow_upside = 0x7f0804b4;  // drawable:ucrop_shadow_upside
  /**
   * ucrop_vector_ic_crop (1205) precedes ucrop_vector_loader (1206) because i (105) is below l
   * (108). ucrop_vector_loader_animated follows by the prefix rule, and
   * ucrop_wrapper_controls_shape closes the run at 1208.
   */
  public static final int ucrop_vector_ic_crop = 0x7f0804b5;  // drawable:ucrop_vector_ic_crop
  public static final int ucrop_vector_loader = 0x7f0804b6;  // drawable:ucrop_vector_loader
  public static final int ucrop_vector_loader_animated = 0x7f0804b7;  // drawable:ucrop_vector_loader_animated
  public static final int ucrop_wrapper_controls_shape = 0x7f0804b8;  // drawable:ucrop_wrapper_controls_shape
  /**
   * undo (1209, 0x4b9) follows every ucrop_ name because c (99) is below n (110) at the second
   * letter.
   */
  public static final int undo = 0x7f0804b9;  // drawable:undo
  /**
   * video_overlay_black (1210, 0x4ba) precedes video_overlay_trans (1211, 0x4bb) because b (98) is
   * below t (116).
   */
  public static final int video_overlay_black = 0x7f0804ba;  // drawable:video_overlay_black
  public static final int video_overlay_trans = 0x7f0804bb;  // drawable:video_overlay_trans
  /**
   * The largest value in the class, 2131231932 in decimal. Its top byte 0x7f is below 0x80, so
   * every value here is a positive Java int and signed comparison gives the same order as entry
   * order. In this file, subtracting 0x7f080006 from any field gives a 0-based position from 0 to
   * 1206.
   */
  public static final int yw_1222_0670 = 0x7f0804bc;  // drawable:yw_1222_0670
}
