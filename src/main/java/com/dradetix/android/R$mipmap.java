/*
 * Gives each mipmap image name a fixed int ID, one public static final int per name, for other
 * code to pass wherever an Android resource ID is expected. The class has no methods and no
 * mutable state, and it cannot be instantiated, so it is used only through its static fields. All
 * 1022 values share the upper half 0x7f0e, the package-and-type prefix of Android's 0xPPTTEEEE ID
 * layout. Their lower half counts up by one from 0x0000, following the byte-wise (ASCII) order of
 * the field names. Names that sort next to each other therefore have values that differ by exactly
 * one, and the position of a name in the list gives its value.
 */
package com.dradetix.android;

/**
 * Works as a constant table and nothing else. Because every field is static, final and set from an
 * int literal, Java treats each one as a constant expression. That lets the fields serve as case
 * labels in a switch. It also means any class that reads one carries the number itself rather than
 * a lookup, so changing a value here has no effect on already-built users until they are rebuilt.
 */
public final class R$mipmap {
  /**
   * Index 0 of the table, so its lower half is 0x0000. The rule for every later field is value =
   * 0x7f0e0000 + index in sorted name order. For example, bg_account_award has index 1 and value
   * 0x7f0e0001, and topbar_share_white at the end has index 1021, or 0x03fd.
   */
  public static final int badge_red = 0x7f0e0000;

  /**
   * The bg_ names run contiguously from 0x0001 here to 0x0023 at bg_user_credit, 35 entries in
   * all. Every name starting with "bg_" sorts after "badge_red" and before "btn_", so nothing else
   * falls inside that range.
   */
  public static final int bg_account_award = 0x7f0e0001;

  public static final int bg_chat_red_packet = 0x7f0e0002;

  /**
   * A bare name always sorts before any longer name that starts with it. bg_invite is 0x0003, and
   * bg_invite_friends directly after it is 0x0004, so a base name and its suffixed variant sit one
   * apart.
   */
  public static final int bg_invite = 0x7f0e0003;

  public static final int bg_invite_friends = 0x7f0e0004;

  public static final int bg_item_team = 0x7f0e0005;

  /**
   * bg_login (0x0006) and bg_login_input (0x0007) follow the same base-then-suffix rule. The same
   * pairing recurs below for bg_splash and bg_splash_top, and for bg_reward and its four suffixed
   * names.
   */
  public static final int bg_login = 0x7f0e0006;

  public static final int bg_login_input = 0x7f0e0007;

  public static final int bg_main_tab = 0x7f0e0008;

  /**
   * The three message bubble backgrounds fill 0x0009 through 0x000b. "recv" sorts before "send",
   * and "send" before "send_white", which gives this order.
   */
  public static final int bg_message_bubble_recv = 0x7f0e0009;

  public static final int bg_message_bubble_send = 0x7f0e000a;

  public static final int bg_message_bubble_send_white = 0x7f0e000b;

  /**
   * The bg_mine_ group sorts by its next word: gold_bean (0x000c) and its _top (0x000d), then
   * point (0x000e) and its _top (0x000f), then the bare bg_mine_top at 0x0010. That last entry
   * lands after both pairs because 'p' and 'g' come before 't'.
   */
  public static final int bg_mine_gold_bean = 0x7f0e000c;

  public static final int bg_mine_gold_bean_top = 0x7f0e000d;

  public static final int bg_mine_point = 0x7f0e000e;

  public static final int bg_mine_point_top = 0x7f0e000f;

  public static final int bg_mine_top = 0x7f0e0010;

  public static final int bg_notice = 0x7f0e0011;

  public static final int bg_personal_center_chat = 0x7f0e0012;

  public static final int bg_personal_center_top = 0x7f0e0013;

  /**
   * bg_pop_gray, bg_pop_tip and bg_pop_tip_green take 0x0014 through 0x0016. "gray" sorts before
   * "tip", and bg_pop_tip is the prefix of bg_pop_tip_green.
   */
  public static final int bg_pop_gray = 0x7f0e0014;

  public static final int bg_pop_tip = 0x7f0e0015;

  public static final int bg_pop_tip_green = 0x7f0e0016;

  /**
   * The bg_rank_ entries fill 0x0017 to 0x0019 in the order center, pb, top, which is plain
   * alphabetical order of the suffixes.
   */
  public static final int bg_rank_center = 0x7f0e0017;

  public static final int bg_rank_pb = 0x7f0e0018;

  public static final int bg_rank_top = 0x7f0e0019;

  /**
   * bg_reward at 0x001a is followed by its bottom, center, task and top variants at 0x001b to
   * 0x001e. The bare name comes first because it is a prefix of the other four.
   */
  public static final int bg_reward = 0x7f0e001a;

  public static final int bg_reward_bottom = 0x7f0e001b;

  public static final int bg_reward_center = 0x7f0e001c;

  public static final int bg_reward_task = 0x7f0e001d;

  public static final int bg_reward_top = 0x7f0e001e;

  public static final int bg_sea_pasture = 0x7f0e001f;

  public static final int bg_splash = 0x7f0e0020;

  public static final int bg_splash_top = 0x7f0e0021;

  public static final int bg_task_asset = 0x7f0e0022;

  public static final int bg_user_credit = 0x7f0e0023;

  /**
   * The two btn_chatdetail_ entries sit at 0x0024 and 0x0025. "add" sorts before "reduce", which
   * fixes their order here.
   */
  public static final int btn_chatdetail_add = 0x7f0e0024;

  public static final int btn_chatdetail_reduce = 0x7f0e0025;

  /**
   * The bv_ entries span 0x0026 to 0x002b. They include two state pairs: like_normal and
   * like_selected at 0x0026 and 0x0027, and play_normal and play_pressed at 0x0029 and 0x002a.
   * Each pair is adjacent because the two names differ only after a shared prefix.
   */
  public static final int bv_like_normal = 0x7f0e0026;

  public static final int bv_like_selected = 0x7f0e0027;

  public static final int bv_loading = 0x7f0e0028;

  public static final int bv_play_normal = 0x7f0e0029;

  public static final int bv_play_pressed = 0x7f0e002a;

  public static final int bv_share = 0x7f0e002b;

  public static final int channel_ico_add_white = 0x7f0e002c;

  /**
   * The d2_ names form 11 contiguous entries from 0x002d to 0x0037. d2_interstitial_close (0x0036)
   * lands after every d2_ic_ entry because comparing "ic" with "in", 'c' sorts before 'n'.
   */
  public static final int d2_error = 0x7f0e002d;

  public static final int d2_float_close = 0x7f0e002e;

  public static final int d2_ic_back = 0x7f0e002f;

  public static final int d2_ic_close = 0x7f0e0030;

  public static final int d2_ic_loading = 0x7f0e0031;

  public static final int d2_ic_video_close = 0x7f0e0032;

  public static final int d2_ic_video_end_close = 0x7f0e0033;

  /**
   * d2_ic_voice_off and d2_ic_voice_on are 0x0034 and 0x0035. They come after the two d2_ic_video_
   * entries because 'i' in "video" sorts before 'o' in "voice".
   */
  public static final int d2_ic_voice_off = 0x7f0e0034;

  public static final int d2_ic_voice_on = 0x7f0e0035;

  public static final int d2_interstitial_close = 0x7f0e0036;

  public static final int d2_loading = 0x7f0e0037;

  /**
   * These are 14 numbered entries from 0x0038 to 0x0045. The five-digit zero padding keeps name
   * order equal to numeric order, so entry n is 0x7f0e0038 + (n - 1). For example, n = 9 gives
   * 0x0040, the value of default_center_00009 below.
   */
  public static final int default_center_00001 = 0x7f0e0038;

  public static final int default_center_00002 = 0x7f0e0039;

  public static final int default_center_00003 = 0x7f0e003a;

  public static final int default_center_00004 = 0x7f0e003b;

  public static final int default_center_00005 = 0x7f0e003c;

  public static final int default_center_00006 = 0x7f0e003d;

  public static final int default_center_00007 = 0x7f0e003e;

  public static final int default_center_00008 = 0x7f0e003f;

  public static final int default_center_00009 = 0x7f0e0040;

  public static final int default_center_00010 = 0x7f0e0041;

  public static final int default_center_00011 = 0x7f0e0042;

  public static final int default_center_00012 = 0x7f0e0043;

  public static final int default_center_00013 = 0x7f0e0044;

  public static final int default_center_00014 = 0x7f0e0045;

  /**
   * default_pic_personal follows default_center_00014 because 'c' sorts before 'p'.
   * di_login_editext comes next because "de" sorts before "di".
   */
  public static final int default_pic_personal = 0x7f0e0046;

  public static final int di_login_editext = 0x7f0e0047;

  /**
   * ease_topbar_back_white sorts before the ee entries because 'a' comes before 'e' in the second
   * letter, so it takes 0x0048.
   */
  public static final int ease_topbar_back_white = 0x7f0e0048;

  /**
   * The 35 ee entries fill 0x0049 to 0x006b, but their suffixes are not zero-padded, so they sort
   * as text rather than as numbers. ee1 is 0x0049, and the value one above it belongs to ee10, not
   * ee2. Code that computes one of these from a number by adding an offset to ee1 would get the
   * wrong entry.
   */
  public static final int ee1 = 0x7f0e0049;

  /**
   * ee10 through ee19 take 0x004a through 0x0053. They come straight after ee1 because "ee1" is a
   * prefix of each of them.
   */
  public static final int ee10 = 0x7f0e004a;

  public static final int ee11 = 0x7f0e004b;

  public static final int ee12 = 0x7f0e004c;

  public static final int ee13 = 0x7f0e004d;

  public static final int ee14 = 0x7f0e004e;

  public static final int ee15 = 0x7f0e004f;

  public static final int ee16 = 0x7f0e0050;

  public static final int ee17 = 0x7f0e0051;

  public static final int ee18 = 0x7f0e0052;

  public static final int ee19 = 0x7f0e0053;

  /**
   * ee2 is 0x0054, eleven above ee1, because all ten two-digit names beginning with 1 sort between
   * them. ee20 to ee29 then follow at 0x0055 to 0x005e.
   */
  public static final int ee2 = 0x7f0e0054;

  public static final int ee20 = 0x7f0e0055;

  public static final int ee21 = 0x7f0e0056;

  public static final int ee22 = 0x7f0e0057;

  public static final int ee23 = 0x7f0e0058;

  public static final int ee24 = 0x7f0e0059;

  public static final int ee25 = 0x7f0e005a;

  public static final int ee26 = 0x7f0e005b;

