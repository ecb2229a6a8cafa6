/*
 * Lists users with name, author details and a follow toggle button. getView fills each row and
 * routes button clicks to onClick, which finds the row's user and starts FolloworUnfollowTask.
 * That task calls PageDateController.sendAttention in the background and, on return code 0, flips
 * the user's attentioned flag and restyles the same button. Tapping a row opens that user's
 * PersonHomeFragment through MainFragment.switchFragment.
 */
package com.vallanex.storyphone.control.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.control.DialogAsyncTask;
import com.vallanex.storyphone.control.PageDateController;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.UserInfo;
import com.vallanex.storyphone.ui.StoryAuthorBriefIinfoView;
import com.vallanex.storyphone.ui.fragment.MainFragment;
import com.vallanex.storyphone.ui.fragment.PersonHomeFragment;

import java.util.List;

import panda.android.libs.base.control.adapter.BaseAdapter;
import panda.android.libs.util.DevUtil;
import panda.android.libs.util.Log;
import panda.android.libs.util.ViewHolder;

public class UserInfoResBeAttentionAdapter extends BaseAdapter implements View.OnClickListener {

	public static final String TAG = UserInfoResBeAttentionAdapter.class.getSimpleName();

	public UserInfoResBeAttentionAdapter(Context context, List users) {
		super(context, 2130903098, R.id.text_name_attention, users);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View root = super.getView(position, convertView, parent);
		UserInfo userInfo = (UserInfo) getItem(position);
		TextView nameView = (TextView) ViewHolder.get(root, R.id.text_name_attention);
		nameView.setText(userInfo.getNickname());
		StoryAuthorBriefIinfoView.bindAuthorInfo(root, userInfo);
		Button attentionButton = (Button) ViewHolder.get(root, R.id.btn_att_story_user);
		attentionButton.setOnClickListener(this);
		// Button text and background both follow the attentioned flag, and the task updates them
		// the same way after a toggle.
		attentionButton.setText(userInfo.getAttentionedInfo());
		attentionButton.setBackgroundResource(getAttentionBackground(userInfo.getAttentioned()));
		return root;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row id is used as the list index, and the context must be a FragmentActivity for the
		// switch.
		UserInfo userInfo = (UserInfo) getItem((int) id);
		PersonHomeFragment personHome = PersonHomeFragment
				.newInstance(userInfo);
		MainFragment.switchFragment((FragmentActivity) getContext(),
				personHome);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_att_story_user:
			// The button's tag is expected to hold its row view, which ViewHolder maps back to the
			// row position.
			View row = (View) v.getTag();
			Integer position = (Integer) ViewHolder.getPosition(row);
			UserInfo user = (UserInfo) getItem(position);
			FolloworUnfollowTask task = new FolloworUnfollowTask(this, user, v);
			task.execute();
			break;
		}
	}
	
	class FolloworUnfollowTask extends DialogAsyncTask {

		private UserInfo user;
		private TextView button;

		public FolloworUnfollowTask(UserInfoResBeAttentionAdapter adapter, UserInfo userInfo,
				View button) {
			super(adapter.getContext(), "", true);
			user = userInfo;
			this.button = (TextView) button;
		}

		@Override
		protected Object doInBackgroundSafely(Object[] params) {
			return PageDateController.sendAttention(
					context, user, null);
		}

		@Override
		protected void onPostExecuteSafely(Object result, Exception e) {
			// A null result skips all updates; a nonzero return code shows the returned
			// description instead of toggling.
			NetResultInfo nriInfo = (NetResultInfo) result;
			super.onPostExecuteSafely(result, e);
			Log.d(TAG, "onPostExecuteSafely, result = " + result);
			if (nriInfo != null) {
				if (nriInfo.getReturnCode() == 0) {
					// Only 1 and 0 are flipped; any other value is left as is, though the button
					// is still refreshed.
					if (user.getAttentioned() == 1) {
						user.setAttentioned(0);
					} else if (user.getAttentioned() == 0) {
						user.setAttentioned(1);
					}
					button.setText(user.getAttentionedInfo());
					button.setBackgroundResource(getAttentionBackground(user.getAttentioned()));
				} else {
					DevUtil.showInfo(context, nriInfo.getReturnDesc());
				}
			}
		}

	}
	
	/**
	 * A value of 0 picks the first background, and any other value, including 1, picks the second.
	 */
	private static int getAttentionBackground(Integer attentioned) {
		return attentioned == 0 ? 2130837641
				: 2130837642;
	}

}
