/*
 * Runs commands for a PullToRefreshListFragment on the handler's thread. Message 0 reports that
 * all data is loaded, and message 1 clears the list and loads from the first page.
 */
package panda.android.libs;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullListHandler extends Handler {
	final PullToRefreshListFragment fragment;

	PullListHandler(PullToRefreshListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);

		if (message.what == 0) {
			UiUtils.showToast(fragment.getActivity(), "所有数据都已完成");
			fragment.pullToRefreshView.onRefreshComplete();
			// Allowing only pull-down blocks further pull-up until a reload restores BOTH. It then
			// scrolls near the end: with 45 rows it selects row 40.
			fragment.pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			((ListView) fragment.pullToRefreshView.getRefreshableView()).setSelection(fragment.dataList.size() - 1 - 4);

		} else if (1 == message.what) {
			// Resets paging before onListReady, so the next load starts at offset 0 with an empty
			// list.
			fragment.offset = 0;
			fragment.resetList();
			fragment.noMoreData = false;
			fragment.onListReady();
			fragment.pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}
}
