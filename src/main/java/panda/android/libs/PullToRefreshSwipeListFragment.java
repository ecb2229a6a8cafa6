/*
 * Swipe-list version of the pull-to-refresh paging fragment, driven by SwipeListHandler and
 * SwipeRefreshListener. It keeps the same state: offset, page size 20, end flag, dataList and
 * adapter. It adds row insertion at the top and a reload that resets state and calls onListReady.
 * It also sets up the SwipeListView's swipe behavior and listeners once.
 */
package panda.android.libs;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.AbsListView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.fortysevendeg.swipelistview.SwipeListViewListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public abstract class PullToRefreshSwipeListFragment extends ListFragment {

	static final String TAG = PullToRefreshSwipeListFragment.class.getSimpleName();

	Integer offset = 0;
	final Integer pageSize = 20;
	public boolean noMoreData = false;
	public PullToRefreshBase pullToRefreshView;
	SwipeListView swipeListView;
	PositionAwareAdapter adapter = null;
	@SuppressLint("HandlerLeak")
	Handler handler = new SwipeListHandler(this);

	/**
	 * The data list which the Adapter bind.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList dataList = new ArrayList();

	PullToRefreshBase.OnRefreshListener2 refreshListener = new SwipeRefreshListener(this);

	public SwipeListViewListener swipeListener = new SwipeListListener(this);

	private AbsListView.OnScrollListener scrollListener = new FragmentScrollListener(this);

	private boolean swipeInitialized = false;

	/**
	 * Ignored until an adapter exists; the item goes to position 0 of the adapter, and offset is
	 * unchanged.
	 */
	public void insertItem(Object object) {
		if (adapter != null) {
			Logger.d(TAG, "data = " + object.toString());
			adapter.insert(object, 0);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Unlike the handler's message 1, this leaves the pull view's mode as it is.
	 */
	public void reloadList() {
		resetState();
		onListReady();
	}

	public void resetState() {
		clearList();
		offset = 0;
		noMoreData = false;
		// With the adapter dropped, insertItem does nothing until a new adapter is set.
		adapter = null;
	}

	public void clearList() {
		if (adapter != null) {
			Logger.d(TAG, "clearList");
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Configures the swipe list view; runs only once.
	 */
	public void initSwipe(boolean isLeftRight, int offsetDp) {
		// The flag makes repeat calls do nothing, so later arguments are ignored; swipeListView
		// must be set before the first call.
		if (!swipeInitialized) {
			if (isLeftRight) {
				// isLeftRight picks swipe mode 3, otherwise 0, and both swipe actions are set to
				// 0.
				swipeListView.setSwipeMode(3);
			} else {
				swipeListView.setSwipeMode(0);
			}
			swipeListView.setSwipeActionLeft(0);
			swipeListView.setSwipeActionRight(0);

			DisplayMetrics screenSize = ScreenUtils.getDisplayMetrics(getActivity());
			// The left offset is the screen width minus offsetDp in pixels: if dpToPx gives 180 on
			// a 1080-pixel-wide screen, the offset is 900.
			swipeListView.setOffsetLeft(screenSize.widthPixels - ScreenUtils.dpToPx(getActivity(), offsetDp));
			swipeListView.setOffsetRight(0f);
			// Animations take no time, rows also open on long press, and open rows close when the
			// list scrolls.
			swipeListView.setAnimationTime(0);
			swipeListView.setSwipeOpenOnLongPress(true);
			swipeListView.setSwipeCloseAllItemsWhenMoveList(true);
			// Swipe events go to swipeListener, which closes open rows.
			swipeListView.setSwipeListViewListener(swipeListener);

			swipeListView.setOnScrollListener(scrollListener);

			swipeInitialized = true;
		}
	}
}
