/*
 * Integer view IDs, held as static final fields of one holder class, for the no-network screen,
 * the more-apps list, the news prompt and the Sherlock action bar widgets. Most are constants
 * written inline. The rest are blank finals filled in by the static initializer, which changes how
 * other classes read them. Every value is distinct, and together they run without gaps from
 * 0x7f060000 to 0x7f060040.
 */
package com.brirabex.gamewrap;

/**
 * ID定义文件
 *
 */
public final class IdResources {
	/**
	 * Inline-initialized fields like these are compile-time constants: javac copies the value into
	 * every class that reads them, so a changed value reaches those classes only when they are
	 * recompiled too.
	 */
	public static final int homeAsUp = 0x7f060006;

	public static final int normal = 0x7f060001;
	public static final int wrap_content = 0x7f060000;

	public static final int tabMode = 0x7f060003;
	public static final int useLogo = 0x7f060004;
	public static final int showHome = 0x7f060005;
	public static final int disableHome = 0x7f060009;
	public static final int showTitle = 0x7f060007;
	public static final int listMode = 0x7f060002;
	public static final int showCustom = 0x7f060008;

	// no network
	public static final int noNetworkContent;
	/**
	 * Blank finals in this group get their value in the static block below. Other classes read
	 * them at run time, and the first such read runs the static initializer of IdResources.
	 * Because they are not constants, they cannot serve as case labels in a switch.
	 */
	public static final int loadJsonProgressBar;
	public static final int noNetworkImage;
	public static final int noNetworkTitle;

	// more apps
	public static final int moreAppList;
	/**
	 * Unlike the rest of its group, this one is initialized inline, so it is a compile-time
	 * constant that gets copied into referencing classes and may appear as a switch case label.
	 */
	public static final int cellProgressBar = 0x7f060038;
	public static final int app_icon;
	public static final int app_title;
	public static final int app_info;

	// news prompt
	public static final int news_prompt_icon;
	public static final int news_prompt_title;
	public static final int news_prompt_message;
	public static final int news_prompt_positive_button;
	public static final int news_prompt_negative_button;

	/**
	 * Sherlock
	 */

	public static final int abs__action_bar_subtitle = 0x7f060011;
	public static final int abs__action_bar_title = 0x7f060010;
	public static final int abs__action_mode_close_button = 0x7f060014;
	public static final int abs__activity_chooser_view_content = 0x7f060015;
	public static final int abs__expand_activities_button = 0x7f060016;
	public static final int abs__action_menu_divider = 0x7f06000c;
	public static final int abs__action_menu_presenter = 0x7f06000d;
	public static final int abs__image = 0x7f060017;
	public static final int abs__default_activity_button = 0x7f060018;
	public static final int abs__progress_circular = 0x7f06000e;
	public static final int abs__progress_horizontal = 0x7f06000f;
	public static final int abs__imageButton = 0x7f060012;
	public static final int abs__textButton = 0x7f060013;
	public static final int abs__home = 0x7f06000a;
	public static final int abs__up = 0x7f06000b;
	public static final int abs__icon = 0x7f06001a;
	public static final int abs__shortcut = 0x7f06001f;
	public static final int abs__list_item = 0x7f060019;
	public static final int abs__title = 0x7f06001b;
	public static final int abs__titleDivider = 0x7f06001c;
	public static final int abs__content = 0x7f06001d;
	public static final int abs__checkbox = 0x7f06001e;
	public static final int abs__radio = 0x7f060020;
	public static final int abs__action_bar = 0x7f060022;
	public static final int abs__action_bar_container = 0x7f060021;
	public static final int abs__action_context_bar = 0x7f060023;
	public static final int abs__split_action_bar = 0x7f060024;
	public static final int abs__action_mode_bar_stub = 0x7f060025;
	public static final int abs__action_mode_bar = 0x7f060026;
	public static final int abs__search_bar = 0x7f060028;
	public static final int edit_query = 0x7f060027;
	public static final int abs__search_badge = 0x7f060029;
	public static final int abs__search_button = 0x7f06002a;
	public static final int abs__search_edit_frame = 0x7f06002b;
	public static final int abs__search_mag_icon = 0x7f06002c;
	public static final int abs__search_plate = 0x7f06002d;
	public static final int abs__search_src_text = 0x7f06002e;
	public static final int abs__search_close_btn = 0x7f06002f;
	public static final int abs__submit_area = 0x7f060030;
	public static final int abs__search_go_btn = 0x7f060031;
	public static final int abs__search_voice_btn = 0x7f060032;

	// Assigned here rather than inline, so these are not compile-time constants.
	static {
		// Each blank final above must be assigned exactly once in this block or the class fails to
		// compile; none reads another, so the alphabetical order here does not matter.
		app_icon = 0x7f060039;
		app_info = 0x7f06003b;
		app_title = 0x7f06003a;
		loadJsonProgressBar = 0x7f060033;
		moreAppList = 0x7f060037;
		news_prompt_icon = 0x7f06003d;
		news_prompt_message = 0x7f06003e;
		news_prompt_negative_button = 0x7f060040;
		news_prompt_positive_button = 0x7f06003f;
		news_prompt_title = 0x7f06003c;
		noNetworkContent = 0x7f060036;
		noNetworkImage = 0x7f060034;
		noNetworkTitle = 0x7f060035;
	}
}
