/*
 * Holds a fixed table of named int identifiers that other code reads as plain static fields;
 * nothing here computes or looks anything up. Each field is declared blank and gets its single
 * value in the static initializer, which the JVM runs when the class is first initialized. Because
 * the values are assigned in a static block and not in the declarations, the fields are not
 * compile-time constants. Callers therefore read them at run time instead of having the numbers
 * copied into their own bytecode. Every value has the hexadecimal prefix 0x7f08, and the values
 * rise strictly in declaration order.
 */
package d.a;

/**
 * The class is final and declares no instance fields or methods, so all use goes through its
 * static fields.
 */
public final class drawable
{

    /**
     * Each of these fields is a blank static final, so Java requires exactly one assignment to it
     * in the static block below. Adding a field without an assignment there, or assigning one
     * twice, fails to compile. The first value in the table is 0x7f080006, for this field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000;
    public static final int abc_btn_check_to_on_mtrl_015;
    /**
     * The abc_btn_ fields take consecutive values from 0x7f080008 to 0x7f080014, one step per
     * field, in the order they are declared here.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000;
    public static final int abc_btn_radio_to_on_mtrl_015;
    public static final int abc_btn_switch_to_on_mtrl_00001;
    public static final int abc_btn_switch_to_on_mtrl_00012;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    /**
     * The abc_ic_ fields form one unbroken run from 0x7f08001b to 0x7f08002d: nineteen fields with
     * nineteen consecutive values, matching this declaration order.
     */
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp;
    public static final int abc_ic_clear_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material;
    public static final int abc_ic_star_black_16dp;
    public static final int abc_ic_star_black_36dp;
    public static final int abc_ic_star_black_48dp;
    public static final int abc_ic_star_half_black_16dp;
    public static final int abc_ic_star_half_black_36dp;
    public static final int abc_ic_star_half_black_48dp;
    public static final int abc_ic_voice_search_api_material;
    public static final int abc_item_background_holo_dark;
    public static final int abc_item_background_holo_light;
    /**
     * The abc_list_ fields continue the same run without a break, from 0x7f080030 for
     * abc_list_divider_material to 0x7f08003b for abc_list_selector_holo_light.
     */
    public static final int abc_list_divider_material;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo;
    public static final int abc_list_longpressed_holo;
    public static final int abc_list_pressed_holo_dark;
    public static final int abc_list_pressed_holo_light;
    public static final int abc_list_selector_background_transition_holo_dark;
    public static final int abc_list_selector_background_transition_holo_light;
    public static final int abc_list_selector_disabled_holo_dark;
    public static final int abc_list_selector_disabled_holo_light;
    public static final int abc_list_selector_holo_dark;
    public static final int abc_list_selector_holo_light;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha;
    public static final int abc_scrubber_control_to_pressed_mtrl_000;
    public static final int abc_scrubber_control_to_pressed_mtrl_005;
    public static final int abc_scrubber_primary_mtrl_alpha;
    public static final int abc_scrubber_track_mtrl_alpha;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test;
    /**
     * The btn_ fields begin a new run whose values do not follow on from the one before. Adding
     * one to an identifier from the previous run does not give the identifier of the next field
     * here, so one identifier cannot be derived from another by an offset across this boundary.
     */
    public static final int btn_checkbox_checked_mtrl;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation;
    public static final int btn_checkbox_unchecked_mtrl;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation;
    public static final int btn_radio_off_mtrl;
    public static final int btn_radio_off_to_on_mtrl_animation;
    public static final int btn_radio_on_mtrl;
    public static final int btn_radio_on_to_off_mtrl_animation;
    /**
     * The notification_ and notify_ values sit far above the btn_ run that ends at 0x7f080069,
     * starting at 0x7f0801cb. They are consecutive among themselves, through 0x7f0801d6.
     */
    public static final int notification_action_background;
    public static final int notification_bg;
    public static final int notification_bg_low;
    public static final int notification_bg_low_normal;
    public static final int notification_bg_low_pressed;
    public static final int notification_bg_normal;
    public static final int notification_bg_normal_pressed;
    public static final int notification_icon_background;
    public static final int notification_template_icon_bg;
    public static final int notification_template_icon_low_bg;
    public static final int notification_tile_bg;
    public static final int notify_panel_notification_icon_bg;
    /**
     * The two tooltip_frame_ values, 0x7f080209 and 0x7f08020a, are the largest in the table.
     */
    public static final int tooltip_frame_dark;
    public static final int tooltip_frame_light;

