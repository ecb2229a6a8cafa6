/*
 * Binds each story and its user to a StoryItemView row built from story_info, so the root of that
 * layout must be a StoryItemView for the cast to succeed. New rows come from the parent adapter,
 * and recycled ones are reused as given. Row taps are only logged.
 */
package com.vallanex.storyphone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.ui.StoryItemView;

import java.util.ArrayList;

import panda.android.libs.Logger;
import panda.android.libs.PositionAwareAdapter;

public class StoryAdapter extends PositionAwareAdapter {
	private static final String TAG = StoryAdapter.class.getSimpleName();

	public StoryAdapter(Context context, ArrayList storyInfos) {
		super(context, R.layout.story_info, R.id.story_content, storyInfos);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null)
			view = super.getView(position, convertView, parent);
		else
			view = convertView;
		StoryInfoAndUserInfos storyUser = (StoryInfoAndUserInfos) getItem(position);
		StoryItemView storyItem = (StoryItemView) view;
		// StoryItemView fills the row from the story and user data.
		storyItem.bind(view, storyUser);
		return view;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
        Logger.d(TAG, "position = " + position);
	}
}