  public static final int ee27 = 0x7f0e005c;

  public static final int ee28 = 0x7f0e005d;

  public static final int ee29 = 0x7f0e005e;

  /**
   * ee3 is 0x005f. It is followed by ee30 to ee35 at 0x0060 to 0x0065, since only those six names
   * begin with "ee3".
   */
  public static final int ee3 = 0x7f0e005f;

  public static final int ee30 = 0x7f0e0060;

  public static final int ee31 = 0x7f0e0061;

  public static final int ee32 = 0x7f0e0062;

  public static final int ee33 = 0x7f0e0063;

  public static final int ee34 = 0x7f0e0064;

  public static final int ee35 = 0x7f0e0065;

  /**
   * ee4 through ee9 take 0x0066 to 0x006b in plain numeric order, because none of them has a
   * longer name starting with it in this table.
   */
  public static final int ee4 = 0x7f0e0066;

  public static final int ee5 = 0x7f0e0067;

  public static final int ee6 = 0x7f0e0068;

  public static final int ee7 = 0x7f0e0069;

  public static final int ee8 = 0x7f0e006a;

  public static final int ee9 = 0x7f0e006b;

  /**
   * em_login_error_icon follows ee9 because 'e' sorts before 'm' in the second letter, so it takes
   * 0x006c.
   */
  public static final int em_login_error_icon = 0x7f0e006c;

  public static final int group_details_icon = 0x7f0e006d;

  public static final int home_ico_good_high = 0x7f0e006e;

  /**
   * The ic_ block starts here at 0x006f and runs to 0x0382, which makes 788 contiguous entries.
   * Every name in it begins with "ic_", and '_' sorts before 'o', so all of them come before the
   * ico_ and icon_ names further down.
   */
  public static final int ic_account = 0x7f0e006f;

  /**
   * ic_act_arrow_down (0x0070) comes before ic_action_play_arrow (0x0071). At the fourth letter
   * after "ic_", '_' (0x5f) sorts below 'i' (0x69).
   */
  public static final int ic_act_arrow_down = 0x7f0e0070;

  public static final int ic_action_play_arrow = 0x7f0e0071;

  /**
   * The ic_add family fills 0x0072 to 0x0078. The bare ic_add comes first, then three
   * ic_add_circle_ colours, then gray, group_admin and image. "gra" sorts before "gro", which puts
   * ic_add_gray ahead of ic_add_group_admin.
   */
  public static final int ic_add = 0x7f0e0072;

  public static final int ic_add_circle_black = 0x7f0e0073;

  public static final int ic_add_circle_gray = 0x7f0e0074;

  public static final int ic_add_circle_white = 0x7f0e0075;

  public static final int ic_add_gray = 0x7f0e0076;

  public static final int ic_add_group_admin = 0x7f0e0077;

  public static final int ic_add_image = 0x7f0e0078;

  /**
   * ic_alipay is 0x0079, and its _choose and _unchoose variants follow at 0x007a and 0x007b. Those
   * two are ordered by 'c' before 'u'.
   */
  public static final int ic_alipay = 0x7f0e0079;

  public static final int ic_alipay_choose = 0x7f0e007a;

  public static final int ic_alipay_unchoose = 0x7f0e007b;

  /**
   * These 50 frames run from 0x007c to 0x00ad. The two-digit padding keeps frame order equal to ID
   * order, so frame n is 0x7f0e007c + (n - 1). For example, frame 10 gives 0x007c + 9 = 0x0085,
   * the value of ic_anim_tab1_10 below.
   */
  public static final int ic_anim_tab1_01 = 0x7f0e007c;

  public static final int ic_anim_tab1_02 = 0x7f0e007d;

  public static final int ic_anim_tab1_03 = 0x7f0e007e;

  public static final int ic_anim_tab1_04 = 0x7f0e007f;

  public static final int ic_anim_tab1_05 = 0x7f0e0080;

  public static final int ic_anim_tab1_06 = 0x7f0e0081;

  public static final int ic_anim_tab1_07 = 0x7f0e0082;

  public static final int ic_anim_tab1_08 = 0x7f0e0083;

  public static final int ic_anim_tab1_09 = 0x7f0e0084;

  public static final int ic_anim_tab1_10 = 0x7f0e0085;

  public static final int ic_anim_tab1_11 = 0x7f0e0086;

  public static final int ic_anim_tab1_12 = 0x7f0e0087;

  public static final int ic_anim_tab1_13 = 0x7f0e0088;

  public static final int ic_anim_tab1_14 = 0x7f0e0089;

  public static final int ic_anim_tab1_15 = 0x7f0e008a;

  public static final int ic_anim_tab1_16 = 0x7f0e008b;

  public static final int ic_anim_tab1_17 = 0x7f0e008c;

  public static final int ic_anim_tab1_18 = 0x7f0e008d;

  public static final int ic_anim_tab1_19 = 0x7f0e008e;

  public static final int ic_anim_tab1_20 = 0x7f0e008f;

  public static final int ic_anim_tab1_21 = 0x7f0e0090;

  public static final int ic_anim_tab1_22 = 0x7f0e0091;

  public static final int ic_anim_tab1_23 = 0x7f0e0092;

  public static final int ic_anim_tab1_24 = 0x7f0e0093;

  public static final int ic_anim_tab1_25 = 0x7f0e0094;

  public static final int ic_anim_tab1_26 = 0x7f0e0095;

  public static final int ic_anim_tab1_27 = 0x7f0e0096;

  public static final int ic_anim_tab1_28 = 0x7f0e0097;

  public static final int ic_anim_tab1_29 = 0x7f0e0098;

  public static final int ic_anim_tab1_30 = 0x7f0e0099;

  public static final int ic_anim_tab1_31 = 0x7f0e009a;

  public static final int ic_anim_tab1_32 = 0x7f0e009b;

  public static final int ic_anim_tab1_33 = 0x7f0e009c;

  public static final int ic_anim_tab1_34 = 0x7f0e009d;

  public static final int ic_anim_tab1_35 = 0x7f0e009e;

  public static final int ic_anim_tab1_36 = 0x7f0e009f;

  public static final int ic_anim_tab1_37 = 0x7f0e00a0;

  public static final int ic_anim_tab1_38 = 0x7f0e00a1;

  public static final int ic_anim_tab1_39 = 0x7f0e00a2;

  public static final int ic_anim_tab1_40 = 0x7f0e00a3;

  public static final int ic_anim_tab1_41 = 0x7f0e00a4;

  public static final int ic_anim_tab1_42 = 0x7f0e00a5;

  public static final int ic_anim_tab1_43 = 0x7f0e00a6;

  public static final int ic_anim_tab1_44 = 0x7f0e00a7;

  public static final int ic_anim_tab1_45 = 0x7f0e00a8;

  public static final int ic_anim_tab1_46 = 0x7f0e00a9;

  public static final int ic_anim_tab1_47 = 0x7f0e00aa;

  public static final int ic_anim_tab1_48 = 0x7f0e00ab;

  public static final int ic_anim_tab1_49 = 0x7f0e00ac;

  /**
   * The last tab1 frame is 0x00ad. The next set begins at 0x00ae with no gap, because "tab1_"
   * sorts directly before "tab2_".
   */
  public static final int ic_anim_tab1_50 = 0x7f0e00ad;

  /**
   * The second 50-frame set covers 0x00ae to 0x00df, so frame n is 0x7f0e00ae + (n - 1). Frame 50
   * is 0x00ae + 49 = 0x00df.
   */
  public static final int ic_anim_tab2_01 = 0x7f0e00ae;

  public static final int ic_anim_tab2_02 = 0x7f0e00af;

  public static final int ic_anim_tab2_03 = 0x7f0e00b0;

  public static final int ic_anim_tab2_04 = 0x7f0e00b1;

  public static final int ic_anim_tab2_05 = 0x7f0e00b2;

  public static final int ic_anim_tab2_06 = 0x7f0e00b3;

  public static final int ic_anim_tab2_07 = 0x7f0e00b4;

  public static final int ic_anim_tab2_08 = 0x7f0e00b5;

  public static final int ic_anim_tab2_09 = 0x7f0e00b6;

  public static final int ic_anim_tab2_10 = 0x7f0e00b7;

  public static final int ic_anim_tab2_11 = 0x7f0e00b8;

  public static final int ic_anim_tab2_12 = 0x7f0e00b9;

  public static final int ic_anim_tab2_13 = 0x7f0e00ba;

  public static final int ic_anim_tab2_14 = 0x7f0e00bb;

  public static final int ic_anim_tab2_15 = 0x7f0e00bc;

  public static final int ic_anim_tab2_16 = 0x7f0e00bd;

  public static final int ic_anim_tab2_17 = 0x7f0e00be;

  public static final int ic_anim_tab2_18 = 0x7f0e00bf;

  public static final int ic_anim_tab2_19 = 0x7f0e00c0;

  public static final int ic_anim_tab2_20 = 0x7f0e00c1;

  public static final int ic_anim_tab2_21 = 0x7f0e00c2;

  public static final int ic_anim_tab2_22 = 0x7f0e00c3;

  public static final int ic_anim_tab2_23 = 0x7f0e00c4;

  public static final int ic_anim_tab2_24 = 0x7f0e00c5;

  public static final int ic_anim_tab2_25 = 0x7f0e00c6;

  public static final int ic_anim_tab2_26 = 0x7f0e00c7;

  public static final int ic_anim_tab2_27 = 0x7f0e00c8;

  public static final int ic_anim_tab2_28 = 0x7f0e00c9;

  public static final int ic_anim_tab2_29 = 0x7f0e00ca;

  public static final int ic_anim_tab2_30 = 0x7f0e00cb;

  public static final int ic_anim_tab2_31 = 0x7f0e00cc;

  public static final int ic_anim_tab2_32 = 0x7f0e00cd;

  public static final int ic_anim_tab2_33 = 0x7f0e00ce;

  public static final int ic_anim_tab2_34 = 0x7f0e00cf;

  public static final int ic_anim_tab2_35 = 0x7f0e00d0;

  public static final int ic_anim_tab2_36 = 0x7f0e00d1;

  public static final int ic_anim_tab2_37 = 0x7f0e00d2;

  public static final int ic_anim_tab2_38 = 0x7f0e00d3;

  public static final int ic_anim_tab2_39 = 0x7f0e00d4;

  public static final int ic_anim_tab2_40 = 0x7f0e00d5;

  public static final int ic_anim_tab2_41 = 0x7f0e00d6;

  public static final int ic_anim_tab2_42 = 0x7f0e00d7;

