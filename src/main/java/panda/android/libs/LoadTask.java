package panda.android.libs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import java.util.ArrayList;

/**
 * Each run fetches one page starting at fragment.offset with fragment.pageSize items and appends
 * it to fragment.dataList.
 */
public abstract class LoadTask<Item, Adapter extends PositionAwareAdapter> extends ContextSafeTask {
    final PullToRefreshSwipeListFragment fragment;

    protected Object doInBackgroundSafely(Object... params) {
        return loadItems();
    }

    protected void onPostExecuteSafely(Object result, Exception e) {
        // The background result must be an Object[] or null, or this cast throws.
        handleResult((Object[]) result, e);
    }

    public abstract PositionAwareAdapter createAdapter(ArrayList<Item> paramArrayList);

    public abstract Object[] fetchItems(Integer paramInteger1, Integer paramInteger2);

    public LoadTask(PullToRefreshSwipeListFragment fragment2, Context context, PullToRefreshSwipeListView pullRefreshView) {
        super(context);
        this.fragment = fragment2;
        pullRefreshView.setOnRefreshListener(fragment2.refreshListener);
        // The refreshable view must be a SwipeListView, or this cast throws ClassCastException.
        this.fragment.swipeListView = (SwipeListView) pullRefreshView.getRefreshableView();
        this.fragment.initSwipe(Boolean.valueOf(true), Integer.valueOf(70));
    }

    public LoadTask(PullToRefreshSwipeListFragment fragment2, Context context, PullToRefreshSwipeListView pullRefreshView, Drawable paramDrawable) {
        this(fragment2, context, pullRefreshView);
        this.fragment.swipeListView.setDivider(paramDrawable);
    }

    protected Object[] loadItems(Void... params) {
        Logger.d(PullToRefreshSwipeListFragment.TAG, "doInBackgroundSafely");
        return fetchItems(this.fragment.offset, this.fragment.pageSize);
    }

    protected void handleResult(Object[] paramArrayOfObject, Exception e) {
        Logger.d(PullToRefreshSwipeListFragment.TAG, "onPostExecuteSafely");
        super.onPostExecuteSafely(paramArrayOfObject, e);
        if (this.fragment.pullToRefreshView != null) {
            this.fragment.pullToRefreshView.onRefreshComplete();
        }
        // A null result leaves dataList, offset and noMoreData unchanged.
        if (paramArrayOfObject != null) {
            // Any page shorter than pageSize, including an empty one, ends paging. A full page
            // does not, so one more fetch runs after the last full page.
            if (paramArrayOfObject.length < this.fragment.pageSize) {
                this.fragment.noMoreData = true;
            }
            for (Object localObj : paramArrayOfObject) {
                this.fragment.dataList.add(localObj);
            }
            Logger.d(PullToRefreshSwipeListFragment.TAG, "mResList.size() = " + this.fragment.dataList.size());
            updateAdapter(this.fragment.dataList);
            // This uses offset before it advances. With offset 20 and 10 new items, row 16 is
            // selected and offset then becomes 30.
            this.fragment.swipeListView.setSelection(this.fragment.offset - 4);
            this.fragment.offset += paramArrayOfObject.length;
        }
    }

    private void updateAdapter(ArrayList paramArrayList) {
        this.fragment.adapter = null;
        if (this.fragment.adapter != null) {
            for (Object object : paramArrayList) {
                this.fragment.adapter.add(object);
            }
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            this.fragment.adapter = createAdapter(paramArrayList);
            this.fragment.swipeListView.setAdapter(this.fragment.adapter);
        }
        // The adapter also serves as the item click listener.
        this.fragment.swipeListView.setOnItemClickListener(this.fragment.adapter);
    }
}
