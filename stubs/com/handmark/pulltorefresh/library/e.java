package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Stand-in for the pull-to-refresh library's view: wraps a list; a drag down while the list shows
 * its first row, or up while it shows its last, calls the listener once until k() ends the refresh.
 */
public abstract class e<T extends AbsListView> extends LinearLayout {
	private static final int PULL_DISTANCE = 50;

	private final T refreshableView;
	private m listener;
	private i mode = i.BOTH;
	private boolean refreshing;
	private float downY;

	public e(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context);
		addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context);

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(m listener) {
		this.listener = listener;
	}

	public void setMode(i mode) {
		this.mode = mode;
	}

	/** Ends the refresh, so the next pull starts another. */
	public void k() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && listener != null && !refreshing) {
			float distance = event.getY() - downY;
			int count = refreshableView.getCount();
			if (distance > PULL_DISTANCE && refreshableView.getFirstVisiblePosition() == 0) {
				refreshing = true;
				listener.a(this);
			} else if (distance < -PULL_DISTANCE && mode == i.BOTH
					&& refreshableView.getLastVisiblePosition() >= count - 1) {
				refreshing = true;
				listener.b(this);
			}
		}
		return super.dispatchTouchEvent(event);
	}
}
