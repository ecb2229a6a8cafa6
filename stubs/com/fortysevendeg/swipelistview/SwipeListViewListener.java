package com.fortysevendeg.swipelistview;

/**
 * Stand-in for the swipe list view's listener.
 */
public interface SwipeListViewListener {
	void onOpened(int position, boolean toRight);

	void onStartOpen(int position, int action, boolean right);

	void onListChanged();
}
