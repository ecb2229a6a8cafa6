/*
 * Reacts to swipe events on a PullToRefreshSwipeListFragment's SwipeListView by logging them and
 * closing open rows.
 */
package panda.android.libs;

import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;

class SwipeListListener extends BaseSwipeListViewListener {

	final PullToRefreshSwipeListFragment fragment;

	SwipeListListener(PullToRefreshSwipeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOpened(int position, boolean toRight) {
		super.onOpened(position, toRight);
		Logger.d(PullToRefreshSwipeListFragment.TAG, String.format("onOpened %d - toRight", position) + toRight);
	}

	@Override
	public void onStartOpen(int position, int action, boolean right) {
		Logger.d(PullToRefreshSwipeListFragment.TAG, String.format("onStartOpen %d - action %d", position, action));
		// Closing open rows as another starts to open means an earlier open row shuts when a new
		// one opens.
		fragment.swipeListView.closeOpenedItems();
	}

	@Override
	public void onListChanged() {
		Logger.d(PullToRefreshSwipeListFragment.TAG, "onListChanged");
		// After the list data changes, rows opened before the change are closed.
		fragment.swipeListView.closeOpenedItems();
	}
}
