package com.android.databinding.library;

public final class R
{
    private R () {}

    public final static class attr
    {
        private attr () {}

        public static final int font = 2130968809;
        public static final int fontProviderAuthority = 2130968811;
        public static final int fontProviderCerts = 2130968812;
        public static final int fontProviderFetchStrategy = 2130968813;
        public static final int fontProviderFetchTimeout = 2130968814;
        public static final int fontProviderPackage = 2130968815;
        public static final int fontProviderQuery = 2130968816;
        public static final int fontStyle = 2130968817;
        public static final int fontWeight = 2130968819;
    }

    public final static class bool
    {
        private bool () {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public final static class color
    {
        private color () {}

        public static final int notification_action_color_filter = 2131099767;
        public static final int notification_icon_bg_color = 2131099768;
        public static final int ripple_material_light = 2131099782;
        public static final int secondary_text_default_material_light = 2131099784;
    }

    public final static class dimen
    {
        private dimen () {}

        public static final int compat_button_inset_horizontal_material = 2131165282;
        public static final int compat_button_inset_vertical_material = 2131165283;
        public static final int compat_button_padding_horizontal_material = 2131165284;
        public static final int compat_button_padding_vertical_material = 2131165285;
        public static final int compat_control_corner_material = 2131165286;
        public static final int notification_action_icon_size = 2131165399;
        public static final int notification_action_text_size = 2131165400;
        public static final int notification_big_circle_margin = 2131165401;
        public static final int notification_content_margin_start = 2131165402;
        public static final int notification_large_icon_height = 2131165403;
        public static final int notification_large_icon_width = 2131165404;
        public static final int notification_main_column_padding_top = 2131165405;
        public static final int notification_media_narrow_margin = 2131165406;
        public static final int notification_right_icon_size = 2131165407;
        public static final int notification_right_side_padding_top = 2131165408;
        public static final int notification_small_icon_background_padding = 2131165409;
        public static final int notification_small_icon_size_as_large = 2131165410;
        public static final int notification_subtext_size = 2131165411;
        public static final int notification_top_pad = 2131165412;
        public static final int notification_top_pad_large_text = 2131165413;
    }

    public final static class drawable
    {
        private drawable () {}

        public static final int notification_action_background = 2131230867;
        public static final int notification_bg = 2131230868;
        public static final int notification_bg_low = 2131230869;
        public static final int notification_bg_low_normal = 2131230870;
        public static final int notification_bg_low_pressed = 2131230871;
        public static final int notification_bg_normal = 2131230872;
        public static final int notification_bg_normal_pressed = 2131230873;
        public static final int notification_icon_background = 2131230874;
        public static final int notification_template_icon_bg = 2131230875;
        public static final int notification_template_icon_low_bg = 2131230876;
        public static final int notification_tile_bg = 2131230877;
        public static final int notify_panel_notification_icon_bg = 2131230878;
    }

    public final static class id
    {
        private id () {}

        public static final int action_container = 2131296272;
        public static final int action_divider = 2131296274;
        public static final int action_image = 2131296275;
        public static final int action_text = 2131296281;
        public static final int actions = 2131296282;
        public static final int async = 2131296290;
        public static final int blocking = 2131296294;
        public static final int chronometer = 2131296317;
        public static final int dataBinding = 2131296331;
        public static final int forever = 2131296368;
        public static final int icon = 2131296377;
        public static final int icon_group = 2131296378;
        public static final int info = 2131296386;
        public static final int italic = 2131296388;
        public static final int line1 = 2131296395;
        public static final int line3 = 2131296396;
        public static final int normal = 2131296419;
        public static final int notification_background = 2131296420;
        public static final int notification_main_column = 2131296421;
        public static final int notification_main_column_container = 2131296422;
        public static final int right_icon = 2131296449;
        public static final int right_side = 2131296450;
        public static final int text = 2131296514;
        public static final int text2 = 2131296515;
        public static final int time = 2131296532;
        public static final int title = 2131296533;
    }

    public final static class integer
    {
        private integer () {}

        public static final int status_bar_notification_info_maxnum = 2131361809;
    }

    public final static class layout
    {
        private layout () {}

        public static final int notification_action = 2131492922;
        public static final int notification_action_tombstone = 2131492923;
        public static final int notification_template_custom_big = 2131492930;
        public static final int notification_template_icon_group = 2131492931;
        public static final int notification_template_part_chronometer = 2131492935;
        public static final int notification_template_part_time = 2131492936;
    }

    public final static class string
    {
        private string () {}

        public static final int status_bar_notification_info_overflow = 2131689574;
    }

    public final static class style
    {
        private style () {}

        public static final int TextAppearance_Compat_Notification = 2131755290;
        public static final int TextAppearance_Compat_Notification_Info = 2131755291;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755293;
        public static final int TextAppearance_Compat_Notification_Time = 2131755296;
        public static final int TextAppearance_Compat_Notification_Title = 2131755298;
        public static final int Widget_Compat_NotificationActionContainer = 2131755466;
        public static final int Widget_Compat_NotificationActionText = 2131755467;
    }

    public final static class styleable
    {
        private styleable () {}

        public static final int[] FontFamily = {
                2130968811, 2130968812, 2130968813, 2130968814,
                2130968815, 2130968816
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
                android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
                android.R.attr.fontVariationSettings, 2130968809, 2130968817, 2130968818,
                2130968819, 2130969115
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
