package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.fortysevendeg.swipelistview.SwipeListView;

/**
 * Stand-in for the pull-to-refresh wrapper of the swipe list view.
 */
public class PullToRefreshSwipeListView extends PullToRefreshBase<SwipeListView> {
	public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected SwipeListView createRefreshableView(Context context) {
		return new SwipeListView(context);
	}
}
