package com.vallanex.storyphone;

/**
 * Attribute resource IDs under type 0x01. The low 16 bits are the entry index, so 0x7f01000a is
 * entry 10 and 0x7f01001e is entry 30.
 */
public final class R$attr {
	public static final int swipeAnimationTime = 0x7f010001;
	public static final int swipeOffsetLeft = 0x7f010002;
	public static final int swipeOffsetRight = 0x7f010003;
	/**
	 * This is declared fourth but holds entry 0, the lowest value. Lookups go by value, so
	 * declaration order carries no meaning.
	 */
	public static final int swipeOpenOnLongPress = 0x7f010000;
	public static final int swipeCloseAllItemsWhenMoveList = 0x7f010004;
	public static final int swipeFrontView = 0x7f010005;
	public static final int swipeBackView = 0x7f010006;
	public static final int swipeMode = 0x7f010007;
	public static final int swipeActionLeft = 0x7f010008;
	public static final int swipeActionRight = 0x7f010009;
	public static final int swipeDrawableChecked = 0x7f01000a;
	public static final int swipeDrawableUnchecked = 0x7f01000b;
	public static final int ptrRefreshableViewBackground = 0x7f01000c;
	public static final int ptrHeaderBackground = 0x7f01000d;
	public static final int ptrHeaderTextColor = 0x7f01000e;
	public static final int ptrHeaderSubTextColor = 0x7f01000f;
	public static final int ptrMode = 0x7f010010;
	public static final int ptrShowIndicator = 0x7f010011;
	public static final int ptrDrawable = 0x7f010012;
	public static final int ptrDrawableStart = 0x7f010013;
	public static final int ptrDrawableEnd = 0x7f010014;
	public static final int ptrOverScroll = 0x7f010015;
	public static final int ptrHeaderTextAppearance = 0x7f010016;
	public static final int ptrSubHeaderTextAppearance = 0x7f010017;
	public static final int ptrAnimationStyle = 0x7f010018;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010019;
	public static final int ptrListViewExtrasEnabled = 0x7f01001a;
	public static final int ptrRotateDrawableWhilePulling = 0x7f01001b;
	public static final int ptrAdapterViewBackground = 0x7f01001c;
	public static final int ptrDrawableTop = 0x7f01001d;
	public static final int ptrDrawableBottom = 0x7f01001e;
}
