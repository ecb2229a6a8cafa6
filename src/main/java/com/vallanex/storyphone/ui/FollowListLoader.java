/*
 * Supplies the follow list's pages and adapters to the shared ListLoader. loadPage fetches a page
 * of followed users through UserManager for the fragment's current tabType, and createAdapter
 * wraps the loaded items in an AttentionAdapter.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.FragmentActivity;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.AttentionAdapter;
import com.vallanex.storyphone.model.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import panda.android.libs.ListLoader;
import panda.android.libs.PositionAwareAdapter;

public class FollowListLoader extends ListLoader {
    final FollowFragment followFragment;

    public FollowListLoader(FollowFragment followFragment, FragmentActivity activity, PullToRefreshListView listView) {
        // The fourth argument is passed as null.
        super(followFragment, activity, listView, null);
        this.followFragment = followFragment;
    }

    public UserInfo[] loadUsers(Integer start, Integer count) {
        // The fragment's activity and tab are read on each call rather than taken from the
        // activity given to the constructor; start and count select the page.
        return UserManager.getAttentionList(followFragment.getActivity(),
                followFragment.tabType, start, count);
    }

    public AttentionAdapter updateList(ArrayList copy) {
        return new AttentionAdapter(followFragment.getActivity(), copy);
    }

    @Override
    public PositionAwareAdapter createAdapter(ArrayList copy) {
        return updateList(copy);
    }

    @Override
    public Object[] loadPage(Integer start, Integer count) {
        return loadUsers(start, count);
    }
}
