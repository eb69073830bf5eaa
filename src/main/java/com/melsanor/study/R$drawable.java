/*
 * Maps drawable names to the int IDs that the Android resource system uses for the app's packaged
 * images, shapes, selectors and animated vectors. Each field is a compile-time constant that code
 * passes to calls such as ImageView.setImageResource or ContextCompat.getDrawable, which look the
 * ID up in the APK's resource table. The class holds no state and no logic, so call order does not
 * matter. Its only rule is that every value has to match the resource table built alongside it.
 */
package com.melsanor.study;

/**
 * Final with a private constructor, so the class is only a namespace for constants. The dollar
 * sign is a legal Java identifier character, so callers write the name exactly as
 * R$drawable.field. Every value is a static final int with a literal initializer, so javac copies
 * the number into each class that reads it instead of loading this class at run time. If a value
 * changes here, every referencing class has to be recompiled too, or it keeps the old number and
 * gets a different or absent drawable.
 */
public final class R$drawable {
  /**
   * IDs follow Android's 0xPPTTEEEE layout: the top byte is the package, the next byte is the
   * resource type, and the low 16 bits are the entry index. Here 2131230727 is 0x7F080007, which
   * gives package 0x7F, type 0x08 and entry 7. Every field in this class shares the 0x7F08 prefix,
   * which is 2131230720. A name starting with an underscore sorts before the letters, so this
   * field comes first and has the lowest ID.
   */
  public static final int _xpopup_shadow = 2131230727;

  /**
   * Fields run in ascending ID order together with the alphabetical order of their names, so a new
   * name has to sit at its sorted place. For example, abc_ab_share_pack_mtrl_alpha is 2131230728,
   * one above _xpopup_shadow at 2131230727.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;

  public static final int abc_action_bar_item_background_material = 2131230729;

  public static final int abc_btn_borderless_material = 2131230730;

  public static final int abc_btn_check_material = 2131230731;

  public static final int abc_btn_check_material_anim = 2131230732;

  /**
   * Numeric suffixes such as _000 and _015 are part of the name, not frame numbers read at run
   * time. abc_btn_check_to_on_mtrl_000 (2131230733) and abc_btn_check_to_on_mtrl_015 (2131230734)
   * are two separate drawables that happen to have adjacent IDs.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;

  public static final int abc_btn_colored_material = 2131230735;

  public static final int abc_btn_default_mtrl_shape = 2131230736;

  public static final int abc_btn_radio_material = 2131230737;

  public static final int abc_btn_radio_material_anim = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;

  /**
   * Here the suffixes are _00001 and _00012, yet the IDs are still only one apart (2131230741 and
   * 2131230742). The suffix tells nothing about the distance between IDs.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;

  public static final int abc_cab_background_internal_bg = 2131230743;

  public static final int abc_cab_background_top_material = 2131230744;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230745;

  public static final int abc_control_background_material = 2131230746;

  public static final int abc_dialog_material_background = 2131230747;

  public static final int abc_edit_text_material = 2131230748;

  public static final int abc_ic_ab_back_material = 2131230749;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;

  public static final int abc_ic_clear_material = 2131230751;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;

  public static final int abc_ic_go_search_api_material = 2131230753;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;

  public static final int abc_ic_menu_overflow_material = 2131230756;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;

  public static final int abc_ic_search_api_material = 2131230760;

  public static final int abc_ic_star_black_16dp = 2131230761;

  public static final int abc_ic_star_black_36dp = 2131230762;

  public static final int abc_ic_star_black_48dp = 2131230763;

  public static final int abc_ic_star_half_black_16dp = 2131230764;

  public static final int abc_ic_star_half_black_36dp = 2131230765;

  public static final int abc_ic_star_half_black_48dp = 2131230766;

  public static final int abc_ic_voice_search_api_material = 2131230767;

  public static final int abc_item_background_holo_dark = 2131230768;

  public static final int abc_item_background_holo_light = 2131230769;

  public static final int abc_list_divider_material = 2131230770;

  public static final int abc_list_divider_mtrl_alpha = 2131230771;

  public static final int abc_list_focused_holo = 2131230772;

  public static final int abc_list_longpressed_holo = 2131230773;

  public static final int abc_list_pressed_holo_dark = 2131230774;

  public static final int abc_list_pressed_holo_light = 2131230775;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230776;

  public static final int abc_list_selector_background_transition_holo_light = 2131230777;

  public static final int abc_list_selector_disabled_holo_dark = 2131230778;

  public static final int abc_list_selector_disabled_holo_light = 2131230779;

  public static final int abc_list_selector_holo_dark = 2131230780;

  public static final int abc_list_selector_holo_light = 2131230781;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;

  public static final int abc_popup_background_mtrl_mult = 2131230783;

  public static final int abc_ratingbar_indicator_material = 2131230784;

  public static final int abc_ratingbar_material = 2131230785;

  public static final int abc_ratingbar_small_material = 2131230786;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230791;

  public static final int abc_seekbar_thumb_material = 2131230792;

  public static final int abc_seekbar_tick_mark_material = 2131230793;

  public static final int abc_seekbar_track_material = 2131230794;

  public static final int abc_spinner_mtrl_am_alpha = 2131230795;

  public static final int abc_spinner_textfield_background_material = 2131230796;

  public static final int abc_switch_thumb_material = 2131230797;

  public static final int abc_switch_track_mtrl_alpha = 2131230798;

  public static final int abc_tab_indicator_material = 2131230799;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230800;

  public static final int abc_text_cursor_material = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230807;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230808;

  public static final int abc_textfield_default_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;

  public static final int abc_textfield_search_material = 2131230812;

  /**
   * Ends an unbroken run: every field from abc_ab_share_pack_mtrl_alpha (entry 8) through this one
   * (2131230813, entry 93) takes the next integer. That adjacency comes from how the names are
   * sorted and can shift whenever resources are added or removed.
   */
  public static final int abc_vector_test = 2131230813;

