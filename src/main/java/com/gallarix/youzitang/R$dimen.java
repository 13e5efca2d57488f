package com.gallarix.youzitang;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f060003;
    public static final int activity_vertical_margin=0x7f060004;
    public static final int bottombar_height=0x7f060000;
    public static final int common_margin=0x7f060008;
    public static final int common_margin_10=0x7f060009;
    public static final int folder_cover_size=0x7f060012;
    public static final int header_footer_internal_padding=0x7f06000f;
    public static final int header_footer_left_right_padding=0x7f06000d;
    public static final int header_footer_top_bottom_padding=0x7f06000e;
    public static final int image_size=0x7f060010;
    public static final int indicator_corner_radius=0x7f06000b;
    public static final int indicator_internal_padding=0x7f06000c;
    public static final int indicator_right_padding=0x7f06000a;
    public static final int space_size=0x7f060011;
    public static final int tag_corner_radius=0x7f060005;
    public static final int tag_horizontal_spacing=0x7f060006;
    public static final int tag_vertical_spacing=0x7f060007;
    public static final int title_topmargin=0x7f060001;
    public static final int titlebar_height=0x7f060002;
}
