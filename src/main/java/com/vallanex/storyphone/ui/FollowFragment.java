/*
 * Pull-to-refresh list page of follow relations: newInstance picks the title from the tab type,
 * and onListReady starts FollowListLoader on the page's mylist view.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.Fragment;

import com.vallanex.storyphone.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import panda.android.libs.TitlePullToRefreshListFragment;

/**
 * List fragment for pull-to-refresh.
 */
public class FollowFragment extends TitlePullToRefreshListFragment {
  int tabType;

  public static Fragment newInstance(int tab) {
    FollowFragment fragment = new FollowFragment();
    fragment.tabType = tab;
    // Tab type 1 gets the "关注" (following) title; any other value, including the 2 that
    // MoreFragment passes, gets "粉丝" (fans).
    return fragment.tabType == 1 ? withTitle("关注", fragment) : withTitle("粉丝", fragment);
  }

  @Override
  public void onListReady() {
    new FollowListLoader(this, getActivity(), (PullToRefreshListView) getView().findViewById(R.id.mylist)).execute();
  }

}
