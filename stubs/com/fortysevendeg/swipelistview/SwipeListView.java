package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Stand-in for the swipe list view: a ListView whose rows open sideways on a long press, by the
 * width the left offset leaves; closeOpenedItems() closes every opened row.
 */
public class SwipeListView extends ListView {
	private int swipeMode;
	private float offsetLeft;
	private boolean openOnLongPress;
	private SwipeListViewListener listener;

	public SwipeListView(Context context) {
		super(context);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (!openOnLongPress || swipeMode == 0) {
					return false;
				}
				if (listener != null) {
					listener.onStartOpen(position, 0, false);
				}
				view.setTranslationX(-(view.getWidth() - offsetLeft));
				if (listener != null) {
					listener.onOpened(position, false);
				}
				return true;
			}
		});
	}

	public void setSwipeMode(int swipeMode) {
		this.swipeMode = swipeMode;
	}

	/**
	 * Empty in this stub, like the other setters that keep nothing; the library applies the chosen
	 * swipe action.
	 */
	public void setSwipeActionLeft(int action) {
	}

	public void setSwipeActionRight(int action) {
	}

	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
	}

	public void setOffsetRight(float offsetRight) {
	}

	public void setAnimationTime(long time) {
	}

	public void setSwipeOpenOnLongPress(boolean openOnLongPress) {
		this.openOnLongPress = openOnLongPress;
	}

	public void setSwipeCloseAllItemsWhenMoveList(boolean close) {
	}

	public void setSwipeListViewListener(SwipeListViewListener listener) {
		this.listener = listener;
	}

	public void closeOpenedItems() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setTranslationX(0);
		}
	}
}
