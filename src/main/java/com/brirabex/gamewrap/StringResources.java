/*
 * Integer string resource IDs. The Sherlock and connection texts are inline constants, and the
 * review and download prompt texts are blank finals set in the static initializer. Values are
 * distinct and run from 0x7f0b0000 to 0x7f0b0018 without gaps.
 */
package com.brirabex.gamewrap;

/**
 * 字符ID定义文件
 *
 */
public final class StringResources {
    public static final int abs__action_bar_home_description = 0x7f0b0000;
    public static final int abs__action_bar_up_description = 0x7f0b0001;
    public static final int abs__action_menu_overflow_description = 0x7f0b0002;
    public static final int abs__action_mode_done = 0x7f0b0003;
    public static final int abs__activity_chooser_view_see_all = 0x7f0b0004;
    public static final int abs__activity_chooser_view_dialog_title_default = 0x7f0b0005;
    public static final int abs__share_action_provider_share_with = 0x7f0b0006;
    public static final int abs__activitychooserview_choose_application = 0x7f0b0007;
    public static final int abs__shareactionprovider_share_with = 0x7f0b0008;
    public static final int abs__shareactionprovider_share_with_application = 0x7f0b0009;
    public static final int abs__searchview_description_search = 0x7f0b000a;
    public static final int abs__searchview_description_query = 0x7f0b000b;
    public static final int abs__searchview_description_clear = 0x7f0b000c;
    public static final int abs__searchview_description_submit = 0x7f0b000d;
    public static final int abs__searchview_description_voice = 0x7f0b000e;

    public static final int title_activity_more_apps = 0x7f0b0013;
    public static final int no_connection = 0x7f0b0014;
    public static final int no_connection_title = 0x7f0b0015;
    public static final int no_connection_content = 0x7f0b0016;
    /**
     * ReviewDialog passes title_review to Context.getString with the app name as a format
     * argument, and passes text_review, button_sure and button_cancel to AlertDialog.Builder.
     * getString throws Resources.NotFoundException for an ID the app's resources lack. Being blank
     * finals, these fields are read from this class at run time and cannot be switch case labels.
     */
    public static final int button_cancel;
    public static final int text_review;
    public static final int title_review;
    public static final int button_no_thanks;
    public static final int button_download;
    public static final int button_sure;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        button_cancel = 0x7f0b0012;
        button_download = 0x7f0b0018;
        button_no_thanks = 0x7f0b0017;
        button_sure = 0x7f0b0011;
        text_review = 0x7f0b0010;
        title_review = 0x7f0b000f;
    }
}
