package com.melsanor.commonlib;

public final class R {
  private R() {
  }

  public static final class layout {
    public static final int _xpopup_adapter_text = 2131558400;

    public static final int _xpopup_adapter_text_match = 2131558401;

    public static final int _xpopup_attach_impl_list = 2131558402;

    public static final int _xpopup_attach_popup_view = 2131558403;

    public static final int _xpopup_bottom_impl_list = 2131558404;

    public static final int _xpopup_bottom_popup_view = 2131558405;

    public static final int _xpopup_center_impl_confirm = 2131558406;

    public static final int _xpopup_center_impl_list = 2131558407;

    public static final int _xpopup_center_impl_loading = 2131558408;

    public static final int _xpopup_center_popup_view = 2131558409;

    public static final int _xpopup_divider = 2131558410;

    public static final int _xpopup_drawer_popup_view = 2131558411;

    public static final int _xpopup_fullscreen_popup_view = 2131558412;

    public static final int _xpopup_image_viewer_popup_view = 2131558413;

    public static final int _xpopup_part_shadow_popup_view = 2131558414;

    public static final int _xpopup_partshadow_popup_view = 2131558415;

    public static final int abc_action_bar_title_item = 2131558416;

    public static final int abc_action_bar_up_container = 2131558417;

    public static final int abc_action_menu_item_layout = 2131558418;

    public static final int abc_action_menu_layout = 2131558419;

    public static final int abc_action_mode_bar = 2131558420;

    public static final int abc_action_mode_close_item_material = 2131558421;

    public static final int abc_activity_chooser_view = 2131558422;

    public static final int abc_activity_chooser_view_list_item = 2131558423;

    public static final int abc_alert_dialog_button_bar_material = 2131558424;

    public static final int abc_alert_dialog_material = 2131558425;

    public static final int abc_alert_dialog_title_material = 2131558426;

    public static final int abc_cascading_menu_item_layout = 2131558427;

    public static final int abc_dialog_title_material = 2131558428;

    public static final int abc_expanded_menu_layout = 2131558429;

    public static final int abc_list_menu_item_checkbox = 2131558430;

    public static final int abc_list_menu_item_icon = 2131558431;

    public static final int abc_list_menu_item_layout = 2131558432;

    public static final int abc_list_menu_item_radio = 2131558433;

    public static final int abc_popup_menu_header_item_layout = 2131558434;

    public static final int abc_popup_menu_item_layout = 2131558435;

    public static final int abc_screen_content_include = 2131558436;

    public static final int abc_screen_simple = 2131558437;

    public static final int abc_screen_simple_overlay_action_mode = 2131558438;

    public static final int abc_screen_toolbar = 2131558439;

    public static final int abc_search_dropdown_item_icons_2line = 2131558440;

    public static final int abc_search_view = 2131558441;

    public static final int abc_select_dialog_material = 2131558442;

    public static final int abc_tooltip = 2131558443;

    public static final int activity_base_head = 2131558446;

    public static final int activity_custom_update = 2131558450;

    public static final int activity_web = 2131558471;

    public static final int brvah_quick_view_load_more = 2131558472;

    public static final int custom_dialog = 2131558473;

    public static final int custom_header = 2131558474;

    public static final int design_bottom_navigation_item = 2131558476;

    public static final int design_bottom_sheet_dialog = 2131558477;

    public static final int design_layout_snackbar = 2131558478;

    public static final int design_layout_snackbar_include = 2131558479;

    public static final int design_layout_tab_icon = 2131558480;

    public static final int design_layout_tab_text = 2131558481;

    public static final int design_menu_item_action_area = 2131558482;

    public static final int design_navigation_item = 2131558483;

    public static final int design_navigation_item_header = 2131558484;

    public static final int design_navigation_item_separator = 2131558485;

    public static final int design_navigation_item_subheader = 2131558486;

    public static final int design_navigation_menu = 2131558487;

    public static final int design_navigation_menu_item = 2131558488;

    public static final int design_text_input_end_icon = 2131558489;

    public static final int design_text_input_start_icon = 2131558490;

    public static final int exo_list_divider = 2131558494;

    public static final int exo_player_control_view = 2131558495;

    public static final int exo_player_view = 2131558496;

    public static final int exo_styled_embedded_transport_controls = 2131558497;

    public static final int exo_styled_player_control_view = 2131558498;

    public static final int exo_styled_player_view = 2131558499;

    public static final int exo_styled_settings_list = 2131558500;

    public static final int exo_styled_settings_list_item = 2131558501;

