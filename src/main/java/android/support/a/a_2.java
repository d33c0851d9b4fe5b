/*
 * Groups fixed integer values in two nested holder classes with no methods. a_3 maps names to
 * single int values. b pairs two int arrays with index constants, where each index names a
 * position in the array whose name prefixes it, so a value is read as array[index].
 */
package android.support.a;

public final class a_2
{
	/**
	 * Every field except tag_transition_group is initialized inline, so each is a compile-time
	 * constant that gets copied into any code that uses it.
	 */
	public static final class a_3
	{
		public static final int action_container = 2131165200;
		public static final int action_divider = 2131165202;
		public static final int action_image = 2131165203;
		public static final int action_text = 2131165209;
		public static final int actions = 2131165210;
		public static final int async = 2131165218;
		public static final int blocking = 2131165221;
		public static final int chronometer = 2131165235;
		public static final int forever = 2131165255;
		public static final int icon = 2131165259;
		public static final int icon_group = 2131165260;
		public static final int info = 2131165264;
		public static final int italic = 2131165268;
		public static final int line1 = 2131165271;
		public static final int line3 = 2131165272;
		public static final int normal = 2131165288;
		public static final int notification_background = 2131165289;
		public static final int notification_main_column = 2131165290;
		public static final int notification_main_column_container = 2131165291;
		public static final int right_icon = 2131165300;
		public static final int right_side = 2131165301;
		public static final int tag_transition_group;
		public static final int text = 2131165335;
		public static final int text2 = 2131165336;
		public static final int time = 2131165341;
		public static final int title = 2131165342;

		static
		{
			// Because tag_transition_group is assigned in a static block, it is a blank final
			// rather than a constant variable. It is read from a_3 at run time once the class
			// initializes, and it cannot serve as a switch case label.
			tag_transition_group = 2131165334;
		}
	}

	public static final class b
	{
		/**
		 * The indices follow array positions, not declaration order.
		 * FontFamilyFont_android_fontWeight is 1 and FontFamilyFont_android_fontStyle is 2, so
		 * FontFamilyFont[1] is 16844083 and FontFamilyFont[2] is 16844095. Both arrays have six
		 * elements, matching indices 0 to 5.
		 */
		public static final int FontFamilyFont_android_font;
		public static final int FontFamilyFont_android_fontStyle;
		public static final int FontFamilyFont_android_fontWeight;
		public static final int FontFamilyFont_font;
		public static final int FontFamilyFont_fontStyle;
		public static final int FontFamilyFont_fontWeight;
		public static final int FontFamily_fontProviderAuthority;
		public static final int FontFamily_fontProviderCerts;
		public static final int FontFamily_fontProviderFetchStrategy;
		public static final int FontFamily_fontProviderFetchTimeout;
		public static final int FontFamily_fontProviderPackage;
		public static final int FontFamily_fontProviderQuery;
		public static final int[] FontFamily = new int[]{2130837646, 2130837647, 2130837648, 2130837649, 2130837650, 2130837651};
		public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130837644, 2130837652, 2130837653};

		static
		{
			FontFamilyFont_android_font = 0;
			FontFamilyFont_android_fontStyle = 2;
			FontFamilyFont_android_fontWeight = 1;
			FontFamilyFont_font = 3;
			FontFamilyFont_fontStyle = 4;
			FontFamilyFont_fontWeight = 5;
			FontFamily_fontProviderAuthority = 0;
			FontFamily_fontProviderCerts = 1;
			FontFamily_fontProviderFetchStrategy = 2;
			FontFamily_fontProviderFetchTimeout = 3;
			FontFamily_fontProviderPackage = 4;
			FontFamily_fontProviderQuery = 5;
		}
	}
}
