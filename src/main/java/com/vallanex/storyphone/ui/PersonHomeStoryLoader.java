/*
 * Paged list loader for one user's stories on a person home page. It overrides ListLoader's hooks:
 * loadPage fetches a page from UserManager for the fragment's userInfo, given a start index and
 * count. createAdapter wraps the gathered list in an ExtendedStoryAdapter.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.ExtendedStoryAdapter;
import com.vallanex.storyphone.adapter.StoryAdapter;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import panda.android.libs.ListLoader;
import panda.android.libs.PositionAwareAdapter;

public class PersonHomeStoryLoader extends ListLoader {
	PersonHomeFragment personHomeFragment;

	public PersonHomeStoryLoader(PersonHomeFragment fragment, Context context,
			PullToRefreshListView pullToRefreshView) {
		super(fragment, context, pullToRefreshView);
		personHomeFragment = fragment;
	}

	/**
	 * The list is taken to hold StoryInfoAndUserInfos items as produced by loadPage; the cast is
	 * unchecked.
	 */
	@Override
    public PositionAwareAdapter createAdapter(ArrayList list) {
        return updateList((ArrayList<StoryInfoAndUserInfos>) list);
    }
    
    @Override
    public Object[] loadPage(Integer start, Integer count) {
        return loadStories(start, count);
    }
    
    public StoryAdapter updateList(ArrayList<StoryInfoAndUserInfos> result) {
        return new ExtendedStoryAdapter(personHomeFragment.getActivity(), result);
    }

    /**
     * The fragment's userInfo is read at each call, so a changed field applies from the next page
     * on.
     */
    public StoryInfoAndUserInfos[] loadStories(Integer start, Integer count) {
    	return UserManager.getStoryListOfUser(personHomeFragment.getActivity(),
    			personHomeFragment.userInfo, start, count);
    }
}