    public static final int exo_styled_sub_settings_list_item = 2131558502;

    public static final int exo_track_selection_dialog = 2131558503;

    public static final int fragment_login_bannr = 2131558511;

    public static final int item_audio_speed = 2131558526;

    public static final int item_update_content = 2131558556;

    public static final int layout_audio_player_view = 2131558560;

    public static final int layout_audio_speed_dialog = 2131558561;

    public static final int layout_custom_dialog = 2131558575;

    public static final int layout_load_failed = 2131558590;

    public static final int layout_load_loading = 2131558591;

    public static final int layout_loading = 2131558592;

    public static final int layout_login_banner_view = 2131558593;

    public static final int layout_no_data = 2131558596;

    public static final int layout_no_net = 2131558599;

    public static final int layout_notification = 2131558600;

    public static final int layout_session_expired = 2131558610;

    public static final int layout_toast_tips = 2131558617;

    public static final int mtrl_alert_dialog = 2131558622;

    public static final int mtrl_alert_dialog_actions = 2131558623;

    public static final int mtrl_alert_dialog_title = 2131558624;

    public static final int mtrl_alert_select_dialog_item = 2131558625;

    public static final int mtrl_alert_select_dialog_multichoice = 2131558626;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131558627;

    public static final int mtrl_calendar_day = 2131558628;

    public static final int mtrl_calendar_day_of_week = 2131558629;

    public static final int mtrl_calendar_days_of_week = 2131558630;

    public static final int mtrl_calendar_horizontal = 2131558631;

    public static final int mtrl_calendar_month = 2131558632;

    public static final int mtrl_calendar_month_labeled = 2131558633;

    public static final int mtrl_calendar_month_navigation = 2131558634;

    public static final int mtrl_calendar_months = 2131558635;

    public static final int mtrl_calendar_vertical = 2131558636;

    public static final int mtrl_calendar_year = 2131558637;

    public static final int mtrl_layout_snackbar = 2131558638;

    public static final int mtrl_layout_snackbar_include = 2131558639;

    public static final int mtrl_picker_actions = 2131558640;

    public static final int mtrl_picker_dialog = 2131558641;

    public static final int mtrl_picker_fullscreen = 2131558642;

    public static final int mtrl_picker_header_dialog = 2131558643;

    public static final int mtrl_picker_header_fullscreen = 2131558644;

    public static final int mtrl_picker_header_selection_text = 2131558645;

    public static final int mtrl_picker_header_title_text = 2131558646;

    public static final int mtrl_picker_header_toggle = 2131558647;

    public static final int mtrl_picker_text_input_date = 2131558648;

    public static final int mtrl_picker_text_input_date_range = 2131558649;

    public static final int notification_action = 2131558650;

    public static final int notification_action_tombstone = 2131558651;

    public static final int notification_media_action = 2131558652;

    public static final int notification_media_cancel_action = 2131558653;

    public static final int notification_template_big_media = 2131558654;

    public static final int notification_template_big_media_custom = 2131558655;

    public static final int notification_template_big_media_narrow = 2131558656;

    public static final int notification_template_big_media_narrow_custom = 2131558657;

    public static final int notification_template_custom_big = 2131558658;

    public static final int notification_template_icon_group = 2131558659;

    public static final int notification_template_lines_media = 2131558660;

    public static final int notification_template_media = 2131558661;

    public static final int notification_template_media_custom = 2131558662;

    public static final int notification_template_part_chronometer = 2131558663;

    public static final int notification_template_part_time = 2131558664;

    public static final int popup_contact_teacher = 2131558666;

    public static final int popup_custom_cancel_confirm = 2131558667;

    public static final int popup_custom_tips = 2131558668;

    public static final int popup_single_url = 2131558672;

    public static final int select_dialog_item_material = 2131558673;

    public static final int select_dialog_multichoice_material = 2131558674;

    public static final int select_dialog_singlechoice_material = 2131558675;

    public static final int srl_classics_footer = 2131558678;

    public static final int srl_classics_header = 2131558679;

    public static final int support_simple_spinner_dropdown_item = 2131558683;

    public static final int test_action_chip = 2131558688;

    public static final int test_chip_zero_corner_radius = 2131558689;

    public static final int test_design_checkbox = 2131558690;

    public static final int test_design_radiobutton = 2131558691;

    public static final int test_reflow_chipgroup = 2131558692;

    public static final int test_toolbar = 2131558693;

    public static final int test_toolbar_custom_background = 2131558694;

    public static final int test_toolbar_elevation = 2131558695;

    public static final int test_toolbar_surface = 2131558696;

