/*
 * Connects the home story list to the shared ListLoader. loadPage fetches a page of stories with
 * their user info through UserManager, and createAdapter wraps the loaded items in a StoryAdapter.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.StoryAdapter;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import panda.android.libs.ListLoader;
import panda.android.libs.PositionAwareAdapter;

public class StoryListLoader extends ListLoader {
    final HomeFragment homeFragment;

    public StoryListLoader(HomeFragment homeFragment, Context context, PullToRefreshListView listView) {
        // Uses the three-argument ListLoader constructor, unlike the follow and gold loaders.
        super(homeFragment, context, listView);
        this.homeFragment = homeFragment;
    }

    public StoryAdapter updateList(ArrayList copy) {
        return new StoryAdapter(homeFragment.getActivity(), copy);
    }

    public StoryInfoAndUserInfos[] loadStories(Integer start, Integer count) {
        // start and count are passed through to select the page, and the fragment's activity is
        // read on each call.
        return UserManager.getStoryInfoList(homeFragment.getActivity(), start, count);
    }

    @Override
    public PositionAwareAdapter createAdapter(ArrayList copy) {
        return updateList(copy);
    }

    @Override
    public Object[] loadPage(Integer start, Integer count) {
        return loadStories(start, count);
    }

}
