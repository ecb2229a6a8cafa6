package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the pull-to-refresh library's listener: a is a pull down at the top, b a pull up at
 * the end.
 */
public interface m {
	void a(e refreshView);

	void b(e refreshView);
}
