package com.vallanex.storyphone;

/**
 * Dimension resource IDs. Each packs package 0x7f in the top byte, type 0x06 in the next byte and
 * a 16-bit entry index below. For example, 0x7f06002f is package 0x7f, type 0x06, entry 47.
 */
public final class R$dimen {
	public static final int indicator_right_padding = 0x7f060000;
	public static final int indicator_corner_radius = 0x7f060001;
	public static final int indicator_internal_padding = 0x7f060002;
	public static final int header_footer_left_right_padding = 0x7f060003;
	public static final int header_footer_top_bottom_padding = 0x7f060004;
	public static final int activity_horizontal_margin = 0x7f060005;
	public static final int activity_vertical_margin = 0x7f060006;
	/**
	 * The number in a name is only part of the identifier. The int carries no size; the size is
	 * read from the resource table at run time, for example through Resources.getDimension.
	 */
	public static final int text_size_720_1280_16 = 0x7f060007;
	public static final int text_size_720_1280_20 = 0x7f060008;
	public static final int text_size_720_1280_22 = 0x7f060009;
	public static final int text_size_720_1280_24 = 0x7f06000a;
	public static final int text_size_720_1280_26 = 0x7f06000b;
	public static final int text_size_720_1280_27 = 0x7f06000c;
	public static final int text_size_720_1280_28 = 0x7f06000d;
	public static final int text_size_720_1280_30 = 0x7f06000e;
	public static final int text_size_720_1280_32 = 0x7f06000f;
	public static final int text_size_720_1280_34 = 0x7f060010;
	public static final int text_size_720_1280_36 = 0x7f060011;
	public static final int text_size_720_1280_38 = 0x7f060012;
	/**
	 * The entries run without gaps from 0x0000 to 0x004d, 78 in all. Every value must equal the
	 * index the resource table assigns to that name. A hand-picked value would point at a
	 * different dimen or at none.
	 */
	public static final int height_720_1280_4 = 0x7f060013;
	public static final int height_720_1280_9 = 0x7f060014;
	public static final int height_720_1280_15 = 0x7f060015;
	public static final int height_720_1280_16 = 0x7f060016;
	public static final int height_720_1280_22 = 0x7f060017;
	public static final int height_720_1280_24 = 0x7f060018;
	public static final int height_720_1280_25 = 0x7f060019;
	public static final int height_720_1280_27 = 0x7f06001a;
	public static final int height_720_1280_28 = 0x7f06001b;
	public static final int height_720_1280_30 = 0x7f06001c;
	public static final int height_720_1280_32 = 0x7f06001d;
	public static final int height_720_1280_34 = 0x7f06001e;
	public static final int height_720_1280_35 = 0x7f06001f;
	public static final int height_720_1280_37 = 0x7f060020;
	public static final int height_720_1280_40 = 0x7f060021;
	public static final int height_720_1280_51 = 0x7f060022;
	public static final int height_720_1280_56 = 0x7f060023;
	public static final int height_720_1280_57 = 0x7f060024;
	public static final int height_720_1280_70 = 0x7f060025;
	public static final int height_720_1280_79 = 0x7f060026;
	public static final int height_720_1280_80 = 0x7f060027;
	public static final int height_720_1280_95 = 0x7f060028;
	public static final int height_720_1280_96 = 0x7f060029;
	public static final int height_720_1280_100 = 0x7f06002a;
	public static final int height_720_1280_113 = 0x7f06002b;
	public static final int height_720_1280_133 = 0x7f06002c;
	public static final int height_720_1280_147 = 0x7f06002d;
	public static final int height_720_1280_178 = 0x7f06002e;
	public static final int height_720_1280_240 = 0x7f06002f;
	/**
	 * Values keep rising in declaration order across this group, ending at entry 0x4d for
	 * width_720_1280_300.
	 */
	public static final int width_720_1280_12 = 0x7f060030;
	public static final int width_720_1280_14 = 0x7f060031;
	public static final int width_720_1280_16 = 0x7f060032;
	public static final int width_720_1280_18 = 0x7f060033;
	public static final int width_720_1280_20 = 0x7f060034;
	public static final int width_720_1280_22 = 0x7f060035;
	public static final int width_720_1280_24 = 0x7f060036;
	public static final int width_720_1280_25 = 0x7f060037;
	public static final int width_720_1280_26 = 0x7f060038;
	public static final int width_720_1280_27 = 0x7f060039;
	public static final int width_720_1280_30 = 0x7f06003a;
	public static final int width_720_1280_32 = 0x7f06003b;
	public static final int width_720_1280_35 = 0x7f06003c;
	public static final int width_720_1280_36 = 0x7f06003d;
	public static final int width_720_1280_40 = 0x7f06003e;
	public static final int width_720_1280_44 = 0x7f06003f;
	public static final int width_720_1280_47 = 0x7f060040;
	public static final int width_720_1280_56 = 0x7f060041;
	public static final int width_720_1280_64 = 0x7f060042;
	public static final int width_720_1280_67 = 0x7f060043;
	public static final int width_720_1280_70 = 0x7f060044;
	public static final int width_720_1280_88 = 0x7f060045;
	public static final int width_720_1280_96 = 0x7f060046;
	public static final int width_720_1280_133 = 0x7f060047;
	public static final int width_720_1280_139 = 0x7f060048;
	public static final int width_720_1280_144 = 0x7f060049;
	public static final int width_720_1280_155 = 0x7f06004a;
	public static final int width_720_1280_170 = 0x7f06004b;
	public static final int width_720_1280_225 = 0x7f06004c;
	public static final int width_720_1280_300 = 0x7f06004d;
}
