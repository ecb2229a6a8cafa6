package com.vallanex.storyphone;

/**
 * Color resource IDs, type 0x08. Each is a static final int with a constant initializer, so javac
 * copies the value into every class that reads it. A changed value therefore needs those classes
 * rebuilt too.
 */
public final class R$color {
	public static final int TextColorBlack = 0x7f080000;
	public static final int TextColorWhite = 0x7f080001;
	public static final int TextColorGray = 0x7f080002;
	public static final int ToastBgColor = 0x7f080003;
	public static final int btnColor = 0x7f080004;
	public static final int textColorforItemTitle = 0x7f080005;
	public static final int secondbtntextColor = 0x7f080006;
	public static final int textColorforCheckBox = 0x7f080007;
	public static final int bgColor = 0x7f080008;
	public static final int downLoadTextNomal = 0x7f080009;
	public static final int downLoadTextPressed = 0x7f08000a;
	public static final int downLoadBackNomal = 0x7f08000b;
	public static final int downLoadBackFocus = 0x7f08000c;
	public static final int downLoadBackPressed = 0x7f08000d;
	public static final int dialog_tiltle_blue = 0x7f08000e;
	public static final int main_text_color_normal = 0x7f08000f;
	public static final int main_text_color_selected = 0x7f080010;
	public static final int dialog_bg = 0x7f080011;
	public static final int green = 0x7f080012;
	public static final int green_pressed = 0x7f080013;
	public static final int gray = 0x7f080014;
	public static final int page_now_indicator = 0x7f080015;
	public static final int main_text_color = 0x7f080016;
}
