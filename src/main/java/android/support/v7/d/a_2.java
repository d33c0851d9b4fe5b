/*
 * Holds two nested classes of fixed integers used as lookup tables. a_3 gives named int values,
 * three of them set in a static block. b holds five int arrays: CoordinatorLayout,
 * CoordinatorLayout_Layout, FontFamily, FontFamilyFont and RecyclerView. Each array is paired with
 * index constants that give positions inside it, so callers read array[index]. The FontFamily and
 * FontFamilyFont arrays and their indices hold the same values as android.support.a.a_2.b.
 */
package android.support.v7.d;

public final class a_2
{
	public static final class a_3
	{
		public static final int compat_button_inset_horizontal_material = 2131034192;
		public static final int compat_button_inset_vertical_material = 2131034193;
		public static final int compat_button_padding_horizontal_material = 2131034194;
		public static final int compat_button_padding_vertical_material = 2131034195;
		public static final int compat_control_corner_material = 2131034196;
		/**
		 * The three fastscroll fields are blank finals assigned in the static block below. Unlike
		 * their inline neighbours, they are read from a_3 at run time and are not constant
		 * expressions.
		 */
		public static final int fastscroll_default_thickness;
		public static final int fastscroll_margin;
		public static final int fastscroll_minimum_range;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034209;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131034210;
		public static final int item_touch_helper_swipe_escape_velocity = 2131034211;
		public static final int notification_action_icon_size = 2131034212;
		public static final int notification_action_text_size = 2131034213;
		public static final int notification_big_circle_margin = 2131034214;
		public static final int notification_content_margin_start = 2131034215;
		public static final int notification_large_icon_height = 2131034216;
		public static final int notification_large_icon_width = 2131034217;
		public static final int notification_main_column_padding_top = 2131034218;
		public static final int notification_media_narrow_margin = 2131034219;
		public static final int notification_right_icon_size = 2131034220;
		public static final int notification_right_side_padding_top = 2131034221;
		public static final int notification_small_icon_background_padding = 2131034222;
		public static final int notification_small_icon_size_as_large = 2131034223;
		public static final int notification_subtext_size = 2131034224;
		public static final int notification_top_pad = 2131034225;
		public static final int notification_top_pad_large_text = 2131034226;

		static
		{
			fastscroll_default_thickness = 2131034199;
			fastscroll_margin = 2131034200;
			fastscroll_minimum_range = 2131034201;
		}
	}

	public static final class b
	{
		/**
		 * CoordinatorLayout_Layout has seven elements, and these indices run 0 to 6 in array
		 * order, so CoordinatorLayout_Layout_layout_behavior = 3 selects 2130837674.
		 * CoordinatorLayout_keylines and CoordinatorLayout_statusBarBackground index the
		 * two-element CoordinatorLayout array at 0 and 1.
		 */
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static final int CoordinatorLayout_Layout_layout_anchor = 1;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
		public static final int CoordinatorLayout_Layout_layout_behavior = 3;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static final int CoordinatorLayout_Layout_layout_keyline = 6;
		public static final int CoordinatorLayout_keylines = 0;
		public static final int CoordinatorLayout_statusBarBackground = 1;
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_font = 3;
		public static final int FontFamilyFont_fontStyle = 4;
		public static final int FontFamilyFont_fontWeight = 5;
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		/**
		 * The RecyclerView indices get their values in the static block below. That makes them
		 * run-time values rather than compile-time constants, so they cannot be used as switch
		 * case labels.
		 */
		public static final int RecyclerView_android_descendantFocusability;
		public static final int RecyclerView_android_orientation;
		public static final int RecyclerView_fastScrollEnabled;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable;
		public static final int RecyclerView_layoutManager;
		public static final int RecyclerView_reverseLayout;
		public static final int RecyclerView_spanCount;
		public static final int RecyclerView_stackFromEnd;
		public static final int[] CoordinatorLayout = new int[]{2130837669, 2130837788};
		public static final int[] CoordinatorLayout_Layout = new int[]{16842931, 2130837672, 2130837673, 2130837674, 2130837716, 2130837725, 2130837726};
		public static final int[] FontFamily = new int[]{2130837646, 2130837647, 2130837648, 2130837649, 2130837650, 2130837651};
		public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130837644, 2130837652, 2130837653};
		/**
		 * Eleven elements match indices 0 to 10. For example, RecyclerView_spanCount = 9 selects
		 * 2130837780, and RecyclerView_stackFromEnd = 10 selects the last element, 2130837786. Any
		 * index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
		 */
		public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130837639, 2130837640, 2130837641, 2130837642, 2130837643, 2130837671, 2130837768, 2130837780, 2130837786};

		static
		{
			// descendantFocusability takes slot 1 and orientation takes slot 0, so the first two
			// indices follow the array order, not the order in which the fields are declared.
			RecyclerView_android_descendantFocusability = 1;
			RecyclerView_android_orientation = 0;
			RecyclerView_fastScrollEnabled = 2;
			RecyclerView_fastScrollHorizontalThumbDrawable = 3;
			RecyclerView_fastScrollHorizontalTrackDrawable = 4;
			RecyclerView_fastScrollVerticalThumbDrawable = 5;
			RecyclerView_fastScrollVerticalTrackDrawable = 6;
			RecyclerView_layoutManager = 7;
			RecyclerView_reverseLayout = 8;
			RecyclerView_spanCount = 9;
			RecyclerView_stackFromEnd = 10;
		}
	}
}