  /**
   * The sequence jumps here: abc_vector_test is 2131230813 and this field is 2131230817, leaving
   * 2131230814 to 2131230816 with no field in this class. Code must never derive one ID from
   * another by adding an offset. It should always read the named field.
   */
  public static final int anim_custom_header = 2131230817;

  public static final int arrow_right = 2131230820;

  public static final int audio_seek_bar_progress = 2131230821;

  public static final int audio_seek_bar_thumb = 2131230822;

  public static final int avd_hide_password = 2131230823;

  public static final int avd_show_password = 2131230824;

  /**
   * banner_dot_selected_shape (2131230825) and banner_dot_shape (2131230826) are separate IDs.
   * Code that switches between the two looks has to pass the matching field each time, since no
   * arithmetic maps one to the other.
   */
  public static final int banner_dot_selected_shape = 2131230825;

  public static final int banner_dot_shape = 2131230826;

  /**
   * Another gap: bg_back is 2131230829, the next field is 2131230837, and bg_dash_line then jumps
   * from 2131230842 to bg_update_bottom at 2131230864. Large gaps like these are normal in this
   * class and carry no meaning a caller can use.
   */
  public static final int bg_back = 2131230829;

  public static final int bg_circular_rectangle_main_color = 2131230837;

  public static final int bg_contact_teacher = 2131230838;

  public static final int bg_dash_line = 2131230842;

  public static final int bg_update_bottom = 2131230864;

  public static final int bg_white_gradient = 2131230865;

  public static final int bind_course_bg = 2131230871;

  public static final int bind_course_button = 2131230872;

  public static final int bind_course_close = 2131230873;

  public static final int brvah_sample_footer_loading = 2131230875;

  public static final int brvah_sample_footer_loading_progress = 2131230876;

  /**
   * The four btn_checkbox_ fields and the four btn_radio_ fields below pair static states with
   * transition animations. Each name has its own ID, from 2131230877 to 2131230880 for the
   * checkbox group, so choosing the static image or the animation means choosing a different
   * field.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230877;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230878;

  public static final int btn_checkbox_unchecked_mtrl = 2131230879;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230880;

  public static final int btn_contact_teacher_close = 2131230881;

  public static final int btn_more = 2131230882;

  public static final int btn_radio_off_mtrl = 2131230887;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230888;

  public static final int btn_radio_on_mtrl = 2131230889;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230890;

  /**
   * btn_return is 2131230892, which is entry 172 (0xAC) after subtracting the shared base
   * 2131230720. That entry number is fixed only for this build.
   */
  public static final int btn_return = 2131230892;

