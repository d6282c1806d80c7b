/*
 * Holds a second fixed table of named int identifiers, all with the hexadecimal prefix 0x7f0c. No
 * value here can equal one from the 0x7f08 table in the same package. The fields are blank finals
 * assigned once in the static initializer, so they are read at run time, and the first read
 * triggers class initialization. The values rise strictly in declaration order.
 */
package d.a;

/**
 * The class is final and has no instance members; callers use only its static fields.
 */
public final class layout
{

    /**
     * Each blank final must be assigned exactly once in the static block below, or compilation
     * fails.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material;
    public static final int abc_alert_dialog_material;
    public static final int abc_alert_dialog_title_material;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material;
    public static final int abc_tooltip;
    /**
     * custom_dialog ends the unbroken run. The abc_ fields above take the 28 consecutive values
     * 0x7f0c0000 through 0x7f0c001b, and this field jumps to 0x7f0c0028.
     */
    public static final int custom_dialog;
    public static final int notification_action;
    public static final int notification_action_tombstone;
    public static final int notification_template_custom_big;
    public static final int notification_template_icon_group;
    public static final int notification_template_part_chronometer;
    public static final int notification_template_part_time;
    public static final int select_dialog_item_material;
    public static final int select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material;
    public static final int support_simple_spinner_dropdown_item;

    static 
    {
        // The run begins at 0x7f0c0000, the smallest value in this table, and each abc_ assignment
        // adds one, so abc_tooltip ends at 0x7f0c001b.
        abc_action_bar_title_item = 0x7f0c0000;
        abc_action_bar_up_container = 0x7f0c0001;
        abc_action_menu_item_layout = 0x7f0c0002;
        abc_action_menu_layout = 0x7f0c0003;
        abc_action_mode_bar = 0x7f0c0004;
        abc_action_mode_close_item_material = 0x7f0c0005;
        abc_activity_chooser_view = 0x7f0c0006;
        abc_activity_chooser_view_list_item = 0x7f0c0007;
        abc_alert_dialog_button_bar_material = 0x7f0c0008;
        abc_alert_dialog_material = 0x7f0c0009;
        abc_alert_dialog_title_material = 0x7f0c000a;
        abc_cascading_menu_item_layout = 0x7f0c000b;
        abc_dialog_title_material = 0x7f0c000c;
        abc_expanded_menu_layout = 0x7f0c000d;
        abc_list_menu_item_checkbox = 0x7f0c000e;
        abc_list_menu_item_icon = 0x7f0c000f;
        abc_list_menu_item_layout = 0x7f0c0010;
        abc_list_menu_item_radio = 0x7f0c0011;
        abc_popup_menu_header_item_layout = 0x7f0c0012;
        abc_popup_menu_item_layout = 0x7f0c0013;
        abc_screen_content_include = 0x7f0c0014;
        abc_screen_simple = 0x7f0c0015;
        abc_screen_simple_overlay_action_mode = 0x7f0c0016;
        abc_screen_toolbar = 0x7f0c0017;
        abc_search_dropdown_item_icons_2line = 0x7f0c0018;
        abc_search_view = 0x7f0c0019;
        abc_select_dialog_material = 0x7f0c001a;
        abc_tooltip = 0x7f0c001b;
        custom_dialog = 0x7f0c0028;
        // From here the values come in small clusters, such as 0x7f0c006a and 0x7f0c006b, then
        // 0x7f0c0074 and 0x7f0c0075, so neighbouring fields need not differ by one.
        notification_action = 0x7f0c006a;
        notification_action_tombstone = 0x7f0c006b;
        notification_template_custom_big = 0x7f0c0074;
        notification_template_icon_group = 0x7f0c0075;
        notification_template_part_chronometer = 0x7f0c0079;
        notification_template_part_time = 0x7f0c007a;
        select_dialog_item_material = 0x7f0c007b;
        select_dialog_multichoice_material = 0x7f0c007c;
        select_dialog_singlechoice_material = 0x7f0c007d;
        // This is the largest value in the table, two above select_dialog_singlechoice_material at
        // 0x7f0c007d.
        support_simple_spinner_dropdown_item = 0x7f0c007f;
    }
}