  public static final int ic_anim_tab2_43 = 0x7f0e00d8;

  public static final int ic_anim_tab2_44 = 0x7f0e00d9;

  public static final int ic_anim_tab2_45 = 0x7f0e00da;

  public static final int ic_anim_tab2_46 = 0x7f0e00db;

  public static final int ic_anim_tab2_47 = 0x7f0e00dc;

  public static final int ic_anim_tab2_48 = 0x7f0e00dd;

  public static final int ic_anim_tab2_49 = 0x7f0e00de;

  public static final int ic_anim_tab2_50 = 0x7f0e00df;

  /**
   * The third 50-frame set covers 0x00e0 to 0x0111. Frame n is 0x7f0e00e0 + (n - 1), so frame 33
   * is 0x00e0 + 32 = 0x0100.
   */
  public static final int ic_anim_tab3_01 = 0x7f0e00e0;

  public static final int ic_anim_tab3_02 = 0x7f0e00e1;

  public static final int ic_anim_tab3_03 = 0x7f0e00e2;

  public static final int ic_anim_tab3_04 = 0x7f0e00e3;

  public static final int ic_anim_tab3_05 = 0x7f0e00e4;

  public static final int ic_anim_tab3_06 = 0x7f0e00e5;

  public static final int ic_anim_tab3_07 = 0x7f0e00e6;

  public static final int ic_anim_tab3_08 = 0x7f0e00e7;

  public static final int ic_anim_tab3_09 = 0x7f0e00e8;

  public static final int ic_anim_tab3_10 = 0x7f0e00e9;

  public static final int ic_anim_tab3_11 = 0x7f0e00ea;

  public static final int ic_anim_tab3_12 = 0x7f0e00eb;

  public static final int ic_anim_tab3_13 = 0x7f0e00ec;

  public static final int ic_anim_tab3_14 = 0x7f0e00ed;

  public static final int ic_anim_tab3_15 = 0x7f0e00ee;

  public static final int ic_anim_tab3_16 = 0x7f0e00ef;

  public static final int ic_anim_tab3_17 = 0x7f0e00f0;

  public static final int ic_anim_tab3_18 = 0x7f0e00f1;

  public static final int ic_anim_tab3_19 = 0x7f0e00f2;

  public static final int ic_anim_tab3_20 = 0x7f0e00f3;

  public static final int ic_anim_tab3_21 = 0x7f0e00f4;

  public static final int ic_anim_tab3_22 = 0x7f0e00f5;

  public static final int ic_anim_tab3_23 = 0x7f0e00f6;

  public static final int ic_anim_tab3_24 = 0x7f0e00f7;

  public static final int ic_anim_tab3_25 = 0x7f0e00f8;

  public static final int ic_anim_tab3_26 = 0x7f0e00f9;

  public static final int ic_anim_tab3_27 = 0x7f0e00fa;

  public static final int ic_anim_tab3_28 = 0x7f0e00fb;

  public static final int ic_anim_tab3_29 = 0x7f0e00fc;

  public static final int ic_anim_tab3_30 = 0x7f0e00fd;

  public static final int ic_anim_tab3_31 = 0x7f0e00fe;

  public static final int ic_anim_tab3_32 = 0x7f0e00ff;

  public static final int ic_anim_tab3_33 = 0x7f0e0100;

  public static final int ic_anim_tab3_34 = 0x7f0e0101;

  public static final int ic_anim_tab3_35 = 0x7f0e0102;

  public static final int ic_anim_tab3_36 = 0x7f0e0103;

  public static final int ic_anim_tab3_37 = 0x7f0e0104;

  public static final int ic_anim_tab3_38 = 0x7f0e0105;

  public static final int ic_anim_tab3_39 = 0x7f0e0106;

  public static final int ic_anim_tab3_40 = 0x7f0e0107;

  public static final int ic_anim_tab3_41 = 0x7f0e0108;

  public static final int ic_anim_tab3_42 = 0x7f0e0109;

  public static final int ic_anim_tab3_43 = 0x7f0e010a;

  public static final int ic_anim_tab3_44 = 0x7f0e010b;

  public static final int ic_anim_tab3_45 = 0x7f0e010c;

  public static final int ic_anim_tab3_46 = 0x7f0e010d;

  public static final int ic_anim_tab3_47 = 0x7f0e010e;

  public static final int ic_anim_tab3_48 = 0x7f0e010f;

  public static final int ic_anim_tab3_49 = 0x7f0e0110;

  public static final int ic_anim_tab3_50 = 0x7f0e0111;

  /**
   * The fourth 50-frame set covers 0x0112 to 0x0143. Frame n is 0x7f0e0112 + (n - 1), so frame 2
   * is 0x0113.
   */
  public static final int ic_anim_tab4_01 = 0x7f0e0112;

  public static final int ic_anim_tab4_02 = 0x7f0e0113;

  public static final int ic_anim_tab4_03 = 0x7f0e0114;

  public static final int ic_anim_tab4_04 = 0x7f0e0115;

  public static final int ic_anim_tab4_05 = 0x7f0e0116;

  public static final int ic_anim_tab4_06 = 0x7f0e0117;

  public static final int ic_anim_tab4_07 = 0x7f0e0118;

  public static final int ic_anim_tab4_08 = 0x7f0e0119;

  public static final int ic_anim_tab4_09 = 0x7f0e011a;

  public static final int ic_anim_tab4_10 = 0x7f0e011b;

  public static final int ic_anim_tab4_11 = 0x7f0e011c;

  public static final int ic_anim_tab4_12 = 0x7f0e011d;

  public static final int ic_anim_tab4_13 = 0x7f0e011e;

  public static final int ic_anim_tab4_14 = 0x7f0e011f;

  public static final int ic_anim_tab4_15 = 0x7f0e0120;

  public static final int ic_anim_tab4_16 = 0x7f0e0121;

  public static final int ic_anim_tab4_17 = 0x7f0e0122;

  public static final int ic_anim_tab4_18 = 0x7f0e0123;

  public static final int ic_anim_tab4_19 = 0x7f0e0124;

  public static final int ic_anim_tab4_20 = 0x7f0e0125;

  public static final int ic_anim_tab4_21 = 0x7f0e0126;

  public static final int ic_anim_tab4_22 = 0x7f0e0127;

  public static final int ic_anim_tab4_23 = 0x7f0e0128;

  public static final int ic_anim_tab4_24 = 0x7f0e0129;

  public static final int ic_anim_tab4_25 = 0x7f0e012a;

  public static final int ic_anim_tab4_26 = 0x7f0e012b;

  public static final int ic_anim_tab4_27 = 0x7f0e012c;

  public static final int ic_anim_tab4_28 = 0x7f0e012d;

  public static final int ic_anim_tab4_29 = 0x7f0e012e;

  public static final int ic_anim_tab4_30 = 0x7f0e012f;

  public static final int ic_anim_tab4_31 = 0x7f0e0130;

  public static final int ic_anim_tab4_32 = 0x7f0e0131;

  public static final int ic_anim_tab4_33 = 0x7f0e0132;

  public static final int ic_anim_tab4_34 = 0x7f0e0133;

  public static final int ic_anim_tab4_35 = 0x7f0e0134;

  public static final int ic_anim_tab4_36 = 0x7f0e0135;

  public static final int ic_anim_tab4_37 = 0x7f0e0136;

  public static final int ic_anim_tab4_38 = 0x7f0e0137;

  public static final int ic_anim_tab4_39 = 0x7f0e0138;

  public static final int ic_anim_tab4_40 = 0x7f0e0139;

  public static final int ic_anim_tab4_41 = 0x7f0e013a;

  public static final int ic_anim_tab4_42 = 0x7f0e013b;

  public static final int ic_anim_tab4_43 = 0x7f0e013c;

  public static final int ic_anim_tab4_44 = 0x7f0e013d;

  public static final int ic_anim_tab4_45 = 0x7f0e013e;

  public static final int ic_anim_tab4_46 = 0x7f0e013f;

  public static final int ic_anim_tab4_47 = 0x7f0e0140;

  public static final int ic_anim_tab4_48 = 0x7f0e0141;

  public static final int ic_anim_tab4_49 = 0x7f0e0142;

  public static final int ic_anim_tab4_50 = 0x7f0e0143;

  /**
   * The fifth 50-frame set covers 0x0144 to 0x0175. Frame n is 0x7f0e0144 + (n - 1), so frame 50
   * is 0x0144 + 49 = 0x0175.
   */
  public static final int ic_anim_tab5_01 = 0x7f0e0144;

  public static final int ic_anim_tab5_02 = 0x7f0e0145;

  public static final int ic_anim_tab5_03 = 0x7f0e0146;

  public static final int ic_anim_tab5_04 = 0x7f0e0147;

  public static final int ic_anim_tab5_05 = 0x7f0e0148;

  public static final int ic_anim_tab5_06 = 0x7f0e0149;

  public static final int ic_anim_tab5_07 = 0x7f0e014a;

  public static final int ic_anim_tab5_08 = 0x7f0e014b;

  public static final int ic_anim_tab5_09 = 0x7f0e014c;

  public static final int ic_anim_tab5_10 = 0x7f0e014d;

  public static final int ic_anim_tab5_11 = 0x7f0e014e;

  public static final int ic_anim_tab5_12 = 0x7f0e014f;

  public static final int ic_anim_tab5_13 = 0x7f0e0150;

  public static final int ic_anim_tab5_14 = 0x7f0e0151;

  public static final int ic_anim_tab5_15 = 0x7f0e0152;

  public static final int ic_anim_tab5_16 = 0x7f0e0153;

  public static final int ic_anim_tab5_17 = 0x7f0e0154;

  public static final int ic_anim_tab5_18 = 0x7f0e0155;

  public static final int ic_anim_tab5_19 = 0x7f0e0156;

  public static final int ic_anim_tab5_20 = 0x7f0e0157;

  public static final int ic_anim_tab5_21 = 0x7f0e0158;

  public static final int ic_anim_tab5_22 = 0x7f0e0159;

  public static final int ic_anim_tab5_23 = 0x7f0e015a;

  public static final int ic_anim_tab5_24 = 0x7f0e015b;

  public static final int ic_anim_tab5_25 = 0x7f0e015c;

  public static final int ic_anim_tab5_26 = 0x7f0e015d;

  public static final int ic_anim_tab5_27 = 0x7f0e015e;

  public static final int ic_anim_tab5_28 = 0x7f0e015f;

  public static final int ic_anim_tab5_29 = 0x7f0e0160;

