package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Stand-in for the pull-to-refresh library's view: wraps a list; a drag down while the list shows
 * its first row, or up while it shows its last, calls the listener once until onRefreshComplete() ends
 * the refresh.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {
	/** Which pulls start a refresh. */
	public enum Mode {
		PULL_FROM_START, BOTH
	}

	/** Told of a pull down at the top and of a pull up at the end. */
	public interface OnRefreshListener2 {
		void onPullDownToRefresh(PullToRefreshBase refreshView);

		void onPullUpToRefresh(PullToRefreshBase refreshView);
	}

	private static final int PULL_DISTANCE = 50;

	private final T refreshableView;
	private OnRefreshListener2 listener;
	/**
	 * BOTH by default in this stub; the library defaults to PULL_FROM_START.
	 */
	private Mode mode = Mode.BOTH;
	private boolean refreshing;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context);
		addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context);

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener2 listener) {
		this.listener = listener;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	/** Ends the refresh, so the next pull starts another. */
	public void onRefreshComplete() {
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
				listener.onPullDownToRefresh(this);
			} else if (distance < -PULL_DISTANCE && mode == Mode.BOTH
					&& refreshableView.getLastVisiblePosition() >= count - 1) {
				refreshing = true;
				listener.onPullUpToRefresh(this);
			}
		}
		return super.dispatchTouchEvent(event);
	}
}
