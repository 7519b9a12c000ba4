/*
 * Holds fixed integer identifiers as static constants in the nested Id class, so code can refer to
 * them by name rather than by number. Each value except one is a compile-time constant set inline;
 * recyclerView_itemView_position is assigned in a static initializer instead. In declaration order
 * the values rise strictly, so no two constants share a value.
 */
package com.dalderen.ljj.resource;

public final class ResourceIds {
	
	/**
	 * Static nested holder whose members are all public static final int fields, read as
	 * ResourceIds.Id.name; it declares no methods.
	 */
	public static final class Id {
		
		/**
		 * Because these fields are set from literals, the compiler copies each value into every
		 * class that reads it, so a changed number reaches callers only after they are recompiled
		 * too.
		 */
		public static final int action0 = 2131296256;
		public static final int action_bar = 2131296257;
		public static final int action_bar_activity_content = 2131296258;
		public static final int action_bar_container = 2131296259;
		public static final int action_bar_root = 2131296260;
		public static final int action_bar_spinner = 2131296261;
		public static final int action_bar_subtitle = 2131296262;
		public static final int action_bar_title = 2131296263;
		public static final int action_container = 2131296264;
		public static final int action_context_bar = 2131296265;
		public static final int action_divider = 2131296266;
		public static final int action_image = 2131296267;
		public static final int action_menu_divider = 2131296268;
		public static final int action_menu_presenter = 2131296269;
		public static final int action_mode_bar = 2131296270;
		public static final int action_mode_bar_stub = 2131296271;
		public static final int action_mode_close_button = 2131296272;
		public static final int action_text = 2131296273;
		/**
		 * The values are not contiguous: actions jumps from 2131296273 to 2131296275, and
		 * activity_chooser_view_content to 2131296284, so no value can be worked out from a
		 * neighbour by adding one.
		 */
		public static final int actions = 2131296275;
		public static final int activity_chooser_view_content = 2131296284;
		/**
		 * Numbering resumes much higher here, 2131296422 after 2131296284; a new constant needs a
		 * value not already used in this class to keep every value distinct.
		 */
		public static final int add = 2131296422;
		public static final int alertTitle = 2131296423;
		public static final int always = 2131296425;
		public static final int beginning = 2131296432;
		public static final int bottom = 2131296433;
		public static final int buttonPanel = 2131296436;
		public static final int cancel_action = 2131296437;
		public static final int checkbox = 2131296444;
		public static final int chronometer = 2131296445;
		public static final int collapseActionView = 2131296450;
		public static final int contentPanel = 2131296451;
		public static final int custom = 2131296454;
		public static final int customPanel = 2131296455;
		public static final int decor_content_parent = 2131296462;
		public static final int default_activity_button = 2131296463;
		public static final int disableHome = 2131296502;
		public static final int edit_query = 2131296506;
		public static final int end = 2131296507;
		public static final int end_padder = 2131296508;
		public static final int expand_activities_button = 2131296512;
		public static final int expanded_menu = 2131296513;
		public static final int home = 2131296556;
		public static final int homeAsUp = 2131296557;
		public static final int icon = 2131296560;
		public static final int icon_group = 2131296561;
		public static final int ifRoom = 2131296562;
		public static final int image = 2131296563;
		public static final int info = 2131296572;
		public static final int item_touch_helper_previous_elevation = 2131296694;
		public static final int line1 = 2131296705;
		public static final int line3 = 2131296706;
		public static final int listMode = 2131296707;
		public static final int list_item = 2131296708;
		/**
		 * These five prefixed constants sit between list_item and media_actions, still follow the
		 * ascending order, and take 2131296710 through 2131296714 with no gap.
		 */
		public static final int dalderen_view_load_more_simple_failed_to_load_button = 2131296710;
		public static final int dalderen_view_load_more_simple_failed_to_load_linearLayout = 2131296711;
		public static final int dalderen_view_load_more_simple_failed_to_load_textView = 2131296712;
		public static final int dalderen_view_load_more_simple_load_imageView = 2131296713;
		public static final int dalderen_view_load_more_simple_no_more_textView = 2131296714;
		public static final int media_actions = 2131296733;
		public static final int middle = 2131296736;
		public static final int multiply = 2131296740;
		public static final int never = 2131296748;
		public static final int none = 2131296749;
		public static final int normal = 2131296750;
		public static final int notification_background = 2131296751;
		public static final int notification_main_column = 2131296752;
		public static final int notification_main_column_container = 2131296753;
		public static final int parentPanel = 2131296764;
		public static final int progress_circular = 2131296779;
		public static final int progress_horizontal = 2131296780;
		public static final int radio = 2131296783;
		/**
		 * dataId, dataPosition and position take three consecutive values, 2131296784 to
		 * 2131296786, counting the one assigned in the static block below.
		 */
		public static final int recyclerView_itemView_dataId = 2131296784;
		public static final int recyclerView_itemView_dataPosition = 2131296785;
		/**
		 * A blank final with no initializer: Java requires exactly one assignment to it in a
		 * static initializer, made in the block at the end of Id. Since it is not a compile-time
		 * constant, readers load it at run time instead of inlining it, and it cannot serve as a
		 * switch case label.
		 */
		public static final int recyclerView_itemView_position;
		public static final int right_icon = 2131296792;
		public static final int right_side = 2131296793;
		public static final int screen = 2131296798;
		public static final int scrollIndicatorDown = 2131296800;
		public static final int scrollIndicatorUp = 2131296801;
		public static final int scrollView = 2131296802;
		public static final int search_badge = 2131296804;
		public static final int search_bar = 2131296805;
		public static final int search_button = 2131296806;
		public static final int search_close_btn = 2131296807;
		public static final int search_edit_frame = 2131296808;
		public static final int search_go_btn = 2131296809;
		public static final int search_mag_icon = 2131296810;
		public static final int search_plate = 2131296811;
		public static final int search_src_text = 2131296812;
		public static final int search_voice_btn = 2131296813;
		public static final int select_dialog_listview = 2131296814;
		public static final int shortcut = 2131296817;
		public static final int showCustom = 2131296818;
		public static final int showHome = 2131296819;
		public static final int showTitle = 2131296820;
		public static final int spacer = 2131296825;
		public static final int split_action_bar = 2131296826;
		public static final int src_atop = 2131296829;
		public static final int src_in = 2131296830;
		public static final int src_over = 2131296831;
		public static final int status_bar_latest_event_content = 2131296836;
		public static final int submenuarrow = 2131296837;
		public static final int submit_area = 2131296838;
		public static final int tabMode = 2131296839;
		public static final int text = 2131296845;
		public static final int text2 = 2131296846;
		public static final int textSpacerNoButtons = 2131296847;
		public static final int textSpacerNoTitle = 2131296848;
		public static final int time = 2131296854;
		public static final int title = 2131296857;
		public static final int titleDividerNoCustom = 2131296858;
		public static final int title_template = 2131296860;
		public static final int top = 2131296863;
		public static final int topPanel = 2131296864;
		public static final int up = 2131296873;
		public static final int useLogo = 2131296874;
		public static final int withText = 2131296883;
		/**
		 * wrap_content, 2131296885, is the highest value in the class.
		 */
		public static final int wrap_content = 2131296885;
		
		static {
			// Runs once when Id is initialized, before any code can read the field; without this
			// assignment the class would not compile.
			recyclerView_itemView_position = 2131296786;
		}
		
	}
	
}
