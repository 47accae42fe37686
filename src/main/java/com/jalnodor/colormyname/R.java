package com.jalnodor.colormyname;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int fill_navigation_bar=0x7f070000;
    }
    public static final class color {
        public static final int black=0x7f090000;
        public static final int list_divider=0x7f090001;
        public static final int text_on_color=0x7f090002;
        public static final int text_on_color_hint=0x7f090003;
        public static final int transparent=0x7f090004;
        public static final int white=0x7f090005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060001;
        public static final int activity_vertical_margin=0x7f060000;
        public static final int dialog_content_padding=0x7f060002;
        public static final int edit_text_size=0x7f060003;
        public static final int holo_edit_text_underline_position=0x7f060004;
        public static final int holo_edit_text_underline_thickness=0x7f060005;
        public static final int list_divider_height=0x7f060006;
        public static final int list_header_height=0x7f060007;
        public static final int list_icon_text_size=0x7f060008;
        public static final int list_item_icon_width=0x7f060009;
        public static final int list_item_primary_text_size=0x7f06000a;
        public static final int list_item_secondary_text_size=0x7f06000b;
        public static final int list_item_vertical_padding=0x7f06000c;
        public static final int size_delimiter_padding=0x7f06000d;
        public static final int size_edit_text_width=0x7f06000e;
        public static final int up_indicator_padding=0x7f06000f;
    }
    public static final class drawable {
        public static final int ic_arrow_back_black_24dp=0x7f020000;
        public static final int ic_fullscreen_black_24dp=0x7f020001;
        public static final int ic_fullscreen_exit_black_24dp=0x7f020002;
        public static final int ic_more_vert_black_24dp=0x7f020003;
        public static final int ic_share_black_24dp=0x7f020004;
        public static final int name_edit_text_stroke=0x7f020005;
        public static final int up_indicator=0x7f020006;
    }
    public static final class id {
        public static final int action_toggle_full_screen=0x7f0d0009;
        public static final int closest_color_text_view=0x7f0d0003;
        public static final int color_text_view=0x7f0d0002;
        public static final int height_edit_text=0x7f0d0005;
        public static final int icon_text_view=0x7f0d0006;
        public static final int name_edit_text=0x7f0d0001;
        public static final int root_layout=0x7f0d0000;
        public static final int size_text_view=0x7f0d0007;
        public static final int title_text_view=0x7f0d0008;
        public static final int width_edit_text=0x7f0d0004;
    }
    public static final class integer {
        public static final int list_divider_alpha=0x7f0a0000;
        public static final int name_edit_text_max_length=0x7f0a0001;
        public static final int size_edit_text_max_length=0x7f0a0002;
    }
    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int activity_share=0x7f040001;
        public static final int color_text_views=0x7f040002;
        public static final int fragment_custom_size_dialog=0x7f040003;
        public static final int image_size_list_header=0x7f040004;
        public static final int image_size_list_item=0x7f040005;
    }
    public static final class menu {
        public static final int activity_main=0x7f0c0000;
        public static final int activity_share=0x7f0c0001;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int action_colourlovers=0x7f0b0000;
        public static final int action_colourlovers_url=0x7f0b0001;
        public static final int action_copy_color_code=0x7f0b0002;
        public static final int action_help=0x7f0b0003;
        public static final int action_help_url=0x7f0b0004;
        public static final int action_rate_app=0x7f0b0005;
        public static final int action_rate_url=0x7f0b0006;
        public static final int action_search_color_code=0x7f0b0007;
        public static final int action_set_custom_size=0x7f0b0008;
        public static final int action_set_wallpaper=0x7f0b0009;
        public static final int action_share=0x7f0b000a;
        public static final int action_toggle_full_screen=0x7f0b000b;
        public static final int activity_share_name=0x7f0b000c;
        public static final int app_name=0x7f0b000d;
        public static final int closest_color_text=0x7f0b000e;
        public static final int closest_color_text_exact=0x7f0b000f;
        public static final int color_image_file_name=0x7f0b0010;
        public static final int color_image_file_name_prefix=0x7f0b0011;
        public static final int color_text=0x7f0b0012;
        public static final int color_text_code=0x7f0b0013;
        public static final int copy_label=0x7f0b0014;
        public static final int custom_size_dialog_title=0x7f0b0015;
        public static final int font_icon=0x7f0b0016;
        public static final int image_size_custom=0x7f0b0017;
        public static final int image_size_facebook_cover=0x7f0b0018;
        public static final int image_size_facebook_profile=0x7f0b0019;
        public static final int image_size_facebook_shared=0x7f0b001a;
        public static final int image_size_full_hd=0x7f0b001b;
        public static final int image_size_google_plus_cover=0x7f0b001c;
        public static final int image_size_google_plus_profile=0x7f0b001d;
        public static final int image_size_google_plus_shared=0x7f0b001e;
        public static final int image_size_hd=0x7f0b001f;
        public static final int image_size_icon_facebook=0x7f0b0020;
        public static final int image_size_icon_google_plus=0x7f0b0021;
        public static final int image_size_icon_instagram=0x7f0b0022;
        public static final int image_size_icon_none=0x7f0b0023;
        public static final int image_size_icon_pinterest=0x7f0b0024;
        public static final int image_size_icon_tumblr=0x7f0b0025;
        public static final int image_size_icon_twitter=0x7f0b0026;
        public static final int image_size_instagram_profile=0x7f0b0027;
        public static final int image_size_instagram_shared=0x7f0b0028;
        public static final int image_size_list_header=0x7f0b0029;
        public static final int image_size_list_item=0x7f0b002a;
        public static final int image_size_pinterest_pin=0x7f0b002b;
        public static final int image_size_tumblr_post=0x7f0b002c;
        public static final int image_size_twitter_header=0x7f0b002d;
        public static final int image_size_twitter_profile=0x7f0b002e;
        public static final int image_size_twitter_tweet=0x7f0b002f;
        public static final int name_edit_text_hint=0x7f0b0030;
        public static final int pref_custom_size_height=0x7f0b0031;
        public static final int pref_custom_size_width=0x7f0b0032;
        public static final int pref_name_key=0x7f0b0033;
        public static final int rgbcolorwallpaper_package=0x7f0b0034;
        public static final int rgbcolorwallpaper_play_url=0x7f0b0035;
        public static final int share_chooser_title=0x7f0b0036;
        public static final int share_message=0x7f0b0037;
        public static final int size_delimiter=0x7f0b0038;
        public static final int toast_copied=0x7f0b0039;
        public static final int toast_error_view_url=0x7f0b003a;
        public static final int toast_error_web_search=0x7f0b003b;
        public static final int toast_invalid_size=0x7f0b003c;
        public static final int toast_start_typing=0x7f0b003d;
    }
    public static final class style {
        public static final int AppActionBarOverflow=0x7f080004;
        public static final int AppActionBarStyle=0x7f080005;
        public static final int AppTheme=0x7f080000;
        public static final int AppThemeDark=0x7f080001;
        public static final int ColorInfo=0x7f080006;
        public static final int EditTextOnColor=0x7f080002;
        public static final int SecondaryActivityTheme=0x7f080003;
        public static final int TextOnColor=0x7f080007;
    }
    public static final class xml {
        public static final int backup_descriptor=0x7f050000;
        public static final int filepaths=0x7f050001;
    }
}
