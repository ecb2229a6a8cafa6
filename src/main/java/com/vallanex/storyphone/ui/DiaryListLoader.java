/*
 * Supplies LoadTask with pages of stories from UserManager.getMyStoryList and shows them through a
 * StoryActionAdapter.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.StoryActionAdapter;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import java.util.ArrayList;

import panda.android.libs.LoadTask;

public class DiaryListLoader extends LoadTask<StoryInfoAndUserInfos, StoryActionAdapter> {
    final DiaryFragment fragment;

    public DiaryListLoader(DiaryFragment fragment, Context ctx,
                           PullToRefreshSwipeListView refreshable) {
        super(fragment, ctx, refreshable);
        this.fragment = fragment;
    }

    @Override
    public StoryActionAdapter createAdapter(ArrayList<StoryInfoAndUserInfos> datas) {
        return new StoryActionAdapter(fragment.getActivity(), datas);
    }

    @Override
    public StoryInfoAndUserInfos[] fetchItems(Integer start, Integer count) {
        return fetchDiaries(start, count);
    }

    public StoryInfoAndUserInfos[] fetchDiaries(Integer start, Integer count) {
        // The activity is read from the fragment on each call, and it is null once the fragment is
        // detached.
        return UserManager.getMyStoryList(fragment.getActivity(), start, count);
    }
}
