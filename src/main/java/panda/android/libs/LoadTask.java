/*
 * Loads one page of list items in the background and appends it to a
 * PullToRefreshSwipeListFragment, whose fields hold all the shared state: offset, pageSize,
 * dataList, adapter, noMoreData and the list views. Subclasses supply fetchItems for a page and
 * createAdapter for the accumulated list. The constructor wires the fragment's refresh listener
 * and swipe list view. On completion, handleResult ends the refresh indicator, appends the
 * results, installs an adapter, and advances offset by the number of items received.
 */
package panda.android.libs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import java.util.ArrayList;

public abstract class LoadTask<Item, Adapter extends PositionAwareAdapter> extends ContextSafeTask {
    final PullToRefreshSwipeListFragment fragment;

    protected Object doInBackgroundSafely(Object... params) {
        return loadItems();
    }

    protected void onPostExecuteSafely(Object result, Exception e) {
        handleResult((Object[]) result, e);
    }

    public abstract PositionAwareAdapter createAdapter(ArrayList<Item> dataList);

    public abstract Object[] fetchItems(Integer start, Integer count);

    /**
     * The fragment's swipeListView is set here, so it must be built before handleResult or the
     * divider constructor touches it.
     */
    public LoadTask(PullToRefreshSwipeListFragment fragment, Context context, PullToRefreshSwipeListView pullRefreshView) {
        super(context);
        this.fragment = fragment;
        pullRefreshView.setOnRefreshListener(fragment.refreshListener);
        // The refreshable view must be a SwipeListView, or this cast throws ClassCastException.
        this.fragment.swipeListView = (SwipeListView) pullRefreshView.getRefreshableView();
        this.fragment.initSwipe(true, 70);
    }

    public LoadTask(PullToRefreshSwipeListFragment fragment, Context context, PullToRefreshSwipeListView pullRefreshView, Drawable divider) {
        this(fragment, context, pullRefreshView);
        this.fragment.swipeListView.setDivider(divider);
    }

    protected Object[] loadItems(Void... params) {
        Logger.d(PullToRefreshSwipeListFragment.TAG, "doInBackgroundSafely");
        // Requests pageSize items starting at the fragment's current offset. This runs through
        // doInBackgroundSafely, off the UI thread.
        return fetchItems(this.fragment.offset, this.fragment.pageSize);
    }

    protected void handleResult(Object[] results, Exception e) {
        Logger.d(PullToRefreshSwipeListFragment.TAG, "onPostExecuteSafely");
        super.onPostExecuteSafely(results, e);
        // The pull-to-refresh indicator is cleared whether or not results arrived.
        if (this.fragment.pullToRefreshView != null) {
            this.fragment.pullToRefreshView.onRefreshComplete();
        }
        if (results != null) {
            // A short page marks the end of the data: with pageSize 20 and 7 results, noMoreData
            // becomes true and offset later grows by 7.
            if (results.length < this.fragment.pageSize) {
                this.fragment.noMoreData = true;
            }
            for (Object object : results) {
                this.fragment.dataList.add(object);
            }
            Logger.d(PullToRefreshSwipeListFragment.TAG, "mResList.size() = " + this.fragment.dataList.size());
            updateAdapter(this.fragment.dataList);
            // Uses offset before it advances, so with offset 20 the list selects row 16.
            this.fragment.swipeListView.setSelection(this.fragment.offset - 4);
            // Must come after setSelection so that call still sees the previous page's end.
            this.fragment.offset += results.length;
        }
    }

    private void updateAdapter(ArrayList dataList) {
        this.fragment.adapter = null;
        if (this.fragment.adapter != null) {
            for (Object object : dataList) {
                this.fragment.adapter.add(object);
            }
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            this.fragment.adapter = createAdapter(dataList);
            this.fragment.swipeListView.setAdapter(this.fragment.adapter);
        }
        // Set again after each update, because the adapter object may have been replaced.
        this.fragment.swipeListView.setOnItemClickListener(this.fragment.adapter);
    }
}
