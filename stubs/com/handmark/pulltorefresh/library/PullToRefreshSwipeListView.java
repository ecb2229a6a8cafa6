package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.a.a.d;

/**
 * Stand-in for the pull-to-refresh wrapper of the swipe list view.
 */
public class PullToRefreshSwipeListView extends e<d> {
	public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected d createRefreshableView(Context context) {
		return new d(context);
	}
}
