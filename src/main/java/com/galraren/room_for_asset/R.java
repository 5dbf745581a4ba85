package com.galraren.room_for_asset;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, R.attr.font, R.attr.fontStyle, R.attr.fontWeight};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689745;
        public static final int TextAppearance_Compat_Notification_Info = 2131689746;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689748;
        public static final int TextAppearance_Compat_Notification_Time = 2131689751;
        public static final int TextAppearance_Compat_Notification_Title = 2131689753;
        public static final int Widget_Compat_NotificationActionContainer = 2131689873;
        public static final int Widget_Compat_NotificationActionText = 2131689874;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623999;
        public static final int status_bar_notification_info_overflow = 2131624171;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131361874;
        public static final int notification_action_tombstone = 2131361875;
        public static final int notification_template_custom_big = 2131361882;
        public static final int notification_template_icon_group = 2131361883;
        public static final int notification_template_part_chronometer = 2131361887;
        public static final int notification_template_part_time = 2131361888;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296266;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int async = 2131230790;
        public static final int blocking = 2131230802;
        public static final int chronometer = 2131230821;
        public static final int forever = 2131230900;
        public static final int icon = 2131230915;
        public static final int icon_group = 2131230916;
        public static final int info = 2131230923;
        public static final int italic = 2131230926;
        public static final int line1 = 2131230934;
        public static final int line3 = 2131230935;
        public static final int normal = 2131231003;
        public static final int notification_background = 2131231004;
        public static final int notification_main_column = 2131231005;
        public static final int notification_main_column_container = 2131231006;
        public static final int right_icon = 2131231064;
        public static final int right_side = 2131231065;
        public static final int text = 2131231132;
        public static final int text2 = 2131231133;
        public static final int time = 2131231142;
        public static final int title = 2131231143;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165470;
        public static final int notification_bg = 2131165471;
        public static final int notification_bg_low = 2131165472;
        public static final int notification_bg_low_normal = 2131165473;
        public static final int notification_bg_low_pressed = 2131165474;
        public static final int notification_bg_normal = 2131165475;
        public static final int notification_bg_normal_pressed = 2131165476;
        public static final int notification_icon_background = 2131165477;
        public static final int notification_template_icon_bg = 2131165478;
        public static final int notification_template_icon_low_bg = 2131165479;
        public static final int notification_tile_bg = 2131165480;
        public static final int notify_panel_notification_icon_bg = 2131165481;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099748;
        public static final int compat_button_inset_vertical_material = 2131099749;
        public static final int compat_button_padding_horizontal_material = 2131099750;
        public static final int compat_button_padding_vertical_material = 2131099751;
        public static final int compat_control_corner_material = 2131099752;
        public static final int notification_action_icon_size = 2131099813;
        public static final int notification_action_text_size = 2131099814;
        public static final int notification_big_circle_margin = 2131099815;
        public static final int notification_content_margin_start = 2131099816;
        public static final int notification_large_icon_height = 2131099817;
        public static final int notification_large_icon_width = 2131099818;
        public static final int notification_main_column_padding_top = 2131099819;
        public static final int notification_media_narrow_margin = 2131099820;
        public static final int notification_right_icon_size = 2131099821;
        public static final int notification_right_side_padding_top = 2131099822;
        public static final int notification_small_icon_background_padding = 2131099823;
        public static final int notification_small_icon_size_as_large = 2131099824;
        public static final int notification_subtext_size = 2131099825;
        public static final int notification_top_pad = 2131099826;
        public static final int notification_top_pad_large_text = 2131099827;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034242;
        public static final int notification_icon_bg_color = 2131034243;
        public static final int ripple_material_light = 2131034620;
        public static final int secondary_text_default_material_light = 2131034622;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130903237;
        public static final int fontProviderAuthority = 2130903240;
        public static final int fontProviderCerts = 2130903241;
        public static final int fontProviderFetchStrategy = 2130903242;
        public static final int fontProviderFetchTimeout = 2130903243;
        public static final int fontProviderPackage = 2130903244;
        public static final int fontProviderQuery = 2130903245;
        public static final int fontStyle = 2130903246;
        public static final int fontWeight = 2130903247;

        private attr() {
        }
    }
}
