/*
 * Lists a story's comments with author, text, elapsed time and a floor number counted from 1, so
 * position 0 shows 1. A delete button appears only on the current user's own comments. A tap on it
 * finds the comment by its row and starts a CommentDeleteTask, which reads the story field to
 * build its request and removes the comment from this adapter on success.
 */
package com.vallanex.storyphone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.CommentInfos;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;

import java.util.List;

import panda.android.libs.DateUtils;
import panda.android.libs.PositionAwareAdapter;
import panda.android.libs.ViewUtils;

public class CommentAdapter extends PositionAwareAdapter implements View.OnClickListener {
   	public static final String TAG = CommentAdapter.class.getSimpleName();
   	/**
   	 * The story whose comments are listed; CommentDeleteTask takes the story id from here.
   	 */
   	StoryInfoAndUserInfos story;
   	
	public CommentAdapter(Context context, StoryInfoAndUserInfos story, List list) {
		super(context, R.layout.comment_item, R.id.comment, list);
		this.story = story;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		final CommentInfos comment = (CommentInfos) getItem(position);
		((TextView) ViewUtils.findView(view, R.id.usr_name)).setText(comment.getNickname());
		((TextView) ViewUtils.findView(view, R.id.comment)).setText(comment.getComment());
		((TextView) ViewUtils.findView(view, R.id.floor)).setText(position + 1 + "");
		((TextView) ViewUtils.findView(view, R.id.elapsed_time)).setText(DateUtils.timeAgo(comment.getCreateTime()));
		// The praise button is always hidden in this list.
		Button star = (Button) ViewUtils.findView(view, R.id.comment_praise);
		star.setVisibility(View.GONE);
		Button delete = (Button) ViewUtils.findView(view, R.id.delete);
		// Rows of other users hide delete and get no listener from this bind; the user's own rows
		// get this adapter as listener.
		if (comment.getUserId() == UserManager.getCurrentUser().getUserId()) {
			delete.setOnClickListener(this);
			delete.setVisibility(View.VISIBLE);
		} else {
			delete.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Row taps do nothing.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}
	
	@Override
	public void onClick(View v) {
		// Reads the row from the clicked view's tag before the switch, so any clicked view must
		// carry its row view as tag.
		int position = getItemPosition((View) v.getTag());
		CommentInfos comment = (CommentInfos) getItem(position);
		switch (v.getId()) {
			case R.id.delete:
				new CommentDeleteTask(this, getContext(), comment).execute();
				break;
		}
	}

}
