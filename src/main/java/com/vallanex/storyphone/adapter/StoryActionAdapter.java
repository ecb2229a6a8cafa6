/*
 * Lists the user's own stories with creation time, text, a star bar of used contacts against total
 * contacts, and comment and praise counts. The comment button opens the story's comment page. The
 * delete button starts a StoryDeleteTask, which removes the story from this adapter on success.
 * Both buttons share onClick, which maps the clicked view back to its row.
 */
package com.vallanex.storyphone.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.StoryInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.ui.CommentFragment;
import com.vallanex.storyphone.ui.MainFragment;

import java.util.ArrayList;

import panda.android.libs.DateUtils;
import panda.android.libs.Logger;
import panda.android.libs.PositionAwareAdapter;
import panda.android.libs.ViewUtils;

public class StoryActionAdapter extends PositionAwareAdapter implements View.OnClickListener {
	static final String TAG = StoryActionAdapter.class.getSimpleName();
	
	public StoryActionAdapter(Context context, ArrayList storyInfos) {
		super(context, R.layout.my_story_item, R.id.story_content, storyInfos);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent adapter builds a row only when none is given; a recycled row is rebound below
		// without calling it.
		View view = convertView;
		if (view == null) {
			view = super.getView(position, convertView, parent);
		}
		TextView time = (TextView) ViewUtils.findView(view, R.id.story_time);
		TextView content = (TextView) ViewUtils.findView(view, R.id.story_content);
		RatingBar contactCount = (RatingBar) ViewUtils.findView(view, R.id.rating_bar);
		Button comment = (Button) ViewUtils.findView(view, R.id.comment_count);
		Button praise = (Button) ViewUtils.findView(view, R.id.praise_count);

		StoryInfo info = ((StoryInfoAndUserInfos) getItem(position)).getStoryInfo();
		time.setText(DateUtils.formatMillis(info.getCreateTime(), "HH : mm"));
		content.setText(info.getStory());
		// The star count equals total contacts and the rating fills the used ones, e.g. 5 total
		// and 2 used shows 2 of 5 stars.
		contactCount.setNumStars(info.getTotalContacts());
		contactCount.setRating(info.getUsedContacts().intValue());
		// Counts are joined to "" to pass text, because setText with a plain int would treat it as
		// a string resource id.
		comment.setText("" + info.getCommentNum());
		comment.setOnClickListener(this);
		praise.setText("" + info.getPraiseNum());
		
		Button delete = (Button) ViewUtils.findView(view, R.id.delete);
		delete.setOnClickListener(this);

		return view;
	}

	/**
	 * Row taps are only logged.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
        Logger.d(TAG, "position = " + position);
	}

	@Override
	public void onClick(View v) {
		// The clicked button's tag must hold its row view for this lookup.
		int position = getItemPosition((View) v.getTag());
		StoryInfoAndUserInfos story = (StoryInfoAndUserInfos) getItem(position);
		// Other views fall through with no action.
		switch (v.getId()) {
			case R.id.comment_count:
				MainFragment.showFragment((FragmentActivity) getContext(), CommentFragment.createCommentPage(story));
				break;
				
			case R.id.delete:
				new StoryDeleteTask(this, getContext(), story).execute();
				break;
		}
	}
}
