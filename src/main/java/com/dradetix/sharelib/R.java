package com.dradetix.sharelib;

/**
 * Resource ids of this library.
 */
public final class R {
  private R() {}

  /**
   * String resource ids.
   */
  public static final class string {
    private string() {}

    public static final int abc_action_bar_home_description = 0x7f110072;

    public static final int abc_action_bar_up_description = 0x7f110073;

    public static final int abc_action_menu_overflow_description = 0x7f110074;

    public static final int abc_action_mode_done = 0x7f110075;

    public static final int abc_activity_chooser_view_see_all = 0x7f110076;

    public static final int abc_activitychooserview_choose_application = 0x7f110077;

    public static final int abc_capital_off = 0x7f110078;

    public static final int abc_capital_on = 0x7f110079;

    public static final int abc_menu_alt_shortcut_label = 0x7f11007a;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f11007b;

    public static final int abc_menu_delete_shortcut_label = 0x7f11007c;

    public static final int abc_menu_enter_shortcut_label = 0x7f11007d;

    public static final int abc_menu_function_shortcut_label = 0x7f11007e;

    public static final int abc_menu_meta_shortcut_label = 0x7f11007f;

    public static final int abc_menu_shift_shortcut_label = 0x7f110080;

    public static final int abc_menu_space_shortcut_label = 0x7f110081;

    public static final int abc_menu_sym_shortcut_label = 0x7f110082;

    public static final int abc_prepend_shortcut_label = 0x7f110083;

    public static final int abc_search_hint = 0x7f110084;

    public static final int abc_searchview_description_clear = 0x7f110085;

    public static final int abc_searchview_description_query = 0x7f110086;

    public static final int abc_searchview_description_search = 0x7f110087;

    public static final int abc_searchview_description_submit = 0x7f110088;

    public static final int abc_searchview_description_voice = 0x7f110089;

    public static final int abc_shareactionprovider_share_with = 0x7f11008a;

    public static final int abc_shareactionprovider_share_with_application = 0x7f11008b;

    public static final int abc_toolbar_collapse_description = 0x7f11008c;

    public static final int app_name = 0x7f11009e;

    public static final int appbar_scrolling_view_behavior = 0x7f1100a0;

    public static final int bottom_sheet_behavior = 0x7f1100b7;

    public static final int character_counter_content_description = 0x7f1100e3;

    public static final int character_counter_pattern = 0x7f1100e4;

    public static final int fab_transformation_scrim_behavior = 0x7f110178;

    public static final int fab_transformation_sheet_behavior = 0x7f110179;

    public static final int fgh_mask_bottom = 0x7f1101de;

    public static final int fgh_mask_top_pull = 0x7f1101df;

    public static final int fgh_mask_top_release = 0x7f1101e0;

    public static final int fgh_text_game_over = 0x7f1101e1;

    public static final int fgh_text_loading = 0x7f1101e2;

    public static final int fgh_text_loading_failed = 0x7f1101e3;

    public static final int fgh_text_loading_finish = 0x7f1101e4;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110227;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1102b6;

    public static final int password_toggle_content_description = 0x7f1102d5;

    public static final int path_password_eye = 0x7f1102d6;

    public static final int path_password_eye_mask_strike_through = 0x7f1102d7;

    public static final int path_password_eye_mask_visible = 0x7f1102d8;

    public static final int path_password_strike_through = 0x7f1102d9;

    public static final int refresh_header_text = 0x7f110306;

    public static final int search_menu_title = 0x7f11031c;

    public static final int srl_component_falsify = 0x7f110340;

    public static final int srl_content_empty = 0x7f110341;

    public static final int srl_footer_failed = 0x7f110342;

    public static final int srl_footer_finish = 0x7f110343;

    public static final int srl_footer_loading = 0x7f110344;

    public static final int srl_footer_nothing = 0x7f110345;

    public static final int srl_footer_pulling = 0x7f110346;

    public static final int srl_footer_refreshing = 0x7f110347;

    public static final int srl_footer_release = 0x7f110348;

    public static final int srl_header_failed = 0x7f110349;

    public static final int srl_header_finish = 0x7f11034a;

    public static final int srl_header_loading = 0x7f11034b;

    public static final int srl_header_pulling = 0x7f11034c;

    public static final int srl_header_refreshing = 0x7f11034d;

    public static final int srl_header_release = 0x7f11034e;

    public static final int srl_header_secondary = 0x7f11034f;

    public static final int srl_header_update = 0x7f110350;

    public static final int status_bar_notification_info_overflow = 0x7f110351;
  }

  /**
   * XML resource ids.
   */
  public static final class xml {
    private xml() {}

    public static final int file_paths = 0x7f140006;
  }
}