    public static final int text_view_with_line_height_from_appearance = 2131558697;

    public static final int text_view_with_line_height_from_layout = 2131558698;

    public static final int text_view_with_line_height_from_style = 2131558699;

    public static final int text_view_with_theme_line_height = 2131558700;

    public static final int text_view_without_line_height = 2131558701;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int bg_btn_update = 2131623936;

    public static final int header_00000 = 2131623937;

    public static final int header_00001 = 2131623938;

    public static final int header_00002 = 2131623939;

    public static final int header_00003 = 2131623940;

    public static final int header_00004 = 2131623941;

    public static final int header_00005 = 2131623942;

    public static final int header_00006 = 2131623943;

    public static final int header_00007 = 2131623944;

    public static final int header_00008 = 2131623945;

    public static final int header_00009 = 2131623946;

    public static final int header_00010 = 2131623947;

    public static final int header_00011 = 2131623948;

    public static final int header_00012 = 2131623949;

    public static final int header_00013 = 2131623950;

    public static final int header_00014 = 2131623951;

    public static final int header_00015 = 2131623952;

    public static final int header_00016 = 2131623953;

    public static final int header_00017 = 2131623954;

    public static final int header_00018 = 2131623955;

    public static final int header_00019 = 2131623956;

    public static final int header_00020 = 2131623957;

    public static final int header_00021 = 2131623958;

    public static final int header_00022 = 2131623959;

    public static final int header_00023 = 2131623960;

    public static final int header_00024 = 2131623961;

    public static final int header_00025 = 2131623962;

    public static final int header_00026 = 2131623963;

    public static final int header_00027 = 2131623964;

    public static final int header_00028 = 2131623965;

    public static final int header_00029 = 2131623966;

    public static final int header_00030 = 2131623967;

    public static final int header_00031 = 2131623968;

    public static final int header_00032 = 2131623969;

    public static final int header_00033 = 2131623970;

    public static final int header_00034 = 2131623971;

    public static final int header_00035 = 2131623972;

    public static final int header_00036 = 2131623973;

    public static final int header_00037 = 2131623974;

    public static final int header_00038 = 2131623975;

    public static final int header_00039 = 2131623976;

    public static final int header_00040 = 2131623977;

    public static final int header_00041 = 2131623978;

    public static final int header_00042 = 2131623979;

    public static final int header_00043 = 2131623980;

    public static final int header_00044 = 2131623981;

    public static final int header_00045 = 2131623982;

    public static final int header_00046 = 2131623983;

    public static final int header_00047 = 2131623984;

    public static final int header_00048 = 2131623985;

    public static final int header_00049 = 2131623986;

    public static final int update_close_img = 2131623988;

    public static final int update_dialog_container = 2131623989;

    public static final int update_dialog_header = 2131623990;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int abc_action_bar_home_description = 2131755031;

    public static final int abc_action_bar_up_description = 2131755032;

    public static final int abc_action_menu_overflow_description = 2131755033;

    public static final int abc_action_mode_done = 2131755034;

    public static final int abc_activity_chooser_view_see_all = 2131755035;

    public static final int abc_activitychooserview_choose_application = 2131755036;

    public static final int abc_capital_off = 2131755037;

    public static final int abc_capital_on = 2131755038;

    public static final int abc_menu_alt_shortcut_label = 2131755039;

    public static final int abc_menu_ctrl_shortcut_label = 2131755040;

    public static final int abc_menu_delete_shortcut_label = 2131755041;

    public static final int abc_menu_enter_shortcut_label = 2131755042;

    public static final int abc_menu_function_shortcut_label = 2131755043;

    public static final int abc_menu_meta_shortcut_label = 2131755044;

    public static final int abc_menu_shift_shortcut_label = 2131755045;

    public static final int abc_menu_space_shortcut_label = 2131755046;

    public static final int abc_menu_sym_shortcut_label = 2131755047;

    public static final int abc_prepend_shortcut_label = 2131755048;

    public static final int abc_search_hint = 2131755049;

    public static final int abc_searchview_description_clear = 2131755050;

    public static final int abc_searchview_description_query = 2131755051;

    public static final int abc_searchview_description_search = 2131755052;

    public static final int abc_searchview_description_submit = 2131755053;

    public static final int abc_searchview_description_voice = 2131755054;

    public static final int abc_shareactionprovider_share_with = 2131755055;

    public static final int abc_shareactionprovider_share_with_application = 2131755056;

    public static final int abc_toolbar_collapse_description = 2131755057;

    public static final int apk_file_download_fail = 2131755059;