  public static final int ic_anim_tab5_30 = 0x7f0e0161;

  public static final int ic_anim_tab5_31 = 0x7f0e0162;

  public static final int ic_anim_tab5_32 = 0x7f0e0163;

  public static final int ic_anim_tab5_33 = 0x7f0e0164;

  public static final int ic_anim_tab5_34 = 0x7f0e0165;

  public static final int ic_anim_tab5_35 = 0x7f0e0166;

  public static final int ic_anim_tab5_36 = 0x7f0e0167;

  public static final int ic_anim_tab5_37 = 0x7f0e0168;

  public static final int ic_anim_tab5_38 = 0x7f0e0169;

  public static final int ic_anim_tab5_39 = 0x7f0e016a;

  public static final int ic_anim_tab5_40 = 0x7f0e016b;

  public static final int ic_anim_tab5_41 = 0x7f0e016c;

  public static final int ic_anim_tab5_42 = 0x7f0e016d;

  public static final int ic_anim_tab5_43 = 0x7f0e016e;

  public static final int ic_anim_tab5_44 = 0x7f0e016f;

  public static final int ic_anim_tab5_45 = 0x7f0e0170;

  public static final int ic_anim_tab5_46 = 0x7f0e0171;

  public static final int ic_anim_tab5_47 = 0x7f0e0172;

  public static final int ic_anim_tab5_48 = 0x7f0e0173;

  public static final int ic_anim_tab5_49 = 0x7f0e0174;

  public static final int ic_anim_tab5_50 = 0x7f0e0175;

  /**
   * The named tab sets come after all five numbered ones. '5' (0x35) sorts below '_' (0x5f), so
   * ic_anim_tab5_50 precedes ic_anim_tab_home01. Each named set has 31 two-digit frames. For this
   * one, frame n is 0x7f0e0176 + (n - 1), ending at 0x0194.
   */
  public static final int ic_anim_tab_home01 = 0x7f0e0176;

  public static final int ic_anim_tab_home02 = 0x7f0e0177;

  public static final int ic_anim_tab_home03 = 0x7f0e0178;

  public static final int ic_anim_tab_home04 = 0x7f0e0179;

  public static final int ic_anim_tab_home05 = 0x7f0e017a;

  public static final int ic_anim_tab_home06 = 0x7f0e017b;

  public static final int ic_anim_tab_home07 = 0x7f0e017c;

  public static final int ic_anim_tab_home08 = 0x7f0e017d;

  public static final int ic_anim_tab_home09 = 0x7f0e017e;

  public static final int ic_anim_tab_home10 = 0x7f0e017f;

  public static final int ic_anim_tab_home11 = 0x7f0e0180;

  public static final int ic_anim_tab_home12 = 0x7f0e0181;

  public static final int ic_anim_tab_home13 = 0x7f0e0182;

  public static final int ic_anim_tab_home14 = 0x7f0e0183;

  public static final int ic_anim_tab_home15 = 0x7f0e0184;

  public static final int ic_anim_tab_home16 = 0x7f0e0185;

  public static final int ic_anim_tab_home17 = 0x7f0e0186;

  public static final int ic_anim_tab_home18 = 0x7f0e0187;

  public static final int ic_anim_tab_home19 = 0x7f0e0188;

  public static final int ic_anim_tab_home20 = 0x7f0e0189;

  public static final int ic_anim_tab_home21 = 0x7f0e018a;

  public static final int ic_anim_tab_home22 = 0x7f0e018b;

  public static final int ic_anim_tab_home23 = 0x7f0e018c;

  public static final int ic_anim_tab_home24 = 0x7f0e018d;

  public static final int ic_anim_tab_home25 = 0x7f0e018e;

  public static final int ic_anim_tab_home26 = 0x7f0e018f;

  public static final int ic_anim_tab_home27 = 0x7f0e0190;

  public static final int ic_anim_tab_home28 = 0x7f0e0191;

  public static final int ic_anim_tab_home29 = 0x7f0e0192;

  public static final int ic_anim_tab_home30 = 0x7f0e0193;

  public static final int ic_anim_tab_home31 = 0x7f0e0194;

  /**
   * This 31-frame set covers 0x0195 to 0x01b3, so frame n is 0x7f0e0195 + (n - 1). "home" sorts
   * before "life", which is why this set follows the previous one.
   */
  public static final int ic_anim_tab_life01 = 0x7f0e0195;

  public static final int ic_anim_tab_life02 = 0x7f0e0196;

  public static final int ic_anim_tab_life03 = 0x7f0e0197;

  public static final int ic_anim_tab_life04 = 0x7f0e0198;

  public static final int ic_anim_tab_life05 = 0x7f0e0199;

  public static final int ic_anim_tab_life06 = 0x7f0e019a;

  public static final int ic_anim_tab_life07 = 0x7f0e019b;

  public static final int ic_anim_tab_life08 = 0x7f0e019c;

  public static final int ic_anim_tab_life09 = 0x7f0e019d;

  public static final int ic_anim_tab_life10 = 0x7f0e019e;

  public static final int ic_anim_tab_life11 = 0x7f0e019f;

  public static final int ic_anim_tab_life12 = 0x7f0e01a0;

  public static final int ic_anim_tab_life13 = 0x7f0e01a1;

  public static final int ic_anim_tab_life14 = 0x7f0e01a2;

  public static final int ic_anim_tab_life15 = 0x7f0e01a3;

  public static final int ic_anim_tab_life16 = 0x7f0e01a4;

  public static final int ic_anim_tab_life17 = 0x7f0e01a5;

  public static final int ic_anim_tab_life18 = 0x7f0e01a6;

  public static final int ic_anim_tab_life19 = 0x7f0e01a7;

  public static final int ic_anim_tab_life20 = 0x7f0e01a8;

  public static final int ic_anim_tab_life21 = 0x7f0e01a9;

  public static final int ic_anim_tab_life22 = 0x7f0e01aa;

  public static final int ic_anim_tab_life23 = 0x7f0e01ab;

  public static final int ic_anim_tab_life24 = 0x7f0e01ac;

  public static final int ic_anim_tab_life25 = 0x7f0e01ad;

  public static final int ic_anim_tab_life26 = 0x7f0e01ae;

  public static final int ic_anim_tab_life27 = 0x7f0e01af;

  public static final int ic_anim_tab_life28 = 0x7f0e01b0;

  public static final int ic_anim_tab_life29 = 0x7f0e01b1;

  public static final int ic_anim_tab_life30 = 0x7f0e01b2;

  public static final int ic_anim_tab_life31 = 0x7f0e01b3;

  /**
   * This 31-frame set covers 0x01b4 to 0x01d2, so frame n is 0x7f0e01b4 + (n - 1). For example,
   * frame 16 is 0x01c3.
   */
  public static final int ic_anim_tab_mine01 = 0x7f0e01b4;

  public static final int ic_anim_tab_mine02 = 0x7f0e01b5;

  public static final int ic_anim_tab_mine03 = 0x7f0e01b6;

  public static final int ic_anim_tab_mine04 = 0x7f0e01b7;

  public static final int ic_anim_tab_mine05 = 0x7f0e01b8;

  public static final int ic_anim_tab_mine06 = 0x7f0e01b9;

  public static final int ic_anim_tab_mine07 = 0x7f0e01ba;

  public static final int ic_anim_tab_mine08 = 0x7f0e01bb;

  public static final int ic_anim_tab_mine09 = 0x7f0e01bc;

  public static final int ic_anim_tab_mine10 = 0x7f0e01bd;

  public static final int ic_anim_tab_mine11 = 0x7f0e01be;

  public static final int ic_anim_tab_mine12 = 0x7f0e01bf;

  public static final int ic_anim_tab_mine13 = 0x7f0e01c0;

  public static final int ic_anim_tab_mine14 = 0x7f0e01c1;

  public static final int ic_anim_tab_mine15 = 0x7f0e01c2;

  public static final int ic_anim_tab_mine16 = 0x7f0e01c3;

  public static final int ic_anim_tab_mine17 = 0x7f0e01c4;

  public static final int ic_anim_tab_mine18 = 0x7f0e01c5;

  public static final int ic_anim_tab_mine19 = 0x7f0e01c6;

  public static final int ic_anim_tab_mine20 = 0x7f0e01c7;

  public static final int ic_anim_tab_mine21 = 0x7f0e01c8;

  public static final int ic_anim_tab_mine22 = 0x7f0e01c9;

  public static final int ic_anim_tab_mine23 = 0x7f0e01ca;

  public static final int ic_anim_tab_mine24 = 0x7f0e01cb;

  public static final int ic_anim_tab_mine25 = 0x7f0e01cc;

  public static final int ic_anim_tab_mine26 = 0x7f0e01cd;

  public static final int ic_anim_tab_mine27 = 0x7f0e01ce;

  public static final int ic_anim_tab_mine28 = 0x7f0e01cf;

  public static final int ic_anim_tab_mine29 = 0x7f0e01d0;

  public static final int ic_anim_tab_mine30 = 0x7f0e01d1;

  public static final int ic_anim_tab_mine31 = 0x7f0e01d2;

  /**
   * The last 31-frame set covers 0x01d3 to 0x01f1, so frame n is 0x7f0e01d3 + (n - 1). Together,
   * the nine ic_anim_tab sets hold 5 × 50 + 4 × 31 = 374 frames, from 0x007c to 0x01f1.
   */
  public static final int ic_anim_tab_social01 = 0x7f0e01d3;

  public static final int ic_anim_tab_social02 = 0x7f0e01d4;

  public static final int ic_anim_tab_social03 = 0x7f0e01d5;

  public static final int ic_anim_tab_social04 = 0x7f0e01d6;

  public static final int ic_anim_tab_social05 = 0x7f0e01d7;

  public static final int ic_anim_tab_social06 = 0x7f0e01d8;

  public static final int ic_anim_tab_social07 = 0x7f0e01d9;

  public static final int ic_anim_tab_social08 = 0x7f0e01da;

  public static final int ic_anim_tab_social09 = 0x7f0e01db;

  public static final int ic_anim_tab_social10 = 0x7f0e01dc;

  public static final int ic_anim_tab_social11 = 0x7f0e01dd;

  public static final int ic_anim_tab_social12 = 0x7f0e01de;

  public static final int ic_anim_tab_social13 = 0x7f0e01df;

  public static final int ic_anim_tab_social14 = 0x7f0e01e0;

  public static final int ic_anim_tab_social15 = 0x7f0e01e1;

  public static final int ic_anim_tab_social16 = 0x7f0e01e2;

  public static final int ic_anim_tab_social17 = 0x7f0e01e3;

