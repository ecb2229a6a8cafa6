package com.a.a;

/**
 * Stand-in for the swipe list view's listener: a(position, toRight) when a row opened,
 * a(position, action, right) when a row starts to open, a() when the list changed.
 */
public interface f {
	void a(int position, boolean toRight);

	void a(int position, int action, boolean right);

	void a();
}
