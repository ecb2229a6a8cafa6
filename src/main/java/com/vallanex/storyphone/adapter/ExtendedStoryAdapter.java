/*
 * Shows stories as StoryAdapter does, but hides the story_menu and story_action views of every row
 * after StoryAdapter has bound it.
 */
package com.vallanex.storyphone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.ui.StoryItemView;

import java.util.ArrayList;

public class ExtendedStoryAdapter extends StoryAdapter {
	public ExtendedStoryAdapter(Context context, ArrayList storyInfos) {
		super(context, storyInfos);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((StoryItemView) view).hideViewById(R.id.story_menu);
		((StoryItemView) view).hideViewById(R.id.story_action);
		return view;
	}
}
