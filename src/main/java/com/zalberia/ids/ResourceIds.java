/*
 * Maps view and layout names to fixed int ids, kept as public static final int fields of the
 * nested class Id, which callers read as ResourceIds.Id.name. Every value shares the high part
 * 0x7f09, and the values rise strictly in declaration order with gaps between many neighbours, so
 * no two fields hold the same id. Most fields are compile-time constants set by literal
 * initializers. The three pop_head_button fields are blank finals filled by a static initializer,
 * so they are read at run time after Id is initialized. The class has no methods, and no value
 * changes once Id is initialized.
 */
package com.zalberia.ids;

/**
 * 所有资源 id 常量
 */
public final class ResourceIds{
    /**
     * Id is a static nested class, so its fields are reached without any ResourceIds instance. The
     * fields initialized with literals are constant variables, so javac copies their numbers into
     * the bytecode of each class that reads them. If a value here changes and a caller is not
     * recompiled, that caller keeps the old number. The fields are grouped by name only, not by
     * any type or range check, so code that holds one of these ints cannot tell from the number
     * which field it came from.
     */
    public static final class Id{

        /**
         * action0 holds the lowest value in the table, 0x7f090000, with the low sixteen bits all
         * zero. Every later field holds a larger value.
         */
        public static final int action0 = 0x7f090000;
        public static final int action_bar = 0x7f090001;
        public static final int action_bar_activity_content = 0x7f090002;
        public static final int action_bar_container = 0x7f090003;
        public static final int action_bar_root = 0x7f090004;
        public static final int action_bar_spinner = 0x7f090005;
        public static final int action_bar_subtitle = 0x7f090006;
        public static final int action_bar_title = 0x7f090007;
        public static final int action_container = 0x7f090008;
        public static final int action_context_bar = 0x7f090009;
        public static final int action_divider = 0x7f09000a;
        public static final int action_image = 0x7f09000b;
        public static final int action_menu_divider = 0x7f09000c;
        public static final int action_menu_presenter = 0x7f09000d;
        public static final int action_mode_bar = 0x7f09000e;
        public static final int action_mode_bar_stub = 0x7f09000f;
        public static final int action_mode_close_button = 0x7f090010;
        public static final int action_text = 0x7f090011;
        /**
         * The values are ascending but not contiguous. action_text is 0x7f090011 and actions is
         * 0x7f090013, so 0x7f090012 is skipped. The list then jumps to 0x7f09001c for
         * activity_chooser_view_content and to 0x7f0900a6 for add. No id can be derived from
         * another by adding an offset, and a loop over a numeric range would meet numbers that no
         * field here holds.
         */
        public static final int actions = 0x7f090013;
        public static final int activity_chooser_view_content = 0x7f09001c;
        public static final int add = 0x7f0900a6;
        public static final int alertTitle = 0x7f0900a7;
        public static final int always = 0x7f0900a9;
        public static final int beginning = 0x7f0900b0;
        public static final int bottom = 0x7f0900b1;
        public static final int buttonPanel = 0x7f0900b4;
        public static final int cancel_action = 0x7f0900b5;
        public static final int center = 0x7f0900b6;
        public static final int checkbox = 0x7f0900bc;
        public static final int chronometer = 0x7f0900bd;
        public static final int circular = 0x7f0900bf;
        public static final int collapseActionView = 0x7f0900c2;
        public static final int contentPanel = 0x7f0900c3;
        public static final int custom = 0x7f0900c6;
        public static final int customPanel = 0x7f0900c7;
        public static final int decor_content_parent = 0x7f0900ce;
        public static final int default_activity_button = 0x7f0900cf;
        public static final int disableHome = 0x7f0900f6;
        public static final int edit_query = 0x7f0900fa;
        public static final int end = 0x7f0900fb;
        public static final int end_padder = 0x7f0900fc;
        public static final int expand_activities_button = 0x7f090100;
        public static final int expanded_menu = 0x7f090101;
        public static final int home = 0x7f09012c;
        public static final int homeAsUp = 0x7f09012d;
        public static final int horizontal = 0x7f09012e;
        public static final int icon = 0x7f090130;
        public static final int icon_group = 0x7f090131;
        public static final int ifRoom = 0x7f090132;
        public static final int image = 0x7f090133;
        public static final int image_view_crop = 0x7f090134;
        public static final int image_view_logo = 0x7f090135;
        public static final int image_view_state_aspect_ratio = 0x7f090136;
        public static final int image_view_state_rotate = 0x7f090137;
        public static final int image_view_state_scale = 0x7f090138;
        public static final int info = 0x7f09013c;
        public static final int item_touch_helper_previous_elevation = 0x7f0901b6;
        public static final int layout_aspect_ratio = 0x7f0901ba;
        public static final int layout_rotate_wheel = 0x7f0901bb;
        public static final int layout_scale_wheel = 0x7f0901bc;
        public static final int line1 = 0x7f0901c1;
        public static final int line3 = 0x7f0901c2;
        public static final int listMode = 0x7f0901c3;
        public static final int list_item = 0x7f0901c4;
        /**
         * The sixteen md_ fields hold one unbroken run, 0x7f0901cd through 0x7f0901dc. This is a
         * property of the current values only: nothing in the code requires them to stay
         * consecutive.
         */
        public static final int md_buttonDefaultNegative = 0x7f0901cd;
        public static final int md_buttonDefaultNeutral = 0x7f0901ce;
        public static final int md_buttonDefaultPositive = 0x7f0901cf;
        public static final int md_content = 0x7f0901d0;
        public static final int md_contentListViewFrame = 0x7f0901d1;
        public static final int md_contentRecyclerView = 0x7f0901d2;
        public static final int md_contentScrollView = 0x7f0901d3;
        public static final int md_control = 0x7f0901d4;
        public static final int md_customViewFrame = 0x7f0901d5;
        public static final int md_icon = 0x7f0901d6;
        public static final int md_label = 0x7f0901d7;
        public static final int md_minMax = 0x7f0901d8;
        public static final int md_promptCheckbox = 0x7f0901d9;
        public static final int md_root = 0x7f0901da;
        public static final int md_title = 0x7f0901db;
        public static final int md_titleFrame = 0x7f0901dc;
        public static final int media_actions = 0x7f0901dd;
        public static final int menu_crop = 0x7f0901de;
        public static final int menu_loader = 0x7f0901df;
        public static final int middle = 0x7f0901e0;
        public static final int multiply = 0x7f0901e4;
        public static final int never = 0x7f0901ec;
        public static final int none = 0x7f0901ed;
        public static final int normal = 0x7f0901ee;
        public static final int notification_background = 0x7f0901ef;
        public static final int notification_main_column = 0x7f0901f0;
        public static final int notification_main_column_container = 0x7f0901f1;
        public static final int parentPanel = 0x7f0901fc;
        /**
         * Declared without an initializer, so Java requires the static block below to assign it
         * exactly once, or compilation fails. It is not a constant variable, unlike its
         * neighbours. It therefore cannot serve as a switch case label or as an annotation
         * element, and callers read the field when they run instead of getting an inlined copy.
         */
        public static final int pop_head_button1;
        public static final int pop_head_button2;
        public static final int pop_head_button3;
        public static final int progress_circular = 0x7f09020b;
        public static final int progress_horizontal = 0x7f09020c;
        public static final int radio = 0x7f09020f;
        public static final int right_icon = 0x7f090218;
        public static final int right_side = 0x7f090219;
        public static final int rotate_scroll_wheel = 0x7f09021c;
        public static final int scale_scroll_wheel = 0x7f09021d;
        public static final int screen = 0x7f09021e;
        public static final int scrollIndicatorDown = 0x7f090220;
        public static final int scrollIndicatorUp = 0x7f090221;
        public static final int scrollView = 0x7f090222;
        public static final int search_badge = 0x7f090224;
        public static final int search_bar = 0x7f090225;
        public static final int search_button = 0x7f090226;
        public static final int search_close_btn = 0x7f090227;
        public static final int search_edit_frame = 0x7f090228;
        public static final int search_go_btn = 0x7f090229;
        public static final int search_mag_icon = 0x7f09022a;
        public static final int search_plate = 0x7f09022b;
        public static final int search_src_text = 0x7f09022c;
        public static final int search_voice_btn = 0x7f09022d;
        public static final int select_dialog_listview = 0x7f09022e;
        public static final int shortcut = 0x7f090231;
        public static final int showCustom = 0x7f090232;
        public static final int showHome = 0x7f090233;
        public static final int showTitle = 0x7f090234;
        public static final int spacer = 0x7f090239;
        public static final int split_action_bar = 0x7f09023a;
        public static final int src_atop = 0x7f09023d;
        public static final int src_in = 0x7f09023e;
        public static final int src_over = 0x7f09023f;
        public static final int start = 0x7f090240;
        public static final int state_aspect_ratio = 0x7f090241;
        public static final int state_rotate = 0x7f090242;
        public static final int state_scale = 0x7f090243;
        public static final int status_bar_latest_event_content = 0x7f090244;
        public static final int submenuarrow = 0x7f090245;
        public static final int submit_area = 0x7f090246;
        public static final int tabMode = 0x7f090247;
        public static final int text = 0x7f09024d;
        public static final int text2 = 0x7f09024e;
        public static final int textSpacerNoButtons = 0x7f09024f;
        public static final int textSpacerNoTitle = 0x7f090250;
        public static final int text_view_rotate = 0x7f090252;
        public static final int text_view_scale = 0x7f090253;
        public static final int time = 0x7f090256;
        public static final int title = 0x7f090259;
        public static final int titleDividerNoCustom = 0x7f09025a;
        public static final int title_template = 0x7f09025c;
        public static final int toolbar = 0x7f09025d;
        public static final int toolbar_title = 0x7f09025e;
        public static final int top = 0x7f09025f;
        public static final int topPanel = 0x7f090260;
        public static final int ucrop = 0x7f090266;
        public static final int ucrop_frame = 0x7f090267;
        public static final int ucrop_photobox = 0x7f090268;
        public static final int up = 0x7f090269;
        public static final int useLogo = 0x7f09026a;
        public static final int view_overlay = 0x7f09026d;
        public static final int withText = 0x7f090273;
        public static final int wrap_content = 0x7f090275;
        public static final int wrapper_controls = 0x7f090276;
        public static final int wrapper_reset_rotate = 0x7f090277;
        public static final int wrapper_rotate_by_angle = 0x7f090278;
        /**
         * wrapper_states holds the highest value in the table, 0x7f090279. A field added after it
         * with a larger value keeps the table in ascending order.
         */
        public static final int wrapper_states = 0x7f090279;

        static {
            // Runs when Id is first initialized, after the literal initializers above in textual
            // order. The three values 0x7f090207, 0x7f090208 and 0x7f090209 fall between
            // parentPanel at 0x7f0901fc and progress_circular at 0x7f09020b, so the ascending
            // order by declaration still holds. Removing any of these lines leaves a blank final
            // unassigned, which is a compile error.
            pop_head_button1 = 0x7f090207;
            pop_head_button2 = 0x7f090208;
            pop_head_button3 = 0x7f090209;
        }
    }

}
