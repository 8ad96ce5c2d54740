/*
 * Integer layout resource IDs for the more-apps screens, the news prompt dialog and the Sherlock
 * action bar views, held as static finals. The three app layouts are blank finals set in the
 * static initializer, while the Sherlock ones are inline compile-time constants. All values are
 * distinct and run from 0x7f030000 to 0x7f03001b without gaps.
 */
package com.brirabex.gamewrap;

public final class LayoutResources {

	/**
	 * Declared without a value, so each must be assigned exactly once in the static block below.
	 * Code in other classes reads them at run time rather than having the number copied in.
	 */
	public final static int more_apps_layout;
	public final static int news_prompt_dialog;

	public final static int activity_more_apps;

	public static final int abs__action_menu_item_layout = 0x7f030004;
	public static final int abs__action_bar_home = 0x7f030000;
	public static final int abs__list_menu_item_icon = 0x7f03000c;
	public static final int abs__action_bar_tab_bar_view = 0x7f030002;
	public static final int abs__simple_dropdown_hint = 0x7f030016;
	public static final int abs__dialog_title_holo = 0x7f03000a;
	public static final int abs__list_menu_item_layout = 0x7f03000d;
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030013;
	public static final int abs__action_bar_tab = 0x7f030001;
	public static final int abs__action_bar_title_item = 0x7f030003;
	public static final int abs__action_menu_layout = 0x7f030005;
	public static final int abs__action_mode_close_item = 0x7f030007;
	public static final int abs__search_view = 0x7f030015;
	public static final int abs__activity_chooser_view = 0x7f030008;
	public static final int abs__screen_simple = 0x7f030012;
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;
	public static final int abs__screen_action_bar_overlay = 0x7f030011;
	public static final int abs__list_menu_item_checkbox = 0x7f03000b;
	public static final int abs__popup_menu_item_layout = 0x7f03000f;
	public static final int abs__list_menu_item_radio = 0x7f03000e;
	public static final int abs__action_mode_bar = 0x7f030006;
	public static final int abs__search_dropdown_item_icons_2line = 0x7f030014;
	public static final int sherlock_spinner_item = 0x7f03001b;
	public static final int sherlock_spinner_dropdown_item = 0x7f03001a;
	public static final int abs__screen_action_bar = 0x7f030010;

	// Assigned here rather than inline, so these are not compile-time constants.
	static {
		activity_more_apps = 0x7f030017;
		more_apps_layout = 0x7f030018;
		news_prompt_dialog = 0x7f030019;
	}
}