    /**
     * The block runs once, during class initialization. Because the fields are not constant
     * variables, the first read of any one of them triggers that initialization. The assignments
     * do not depend on each other, so their order only keeps the list aligned with the
     * declarations.
     */
    static 
    {
        // Each literal lies below 0x80000000, so every value is a positive int and keeps its sign
        // when stored, compared or widened to long.
        abc_ab_share_pack_mtrl_alpha = 0x7f080006;
        abc_action_bar_item_background_material = 0x7f080007;
        abc_btn_borderless_material = 0x7f080008;
        abc_btn_check_material = 0x7f080009;
        abc_btn_check_material_anim = 0x7f08000a;
        abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
        abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
        abc_btn_colored_material = 0x7f08000d;
        abc_btn_default_mtrl_shape = 0x7f08000e;
        abc_btn_radio_material = 0x7f08000f;
        abc_btn_radio_material_anim = 0x7f080010;
        abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
        abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
        abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
        abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
        abc_cab_background_internal_bg = 0x7f080015;
        abc_cab_background_top_material = 0x7f080016;
        abc_cab_background_top_mtrl_alpha = 0x7f080017;
        abc_control_background_material = 0x7f080018;
        abc_dialog_material_background = 0x7f080019;
        abc_edit_text_material = 0x7f08001a;
        abc_ic_ab_back_material = 0x7f08001b;
        abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;
        abc_ic_clear_material = 0x7f08001d;
        abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;
        abc_ic_go_search_api_material = 0x7f08001f;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;
        abc_ic_menu_cut_mtrl_alpha = 0x7f080021;
        abc_ic_menu_overflow_material = 0x7f080022;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;
        abc_ic_menu_share_mtrl_alpha = 0x7f080025;
        abc_ic_search_api_material = 0x7f080026;
        abc_ic_star_black_16dp = 0x7f080027;
        abc_ic_star_black_36dp = 0x7f080028;
        abc_ic_star_black_48dp = 0x7f080029;
        abc_ic_star_half_black_16dp = 0x7f08002a;
        abc_ic_star_half_black_36dp = 0x7f08002b;
        abc_ic_star_half_black_48dp = 0x7f08002c;
        abc_ic_voice_search_api_material = 0x7f08002d;
        abc_item_background_holo_dark = 0x7f08002e;
        abc_item_background_holo_light = 0x7f08002f;
        abc_list_divider_material = 0x7f080030;
        abc_list_divider_mtrl_alpha = 0x7f080031;
        abc_list_focused_holo = 0x7f080032;
        abc_list_longpressed_holo = 0x7f080033;
        abc_list_pressed_holo_dark = 0x7f080034;
        abc_list_pressed_holo_light = 0x7f080035;
        abc_list_selector_background_transition_holo_dark = 0x7f080036;
        abc_list_selector_background_transition_holo_light = 0x7f080037;
        abc_list_selector_disabled_holo_dark = 0x7f080038;
        abc_list_selector_disabled_holo_light = 0x7f080039;
        abc_list_selector_holo_dark = 0x7f08003a;
        abc_list_selector_holo_light = 0x7f08003b;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f08003c;
        abc_popup_background_mtrl_mult = 0x7f08003d;
        abc_ratingbar_indicator_material = 0x7f08003e;
        abc_ratingbar_material = 0x7f08003f;
        abc_ratingbar_small_material = 0x7f080040;
        abc_scrubber_control_off_mtrl_alpha = 0x7f080041;
        abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080042;
        abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080043;
        abc_scrubber_primary_mtrl_alpha = 0x7f080044;
        abc_scrubber_track_mtrl_alpha = 0x7f080045;
        abc_seekbar_thumb_material = 0x7f080046;
        abc_seekbar_tick_mark_material = 0x7f080047;
        abc_seekbar_track_material = 0x7f080048;
        abc_spinner_mtrl_am_alpha = 0x7f080049;
        abc_spinner_textfield_background_material = 0x7f08004a;
        abc_switch_thumb_material = 0x7f08004b;
        abc_switch_track_mtrl_alpha = 0x7f08004c;
        abc_tab_indicator_material = 0x7f08004d;
        abc_tab_indicator_mtrl_alpha = 0x7f08004e;
        abc_text_cursor_material = 0x7f08004f;
        abc_text_select_handle_left_mtrl_dark = 0x7f080050;
        abc_text_select_handle_left_mtrl_light = 0x7f080051;
        abc_text_select_handle_middle_mtrl_dark = 0x7f080052;
        abc_text_select_handle_middle_mtrl_light = 0x7f080053;
        abc_text_select_handle_right_mtrl_dark = 0x7f080054;
        abc_text_select_handle_right_mtrl_light = 0x7f080055;
        abc_textfield_activated_mtrl_alpha = 0x7f080056;
        abc_textfield_default_mtrl_alpha = 0x7f080057;
        abc_textfield_search_activated_mtrl_alpha = 0x7f080058;
        abc_textfield_search_default_mtrl_alpha = 0x7f080059;
        abc_textfield_search_material = 0x7f08005a;
        abc_vector_test = 0x7f08005b;
        // This is where the sequence jumps. abc_vector_test above is 0x7f08005b and this value is
        // 0x7f080062, a difference of 7 rather than 1.
        btn_checkbox_checked_mtrl = 0x7f080062;
        btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080063;
        btn_checkbox_unchecked_mtrl = 0x7f080064;
        btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080065;
        btn_radio_off_mtrl = 0x7f080066;
        btn_radio_off_to_on_mtrl_animation = 0x7f080067;
        btn_radio_on_mtrl = 0x7f080068;
        btn_radio_on_to_off_mtrl_animation = 0x7f080069;
        // This is the second jump. The previous assignment is 0x7f080069 and this one is
        // 0x7f0801cb, a difference of 0x162, which is 354.
        notification_action_background = 0x7f0801cb;
        notification_bg = 0x7f0801cc;
        notification_bg_low = 0x7f0801cd;
        notification_bg_low_normal = 0x7f0801ce;
        notification_bg_low_pressed = 0x7f0801cf;
        notification_bg_normal = 0x7f0801d0;
        notification_bg_normal_pressed = 0x7f0801d1;
        notification_icon_background = 0x7f0801d2;
        notification_template_icon_bg = 0x7f0801d3;
        notification_template_icon_low_bg = 0x7f0801d4;
        notification_tile_bg = 0x7f0801d5;
        notify_panel_notification_icon_bg = 0x7f0801d6;
        // This is the last jump. The previous value is 0x7f0801d6 and this one is 0x7f080209, a
        // difference of 0x33, which is 51.
        tooltip_frame_dark = 0x7f080209;
        tooltip_frame_light = 0x7f08020a;
    }
}
