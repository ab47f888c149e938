/*
 * Holds a flat table of named int constants with no methods and no changing state. Other code
 * reads them by name and compares them by value, so each value here is distinct. The values rise
 * strictly from the first entry to the last, in the same order as the names sorted by character
 * code, which is why L2R and R2L, starting with capitals, come first.
 */
package app.dialog;

/**
 * Every field is static final with a constant initializer, so javac copies the number into each
 * class that reads it, and a changed value reaches that class only when it is recompiled. Because
 * no two values are equal, any of these fields can share one switch without a duplicate-label
 * error.
 */
public final class ResourceIds {
    /**
     * L2R and R2L are two apart, and 2131230724 is given to no name here. Values are not packed in
     * general: the table spans 530 numbers, from 2131230723 to 2131231252, for its 178 names.
     */
    public static final int L2R = 2131230723;
    public static final int R2L = 2131230725;
    /**
     * From this entry through add the values are consecutive, 2131230728 to 2131230781, which
     * makes 54 names with no gap and the longest unbroken run in the table.
     */
    public static final int accessibility_action_clickable_span = 2131230728;
    /**
     * The numeric suffix is not an offset, because the 32 custom-action names are ordered as text
     * (0, 1, 10, 11 ... 19, 2, 20 ...). For example, _2 is 2131230741, twelve above _0, and _9
     * closes the run at 2131230760.
     */
    public static final int accessibility_custom_action_0 = 2131230729;
    public static final int accessibility_custom_action_1 = 2131230730;
    public static final int accessibility_custom_action_10 = 2131230731;
    public static final int accessibility_custom_action_11 = 2131230732;
    public static final int accessibility_custom_action_12 = 2131230733;
    public static final int accessibility_custom_action_13 = 2131230734;
    public static final int accessibility_custom_action_14 = 2131230735;
    public static final int accessibility_custom_action_15 = 2131230736;
    public static final int accessibility_custom_action_16 = 2131230737;
    public static final int accessibility_custom_action_17 = 2131230738;
    public static final int accessibility_custom_action_18 = 2131230739;
    public static final int accessibility_custom_action_19 = 2131230740;
    public static final int accessibility_custom_action_2 = 2131230741;
    public static final int accessibility_custom_action_20 = 2131230742;
    public static final int accessibility_custom_action_21 = 2131230743;
    public static final int accessibility_custom_action_22 = 2131230744;
    public static final int accessibility_custom_action_23 = 2131230745;
    public static final int accessibility_custom_action_24 = 2131230746;
    public static final int accessibility_custom_action_25 = 2131230747;
    public static final int accessibility_custom_action_26 = 2131230748;
    public static final int accessibility_custom_action_27 = 2131230749;
    public static final int accessibility_custom_action_28 = 2131230750;
    public static final int accessibility_custom_action_29 = 2131230751;
    public static final int accessibility_custom_action_3 = 2131230752;
    public static final int accessibility_custom_action_30 = 2131230753;
    public static final int accessibility_custom_action_31 = 2131230754;
    public static final int accessibility_custom_action_4 = 2131230755;
    public static final int accessibility_custom_action_5 = 2131230756;
    public static final int accessibility_custom_action_6 = 2131230757;
    public static final int accessibility_custom_action_7 = 2131230758;
    public static final int accessibility_custom_action_8 = 2131230759;
    public static final int accessibility_custom_action_9 = 2131230760;
    public static final int action0 = 2131230761;
    public static final int action_bar = 2131230762;
    public static final int action_bar_activity_content = 2131230763;
    public static final int action_bar_container = 2131230764;
    public static final int action_bar_root = 2131230765;
    public static final int action_bar_spinner = 2131230766;
    public static final int action_bar_subtitle = 2131230767;
    public static final int action_bar_title = 2131230768;
    public static final int action_container = 2131230769;
    public static final int action_context_bar = 2131230770;
    public static final int action_divider = 2131230771;
    public static final int action_image = 2131230772;
    public static final int action_menu_divider = 2131230773;
    public static final int action_menu_presenter = 2131230774;
    public static final int action_mode_bar = 2131230775;
    public static final int action_mode_bar_stub = 2131230776;
    public static final int action_mode_close_button = 2131230777;
    public static final int action_text = 2131230778;
    public static final int actions = 2131230779;
    public static final int activity_chooser_view_content = 2131230780;
    public static final int add = 2131230781;
    /**
     * After add, 2131230782 and 2131230783 are skipped. From here the gaps between neighbours vary
     * from one up to 86.
     */
    public static final int alertTitle = 2131230784;
    public static final int async = 2131230787;
    public static final int blocking = 2131230792;
    public static final int bottom = 2131230794;
    public static final int buttonPanel = 2131230815;
    public static final int cancel_action = 2131230817;
    /**
     * checkbox, checked and unchecked are separate constants, and unchecked sits 415 above
     * checked. No value here can be derived from another by adding a fixed step.
     */
    public static final int checkbox = 2131230827;
    public static final int checked = 2131230828;
    public static final int chronometer = 2131230829;
    public static final int circularProgressBar = 2131230830;
    public static final int content = 2131230834;
    public static final int contentPanel = 2131230835;
    public static final int custom = 2131230836;
    public static final int customPanel = 2131230837;
    public static final int decor_content_parent = 2131230844;
    public static final int default_activity_button = 2131230845;
    /**
     * dialog_button through dialog_window_background take four consecutive values, 2131230846 to
     * 2131230849, with dialog_view_bg and dialog_view_bg_toast as distinct neighbours.
     */
    public static final int dialog_button = 2131230846;
    public static final int dialog_view_bg = 2131230847;
    public static final int dialog_view_bg_toast = 2131230848;
    public static final int dialog_window_background = 2131230849;
    public static final int edit_query = 2131230854;
    public static final int end = 2131230855;
    public static final int end_padder = 2131230856;
    public static final int expand_activities_button = 2131230857;
    public static final int expanded_menu = 2131230858;
    public static final int forever = 2131230863;
    public static final int group_divider = 2131230870;
    public static final int home = 2131230872;
    public static final int horizontalProgressBar = 2131230874;
    public static final int icon = 2131230875;
    public static final int icon_group = 2131230876;
    public static final int image = 2131230879;
    public static final int imageStatus = 2131230880;
    /**
     * info is 41 above imageStatus (2131230880 to 2131230921), loading_progress is 50 above
     * list_item, and tv_show is 86 above tvShowToast. These are the three widest gaps in the
     * table.
     */
    public static final int info = 2131230921;
    public static final int italic = 2131230923;
    public static final int item_touch_helper_previous_elevation = 2131230924;
    public static final int ivLeftShow = 2131230925;
    public static final int iv_close = 2131230926;
    public static final int layout_background = 2131230927;
    public static final int layout_progress = 2131230928;
    public static final int layout_progress_holder = 2131230929;
    public static final int layout_secondary_progress = 2131230930;
    public static final int left = 2131230934;
    public static final int line1 = 2131230936;
    public static final int line3 = 2131230937;
    public static final int listMode = 2131230938;
    public static final int list_item = 2131230939;
    public static final int loading_progress = 2131230989;
    public static final int loading_text = 2131230990;
    public static final int loading_view = 2131230991;
    public static final int media_actions = 2131230993;
    public static final int message = 2131230995;
    public static final int multiply = 2131230997;
    public static final int none = 2131231000;
    public static final int normal = 2131231001;
    public static final int notification_background = 2131231002;
    public static final int notification_main_column = 2131231003;
    public static final int notification_main_column_container = 2131231004;
    /**
     * off precedes on by exactly one only because their names sort that way.
     */
    public static final int off = 2131231005;
    public static final int on = 2131231006;
    public static final int parentPanel = 2131231010;
    /**
     * The four progress_ names are not consecutive (2131231022, 2131231027, 2131231028,
     * 2131231030), so stepping by one from progress_circular lands on numbers that no field here
     * holds.
     */
    public static final int progress_circular = 2131231022;
    public static final int progress_horizontal = 2131231027;
    public static final int progress_spots_dialog = 2131231028;
    public static final int progress_wheel = 2131231030;
    public static final int radio = 2131231031;
    public static final int right = 2131231032;
    public static final int right_icon = 2131231033;
    public static final int right_side = 2131231034;
    public static final int screen = 2131231042;
    public static final int scrollIndicatorDown = 2131231043;
    public static final int scrollIndicatorUp = 2131231044;
    public static final int scrollView = 2131231045;
    /**
     * search_badge through search_voice_btn are ten consecutive values, 2131231046 to 2131231055,
     * and select_dialog_listview takes the next number.
     */
    public static final int search_badge = 2131231046;
    public static final int search_bar = 2131231047;
    public static final int search_button = 2131231048;
    public static final int search_close_btn = 2131231049;
    public static final int search_edit_frame = 2131231050;
    public static final int search_go_btn = 2131231051;
    public static final int search_mag_icon = 2131231052;
    public static final int search_plate = 2131231053;
    public static final int search_src_text = 2131231054;
    public static final int search_voice_btn = 2131231055;
    public static final int select_dialog_listview = 2131231056;
    public static final int shortcut = 2131231057;
    public static final int spacer = 2131231061;
    public static final int split_action_bar = 2131231062;
    public static final int src_atop = 2131231065;
    public static final int src_in = 2131231066;
    public static final int src_over = 2131231067;
    public static final int start = 2131231069;
    public static final int status_bar_latest_event_content = 2131231070;
    public static final int submenuarrow = 2131231071;
    public static final int submit_area = 2131231072;
    public static final int tabMode = 2131231075;
    /**
     * The eight tag_ constants run 2131231078 to 2131231085 without a gap, and text lies 32
     * higher.
     */
    public static final int tag_accessibility_actions = 2131231078;
    public static final int tag_accessibility_clickable_spans = 2131231079;
    public static final int tag_accessibility_heading = 2131231080;
    public static final int tag_accessibility_pane_title = 2131231081;
    public static final int tag_screen_reader_focusable = 2131231082;
    public static final int tag_transition_group = 2131231083;
    public static final int tag_unhandled_key_event_manager = 2131231084;
    public static final int tag_unhandled_key_listeners = 2131231085;
    public static final int text = 2131231117;
    public static final int text2 = 2131231118;
    public static final int textSpacerNoButtons = 2131231119;
    public static final int textSpacerNoTitle = 2131231120;
    public static final int time = 2131231121;
    public static final int title = 2131231122;
    public static final int titleDividerNoCustom = 2131231123;
    public static final int title_template = 2131231124;
    public static final int toastBackgroundView = 2131231125;
    public static final int top = 2131231129;
    public static final int topPanel = 2131231130;
    /**
     * tvShow, tvShowToast and tv_show are three different constants despite their near-identical
     * names. tvShow and tvShowToast are 2131231132 and 2131231133, while tv_show is 2131231219, so
     * mixing them up silently selects another value.
     */
    public static final int tvShow = 2131231132;
    public static final int tvShowToast = 2131231133;
    public static final int tv_show = 2131231219;
    public static final int tv_spots_dialog_title = 2131231239;
    public static final int unchecked = 2131231243;
    public static final int uniform = 2131231244;
    public static final int up = 2131231245;
    /**
     * wrap_content is the largest value in the table and is still below Integer.MAX_VALUE
     * (2147483647), so every value here is a positive int.
     */
    public static final int wrap_content = 2131231252;
}
