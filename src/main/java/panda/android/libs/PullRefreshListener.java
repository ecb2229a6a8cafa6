/*
 * Turns pull gestures on the list into paging actions for a PullToRefreshListFragment.
 */
package panda.android.libs;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final PullToRefreshListFragment fragment;

	PullRefreshListener(PullToRefreshListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		Logger.d(PullToRefreshListFragment.TAG2, "onPullDownToRefresh");
		// Keeps the view that fired, so the handler and loader can end its refresh.
		fragment.pullToRefreshView = refreshView;
		// A reload goes through the handler as message 1 instead of running here.
		fragment.handler.sendEmptyMessage(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		Logger.d(PullToRefreshListFragment.TAG2, "onPullUpToRefresh");
		fragment.pullToRefreshView = refreshView;

		// Pull-up loads the next page while more data exists; otherwise message 0 shows the
		// finished toast.
		if (!fragment.noMoreData) {
			fragment.onListReady();
		} else {
			fragment.handler.sendEmptyMessage(0);
		}
	}

}
