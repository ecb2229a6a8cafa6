/*
 * Holds the paging state shared by the list's loader, handler and refresh listener: the next
 * offset, a fixed page size of 20, whether paging has ended, the accumulated dataList and the
 * adapter.
 */
package panda.android.libs;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public abstract class PullToRefreshListFragment extends ListFragment {

	public static final String TAG2 = PullToRefreshListFragment.class.getSimpleName();

	Integer offset = 0;
	final Integer pageSize = 20;
	public boolean noMoreData = false;
	public PullToRefreshBase pullToRefreshView;
	PositionAwareAdapter adapter = null;
	/**
	 * The Handler is created with the fragment, so it uses the Looper of the thread that builds
	 * the fragment.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PullListHandler(this);

	/**
	 * The data list which the Adapter bind.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList dataList = new ArrayList();

	PullToRefreshBase.OnRefreshListener2 refreshListener = new PullRefreshListener(this);

	/**
	 * Returns to the first page without reloading; onListReady must be called to fetch again.
	 */
	public void resetList() {
		clearList();
		offset = 0;
		noMoreData = false;
		adapter = null;
	}

	public void clearList() {
		if (adapter != null) {
			Logger.d(TAG2, "clearList");
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
	}

}
