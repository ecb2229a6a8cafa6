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

/**
 * Pages the stories of personHomeFragment.userInfo into the pull-to-refresh list.
 */
public class PersonHomeStoryLoader extends ListLoader {
	PersonHomeFragment personHomeFragment;

	public PersonHomeStoryLoader(PersonHomeFragment fragment, Context context,
			PullToRefreshListView infoList1) {
		super(fragment, context, infoList1);
		personHomeFragment = fragment;
	}

	@Override
    public PositionAwareAdapter createAdapter(ArrayList list) {
        return updateList((ArrayList<StoryInfoAndUserInfos>) list);
    }
    
    @Override
    public Object[] loadPage(Integer page, Integer pageSize) {
        return loadStories(page, pageSize);
    }
    
    public StoryAdapter updateList(ArrayList<StoryInfoAndUserInfos> result) {
        StoryAdapter adapter = new ExtendedStoryAdapter(personHomeFragment.getActivity(), result);
        return adapter;
    }

    /**
     * userInfo is read on every page load, so each page uses the fragment's current value.
     */
    public StoryInfoAndUserInfos[] loadStories(Integer page, Integer pageSize) {
    	return UserManager.getStoryListOfUser(personHomeFragment.getActivity(),
    			personHomeFragment.userInfo, page, pageSize);
    }
}
