package com.gallarix.youzitang;

public final class R$anim {
    public static final int base_slide_remain=0x7f040000;
    public static final int base_slide_right_in=0x7f040001;
    public static final int base_slide_right_out=0x7f040002;
    public static final int fade_ins=0x7f040003;
    public static final int hold=0x7f040004;
    public static final int photo_dialog_in_anim=0x7f040005;
    public static final int photo_dialog_out_anim=0x7f040006;
    public static final int push_bottom_in=0x7f040007;
    public static final int push_bottom_in_2=0x7f040008;
    public static final int push_up_out=0x7f040009;
    public static final int slide_in_from_bottom=0x7f04000a;
    public static final int slide_in_from_top=0x7f04000b;
    public static final int slide_out_to_bottom=0x7f04000c;
    public static final int slide_out_to_top=0x7f04000d;
}
