/*
 * Maps fixed names to int constants that callers read as static fields, such as
 * R$drawable.ic_close, and pass on wherever a drawable identifier is expected. There are no
 * methods and no mutable state, so there is no call order to keep. Every field is a compile-time
 * constant, so the Java compiler copies its value into each class that reads it, and a changed
 * value reaches those classes only once they are recompiled. Names sort in plain character order
 * and the values rise in that same order, with gaps between some neighbours.
 */
package com.melsanor.commonlib;

/**
 * Final, and its one constructor is private, so other classes can neither subclass it nor create
 * it; all 283 fields are public static final int and are read through the class name alone.
 */
public final class R$drawable {
    /**
     * Lowest value in the class. The highest, umcsdk_uncheck_image, is 2131231330, so the span
     * holds 2131231330 - 2131230727 + 1 = 604 numbers while only 283 are assigned, leaving 321
     * numbers in the range unused here. The leading underscore sorts this name ahead of every abc_
     * entry, which matches its lowest value.
     */
    public static final int _xpopup_shadow = 2131230727;
    /**
     * From here the abc_ entries run with no gaps: each value is one more than the one before,
     * 2131230728, 2131230729, 2131230730 and so on up to abc_vector_test at 2131230813, which is
     * 86 fields for 86 consecutive numbers.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_material_anim = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    /**
     * The digits 00001 and 00012 are part of the identifier, not values; the numbers assigned are
     * still just the next two in sequence, 2131230741 and 2131230742.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    /**
     * Because each field is a constant expression, it can serve as a case label in a switch; two
     * fields holding the same number would then be rejected as duplicate labels in that switch.
     */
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
    /**
     * The star entries at 16dp, 36dp and 48dp get separate values, 2131230761 to 2131230763, and
     * the half-star ones 2131230764 to 2131230766; nothing in this class maps one size to another,
     * so a caller picks a size only by picking the field.
     */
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
    /**
     * A value is reached only through its exact field name, so a misspelt name fails at compile
     * time instead of yielding a wrong number at run time.
     */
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
    /**
     * All values are plain int, so storing or comparing them needs no cast; the largest one here,
     * 2131231330, stays below Integer.MAX_VALUE (2147483647) by 16252317.
     */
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
     * Last of the gap-free abc_ run; the next field jumps to 2131230817, skipping three numbers,
     * so one field's value cannot be derived from its neighbour's by adding one.
     */
    public static final int abc_vector_test = 2131230813;
    public static final int anim_custom_header = 2131230817;
    public static final int arrow_right = 2131230820;
    public static final int audio_seek_bar_progress = 2131230821;
    public static final int audio_seek_bar_thumb = 2131230822;
    public static final int avd_hide_password = 2131230823;
    public static final int avd_show_password = 2131230824;
    /**
     * The bg_ entries sit far apart, at 2131230829, 2131230838, 2131230842 and 2131230864, gaps of
     * 9, 4 and 22 between neighbours.
     */
    public static final int bg_back = 2131230829;
    public static final int bg_contact_teacher = 2131230838;
    public static final int bg_dash_line = 2131230842;
    public static final int bg_update_bottom = 2131230864;
    /**
     * The two brvah_ entries are adjacent, 2131230875 and 2131230876, and
     * btn_checkbox_checked_mtrl follows at 2131230877.
     */
    public static final int brvah_sample_footer_loading = 2131230875;
    public static final int brvah_sample_footer_loading_progress = 2131230876;
    /**
     * Sorting is by plain character order, so btn_checkbox_checked_mtrl (2131230877) comes before
     * btn_checkbox_checked_to_unchecked_mtrl_animation (2131230878), and
     * btn_checkbox_unchecked_mtrl (2131230879) before its _to_checked_ counterpart (2131230880).
     */
    public static final int btn_checkbox_checked_mtrl = 2131230877;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230878;
    public static final int btn_checkbox_unchecked_mtrl = 2131230879;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230880;
    public static final int btn_contact_teacher_close = 2131230881;
    public static final int btn_more = 2131230882;
    /**
     * Between btn_more at 2131230882 and this field at 2131230887 the four numbers 2131230883 to
     * 2131230886 have no field in this class.
     */
    public static final int btn_radio_off_mtrl = 2131230887;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230888;
    public static final int btn_radio_on_mtrl = 2131230889;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230890;
    public static final int btn_return = 2131230892;
    /**
     * Eleven numbers lie unassigned between this value, 2131230899, and the next field's
     * 2131230911.
     */
    public static final int common_refresh_header = 2131230899;
    public static final int design_bottom_navigation_item_background = 2131230911;
    public static final int design_fab_background = 2131230912;
    public static final int design_ic_visibility = 2131230913;
    public static final int design_ic_visibility_off = 2131230914;
    public static final int design_password_eye = 2131230915;
    public static final int design_snackbar_background = 2131230916;
    /**
     * Start of the exo_ block, the longest gap-free run here: 81 consecutive values from
     * 2131230923 to 2131231003.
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
    /**
     * Within the block names still sort character by character, so exo_edit_mode_logo falls
     * between exo_controls_vr (2131230936) and exo_ic_audiotrack (2131230938) and takes
     * 2131230937.
     */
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
    public static final int exo_icon_circular_play = 2131230955;
    public static final int exo_icon_fastforward = 2131230956;
    public static final int exo_icon_fullscreen_enter = 2131230957;
    public static final int exo_icon_fullscreen_exit = 2131230958;
    public static final int exo_icon_next = 2131230959;
    public static final int exo_icon_pause = 2131230960;
    /**
     * Several exo_ names share an ending across sub-prefixes: play appears as exo_controls_play,
     * exo_icon_play, exo_notification_play and exo_styled_controls_play with 2131230928,
     * 2131230961, 2131230974 and 2131230991. They are distinct ints, and using one where another
     * was meant still compiles.
     */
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
     * The exo_styled_controls_ group alone has 21 entries, 2131230982 to 2131231002, and runs
     * straight on into exo_styled_controls_vr at 2131231003, where the block ends.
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
     * After the exo_ block ends at 2131231003, ic_close takes 2131231036, so 32 numbers in between
     * are unused.
     */
    public static final int ic_close = 2131231036;
    public static final int ic_dialog_get = 2131231039;
    public static final int ic_mtrl_checked_circle = 2131231054;
    public static final int ic_mtrl_chip_checked_black = 2131231055;
    public static final int ic_mtrl_chip_checked_circle = 2131231056;
    public static final int ic_mtrl_chip_close_circle = 2131231057;
    /**
     * The digit in icon_number_1 and icon_number_2 is text; their values 2131231097 and 2131231098
     * happen to be adjacent, but no arithmetic on them reaches any other entry.
     */
    public static final int icon_number_1 = 2131231097;
    public static final int icon_number_2 = 2131231098;
    /**
     * The three img_ entries are consecutive, 2131231112 to 2131231114.
     */
    public static final int img_load_empty = 2131231112;
    public static final int img_load_error = 2131231113;
    public static final int img_no_net = 2131231114;
    public static final int iv_default_login_banner = 2131231119;
    public static final int jverify_dialog_bg = 2131231120;
    public static final int launcher_icon = 2131231127;
    /**
     * The login_ entries split into two runs, 2131231141 to 2131231142 and 2131231146 to
     * 2131231148, with three numbers skipped between them.
     */
    public static final int login_banner_dot_selected_shape = 2131231141;
    public static final int login_banner_dot_shape = 2131231142;
    public static final int login_loading_shape = 2131231146;
    public static final int login_logo = 2131231147;
    public static final int login_welcome = 2131231148;
    /**
     * The material_ and media_ entries together form ten consecutive values, 2131231151 to
     * 2131231160, across two prefixes.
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
    /**
     * The mtrl_ entries and navigation_empty_icon likewise run with no gap, ten values from
     * 2131231166 to 2131231175.
     */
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
     * Twelve consecutive values, 2131231178 to 2131231189; notify_panel_notification_icon_bg sorts
     * after every notification_ name because i comes before y at the sixth character.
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
     * A gap of 20 unused numbers separates this value, 2131231210, from the previous field's
     * 2131231189.
     */
    public static final int qr_code = 2131231210;
    public static final int selector_media_speed = 2131231224;
    public static final int session_expired_shape = 2131231232;
    /**
     * The shape_ entries are widely spaced, at 2131231241, 2131231246, 2131231256, 2131231265,
     * 2131231280, 2131231291 and 2131231295, before the last three turn consecutive at 2131231297
     * to 2131231299.
     */
    public static final int shape_audio_speed_bg = 2131231241;
    public static final int shape_common_dialog = 2131231246;
    public static final int shape_custom_dialog = 2131231256;
    public static final int shape_media_component = 2131231265;
    public static final int shape_reload = 2131231280;
    public static final int shape_speed_selected = 2131231291;
    public static final int shape_toast_tips = 2131231295;
    public static final int shape_update_dot = 2131231297;
    public static final int shape_web_progress = 2131231298;
    public static final int shape_white_bottom_r_20 = 2131231299;
    public static final int test_custom_background = 2131231307;
    /**
     * The two tooltip_frame_ entries are adjacent, 2131231310 and 2131231311, with one number
     * skipped after test_custom_background.
     */
    public static final int tooltip_frame_dark = 2131231310;
    public static final int tooltip_frame_light = 2131231311;
    /**
     * Start of the umcsdk_ run: 18 consecutive values from 2131231313 to 2131231330 that close the
     * class.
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
    /**
     * Highest value in the class. The compiler accepts a new field that repeats an existing number
     * and nothing here checks for it; the 283 current values are all distinct, since each is
     * larger than the one before.
     */
    public static final int umcsdk_uncheck_image = 2131231330;

    /**
     * The only constructor, and private, so no instance can be made outside this class; none is
     * needed because every member is static.
     */
    private R$drawable() {
    }
}