  public static final int common_refresh_header = 2131230899;

  public static final int course_detail_recycler_bg = 2131230907;

  public static final int course_expired = 2131230908;

  public static final int course_starting = 2131230909;

  public static final int design_bottom_navigation_item_background = 2131230911;

  public static final int design_fab_background = 2131230912;

  public static final int design_ic_visibility = 2131230913;

  public static final int design_ic_visibility_off = 2131230914;

  public static final int design_password_eye = 2131230915;

  public static final int design_snackbar_background = 2131230916;

  public static final int discover_course_default = 2131230917;

  public static final int discover_micro_default = 2131230918;

  public static final int discover_shape_button = 2131230919;

  public static final int discover_shape_sign_up_count = 2131230920;

  /**
   * The exo_ fields come in parallel groups named exo_controls_, exo_ic_, exo_icon_,
   * exo_notification_ and exo_styled_controls_. Many of these groups share action names such as
   * play, pause and rewind. A shared action name never means a shared ID: exo_controls_play is
   * 2131230928 while exo_icon_play is 2131230961, so moving code from one group to another changes
   * which drawable is shown.
   */
  public static final int exo_controls_fastforward = 2131230923;

  public static final int exo_controls_fullscreen_enter = 2131230924;

  public static final int exo_controls_fullscreen_exit = 2131230925;

  public static final int exo_controls_next = 2131230926;

  public static final int exo_controls_pause = 2131230927;

  public static final int exo_controls_play = 2131230928;

  public static final int exo_controls_previous = 2131230929;

  public static final int exo_controls_repeat_all = 2131230930;

  public static final int exo_controls_repeat_off = 2131230931;

  public static final int exo_controls_repeat_one = 2131230932;

  public static final int exo_controls_rewind = 2131230933;

  public static final int exo_controls_shuffle_off = 2131230934;

  public static final int exo_controls_shuffle_on = 2131230935;

  public static final int exo_controls_vr = 2131230936;

  public static final int exo_edit_mode_logo = 2131230937;

  public static final int exo_ic_audiotrack = 2131230938;

  public static final int exo_ic_check = 2131230939;

  public static final int exo_ic_chevron_left = 2131230940;

  public static final int exo_ic_chevron_right = 2131230941;

  public static final int exo_ic_default_album_image = 2131230942;

  public static final int exo_ic_forward = 2131230943;

  public static final int exo_ic_fullscreen_enter = 2131230944;

  public static final int exo_ic_fullscreen_exit = 2131230945;

  public static final int exo_ic_pause_circle_filled = 2131230946;

  public static final int exo_ic_play_circle_filled = 2131230947;

  public static final int exo_ic_rewind = 2131230948;

  public static final int exo_ic_settings = 2131230949;

  public static final int exo_ic_skip_next = 2131230950;

  public static final int exo_ic_skip_previous = 2131230951;

  public static final int exo_ic_speed = 2131230952;

  public static final int exo_ic_subtitle_off = 2131230953;

  public static final int exo_ic_subtitle_on = 2131230954;

  /**
   * Starts the exo_icon_ group, an unbroken run from 2131230955 to 2131230970. All of these are
   * ordinary constants with no special handling in this class.
   */
  public static final int exo_icon_circular_play = 2131230955;

  public static final int exo_icon_fastforward = 2131230956;

  public static final int exo_icon_fullscreen_enter = 2131230957;

  public static final int exo_icon_fullscreen_exit = 2131230958;

  public static final int exo_icon_next = 2131230959;

  public static final int exo_icon_pause = 2131230960;

  public static final int exo_icon_play = 2131230961;

  public static final int exo_icon_previous = 2131230962;

  public static final int exo_icon_repeat_all = 2131230963;

  public static final int exo_icon_repeat_off = 2131230964;

  public static final int exo_icon_repeat_one = 2131230965;

  public static final int exo_icon_rewind = 2131230966;

  public static final int exo_icon_shuffle_off = 2131230967;