  public static final int ic_anim_tab_social18 = 0x7f0e01e4;

  public static final int ic_anim_tab_social19 = 0x7f0e01e5;

  public static final int ic_anim_tab_social20 = 0x7f0e01e6;

  public static final int ic_anim_tab_social21 = 0x7f0e01e7;

  public static final int ic_anim_tab_social22 = 0x7f0e01e8;

  public static final int ic_anim_tab_social23 = 0x7f0e01e9;

  public static final int ic_anim_tab_social24 = 0x7f0e01ea;

  public static final int ic_anim_tab_social25 = 0x7f0e01eb;

  public static final int ic_anim_tab_social26 = 0x7f0e01ec;

  public static final int ic_anim_tab_social27 = 0x7f0e01ed;

  public static final int ic_anim_tab_social28 = 0x7f0e01ee;

  public static final int ic_anim_tab_social29 = 0x7f0e01ef;

  public static final int ic_anim_tab_social30 = 0x7f0e01f0;

  public static final int ic_anim_tab_social31 = 0x7f0e01f1;

  /**
   * ic_app_launcher (0x01f2) and ic_app_launcher_round (0x01f3) form a base-and-suffix pair. A
   * second pair with the same suffixes appears at ic_launcher further down.
   */
  public static final int ic_app_launcher = 0x7f0e01f2;

  public static final int ic_app_launcher_round = 0x7f0e01f3;

  /**
   * The ic_arrow_ entries fill 0x01f4 to 0x01ff. The four down variants come first, then the eight
   * right variants, because "down" sorts before "right". In each group the bare name leads.
   */
  public static final int ic_arrow_down = 0x7f0e01f4;

  public static final int ic_arrow_down_deep_gray = 0x7f0e01f5;

  public static final int ic_arrow_down_solid = 0x7f0e01f6;

  public static final int ic_arrow_down_yellow = 0x7f0e01f7;

  public static final int ic_arrow_right = 0x7f0e01f8;

  public static final int ic_arrow_right_gray = 0x7f0e01f9;

  public static final int ic_arrow_right_light_gray = 0x7f0e01fa;

  public static final int ic_arrow_right_red = 0x7f0e01fb;

  public static final int ic_arrow_right_report = 0x7f0e01fc;

  public static final int ic_arrow_right_solid = 0x7f0e01fd;

  public static final int ic_arrow_right_theme_color = 0x7f0e01fe;

  public static final int ic_arrow_right_white = 0x7f0e01ff;

  public static final int ic_banbengengxin = 0x7f0e0200;

  public static final int ic_bangzhuyukefu = 0x7f0e0201;

  public static final int ic_bank = 0x7f0e0202;

  public static final int ic_bank_small = 0x7f0e0203;

  public static final int ic_bcdxc = 0x7f0e0204;

  public static final int ic_benjin = 0x7f0e0205;

  public static final int ic_bgxq = 0x7f0e0206;

  /**
   * ic_btn_go (0x0207) precedes ic_btn_go_to_play (0x0208) by the prefix rule.
   * ic_btn_gold_bean_task comes third because "go_" sorts before "gol".
   */
  public static final int ic_btn_go = 0x7f0e0207;

  public static final int ic_btn_go_to_play = 0x7f0e0208;

  public static final int ic_btn_gold_bean_task = 0x7f0e0209;

  public static final int ic_caogaoxiang = 0x7f0e020a;

  public static final int ic_card_big = 0x7f0e020b;

  public static final int ic_card_receive = 0x7f0e020c;

  public static final int ic_card_seafood = 0x7f0e020d;

  public static final int ic_cert = 0x7f0e020e;

  /**
   * The ic_chat entries run from 0x020f to 0x0216. ic_chatfrom_voice_playing lands after
   * ic_chat_title_right because, at the character after "chat", '_' (0x5f) sorts below 'f'.
   */
  public static final int ic_chat = 0x7f0e020f;

  public static final int ic_chat_keyboard = 0x7f0e0210;

  public static final int ic_chat_keyboard_voice = 0x7f0e0211;

  public static final int ic_chat_play = 0x7f0e0212;

  public static final int ic_chat_red_packet = 0x7f0e0213;

  public static final int ic_chat_title_right = 0x7f0e0214;

  public static final int ic_chatfrom_voice_playing = 0x7f0e0215;

  public static final int ic_chatto_voice_playing = 0x7f0e0216;

  /**
   * The four checkbox states fill 0x0217 to 0x021a. Each normal entry is followed by its suffixed
   * variant: normal, then normal_gray, then selected, then selected_theme.
   */
  public static final int ic_checkbox_normal = 0x7f0e0217;

  public static final int ic_checkbox_normal_gray = 0x7f0e0218;

  public static final int ic_checkbox_selected = 0x7f0e0219;

  public static final int ic_checkbox_selected_theme = 0x7f0e021a;

  public static final int ic_chihewanle = 0x7f0e021b;

  public static final int ic_chuangjianqunliao = 0x7f0e021c;

  /**
   * ic_close (0x021d) comes before ic_close_for_pwd_dialog (0x021e) and ic_close_gray (0x021f).
   * The suffixed names are ordered by 'f' before 'g'.
   */
  public static final int ic_close = 0x7f0e021d;

  public static final int ic_close_for_pwd_dialog = 0x7f0e021e;

  public static final int ic_close_gray = 0x7f0e021f;

  public static final int ic_copy = 0x7f0e0220;

  public static final int ic_default_header = 0x7f0e0221;

  public static final int ic_delete = 0x7f0e0222;

  public static final int ic_delete_history = 0x7f0e0223;

  public static final int ic_delete_img = 0x7f0e0224;

  public static final int ic_delete_red = 0x7f0e0225;

  public static final int ic_dianpuyuyue = 0x7f0e0226;

  public static final int ic_dianying = 0x7f0e0227;

  /**
   * The ic_dynamic_ names fill 0x0228 to 0x0237. The four video_ variants come after share, and
   * whisper_bottom comes last, because 's' < 'v' < 'w'. Each action appears as a base and
   * past-tense pair, for example collect at 0x0228 and collected at 0x0229.
   */
  public static final int ic_dynamic_collect = 0x7f0e0228;

  public static final int ic_dynamic_collected = 0x7f0e0229;

  public static final int ic_dynamic_comment = 0x7f0e022a;

  public static final int ic_dynamic_like = 0x7f0e022b;

  public static final int ic_dynamic_liked = 0x7f0e022c;

  public static final int ic_dynamic_more_report = 0x7f0e022d;

  public static final int ic_dynamic_report = 0x7f0e022e;

  public static final int ic_dynamic_reward = 0x7f0e022f;

  public static final int ic_dynamic_send_emoji = 0x7f0e0230;

  public static final int ic_dynamic_share = 0x7f0e0231;

  public static final int ic_dynamic_video_collect = 0x7f0e0232;

  public static final int ic_dynamic_video_collected = 0x7f0e0233;

  public static final int ic_dynamic_video_like = 0x7f0e0234;

  public static final int ic_dynamic_video_liked = 0x7f0e0235;

  public static final int ic_dynamic_video_tag = 0x7f0e0236;

  public static final int ic_dynamic_whisper_bottom = 0x7f0e0237;

  /**
   * These 72 frames run from 0x0238 to 0x027f. The three-digit padding keeps numeric and ID order
   * the same, so frame n is 0x7f0e0238 + (n - 1). For example, frame 36 gives 0x0238 + 35 =
   * 0x025b, the value of ic_earth036 below.
   */
  public static final int ic_earth001 = 0x7f0e0238;

  public static final int ic_earth002 = 0x7f0e0239;

  public static final int ic_earth003 = 0x7f0e023a;

  public static final int ic_earth004 = 0x7f0e023b;

  public static final int ic_earth005 = 0x7f0e023c;

  public static final int ic_earth006 = 0x7f0e023d;

  public static final int ic_earth007 = 0x7f0e023e;

  public static final int ic_earth008 = 0x7f0e023f;

  public static final int ic_earth009 = 0x7f0e0240;

  public static final int ic_earth010 = 0x7f0e0241;

  public static final int ic_earth011 = 0x7f0e0242;

  public static final int ic_earth012 = 0x7f0e0243;

  public static final int ic_earth013 = 0x7f0e0244;

  public static final int ic_earth014 = 0x7f0e0245;

  public static final int ic_earth015 = 0x7f0e0246;

  public static final int ic_earth016 = 0x7f0e0247;

  public static final int ic_earth017 = 0x7f0e0248;

  public static final int ic_earth018 = 0x7f0e0249;

  public static final int ic_earth019 = 0x7f0e024a;

  public static final int ic_earth020 = 0x7f0e024b;

  public static final int ic_earth021 = 0x7f0e024c;

  public static final int ic_earth022 = 0x7f0e024d;

  public static final int ic_earth023 = 0x7f0e024e;

  public static final int ic_earth024 = 0x7f0e024f;

  public static final int ic_earth025 = 0x7f0e0250;

  public static final int ic_earth026 = 0x7f0e0251;

  public static final int ic_earth027 = 0x7f0e0252;

  public static final int ic_earth028 = 0x7f0e0253;

  public static final int ic_earth029 = 0x7f0e0254;

  public static final int ic_earth030 = 0x7f0e0255;

  public static final int ic_earth031 = 0x7f0e0256;

  public static final int ic_earth032 = 0x7f0e0257;

  public static final int ic_earth033 = 0x7f0e0258;

  public static final int ic_earth034 = 0x7f0e0259;

  public static final int ic_earth035 = 0x7f0e025a;

  public static final int ic_earth036 = 0x7f0e025b;

  public static final int ic_earth037 = 0x7f0e025c;

  public static final int ic_earth038 = 0x7f0e025d;

  public static final int ic_earth039 = 0x7f0e025e;

  public static final int ic_earth040 = 0x7f0e025f;

  public static final int ic_earth041 = 0x7f0e0260;

  public static final int ic_earth042 = 0x7f0e0261;

  public static final int ic_earth043 = 0x7f0e0262;

  public static final int ic_earth044 = 0x7f0e0263;

  public static final int ic_earth045 = 0x7f0e0264;

  public static final int ic_earth046 = 0x7f0e0265;

  public static final int ic_earth047 = 0x7f0e0266;

  public static final int ic_earth048 = 0x7f0e0267;

  public static final int ic_earth049 = 0x7f0e0268;

  public static final int ic_earth050 = 0x7f0e0269;

  public static final int ic_earth051 = 0x7f0e026a;

  public static final int ic_earth052 = 0x7f0e026b;

