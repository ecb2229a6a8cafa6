/*
 * Shows a list of users, each row with a nickname, user details bound by UserInfoView, and a
 * follow button whose text and background follow the user's attentioned state. Tapping a row opens
 * that user's home page. Tapping the button starts an AttentionTask for the row's user, which
 * later redraws the same button through getAttentionBackground.
 */
package com.vallanex.storyphone.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.UserInfo;
import com.vallanex.storyphone.ui.MainFragment;
import com.vallanex.storyphone.ui.PersonHomeFragment;
import com.vallanex.storyphone.ui.UserInfoView;

import java.util.List;

import panda.android.libs.PositionAwareAdapter;
import panda.android.libs.ViewUtils;

public class AttentionAdapter extends PositionAwareAdapter implements View.OnClickListener {
	public static final String TAG = AttentionAdapter.class.getSimpleName();

	/**
	 * Rows come from the friend_item layout, and the name view is the text field handed to the
	 * parent adapter.
	 */
	public AttentionAdapter(Context context, List list) {
		super(context, R.layout.friend_item, R.id.name, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		UserInfo userInfo = (UserInfo) getItem(position);
		((TextView) ViewUtils.findView(view, R.id.name)).setText(userInfo.getNickname());
		UserInfoView.bind(view, userInfo);

		// The listener is set on every bind, and this one adapter serves every row's button;
		// onClick finds the row again from the button's tag.
		Button attention = (Button) ViewUtils.findView(view, R.id.attention);
		attention.setOnClickListener(this);
		attention.setText(userInfo.getAttentionedInfo());
		attention.setBackgroundResource(getAttentionBackground(userInfo.getAttentioned()));

		return view;
	}

	/**
	 * Returns attention_bg_a for state 0 and attention_bg_b for any other value, so 1 and 2 look
	 * the same; a null state throws on unboxing.
	 */
	int getAttentionBackground(Integer attentionedState) {
		return attentionedState.intValue() == 0 ? R.drawable.attention_bg_a : R.drawable.attention_bg_b;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The context must be a FragmentActivity for this cast, and the item is looked up by the
		// id argument, not by position.
		MainFragment.showFragment((FragmentActivity) getContext(), PersonHomeFragment.newInstance((UserInfo) getItem((int) id)));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.attention:
				// The button's tag is expected to hold its row view, which the parent adapter maps
				// back to a list position.
				int position = getItemPosition((View) view.getTag());
				UserInfo info = (UserInfo) getItem(position);
				new AttentionTask(this, info, view).execute();
				break;

			default:
				break;
		}
	}

}
