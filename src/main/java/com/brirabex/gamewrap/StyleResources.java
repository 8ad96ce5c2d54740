/*
 * Integer style and theme resource IDs for a custom dialog style and for the Sherlock action bar
 * themes, widget styles and text appearances, kept as static finals in one holder class. Most are
 * inline compile-time constants. CustomDialog and Theme_Sherlock_Light_DarkActionBar are blank
 * finals filled in by the static initializer, so other classes read those two from this class at
 * run time instead of carrying copies. Nothing in this class checks the numbers against the app's
 * compiled resources.
 */
package com.brirabex.gamewrap;

/**
 * Every value is distinct, and they run without gaps from 0x7f0c0000 to 0x7f0c0059, but
 * declaration order differs from value order, so find a number by searching rather than by
 * position. Because the inline constants are copied into the classes that read them, a changed
 * value takes effect there only after those classes are recompiled.
 */
public final class StyleResources {
	/**
	 * 弹窗
	 * 
	 */
	public static final int CustomDialog;

	/**
	 * Sherlock ActionBar
	 */
    public static final int Sherlock___Theme_Light = 0x7f0c004f;
    /**
     * A Light variant often takes the value right after its base. For example, Theme_Sherlock is
     * 0x7f0c0052 and Theme_Sherlock_Light is 0x7f0c0053. Widget_Sherlock_ActionBar_TabView at
     * 0x7f0c0007 is followed by its Light form at 0x7f0c0008 and its Light_Inverse form at
     * 0x7f0c0009.
     */
    public static final int Theme_Sherlock_Light = 0x7f0c0053;
    public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0c0056;
    /**
     * Blank final among inline constants. It is assigned in the static block, so it is not a
     * compile-time constant and cannot be a switch case label. Reading it from another class
     * triggers the static initialization of StyleResources, which reading the inline constants
     * does not.
     */
    public static final int Theme_Sherlock_Light_DarkActionBar;
    public static final int Theme_Sherlock_Light_Dialog = 0x7f0c0058;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0c0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0c003a;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0c003b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0c003c;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0c003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0c003e;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0c003f;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0c0040;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0c0043;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0c0045;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0c0038;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0c0047;
    /**
     * Names with a triple underscore after Sherlock are separate fields from the Widget_Sherlock
     * forms. Sherlock___Widget_ActionBar is 0x7f0c0001 while Widget_Sherlock_ActionBar is
     * 0x7f0c0002, so pick the field by its exact name.
     */
    public static final int Widget = 0x7f0c0000;
    public static final int Sherlock___Widget_ActionBar = 0x7f0c0001;
    public static final int Widget_Sherlock_Light_ActionBar = 0x7f0c0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0c0005;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0c0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0c0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0c0009;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0c000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0c000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0c000e;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0c000f;
    public static final int Widget_Sherlock_Light_ActionButton = 0x7f0c0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0c0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0c0015;
    public static final int Widget_Sherlock_Light_ActionMode = 0x7f0c0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0c0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0c0020;
    public static final int Widget_Sherlock_Light_Button_Small = 0x7f0c0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0c002b;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0c001b;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0c0028;
    public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0c001d;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0c002d;
    public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0c002f;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0c0031;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0c0035;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0c0025;
    public static final int Theme_Sherlock = 0x7f0c0052;
    public static final int Theme_Sherlock_NoActionBar = 0x7f0c0055;
    public static final int Theme_Sherlock_Dialog = 0x7f0c0057;
    /**
     * The theme IDs form one block from 0x7f0c004e (Sherlock___Theme) to 0x7f0c0058
     * (Theme_Sherlock_Light_Dialog), with CustomDialog right after at 0x7f0c0059.
     */
    public static final int Sherlock___Theme = 0x7f0c004e;
    public static final int Sherlock___Theme_Dialog = 0x7f0c0051;
    public static final int Widget_Sherlock_ActionBar = 0x7f0c0002;
    public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0c0003;
    public static final int Sherlock___Widget_Holo_Spinner = 0x7f0c0023;
    public static final int Sherlock___Widget_Holo_ListView = 0x7f0c0026;
    public static final int Sherlock___Widget_ActivityChooserView = 0x7f0c001e;
    public static final int Sherlock___Widget_ActionMode = 0x7f0c0016;
    public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0c0029;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0c0033;
    public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0c0007;
    public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0c000a;
    public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0c000d;
    public static final int Widget_Sherlock_ActionButton = 0x7f0c0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0c0012;
    public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0c0014;
    public static final int Widget_Sherlock_ActionMode = 0x7f0c0017;
    public static final int Widget_Sherlock_ActivityChooserView = 0x7f0c001f;
    public static final int Widget_Sherlock_Button_Small = 0x7f0c0021;
    /**
     * Text appearance styles, including Sherlock___TextAppearance_Small, occupy 0x7f0c0038 through
     * 0x7f0c004d. DropDownHint, declared here among the widget styles, is the last of them.
     */
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0c004d;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0c002a;
    public static final int Widget_Sherlock_ListView_DropDown = 0x7f0c0027;
    public static final int Widget_Sherlock_ListPopupWindow = 0x7f0c001a;
    public static final int Widget_Sherlock_PopupMenu = 0x7f0c001c;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0c002c;
    public static final int Widget_Sherlock_ProgressBar = 0x7f0c002e;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0c0030;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0c0032;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0c0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0c0024;
    public static final int DialogWindowTitle_Sherlock = 0x7f0c0036;
    public static final int DialogWindowTitle_Sherlock_Light = 0x7f0c0037;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0c0041;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0c0042;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0c0044;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0c0046;
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 0x7f0c0048;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 0x7f0c0049;
    public static final int Sherlock___TextAppearance_Small = 0x7f0c004a;
    public static final int TextAppearance_Sherlock_Small = 0x7f0c004b;
    public static final int TextAppearance_Sherlock_Light_Small = 0x7f0c004c;
    public static final int Sherlock___Theme_DarkActionBar = 0x7f0c0050;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Each of the two blank finals must be assigned exactly once in this block or the class
        // fails to compile; reordering these lines is harmless, since neither reads the other.
        CustomDialog = 0x7f0c0059;
        Theme_Sherlock_Light_DarkActionBar = 0x7f0c0054;
    }
}
