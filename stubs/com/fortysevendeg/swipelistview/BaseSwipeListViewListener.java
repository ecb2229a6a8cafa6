package com.fortysevendeg.swipelistview;

/**
 * Stand-in for the swipe list view's listener base, doing nothing on each event.
 */
public class BaseSwipeListViewListener implements SwipeListViewListener {
	@Override
	public void onOpened(int position, boolean toRight) {
	}

	@Override
	public void onStartOpen(int position, int action, boolean right) {
	}

	@Override
	public void onListChanged() {
	}
}
