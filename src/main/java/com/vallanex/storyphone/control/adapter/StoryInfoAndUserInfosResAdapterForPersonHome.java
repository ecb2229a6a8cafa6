/*
 * Reuses StoryInfoAndUserInfosResAdapter2 rows for a person's home page, with three changes per
 * row: the like button starts a PraiseTask, a view looked up by a fixed numeric id is made
 * invisible, and the author head icon loses its click handler. Clicks on any other view fall back
 * to the parent's onClick.
 */
package com.vallanex.storyphone.control.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.control.task.PraiseTask;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;

import java.util.ArrayList;

import panda.android.libs.util.ViewHolder;

public class StoryInfoAndUserInfosResAdapterForPersonHome extends
		StoryInfoAndUserInfosResAdapter2 {

	public StoryInfoAndUserInfosResAdapterForPersonHome(Context context,
			ArrayList mStoryList) {
		super(context, mStoryList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = super.getView(position, convertView, parent);
		Button likeStoryButton = (Button) ViewHolder.get(itemView,
				R.id.btn_like_story);
		likeStoryButton.setOnClickListener(this);
		View attenView = ViewHolder.get(itemView, 2131361822);
		// INVISIBLE keeps the view's space in the layout, so rows keep the same size and
		// alignment.
		attenView.setVisibility(View.INVISIBLE);
		View headView = ViewHolder.get(itemView, R.id.user_head_icon);
		headView.setOnClickListener(null);
		return itemView;
	}

	@Override
	public void onClick(View v) {
		if (R.id.btn_like_story == v.getId()) {
			StoryInfoAndUserInfos storyInfo = (StoryInfoAndUserInfos) getItemByView(v);
			// The story is found from the clicked view, and the button itself is passed to the
			// task as a TextView.
			PraiseTask task = new PraiseTask(getContext(), storyInfo,
					(TextView) v);
			task.execute();
		} else {
			super.onClick(v);
		}
	}

}
