package panda.android.libs;

import android.widget.AbsListView;

/**
 * On every scroll state change this calls closeOpenedItems() on the fragment's swipe list view; onScroll does
 * nothing.
 */
class FragmentScrollListener implements AbsListView.OnScrollListener {
    final PullToRefreshSwipeListFragment fragment;

    FragmentScrollListener(PullToRefreshSwipeListFragment fragment) {
        this.fragment = fragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.fragment.swipeListView.closeOpenedItems();
    }
}
