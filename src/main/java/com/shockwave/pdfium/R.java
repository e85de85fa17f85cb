package com.shockwave.pdfium;

public final class R {
  private R() {}

  public static final class attr {
    public static final int font = 0x7f04018f;

    public static final int fontProviderAuthority = 0x7f040191;

    public static final int fontProviderCerts = 0x7f040192;

    public static final int fontProviderFetchStrategy = 0x7f040193;

    public static final int fontProviderFetchTimeout = 0x7f040194;

    public static final int fontProviderPackage = 0x7f040195;

    public static final int fontProviderQuery = 0x7f040196;

    public static final int fontStyle = 0x7f040197;

    public static final int fontWeight = 0x7f040199;

    private attr() {}
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    private bool() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f0600d7;

    public static final int notification_icon_bg_color = 0x7f0600d8;

    public static final int notification_material_background_media_default_color = 0x7f0600d9;

    public static final int primary_text_default_material_dark = 0x7f0600e0;

    public static final int ripple_material_light = 0x7f0600eb;

    public static final int secondary_text_default_material_dark = 0x7f0600ec;

    public static final int secondary_text_default_material_light = 0x7f0600ed;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f0702f1;

    public static final int compat_button_inset_vertical_material = 0x7f0702f2;

    public static final int compat_button_padding_horizontal_material = 0x7f0702f3;

    public static final int compat_button_padding_vertical_material = 0x7f0702f4;

    public static final int compat_control_corner_material = 0x7f0702f5;

    public static final int notification_action_icon_size = 0x7f0703da;

    public static final int notification_action_text_size = 0x7f0703db;

    public static final int notification_big_circle_margin = 0x7f0703dc;

    public static final int notification_content_margin_start = 0x7f0703dd;

    public static final int notification_large_icon_height = 0x7f0703de;

    public static final int notification_large_icon_width = 0x7f0703df;

    public static final int notification_main_column_padding_top = 0x7f0703e0;

    public static final int notification_media_narrow_margin = 0x7f0703e1;

    public static final int notification_right_icon_size = 0x7f0703e2;

    public static final int notification_right_side_padding_top = 0x7f0703e3;

    public static final int notification_small_icon_background_padding = 0x7f0703e4;

    public static final int notification_small_icon_size_as_large = 0x7f0703e5;

    public static final int notification_subtext_size = 0x7f0703e6;

    public static final int notification_top_pad = 0x7f0703e7;

    public static final int notification_top_pad_large_text = 0x7f0703e8;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f0800f6;

    public static final int notification_bg = 0x7f0800f7;

    public static final int notification_bg_low = 0x7f0800f8;

    public static final int notification_bg_low_normal = 0x7f0800f9;

    public static final int notification_bg_low_pressed = 0x7f0800fa;

    public static final int notification_bg_normal = 0x7f0800fb;

    public static final int notification_bg_normal_pressed = 0x7f0800fc;

    public static final int notification_icon_background = 0x7f0800fd;

    public static final int notification_template_icon_bg = 0x7f0800fe;

    public static final int notification_template_icon_low_bg = 0x7f0800ff;

    public static final int notification_tile_bg = 0x7f080100;

    public static final int notify_panel_notification_icon_bg = 0x7f080101;

    private drawable() {}
  }

  public static final class id {
    public static final int action0 = 0x7f0a0030;

    public static final int action_container = 0x7f0a003b;

    public static final int action_divider = 0x7f0a003d;

    public static final int action_image = 0x7f0a003e;

    public static final int action_text = 0x7f0a0044;

    public static final int actions = 0x7f0a0045;

    public static final int async = 0x7f0a005a;

    public static final int blocking = 0x7f0a0066;

    public static final int cancel_action = 0x7f0a0079;

    public static final int chronometer = 0x7f0a0086;

    public static final int end_padder = 0x7f0a00d1;

    public static final int forever = 0x7f0a00ef;

    public static final int icon = 0x7f0a010b;

    public static final int icon_group = 0x7f0a010c;

    public static final int info = 0x7f0a0132;

    public static final int italic = 0x7f0a0134;

    public static final int line1 = 0x7f0a0145;

    public static final int line3 = 0x7f0a0146;

    public static final int media_actions = 0x7f0a015f;

    public static final int normal = 0x7f0a018b;

    public static final int notification_background = 0x7f0a018d;

    public static final int notification_main_column = 0x7f0a018e;

    public static final int notification_main_column_container = 0x7f0a018f;

    public static final int right_icon = 0x7f0a01c2;

    public static final int right_side = 0x7f0a01c3;

    public static final int status_bar_latest_event_content = 0x7f0a0217;

    public static final int text = 0x7f0a0229;

    public static final int text2 = 0x7f0a022a;

    public static final int time = 0x7f0a023b;

    public static final int title = 0x7f0a023c;

    private id() {}
  }

  public static final class integer {
    public static final int cancel_button_image_alpha = 0x7f0b0004;

    public static final int status_bar_notification_info_maxnum = 0x7f0b0015;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 0x7f0d007a;

    public static final int notification_action_tombstone = 0x7f0d007b;

    public static final int notification_media_action = 0x7f0d007c;

    public static final int notification_media_cancel_action = 0x7f0d007d;

    public static final int notification_template_big_media = 0x7f0d007e;

    public static final int notification_template_big_media_custom = 0x7f0d007f;

    public static final int notification_template_big_media_narrow = 0x7f0d0080;

    public static final int notification_template_big_media_narrow_custom = 0x7f0d0081;

    public static final int notification_template_custom_big = 0x7f0d0082;

    public static final int notification_template_icon_group = 0x7f0d0083;

    public static final int notification_template_lines_media = 0x7f0d0084;

    public static final int notification_template_media = 0x7f0d0085;

    public static final int notification_template_media_custom = 0x7f0d0086;

    public static final int notification_template_part_chronometer = 0x7f0d0087;

    public static final int notification_template_part_time = 0x7f0d0088;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f12014a;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f130163;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f130164;

    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f130165;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f130166;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f130167;

    public static final int TextAppearance_Compat_Notification_Media = 0x7f130168;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f130169;

    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f13016a;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f13016b;

    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f13016c;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f13024a;

    public static final int Widget_Compat_NotificationActionText = 0x7f13024b;

    private style() {}
  }

  public static final class styleable {
    public static final int FontFamilyFont_android_font = 0x00000000;

    public static final int FontFamilyFont_android_fontStyle = 0x00000002;

    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;

    public static final int FontFamilyFont_android_fontWeight = 0x00000001;

    public static final int FontFamilyFont_android_ttcIndex = 0x00000003;

    public static final int FontFamilyFont_font = 0x00000005;

    public static final int FontFamilyFont_fontStyle = 0x00000006;

    public static final int FontFamilyFont_fontVariationSettings = 0x00000007;

    public static final int FontFamilyFont_fontWeight = 0x00000008;

    public static final int FontFamilyFont_ttcIndex = 0x00000009;

    public static final int FontFamily_fontProviderAuthority = 0x00000000;

    public static final int FontFamily_fontProviderCerts = 0x00000001;

    public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;

    public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;

    public static final int FontFamily_fontProviderPackage = 0x00000004;

    public static final int FontFamily_fontProviderQuery = 0x00000005;

    public static final int[] FontFamily = new int[] {
      0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194, 0x7f040195, 0x7f040196
    };

    public static final int[] FontFamilyFont = new int[] {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04018f, 0x7f040197, 0x7f040198,
      0x7f040199, 0x7f0403cb
    };

    private styleable() {}
  }
}