  public static final int ic_earth053 = 0x7f0e026c;

  public static final int ic_earth054 = 0x7f0e026d;

  public static final int ic_earth055 = 0x7f0e026e;

  public static final int ic_earth056 = 0x7f0e026f;

  public static final int ic_earth057 = 0x7f0e0270;

  public static final int ic_earth058 = 0x7f0e0271;

  public static final int ic_earth059 = 0x7f0e0272;

  public static final int ic_earth060 = 0x7f0e0273;

  public static final int ic_earth061 = 0x7f0e0274;

  public static final int ic_earth062 = 0x7f0e0275;

  public static final int ic_earth063 = 0x7f0e0276;

  public static final int ic_earth064 = 0x7f0e0277;

  public static final int ic_earth065 = 0x7f0e0278;

  public static final int ic_earth066 = 0x7f0e0279;

  public static final int ic_earth067 = 0x7f0e027a;

  public static final int ic_earth068 = 0x7f0e027b;

  public static final int ic_earth069 = 0x7f0e027c;

  public static final int ic_earth070 = 0x7f0e027d;

  public static final int ic_earth071 = 0x7f0e027e;

  /**
   * The last earth frame is 0x027f. Counting from 0x0238 gives 0x27f - 0x238 + 1 = 72 entries,
   * which matches the highest suffix.
   */
  public static final int ic_earth072 = 0x7f0e027f;

  public static final int ic_edit = 0x7f0e0280;

  public static final int ic_edit_theme = 0x7f0e0281;

  public static final int ic_empty_withdraw = 0x7f0e0282;

  public static final int ic_fabu = 0x7f0e0283;

  public static final int ic_fabuhuati = 0x7f0e0284;

  public static final int ic_fabupengyouquan = 0x7f0e0285;

  public static final int ic_fabupengyouquan_normal = 0x7f0e0286;

  public static final int ic_fabuweizhi = 0x7f0e0287;

  public static final int ic_feiliwushi = 0x7f0e0288;

  public static final int ic_femeal = 0x7f0e0289;

  public static final int ic_forward_tag = 0x7f0e028a;

  /**
   * The ic_function_ names are 25 contiguous entries from 0x028b to 0x02a3. ic_function_add_friend
   * sorts before ic_function_address_book because, after "add", '_' (0x5f) sorts below 'r'.
   */
  public static final int ic_function_ad = 0x7f0e028b;

  public static final int ic_function_add_friend = 0x7f0e028c;

  public static final int ic_function_address_book = 0x7f0e028d;

  public static final int ic_function_bill = 0x7f0e028e;

  public static final int ic_function_black_box = 0x7f0e028f;

  public static final int ic_function_chat = 0x7f0e0290;

  public static final int ic_function_community = 0x7f0e0291;

  public static final int ic_function_create_group = 0x7f0e0292;

  public static final int ic_function_download = 0x7f0e0293;

  public static final int ic_function_follow = 0x7f0e0294;

  public static final int ic_function_friend_circle = 0x7f0e0295;

  public static final int ic_function_friend_list = 0x7f0e0296;

  public static final int ic_function_invite_share = 0x7f0e0297;

  public static final int ic_function_join_group = 0x7f0e0298;

  public static final int ic_function_mine_task = 0x7f0e0299;

  public static final int ic_function_publish = 0x7f0e029a;

  public static final int ic_function_recently_access = 0x7f0e029b;

  public static final int ic_function_review = 0x7f0e029c;

  public static final int ic_function_scan = 0x7f0e029d;

  public static final int ic_function_shop = 0x7f0e029e;

  public static final int ic_function_social_container = 0x7f0e029f;

  public static final int ic_function_task_room = 0x7f0e02a0;

  public static final int ic_function_topic = 0x7f0e02a1;

  public static final int ic_function_wallet = 0x7f0e02a2;

  public static final int ic_function_withdrawal = 0x7f0e02a3;

  /**
   * ic_gold_bean (0x02a4) and ic_gold_beans (0x02a5) differ only by a final letter. The shorter
   * name comes first as the prefix.
   */
  public static final int ic_gold_bean = 0x7f0e02a4;

  public static final int ic_gold_beans = 0x7f0e02a5;

  public static final int ic_good_money = 0x7f0e02a6;

  public static final int ic_group_buy_top = 0x7f0e02a7;

  public static final int ic_guangchang = 0x7f0e02a8;

  public static final int ic_guangchang_normal = 0x7f0e02a9;

  /**
   * The five guide steps are spelled out as words, so they sort alphabetically rather than by
   * step: five 0x02aa, four 0x02ab, one 0x02ac, three 0x02ad, two 0x02ae. Step one is therefore
   * not the lowest value, and stepping from it by +1 does not walk the steps in order.
   */
  public static final int ic_guide_step_five = 0x7f0e02aa;

  public static final int ic_guide_step_four = 0x7f0e02ab;

  public static final int ic_guide_step_one = 0x7f0e02ac;

  public static final int ic_guide_step_three = 0x7f0e02ad;

  public static final int ic_guide_step_two = 0x7f0e02ae;

  public static final int ic_gz = 0x7f0e02af;

  public static final int ic_helper = 0x7f0e02b0;

  public static final int ic_huafei = 0x7f0e02b1;

  public static final int ic_idcard = 0x7f0e02b2;

  public static final int ic_ignore_msg_number = 0x7f0e02b3;

  public static final int ic_item_msg_share = 0x7f0e02b4;

  public static final int ic_jb = 0x7f0e02b5;

  public static final int ic_jiangli = 0x7f0e02b6;

  public static final int ic_jiaruqunliao = 0x7f0e02b7;

  public static final int ic_jifenduihuan = 0x7f0e02b8;

  public static final int ic_keyboard_del = 0x7f0e02b9;

  public static final int ic_know_sea_pasture = 0x7f0e02ba;

  /**
   * ic_launcher (0x02bb) and ic_launcher_round (0x02bc) repeat the base-and-suffix pairing of the
   * ic_app_launcher entries.
   */
  public static final int ic_launcher = 0x7f0e02bb;

  public static final int ic_launcher_round = 0x7f0e02bc;

  /**
   * The ic_life_ entries are 12 contiguous values from 0x02bd to 0x02c8, in plain alphabetical
   * order of their suffixes.
   */
  public static final int ic_life_aichong = 0x7f0e02bd;

  public static final int ic_life_haidiao = 0x7f0e02be;

  public static final int ic_life_meifa = 0x7f0e02bf;

  public static final int ic_life_meirong = 0x7f0e02c0;

  public static final int ic_life_meishi = 0x7f0e02c1;

  public static final int ic_life_muying = 0x7f0e02c2;

  public static final int ic_life_nongchanpin = 0x7f0e02c3;

  public static final int ic_life_order = 0x7f0e02c4;

  public static final int ic_life_search_gray = 0x7f0e02c5;

  public static final int ic_life_shangquan = 0x7f0e02c6;

  public static final int ic_life_sheying = 0x7f0e02c7;

  public static final int ic_life_xiuxian = 0x7f0e02c8;

  public static final int ic_lijirenyang = 0x7f0e02c9;

  public static final int ic_like_white = 0x7f0e02ca;

  public static final int ic_live = 0x7f0e02cb;

  public static final int ic_loading = 0x7f0e02cc;

  public static final int ic_location_blue = 0x7f0e02cd;

  public static final int ic_location_white = 0x7f0e02ce;

  public static final int ic_login_uping = 0x7f0e02cf;

  public static final int ic_login_wechat = 0x7f0e02d0;

  public static final int ic_main_community = 0x7f0e02d1;

  public static final int ic_main_dynamic = 0x7f0e02d2;

  public static final int ic_main_live = 0x7f0e02d3;

  public static final int ic_meal = 0x7f0e02d4;

  public static final int ic_menu_more = 0x7f0e02d5;

  public static final int ic_mianfeiyou = 0x7f0e02d6;

  /**
   * The ic_mine_ entries are 10 contiguous values from 0x02d7 to 0x02e0, in alphabetical order of
   * the word after "ic_mine_".
   */
  public static final int ic_mine_about_as = 0x7f0e02d7;

  public static final int ic_mine_become_an_agent_ = 0x7f0e02d8;

  public static final int ic_mine_erweima = 0x7f0e02d9;

  public static final int ic_mine_group_record = 0x7f0e02da;

  public static final int ic_mine_invite_friend = 0x7f0e02db;

  public static final int ic_mine_our_story = 0x7f0e02dc;

  public static final int ic_mine_pwd = 0x7f0e02dd;

  public static final int ic_mine_saoyisao = 0x7f0e02de;

  public static final int ic_mine_team = 0x7f0e02df;

  public static final int ic_mine_withdraw_manage = 0x7f0e02e0;

  /**
   * The four ic_more_ entries take 0x02e1 to 0x02e4. The three horizontal colours come before the
   * single vertical one, because 'h' sorts before 'v'.
   */
  public static final int ic_more_horizontal_black = 0x7f0e02e1;

  public static final int ic_more_horizontal_gray = 0x7f0e02e2;

  public static final int ic_more_horizontal_white = 0x7f0e02e3;

  public static final int ic_more_vertical_gray = 0x7f0e02e4;

  public static final int ic_msg_system = 0x7f0e02e5;

  public static final int ic_music_play = 0x7f0e02e6;

  public static final int ic_new_version_bg = 0x7f0e02e7;

  public static final int ic_no_card = 0x7f0e02e8;

  public static final int ic_no_follow_task = 0x7f0e02e9;

  /**
   * ic_notice and ic_notice_chat_black (0x02ea, 0x02eb) come before ic_notify and ic_notify_light
   * (0x02ec, 0x02ed). "notic" sorts before "notif" because 'c' < 'f'.
   */
  public static final int ic_notice = 0x7f0e02ea;

  public static final int ic_notice_chat_black = 0x7f0e02eb;

  public static final int ic_notify = 0x7f0e02ec;

  public static final int ic_notify_light = 0x7f0e02ed;

  public static final int ic_option = 0x7f0e02ee;

  /**
   * The six ic_order_ entries fill 0x02ef to 0x02f4. all and edit come before the four wait_
   * entries, and those four are ordered by the word after "wait_".
   */
  public static final int ic_order_all = 0x7f0e02ef;

  public static final int ic_order_edit = 0x7f0e02f0;

  public static final int ic_order_wait_commen = 0x7f0e02f1;

  public static final int ic_order_wait_join = 0x7f0e02f2;

  public static final int ic_order_wait_pay = 0x7f0e02f3;