  public static final int exo_icon_shuffle_on = 2131230968;

  public static final int exo_icon_stop = 2131230969;

  public static final int exo_icon_vr = 2131230970;

  /**
   * Starts the exo_notification_ group (2131230971 to 2131230978), which follows the exo_icon_
   * group directly with no gap.
   */
  public static final int exo_notification_fastforward = 2131230971;

  public static final int exo_notification_next = 2131230972;

  public static final int exo_notification_pause = 2131230973;

  public static final int exo_notification_play = 2131230974;

  public static final int exo_notification_previous = 2131230975;

  public static final int exo_notification_rewind = 2131230976;

  public static final int exo_notification_small_icon = 2131230977;

  public static final int exo_notification_stop = 2131230978;

  public static final int exo_ripple_ffwd = 2131230979;

  public static final int exo_ripple_rew = 2131230980;

  public static final int exo_rounded_rectangle = 2131230981;

  /**
   * Starts the exo_styled_controls_ group, which runs without gaps to exo_styled_controls_vr at
   * 2131231003. After that the IDs jump to ic_article_floating at 2131231033.
   */
  public static final int exo_styled_controls_audiotrack = 2131230982;

  public static final int exo_styled_controls_check = 2131230983;

  public static final int exo_styled_controls_fastforward = 2131230984;

  public static final int exo_styled_controls_fullscreen_enter = 2131230985;

  public static final int exo_styled_controls_fullscreen_exit = 2131230986;

  public static final int exo_styled_controls_next = 2131230987;

  public static final int exo_styled_controls_overflow_hide = 2131230988;

  public static final int exo_styled_controls_overflow_show = 2131230989;

  public static final int exo_styled_controls_pause = 2131230990;

  public static final int exo_styled_controls_play = 2131230991;

  public static final int exo_styled_controls_previous = 2131230992;

  public static final int exo_styled_controls_repeat_all = 2131230993;

  public static final int exo_styled_controls_repeat_off = 2131230994;

  public static final int exo_styled_controls_repeat_one = 2131230995;

  public static final int exo_styled_controls_rewind = 2131230996;

  public static final int exo_styled_controls_settings = 2131230997;

  public static final int exo_styled_controls_shuffle_off = 2131230998;

  public static final int exo_styled_controls_shuffle_on = 2131230999;

  public static final int exo_styled_controls_speed = 2131231000;

  public static final int exo_styled_controls_subtitle_off = 2131231001;

  public static final int exo_styled_controls_subtitle_on = 2131231002;

  public static final int exo_styled_controls_vr = 2131231003;

  /**
   * Because the values are compile-time constants, they can appear as case labels in a switch over
   * a drawable ID. Like every use, such a label is fixed at compile time.
   */
  public static final int ic_article_floating = 2131231033;

  public static final int ic_audio_off = 2131231034;

  public static final int ic_audio_on = 2131231035;

  public static final int ic_close = 2131231036;

  public static final int ic_dialog_get = 2131231039;

  public static final int ic_floating = 2131231042;

  public static final int ic_mtrl_checked_circle = 2131231054;

  public static final int ic_mtrl_chip_checked_black = 2131231055;

  public static final int ic_mtrl_chip_checked_circle = 2131231056;

  public static final int ic_mtrl_chip_close_circle = 2131231057;

  /**
   * ic_state_audio_off (2131231066) and ic_state_audio_on (2131231067) form a pair. It is a
   * different pair from ic_audio_off and ic_audio_on (2131231034 and 2131231035), even though the
   * names overlap.
   */
  public static final int ic_state_audio_off = 2131231066;

  public static final int ic_state_audio_on = 2131231067;

  public static final int ic_teacher_default = 2131231072;

  public static final int ic_teacher_medal = 2131231073;

  /**
   * The on and off variants here have adjacent IDs, 2131231075 and 2131231076. Code choosing
   * between them by a flag must still name each field rather than add one.
   */
  public static final int ic_vedio_off = 2131231075;

  public static final int ic_vedio_on = 2131231076;

  public static final int ic_weixin = 2131231077;

  public static final int icon_course_detail = 2131231083;

  public static final int icon_discover_sign_up = 2131231085;

