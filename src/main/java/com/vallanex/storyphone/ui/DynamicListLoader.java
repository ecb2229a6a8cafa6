/*
 * Fetches pages of stories from UserManager.getFriendStoryList for a DynamicFragment, and takes a
 * plain PullToRefreshListView rather than the swipe list view the other loaders use.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.StoryAdapter;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import panda.android.libs.ListLoader;

/**
 * Loads friends' stories page by page into a StoryAdapter through ListLoader, whose hooks are
 * createAdapter and loadPage.
 */
public class DynamicListLoader extends ListLoader<StoryInfoAndUserInfos, StoryAdapter> {
    final DynamicFragment fragment;

    public DynamicListLoader(DynamicFragment fragment, Context ctx,
                             PullToRefreshListView refreshable) {
        super(fragment, ctx, refreshable);
        this.fragment = fragment;
    }

    @Override
    public StoryAdapter createAdapter(ArrayList<StoryInfoAndUserInfos> storyInfoAndUserInfos) {
        return new StoryAdapter(fragment.getActivity(), storyInfoAndUserInfos);
    }

    @Override
    public StoryInfoAndUserInfos[] loadPage(Integer start, Integer count) {
        return fetchDynamics(start, count);
    }

    public StoryInfoAndUserInfos[] fetchDynamics(Integer start, Integer count) {
        // Each call uses the fragment's current activity as the request context, which is null if
        // the fragment is detached.
        return UserManager.getFriendStoryList(fragment.getActivity(), start, count);
    }
}