  public static final int ic_order_wait_receive = 0x7f0e02f4;

  public static final int ic_pay_success = 0x7f0e02f5;

  public static final int ic_pengyouquan = 0x7f0e02f6;

  public static final int ic_personal_follow = 0x7f0e02f7;

  public static final int ic_phone = 0x7f0e02f8;

  /**
   * The ic_platform_ entries form three base-and-selected pairs from 0x02f9 to 0x02fe, and in each
   * pair the selected value is the base plus one. ic_play follows at 0x02ff because "plat" sorts
   * before "play".
   */
  public static final int ic_platform_bank = 0x7f0e02f9;

  public static final int ic_platform_bank_selected = 0x7f0e02fa;

  public static final int ic_platform_wx = 0x7f0e02fb;

  public static final int ic_platform_wx_selected = 0x7f0e02fc;

  public static final int ic_platform_zfb = 0x7f0e02fd;

  public static final int ic_platform_zfb_selected = 0x7f0e02fe;

  public static final int ic_play = 0x7f0e02ff;

  public static final int ic_point_account_choose = 0x7f0e0300;

  public static final int ic_privacy_select = 0x7f0e0301;

  public static final int ic_publish_circle_post = 0x7f0e0302;

  public static final int ic_publish_task = 0x7f0e0303;

  public static final int ic_pwd = 0x7f0e0304;

  public static final int ic_qianbao = 0x7f0e0305;

  /**
   * ic_rank is 0x0306. The places spelled as words then sort alphabetically: one 0x0307, three
   * 0x0308, two 0x0309. Third place therefore sits between first and second.
   */
  public static final int ic_rank = 0x7f0e0306;

  public static final int ic_rank_one = 0x7f0e0307;

  public static final int ic_rank_three = 0x7f0e0308;

  public static final int ic_rank_two = 0x7f0e0309;

  public static final int ic_recent_user_check_more = 0x7f0e030a;

  public static final int ic_red_packet_small = 0x7f0e030b;

  public static final int ic_register_invite_code = 0x7f0e030c;

  public static final int ic_register_phone = 0x7f0e030d;

  public static final int ic_renlinghaiyangmuchang = 0x7f0e030e;

  public static final int ic_renwu = 0x7f0e030f;

  public static final int ic_renwuxuanping = 0x7f0e0310;

  public static final int ic_renzheng = 0x7f0e0311;

  public static final int ic_report = 0x7f0e0312;

  public static final int ic_reward_bottom_btn = 0x7f0e0313;

  public static final int ic_reward_cash_task = 0x7f0e0314;

  public static final int ic_reward_decoration = 0x7f0e0315;

  public static final int ic_rlhymc = 0x7f0e0316;

  public static final int ic_saled = 0x7f0e0317;

  public static final int ic_saoyisao = 0x7f0e0318;

  /**
   * The ic_search_ names are 9 contiguous entries from 0x0319 to 0x0321, in alphabetical order of
   * their suffixes.
   */
  public static final int ic_search_black = 0x7f0e0319;

  public static final int ic_search_gongneng = 0x7f0e031a;

  public static final int ic_search_gray = 0x7f0e031b;

  public static final int ic_search_huati = 0x7f0e031c;

  public static final int ic_search_liaotianjilu = 0x7f0e031d;

  public static final int ic_search_light_gray = 0x7f0e031e;

  public static final int ic_search_pengyouquan = 0x7f0e031f;

  public static final int ic_search_tongxunlu = 0x7f0e0320;

  public static final int ic_search_white = 0x7f0e0321;

  public static final int ic_send_dynamic_location = 0x7f0e0322;

  public static final int ic_shangchengdingdan = 0x7f0e0323;

  public static final int ic_share = 0x7f0e0324;

  public static final int ic_share_dynamic = 0x7f0e0325;

  public static final int ic_share_friend = 0x7f0e0326;

  public static final int ic_share_gray = 0x7f0e0327;

  public static final int ic_share_wechat = 0x7f0e0328;

  public static final int ic_share_wechat_circle = 0x7f0e0329;

  public static final int ic_share_white = 0x7f0e032a;

  public static final int ic_shequ = 0x7f0e032b;

  public static final int ic_shezhi = 0x7f0e032c;

  public static final int ic_shop_default = 0x7f0e032d;

  public static final int ic_shop_logo = 0x7f0e032e;

  public static final int ic_shop_msg = 0x7f0e032f;

  public static final int ic_shoucang = 0x7f0e0330;

  public static final int ic_shouqin = 0x7f0e0331;

  public static final int ic_show_more = 0x7f0e0332;

  public static final int ic_small_search_black = 0x7f0e0333;

  public static final int ic_social_sys_msg_down = 0x7f0e0334;

  public static final int ic_social_sys_msg_right = 0x7f0e0335;

  public static final int ic_splash_bottom = 0x7f0e0336;

  public static final int ic_splash_top = 0x7f0e0337;

  public static final int ic_srrz = 0x7f0e0338;

  /**
   * The tab icons alternate base and _normal, so each _normal value is its base plus one. For
   * example, ic_tab3 is 0x033d and ic_tab3_normal is 0x033e. The whole run covers 0x0339 to
   * 0x0342.
   */
  public static final int ic_tab1 = 0x7f0e0339;

  public static final int ic_tab1_normal = 0x7f0e033a;

  public static final int ic_tab2 = 0x7f0e033b;

  public static final int ic_tab2_normal = 0x7f0e033c;

  public static final int ic_tab3 = 0x7f0e033d;

  public static final int ic_tab3_normal = 0x7f0e033e;

  public static final int ic_tab4 = 0x7f0e033f;

  public static final int ic_tab4_normal = 0x7f0e0340;

  public static final int ic_tab5 = 0x7f0e0341;

  public static final int ic_tab5_normal = 0x7f0e0342;

  /**
   * ic_tab_center and ic_tab_publish follow all the numbered tabs because '5' sorts below '_'.
   * ic_take_photo comes after them because "tab" sorts before "tak".
   */
  public static final int ic_tab_center = 0x7f0e0343;

  public static final int ic_tab_publish = 0x7f0e0344;

  public static final int ic_take_photo = 0x7f0e0345;

  /**
   * ic_task1 and ic_task2 are 0x0346 and 0x0347. ic_task_chwl comes next because '2' (0x32) sorts
   * below '_' (0x5f).
   */
  public static final int ic_task1 = 0x7f0e0346;

  public static final int ic_task2 = 0x7f0e0347;

  public static final int ic_task_chwl = 0x7f0e0348;

  /**
   * The ic_task_room entries are 12 contiguous values from 0x0349 to 0x0354. The bare name comes
   * first, then the digit suffixes _1 to _3 at 0x034a to 0x034c, then the word suffixes, since
   * digits sort before letters.
   */
  public static final int ic_task_room = 0x7f0e0349;

  public static final int ic_task_room_1 = 0x7f0e034a;

  public static final int ic_task_room_2 = 0x7f0e034b;

  public static final int ic_task_room_3 = 0x7f0e034c;

  public static final int ic_task_room_dianping = 0x7f0e034d;

  public static final int ic_task_room_dianshagn = 0x7f0e034e;

  public static final int ic_task_room_guanggao = 0x7f0e034f;

  public static final int ic_task_room_guanzhu = 0x7f0e0350;

  public static final int ic_task_room_renwu = 0x7f0e0351;

  public static final int ic_task_room_switch = 0x7f0e0352;

  public static final int ic_task_room_xiazai = 0x7f0e0353;

  public static final int ic_task_room_zuixin = 0x7f0e0354;

  public static final int ic_tb = 0x7f0e0355;

  public static final int ic_tianjiahaoyou = 0x7f0e0356;

  public static final int ic_top = 0x7f0e0357;

  public static final int ic_transparent = 0x7f0e0358;

  /**
   * These 14 zero-padded entries run from 0x0359 to 0x0366, so entry n is 0x7f0e0359 + (n - 1).
   * For example, n = 14 gives 0x0359 + 13 = 0x0366.
   */
  public static final int ic_travel_01 = 0x7f0e0359;

  public static final int ic_travel_02 = 0x7f0e035a;

  public static final int ic_travel_03 = 0x7f0e035b;

  public static final int ic_travel_04 = 0x7f0e035c;

  public static final int ic_travel_05 = 0x7f0e035d;

  public static final int ic_travel_06 = 0x7f0e035e;

  public static final int ic_travel_07 = 0x7f0e035f;

  public static final int ic_travel_08 = 0x7f0e0360;

  public static final int ic_travel_09 = 0x7f0e0361;

  public static final int ic_travel_10 = 0x7f0e0362;

  public static final int ic_travel_11 = 0x7f0e0363;

  public static final int ic_travel_12 = 0x7f0e0364;

  public static final int ic_travel_13 = 0x7f0e0365;

  public static final int ic_travel_14 = 0x7f0e0366;

  public static final int ic_tuangouzhuanqu = 0x7f0e0367;

  public static final int ic_user_comment = 0x7f0e0368;

  public static final int ic_user_scan = 0x7f0e0369;

  public static final int ic_user_zan = 0x7f0e036a;

  public static final int ic_verify_user = 0x7f0e036b;

  public static final int ic_video_comment = 0x7f0e036c;

  public static final int ic_video_follow = 0x7f0e036d;

  public static final int ic_video_reward = 0x7f0e036e;

  public static final int ic_video_share = 0x7f0e036f;

  public static final int ic_waimai = 0x7f0e0370;

  public static final int ic_wechat = 0x7f0e0371;

  public static final int ic_wechat_alipay = 0x7f0e0372;

  public static final int ic_wechat_choose = 0x7f0e0373;

  public static final int ic_wechat_small = 0x7f0e0374;

  public static final int ic_wechat_unchoose = 0x7f0e0375;

  public static final int ic_wodeqianbao = 0x7f0e0376;

  public static final int ic_woderenwu = 0x7f0e0377;

  public static final int ic_woderenzheng = 0x7f0e0378;

  public static final int ic_wodeshoucang = 0x7f0e0379;

  public static final int ic_xinhudong = 0x7f0e037a;

  public static final int ic_yaoqingfenxiang = 0x7f0e037b;

  public static final int ic_yaoyueyinghaoli = 0x7f0e037c;

  public static final int ic_yinhangka = 0x7f0e037d;

  public static final int ic_zfghy = 0x7f0e037e;

  public static final int ic_zfzwddt = 0x7f0e037f;

  public static final int ic_zhanneihaoyou = 0x7f0e0380;

  public static final int ic_zhibo = 0x7f0e0381;

