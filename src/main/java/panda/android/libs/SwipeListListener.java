package panda.android.libs;

class SwipeListListener extends com.a.a.a_2 {

	final PullToRefreshSwipeListFragment fragment;

	SwipeListListener(PullToRefreshSwipeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int position, boolean toRight) {
		// The base handling runs before the log line.
		super.a(position, toRight);
		Logger.d(PullToRefreshSwipeListFragment.TAG, String.format("onOpened %d - toRight", position) + toRight);
	}

	@Override
	public void a(int position, int action, boolean right) {
		Logger.d(PullToRefreshSwipeListFragment.TAG, String.format("onStartOpen %d - action %d", position, action));
		// Starting an open makes the same swipe list call as a list change below.
		fragment.swipeListView.g();
	}

	@Override
	public void a() {
		Logger.d(PullToRefreshSwipeListFragment.TAG, "onListChanged");
		fragment.swipeListView.g();
	}
}
