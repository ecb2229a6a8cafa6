/*
 * Background page loader for a PullToRefreshListFragment, and all paging state lives in that
 * fragment. It reads the fragment's offset and pageSize and calls loadPage off the main thread. It
 * then appends the rows to dataList, rebinds the list and advances offset. Both constructors hook
 * the fragment's refresh listener onto the pull view.
 */
package panda.android.libs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public abstract class ListLoader<Item, Adapter extends PositionAwareAdapter> extends ContextSafeTask {

	private ListView listView;
	final PullToRefreshListFragment fragment;

	public ListLoader(PullToRefreshListFragment fragment, Context context, PullToRefreshListView pullToRefreshView) {
		super(context);
		this.fragment = fragment;

		// Pull gestures go to the fragment's listener, which decides whether to reload or fetch
		// the next page.
		pullToRefreshView.setOnRefreshListener(fragment.refreshListener);
		this.listView = pullToRefreshView.getRefreshableView();
	}

	public ListLoader(PullToRefreshListFragment fragment, Context context, PullToRefreshListView pullToRefreshView, Drawable divider) {
		super(context);
		this.fragment = fragment;

		pullToRefreshView.setOnRefreshListener(fragment.refreshListener);
		this.listView = pullToRefreshView.getRefreshableView();
		this.listView.setDivider(divider);
	}

	public abstract Object[] loadPage(Integer offset, Integer pageSize);

	public abstract PositionAwareAdapter createAdapter(ArrayList<Item> dataList);

	@Override
	protected Object doInBackgroundSafely(Object... params) {
		return fetchData();
	}

	protected Object[] fetchData(Void... params) {
		return loadPage(fragment.offset, fragment.pageSize);
	}

	@Override
	protected void onPostExecuteSafely(Object result, Exception exception) {
		onDataLoaded((Object[]) result, exception);
	}

	@SuppressWarnings("unchecked")
	protected void onDataLoaded(Object[] results, Exception exception) {
		// Runs the base error toast. When results is null, the only other step is ending the
		// refresh animation.
		super.onPostExecuteSafely(results, exception);
		if (fragment.pullToRefreshView != null) {
			fragment.pullToRefreshView.onRefreshComplete();
		}
		if (results != null) {
			// A short page ends paging. With pageSize 20, a page of 7 rows sets noMoreData, so the
			// next pull-up shows the finished toast instead of loading.
			if (results.length < fragment.pageSize) {
				fragment.noMoreData = true;
			}
			for (Object object : results) {
				fragment.dataList.add(object);
			}
			Logger.d(PullToRefreshListFragment.TAG2, "mResList.size() = " + fragment.dataList.size());
			updateList(fragment.dataList);
			// Scrolls to four rows above the first new row. At offset 20 this selects row 16, and
			// a full page then moves offset to 40.
			listView.setSelection(fragment.offset - 4);
			fragment.offset += results.length;
		}
	}

	@SuppressWarnings("unchecked")
	private void updateList(ArrayList results) {
		fragment.adapter = null;
		if (fragment.adapter != null) {
			for (Object song : results) {
				fragment.adapter.add(song);
			}
			fragment.adapter.notifyDataSetChanged();
		} else {
			// A new adapter is built from the whole dataList. It also handles item clicks, so it
			// becomes the list's click listener as well.
			fragment.adapter = createAdapter(results);
			listView.setAdapter(fragment.adapter);
		}
		listView.setOnItemClickListener(fragment.adapter);
	}

}
