package panda.android.libs;

import android.widget.AbsListView;

/**
 * On every scroll state change this calls closeOpenedItems() on the fragment's swipe list view; onScroll does
 * nothing.
 */
class FragmentScrollListener implements AbsListView.OnScrollListener {
    final PullToRefreshSwipeListFragment fragment;

    FragmentScrollListener(PullToRefreshSwipeListFragment paramFragment) {
        this.fragment = paramFragment;
    }

    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
    }

    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
        this.fragment.swipeListView.closeOpenedItems();
    }
}