  public static final int icon_free_consultation = 2131231087;

  public static final int icon_helper = 2131231088;

  /**
   * icon_number_1 and icon_number_2 are 2131231097 and 2131231098. The digit in the name is not an
   * index, so an icon_number_N cannot be built from N without an explicit mapping.
   */
  public static final int icon_number_1 = 2131231097;

  public static final int icon_number_2 = 2131231098;

  /**
   * img_load_empty, img_load_error and img_no_net sit at 2131231112 to 2131231114. Each is a plain
   * resource reference with no fallback logic here.
   */
  public static final int img_load_empty = 2131231112;

  public static final int img_load_error = 2131231113;

  public static final int img_no_net = 2131231114;

  public static final int iv_default_login_banner = 2131231119;

  public static final int jverify_dialog_bg = 2131231120;

  public static final int launcher_icon = 2131231127;

  public static final int layer_list_line = 2131231128;

  public static final int lesson_level_one = 2131231129;

  public static final int lesson_level_two = 2131231130;

  public static final int line = 2131231131;

  /**
   * The login_banner_dot_ pair (2131231141 and 2131231142) and the banner_dot_ pair above
   * (2131230825 and 2131230826) are four distinct drawables. Changing one pair does not affect the
   * other.
   */
  public static final int login_banner_dot_selected_shape = 2131231141;

  public static final int login_banner_dot_shape = 2131231142;

  public static final int login_loading_shape = 2131231146;

  public static final int login_logo = 2131231147;

  public static final int login_welcome = 2131231148;

  /**
   * The material_ic_ run from 2131231151 to 2131231158 continues straight into the media_ fields.
   * Sorted order, not grouping by prefix, decides which IDs end up adjacent.
   */
  public static final int material_ic_calendar_black_24dp = 2131231151;

  public static final int material_ic_clear_black_24dp = 2131231152;

  public static final int material_ic_edit_black_24dp = 2131231153;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231154;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231155;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231156;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231157;

  public static final int media_close = 2131231158;

  public static final int media_pause = 2131231159;

  public static final int media_play = 2131231160;

  public static final int micro_course_level = 2131231163;

  public static final int micro_course_play = 2131231164;

  public static final int micro_course_star = 2131231165;

  public static final int mtrl_dialog_background = 2131231166;

  public static final int mtrl_dropdown_arrow = 2131231167;

  public static final int mtrl_ic_arrow_drop_down = 2131231168;

  public static final int mtrl_ic_arrow_drop_up = 2131231169;

  public static final int mtrl_ic_cancel = 2131231170;

  public static final int mtrl_ic_error = 2131231171;

  public static final int mtrl_popupmenu_background = 2131231172;

  public static final int mtrl_popupmenu_background_dark = 2131231173;

  public static final int mtrl_tabs_default_indicator = 2131231174;

  public static final int navigation_empty_icon = 2131231175;

  /**
   * The notification_ fields form a gapless run from 2131231178 to 2131231189, which ends at
   * notify_panel_notification_icon_bg.
   */
  public static final int notification_action_background = 2131231178;

  public static final int notification_bg = 2131231179;

  public static final int notification_bg_low = 2131231180;

  public static final int notification_bg_low_normal = 2131231181;

  public static final int notification_bg_low_pressed = 2131231182;

  public static final int notification_bg_normal = 2131231183;

  public static final int notification_bg_normal_pressed = 2131231184;

  public static final int notification_icon_background = 2131231185;

  public static final int notification_template_icon_bg = 2131231186;

  public static final int notification_template_icon_low_bg = 2131231187;

  public static final int notification_tile_bg = 2131231188;

  public static final int notify_panel_notification_icon_bg = 2131231189;

  /**
   * A wide gap: notify_panel_notification_icon_bg is 2131231189 and qr_code is 2131231210, so 20
   * IDs in between have no field in this class.
   */
  public static final int qr_code = 2131231210;

  public static final int qrcode_close = 2131231211;

  public static final int room_lesson_arrow = 2131231218;

  /**
   * The selector_ fields name drawables whose look depends on view state. To this class they are
   * still single int IDs, and any state handling happens inside the drawable resource, not here.
   */
  public static final int selector_all_lesson_item_state = 2131231221;