    public static final int app_name = 2131755060;

    public static final int appbar_scrolling_view_behavior = 2131755062;

    public static final int bottom_sheet_behavior = 2131755064;

    public static final int brvah_app_name = 2131755065;

    public static final int brvah_load_end = 2131755066;

    public static final int brvah_load_failed = 2131755067;

    public static final int brvah_loading = 2131755068;

    public static final int btn_cancel_update = 2131755069;

    public static final int btn_update_now = 2131755070;

    public static final int cancel = 2131755073;

    public static final int character_counter_content_description = 2131755074;

    public static final int character_counter_overflowed_content_description = 2131755075;

    public static final int character_counter_pattern = 2131755076;

    public static final int chip_text = 2131755077;

    public static final int clear_text_end_icon_content_description = 2131755078;

    public static final int confirm = 2131755080;

    public static final int default_filedownloader_notification_content = 2131755081;

    public static final int default_filedownloader_notification_title = 2131755082;

    public static final int download_continue = 2131755083;

    public static final int download_fail = 2131755084;

    public static final int downloading = 2131755085;

    public static final int error_icon_content_description = 2131755088;

    public static final int exo_controls_cc_disabled_description = 2131755089;

    public static final int exo_controls_cc_enabled_description = 2131755090;

    public static final int exo_controls_custom_playback_speed = 2131755091;

    public static final int exo_controls_fastforward_description = 2131755092;

    public static final int exo_controls_fullscreen_enter_description = 2131755093;

    public static final int exo_controls_fullscreen_exit_description = 2131755094;

    public static final int exo_controls_hide = 2131755095;

    public static final int exo_controls_next_description = 2131755096;

    public static final int exo_controls_overflow_hide_description = 2131755097;

    public static final int exo_controls_overflow_show_description = 2131755098;

    public static final int exo_controls_pause_description = 2131755099;

    public static final int exo_controls_play_description = 2131755100;

    public static final int exo_controls_playback_speed = 2131755101;

    public static final int exo_controls_playback_speed_normal = 2131755102;

    public static final int exo_controls_previous_description = 2131755103;

    public static final int exo_controls_repeat_all_description = 2131755104;

    public static final int exo_controls_repeat_off_description = 2131755105;

    public static final int exo_controls_repeat_one_description = 2131755106;

    public static final int exo_controls_rewind_description = 2131755107;

    public static final int exo_controls_seek_bar_description = 2131755108;

    public static final int exo_controls_settings_description = 2131755109;

    public static final int exo_controls_show = 2131755110;

    public static final int exo_controls_shuffle_off_description = 2131755111;

    public static final int exo_controls_shuffle_on_description = 2131755112;

    public static final int exo_controls_stop_description = 2131755113;

    public static final int exo_controls_time_placeholder = 2131755114;

    public static final int exo_controls_vr_description = 2131755115;

    public static final int exo_download_completed = 2131755116;

    public static final int exo_download_description = 2131755117;

    public static final int exo_download_downloading = 2131755118;

    public static final int exo_download_failed = 2131755119;

    public static final int exo_download_notification_channel_name = 2131755120;

    public static final int exo_download_removing = 2131755121;

    public static final int exo_item_list = 2131755122;

    public static final int exo_track_bitrate = 2131755123;

    public static final int exo_track_mono = 2131755124;

    public static final int exo_track_resolution = 2131755125;

    public static final int exo_track_role_alternate = 2131755126;

    public static final int exo_track_role_closed_captions = 2131755127;

    public static final int exo_track_role_commentary = 2131755128;

    public static final int exo_track_role_supplementary = 2131755129;

    public static final int exo_track_selection_auto = 2131755130;

    public static final int exo_track_selection_none = 2131755131;

    public static final int exo_track_selection_title_audio = 2131755132;

    public static final int exo_track_selection_title_text = 2131755133;

    public static final int exo_track_selection_title_video = 2131755134;

    public static final int exo_track_stereo = 2131755135;

    public static final int exo_track_surround = 2131755136;

    public static final int exo_track_surround_5_point_1 = 2131755137;

    public static final int exo_track_surround_7_point_1 = 2131755138;

    public static final int exo_track_unknown = 2131755139;

    public static final int exposed_dropdown_menu_content_description = 2131755140;

    public static final int fab_transformation_scrim_behavior = 2131755141;

    public static final int fab_transformation_sheet_behavior = 2131755142;

    public static final int go_to = 2131755152;

    public static final int has_download = 2131755153;

    public static final int hide_bottom_view_on_scroll_behavior = 2131755154;