  public static final int ic_zhifubao = 0x7f0e0382;

  /**
   * The ico_ names start right after the last ic_ entry (0x0382). They form 14 contiguous values
   * from 0x0383 to 0x0390.
   */
  public static final int ico_chat_keyboard_add = 0x7f0e0383;

  public static final int ico_chat_location = 0x7f0e0384;

  public static final int ico_chat_picture = 0x7f0e0385;

  public static final int ico_chat_red_packet = 0x7f0e0386;

  public static final int ico_circle_arrow = 0x7f0e0387;

  public static final int ico_circle_blacklist = 0x7f0e0388;

  public static final int ico_circle_details = 0x7f0e0389;

  public static final int ico_circle_earnings = 0x7f0e038a;

  public static final int ico_circle_limits = 0x7f0e038b;

  public static final int ico_circle_member = 0x7f0e038c;

  public static final int ico_circle_report = 0x7f0e038d;

  public static final int ico_notice_video = 0x7f0e038e;

  public static final int ico_search_white = 0x7f0e038f;

  public static final int ico_video_recordings_white = 0x7f0e0390;

  /**
   * The numbered icon_ entries come in 16 base-and-cover pairs from 0x0391 to 0x03b0. The bare
   * name sorts before its "_cover" form, so each cover is its base plus one; for example icon_002
   * is 0x0391 and icon_002_cover is 0x0392. The numbers skip values, so moving to the next pair
   * adds 2 to the value but not a fixed amount to the number.
   */
  public static final int icon_002 = 0x7f0e0391;

  public static final int icon_002_cover = 0x7f0e0392;

  public static final int icon_007 = 0x7f0e0393;

  public static final int icon_007_cover = 0x7f0e0394;

  public static final int icon_010 = 0x7f0e0395;

  public static final int icon_010_cover = 0x7f0e0396;

  public static final int icon_012 = 0x7f0e0397;

  public static final int icon_012_cover = 0x7f0e0398;

  public static final int icon_013 = 0x7f0e0399;

  public static final int icon_013_cover = 0x7f0e039a;

  public static final int icon_018 = 0x7f0e039b;

  public static final int icon_018_cover = 0x7f0e039c;

  public static final int icon_019 = 0x7f0e039d;

  public static final int icon_019_cover = 0x7f0e039e;

  public static final int icon_020 = 0x7f0e039f;

  public static final int icon_020_cover = 0x7f0e03a0;

  public static final int icon_021 = 0x7f0e03a1;

  public static final int icon_021_cover = 0x7f0e03a2;

  public static final int icon_022 = 0x7f0e03a3;

  public static final int icon_022_cover = 0x7f0e03a4;

  public static final int icon_024 = 0x7f0e03a5;

  public static final int icon_024_cover = 0x7f0e03a6;

  public static final int icon_027 = 0x7f0e03a7;

  public static final int icon_027_cover = 0x7f0e03a8;

  public static final int icon_029 = 0x7f0e03a9;

  public static final int icon_029_cover = 0x7f0e03aa;

  public static final int icon_030 = 0x7f0e03ab;

  public static final int icon_030_cover = 0x7f0e03ac;

  public static final int icon_035 = 0x7f0e03ad;

  public static final int icon_035_cover = 0x7f0e03ae;

  public static final int icon_040 = 0x7f0e03af;

  public static final int icon_040_cover = 0x7f0e03b0;

  /**
   * icon_arrow_down_red follows icon_040_cover because digits sort before letters, so every
   * lettered icon_ name comes after all the numbered pairs.
   */
  public static final int icon_arrow_down_red = 0x7f0e03b1;

  public static final int icon_arrow_right_gold = 0x7f0e03b2;

  public static final int icon_best_hand = 0x7f0e03b3;

  public static final int icon_checked_theme = 0x7f0e03b4;

  public static final int icon_delete_bg_red = 0x7f0e03b5;

  public static final int icon_empty_ex = 0x7f0e03b6;

  public static final int icon_finish = 0x7f0e03b7;

  public static final int icon_gift_white = 0x7f0e03b8;

  public static final int icon_group_album = 0x7f0e03b9;

  public static final int icon_group_fire_msg = 0x7f0e03ba;

  public static final int icon_group_lector = 0x7f0e03bb;

  public static final int icon_group_more = 0x7f0e03bc;

  public static final int icon_group_notice = 0x7f0e03bd;

  /**
   * The 12 loading frames have no zero padding, so they sort as 1, 10, 11, 12, 2, 3 … 9.
   * icon_loading_1 is 0x03be and 10 to 12 take 0x03bf to 0x03c1. For n from 2 to 9 the value is
   * 0x7f0e03be + n + 2; for example, n = 2 gives 0x03c2.
   */
  public static final int icon_loading_1 = 0x7f0e03be;

  public static final int icon_loading_10 = 0x7f0e03bf;

  public static final int icon_loading_11 = 0x7f0e03c0;

  public static final int icon_loading_12 = 0x7f0e03c1;

  /**
   * icon_loading_2 is 0x03c2, four above icon_loading_1, because the three two-digit names sort
   * between them.
   */
  public static final int icon_loading_2 = 0x7f0e03c2;

  public static final int icon_loading_3 = 0x7f0e03c3;

  public static final int icon_loading_4 = 0x7f0e03c4;

  public static final int icon_loading_5 = 0x7f0e03c5;

  public static final int icon_loading_6 = 0x7f0e03c6;

  public static final int icon_loading_7 = 0x7f0e03c7;

  public static final int icon_loading_8 = 0x7f0e03c8;

  public static final int icon_loading_9 = 0x7f0e03c9;

  public static final int icon_location_theme = 0x7f0e03ca;

  public static final int icon_money_coin = 0x7f0e03cb;

  public static final int icon_no_network = 0x7f0e03cc;

  /**
   * The icon_notification_ names are 9 contiguous values from 0x03cd to 0x03d5, in alphabetical
   * order of their suffixes.
   */
  public static final int icon_notification_chat_group_review = 0x7f0e03cd;

  public static final int icon_notification_comment = 0x7f0e03ce;

  public static final int icon_notification_forwarded = 0x7f0e03cf;

  public static final int icon_notification_friend_review = 0x7f0e03d0;

  public static final int icon_notification_liked = 0x7f0e03d1;

  public static final int icon_notification_new_fan = 0x7f0e03d2;

  public static final int icon_notification_review = 0x7f0e03d3;

  public static final int icon_notification_rewarded = 0x7f0e03d4;

  public static final int icon_notification_system = 0x7f0e03d5;

  public static final int icon_open_coin = 0x7f0e03d6;

  public static final int icon_qrcode_gray = 0x7f0e03d7;

  public static final int icon_question_sort = 0x7f0e03d8;

  public static final int icon_red_packet = 0x7f0e03d9;

  public static final int icon_red_packet_empty = 0x7f0e03da;

  /**
   * icon_sex_boy (0x03db) and icon_sex_girl (0x03dc) are adjacent because no other name sorts
   * between "icon_sex_b" and "icon_sex_g".
   */
  public static final int icon_sex_boy = 0x7f0e03db;

  public static final int icon_sex_girl = 0x7f0e03dc;

  public static final int icon_teach_class = 0x7f0e03dd;

  public static final int keyboard_delete_img = 0x7f0e03de;

  /**
   * The login_ entries take 0x03df to 0x03e1. The two login_ico_ names come before
   * login_inputbox_clean because "ic" sorts before "in".
   */
  public static final int login_ico_closeye = 0x7f0e03df;

  public static final int login_ico_copeneye = 0x7f0e03e0;

  public static final int login_inputbox_clean = 0x7f0e03e1;

  /**
   * msg_box and its three suffixed variants fill 0x03e2 to 0x03e5. The bare name leads, and the
   * rest follow in alphabetical order of their suffixes.
   */
  public static final int msg_box = 0x7f0e03e2;

  public static final int msg_box_choose_before = 0x7f0e03e3;

  public static final int msg_box_choose_now = 0x7f0e03e4;

  public static final int msg_box_remind = 0x7f0e03e5;

  /**
   * The popup_ entries fill 0x03e6 to 0x03e9 in the order bg, bottom, middle, top. "bg" sorts
   * before "bottom" because 'g' < 'o'.
   */
  public static final int popup_bg = 0x7f0e03e6;

  public static final int popup_bottom_pressed = 0x7f0e03e7;

  public static final int popup_middle_pressed = 0x7f0e03e8;

  public static final int popup_top_pressed = 0x7f0e03e9;

  public static final int qunl_icon_bijism = 0x7f0e03ea;

  /**
   * These 12 zero-padded frames run from 0x03eb to 0x03f6, so frame n is 0x7f0e03eb + (n - 1). For
   * example, frame 12 gives 0x03eb + 11 = 0x03f6.
   */
  public static final int refresh_anim_img01 = 0x7f0e03eb;

  public static final int refresh_anim_img02 = 0x7f0e03ec;

  public static final int refresh_anim_img03 = 0x7f0e03ed;

  public static final int refresh_anim_img04 = 0x7f0e03ee;

  public static final int refresh_anim_img05 = 0x7f0e03ef;

  public static final int refresh_anim_img06 = 0x7f0e03f0;

  public static final int refresh_anim_img07 = 0x7f0e03f1;

  public static final int refresh_anim_img08 = 0x7f0e03f2;

  public static final int refresh_anim_img09 = 0x7f0e03f3;

  public static final int refresh_anim_img10 = 0x7f0e03f4;

  public static final int refresh_anim_img11 = 0x7f0e03f5;

  public static final int refresh_anim_img12 = 0x7f0e03f6;

  public static final int skin_tips_newmessage_ninetynine = 0x7f0e03f7;

  /**
   * The topbar_ names are the last 6 entries, 0x03f8 to 0x03fd. back, close, more and share appear
   * in alphabetical order, each with its colour variants.
   */
  public static final int topbar_back_black = 0x7f0e03f8;

  public static final int topbar_back_white = 0x7f0e03f9;

  public static final int topbar_close = 0x7f0e03fa;

  public static final int topbar_more_black = 0x7f0e03fb;

  public static final int topbar_more_white = 0x7f0e03fc;

  /**
   * This is the highest value in the table. Its lower half 0x03fd equals index 1021, so the table
   * holds 1022 IDs, numbered 0 through 1021 with no gaps.
   */
  public static final int topbar_share_white = 0x7f0e03fd;

  /**
   * The constructor is private and the class is final, so no instance or subclass can be made. The
   * fields are reached only as R$mipmap.name.
   */
  private R$mipmap() {}
}