  public static final int selector_course_round_item_bg = 2131231222;

  public static final int selector_media_speed = 2131231224;

  public static final int selector_suggestion_bg = 2131231228;

  public static final int session_expired_shape = 2131231232;

  public static final int shape_all_lesson_item_bg = 2131231237;

  public static final int shape_area_item = 2131231239;

  public static final int shape_area_item_selected = 2131231240;

  public static final int shape_audio_speed_bg = 2131231241;

  public static final int shape_banner_bg = 2131231242;

  public static final int shape_banner_widget = 2131231243;

  public static final int shape_common_dialog = 2131231246;

  public static final int shape_consulation_text = 2131231247;

  public static final int shape_consultation_button = 2131231248;

  public static final int shape_course_code = 2131231249;

  public static final int shape_course_home_work = 2131231250;

  /**
   * The four shape_course_state_ fields (2131231251 to 2131231254) are separate IDs, so choosing
   * one by course state means naming the matching field.
   */
  public static final int shape_course_state_default = 2131231251;

  public static final int shape_course_state_not_started = 2131231252;

  public static final int shape_course_state_replay = 2131231253;

  public static final int shape_course_state_starting = 2131231254;

  public static final int shape_course_top_bg = 2131231255;

  public static final int shape_custom_dialog = 2131231256;

  public static final int shape_helper_bg = 2131231259;

  public static final int shape_media_component = 2131231265;

  public static final int shape_qrcode_bg = 2131231278;

  public static final int shape_qrcode_save_button = 2131231279;

  public static final int shape_reload = 2131231280;

  public static final int shape_room_lesson = 2131231286;

  public static final int shape_speed_selected = 2131231291;

  public static final int shape_study_top_bg = 2131231292;

  public static final int shape_suggestion_area = 2131231293;

  public static final int shape_tab_indicator = 2131231294;

  public static final int shape_toast_tips = 2131231295;

  public static final int shape_today_lesson_item = 2131231296;

  public static final int shape_update_dot = 2131231297;

  public static final int shape_web_progress = 2131231298;

  public static final int shape_white_bottom_r_20 = 2131231299;

  /**
   * study_no_course and study_no_course_2 are independent drawables (2131231302 and 2131231303).
   * The _2 suffix is part of the name only.
   */
  public static final int study_no_course = 2131231302;

  public static final int study_no_course_2 = 2131231303;

  public static final int tab_indicator_color = 2131231306;

  public static final int test_custom_background = 2131231307;

  public static final int tooltip_frame_dark = 2131231310;

  public static final int tooltip_frame_light = 2131231311;

  public static final int trianle = 2131231312;

  /**
   * The umcsdk_ fields end the class with a gapless run from 2131231313 to 2131231330. The highest
   * value, 2131231330, is entry 610 (0x0262), far below the 16-bit entry limit of 65535 and well
   * inside positive int range.
   */
  public static final int umcsdk_check_image = 2131231313;

  public static final int umcsdk_exception_bg = 2131231314;

  public static final int umcsdk_exception_icon = 2131231315;

  public static final int umcsdk_get_smscode_btn_bg = 2131231316;

  public static final int umcsdk_load_complete_w = 2131231317;

  public static final int umcsdk_load_dot_white = 2131231318;

  public static final int umcsdk_login_btn_bg = 2131231319;

  public static final int umcsdk_login_btn_normal = 2131231320;

  public static final int umcsdk_login_btn_press = 2131231321;

  public static final int umcsdk_login_btn_unable = 2131231322;

  public static final int umcsdk_mobile_logo = 2131231323;

  public static final int umcsdk_return_bg = 2131231324;

  public static final int umcsdk_shape_input = 2131231325;

  public static final int umcsdk_sms_normal = 2131231326;

  public static final int umcsdk_sms_press = 2131231327;

  public static final int umcsdk_sms_unable = 2131231328;

  public static final int umcsdk_toast_bg = 2131231329;

  public static final int umcsdk_uncheck_image = 2131231330;

  /**
   * Private so that no instance can be created. All access goes through the static fields.
   */
  private R$drawable() {}
}