    public static final int icon_content_description = 2131755155;

    public static final int install = 2131755157;

    public static final int installing = 2131755158;

    public static final int item_view_role_description = 2131755159;

    public static final int material_slider_range_end = 2131755162;

    public static final int material_slider_range_start = 2131755163;

    public static final int mtrl_badge_numberless_content_description = 2131755182;

    public static final int mtrl_chip_close_icon_content_description = 2131755183;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131755184;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131755185;

    public static final int mtrl_picker_a11y_next_month = 2131755186;

    public static final int mtrl_picker_a11y_prev_month = 2131755187;

    public static final int mtrl_picker_announce_current_selection = 2131755188;

    public static final int mtrl_picker_cancel = 2131755189;

    public static final int mtrl_picker_confirm = 2131755190;

    public static final int mtrl_picker_date_header_selected = 2131755191;

    public static final int mtrl_picker_date_header_title = 2131755192;

    public static final int mtrl_picker_date_header_unselected = 2131755193;

    public static final int mtrl_picker_day_of_week_column_header = 2131755194;

    public static final int mtrl_picker_invalid_format = 2131755195;

    public static final int mtrl_picker_invalid_format_example = 2131755196;

    public static final int mtrl_picker_invalid_format_use = 2131755197;

    public static final int mtrl_picker_invalid_range = 2131755198;

    public static final int mtrl_picker_navigate_to_year_description = 2131755199;

    public static final int mtrl_picker_out_of_range = 2131755200;

    public static final int mtrl_picker_range_header_only_end_selected = 2131755201;

    public static final int mtrl_picker_range_header_only_start_selected = 2131755202;

    public static final int mtrl_picker_range_header_selected = 2131755203;

    public static final int mtrl_picker_range_header_title = 2131755204;

    public static final int mtrl_picker_range_header_unselected = 2131755205;

    public static final int mtrl_picker_save = 2131755206;

    public static final int mtrl_picker_text_input_date_hint = 2131755207;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755208;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755209;

    public static final int mtrl_picker_text_input_day_abbr = 2131755210;

    public static final int mtrl_picker_text_input_month_abbr = 2131755211;

    public static final int mtrl_picker_text_input_year_abbr = 2131755212;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755213;

    public static final int mtrl_picker_toggle_to_day_selection = 2131755214;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755215;

    public static final int mtrl_picker_toggle_to_year_selection = 2131755216;

    public static final int password_toggle_content_description = 2131755217;

    public static final int path_password_eye = 2131755218;

    public static final int path_password_eye_mask_strike_through = 2131755219;

    public static final int path_password_eye_mask_visible = 2131755220;

    public static final int path_password_strike_through = 2131755221;

    public static final int permission_to_store = 2131755222;

    public static final int privacy_policy_url = 2131755236;

    public static final int search_menu_title = 2131755237;

    public static final int srl_component_falsify = 2131755240;

    public static final int srl_content_empty = 2131755241;

    public static final int srl_footer_failed = 2131755242;

    public static final int srl_footer_finish = 2131755243;

    public static final int srl_footer_loading = 2131755244;

    public static final int srl_footer_nothing = 2131755245;

    public static final int srl_footer_pulling = 2131755246;

    public static final int srl_footer_refreshing = 2131755247;

    public static final int srl_footer_release = 2131755248;

    public static final int srl_header_failed = 2131755249;

    public static final int srl_header_finish = 2131755250;

    public static final int srl_header_loading = 2131755251;

    public static final int srl_header_pulling = 2131755252;

    public static final int srl_header_refreshing = 2131755253;

    public static final int srl_header_release = 2131755254;

    public static final int srl_header_secondary = 2131755255;

    public static final int srl_header_update = 2131755256;

    public static final int status_bar_notification_info_overflow = 2131755257;

    public static final int tips = 2131755271;

    public static final int tips_new_version = 2131755272;

    public static final int user_protocol_url = 2131755275;

    public static final int wifi_tips = 2131755284;

    public static final int xpopup_cancel = 2131755285;

    public static final int xpopup_ok = 2131755286;

    public static final int xpopup_save = 2131755287;

    private string() {
    }
  }

  public static final class xml {
    public static final int install_file = 2131951618;

    public static final int standalone_badge = 2131951621;

    public static final int standalone_badge_gravity_bottom_end = 2131951622;

    public static final int standalone_badge_gravity_bottom_start = 2131951623;

    public static final int standalone_badge_gravity_top_start = 2131951624;

    public static final int standalone_badge_offset = 2131951625;

    private xml() {
    }
  }
}
