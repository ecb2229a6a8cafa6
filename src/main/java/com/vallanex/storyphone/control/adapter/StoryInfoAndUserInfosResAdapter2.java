/*
 * Shows a user's own stories as a timeline. Each row holds the time, the story text, comment and
 * praise counts, a count of contacts made, and edit, remove and contacts buttons. Whether
 * DateView.updateVisibility reports a header for a row, given its time and the previous row's,
 * also decides whether the row's comment container is shown. The story text and comment button
 * open the comment page, and the contacts button opens the contact list for that story. Edit and
 * remove ask for confirmation, then DeleteResTask sends the story through PageDateController and
 * drops it from the list on a zero return code.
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
import com.vallanex.storyphone.model.StoryInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.ui.ConfirmDialog;
import com.vallanex.storyphone.ui.DateView;
import com.vallanex.storyphone.ui.fragment.CommentFragment;
import com.vallanex.storyphone.ui.fragment.MainFragment;
import com.vallanex.storyphone.ui.fragment.StoryContactListFragment;

import java.util.ArrayList;

import panda.android.libs.base.control.adapter.BaseAdapter;
import panda.android.libs.util.DevUtil;
import panda.android.libs.util.Log;
import panda.android.libs.util.TimeUtil;
import panda.android.libs.util.ViewHolder;

public class StoryInfoAndUserInfosResAdapter2 extends BaseAdapter implements View.OnClickListener { // List<StoryInfoAndUserInfos>

	// ~ Static fields/initializers =======================================
	static final String TAG = StoryInfoAndUserInfosResAdapter2.class.getSimpleName();

	// ~ Constructors =====================================================
	public StoryInfoAndUserInfosResAdapter2(Context context, ArrayList<StoryInfoAndUserInfos> list) {
		super(context, R.layout.item_story_contacts, R.id.TV_story, list);
	}

	// ~ Methods ==========================================================
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView tvTime = ViewHolder.get(v, R.id.TV_time);
		TextView tvStory = ViewHolder.get(v, R.id.TV_story);
		// Listeners are set on every bind and capture no position; onClick recovers the entry from
		// the clicked view.
		tvStory.setOnClickListener(this);
		
        Button btnComment = ViewHolder.get(v, R.id.BTN_comment);
        Button btnPraise = ViewHolder.get(v, R.id.BTN_praise);
		
		Button btnContacts = ViewHolder.get(v, R.id.BTN_story_contacts);
		btnContacts.setOnClickListener(this);

		StoryInfoAndUserInfos storyInfoAndUserInfos = (StoryInfoAndUserInfos) getItem(position);
		StoryInfo storyInfo = storyInfoAndUserInfos.getStoryInfo();
		
		// Formats the contact count; for example, 3 becomes "3人联系".
		btnContacts.setText(String.format("%d人联系", storyInfo.getUsedContacts()));

		tvTime.setText(TimeUtil.format(storyInfo.getCreateTime(), "HH:mm"));
		tvStory.setText(storyInfo.getStory());
		
		btnComment.setText("" + storyInfo.getCommentNum());
		btnComment.setOnClickListener(this);
		btnPraise.setText("" + storyInfo.getPraiseNum());
		
        ViewHolder.get(v, R.id.BTN_edit).setOnClickListener(this);
        ViewHolder.get(v, R.id.BTN_remove).setOnClickListener(this);
        
		DateView dvHeader = ViewHolder.get(v, R.id.DV_header);
		// Row 0 has no previous row, so it always fills its time views and shows the comment
		// container; later rows compare their creation time with the previous item's.
		if (position > 0) {
	        StoryInfoAndUserInfos lastInfo = (StoryInfoAndUserInfos) getItem(position - 1);
	        StoryInfo lastStoryInfo = lastInfo.getStoryInfo();
            if (dvHeader.updateVisibility(v, storyInfo.getCreateTime(), lastStoryInfo.getCreateTime())) {
                ViewHolder.get(v, R.id.RL_comment_container).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the container's space, so the row keeps the
                // same height either way.
                ViewHolder.get(v, R.id.RL_comment_container).setVisibility(View.INVISIBLE);
            }
		} else {
		    DateView.fillTimeViews(v, storyInfo.getCreateTime());
            ViewHolder.get(v, R.id.RL_comment_container).setVisibility(View.VISIBLE);
		}
		
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d(TAG, "position = " + position);
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		Log.d(TAG, "v.getTag() = " + tag);
		// Only clicks whose tag is a View are handled; with any other tag nothing happens.
		if (tag instanceof View) {
			StoryInfoAndUserInfos storyInfoAndUserInfo = (StoryInfoAndUserInfos) getItemFromView(v);
		    
		    switch (v.getId()) {
		    case R.id.BTN_edit:
		    // Edit and remove both lead to the same delete confirmation.
		    case R.id.BTN_remove:
		        new ConfirmDialog(getContext(), "提示", "真的要删除这条心语吗？",
		                new DeleteConfirmCallback(this, storyInfoAndUserInfo)).show();
		        break;
		    case R.id.BTN_story_contacts:
                // 切换到contact
                StoryInfo storyInfo = storyInfoAndUserInfo.getStoryInfo();
                StoryContactListFragment scl = StoryContactListFragment.newInstance(storyInfo);
                // The context must be a FragmentActivity for the page switch.
                MainFragment.switchFragment((FragmentActivity)getContext(), scl);
                break;

            case R.id.BTN_comment:
			case R.id.TV_story:
			    // 切换到CommentFragment
			    CommentFragment commentFragment = CommentFragment.newInstance(storyInfoAndUserInfo);
			    MainFragment.switchFragment((FragmentActivity)getContext(), commentFragment);
				break;
			}
		}
	}

	static class DeleteResTask extends DialogAsyncTask {
		private StoryInfoAndUserInfos infos;
		final StoryInfoAndUserInfosResAdapter2 adapter;

		public DeleteResTask(StoryInfoAndUserInfosResAdapter2 adapter, Context context, StoryInfoAndUserInfos infos) {
			super(context, "", true);
			this.adapter = adapter;
			this.infos = infos;
		}

		protected Object doInBackgroundSafely(Object[] params) {
			// Runs in the background; the returned value is read as a NetResultInfo in
			// onPostExecuteSafely.
			return PageDateController.editStory(context, infos.getStoryInfo());
		}

		protected void onPostExecuteSafely(Object result, Exception ex) {
			NetResultInfo res = (NetResultInfo)result;
			// The base class handles the result and any exception before this class reacts to it.
			super.onPostExecuteSafely(res, ex);
			Log.d(StoryInfoAndUserInfosResAdapter2.TAG, "onPostExecuteSafely, result = " + res);
			if (res != null) {
				// Only return code 0 removes the entry and redraws the list. Any non-null result,
				// success or not, shows its description, and a null result shows nothing.
				if (res.getReturnCode() == 0) {
					adapter.remove(infos);
					adapter.notifyDataSetChanged();
				}
				DevUtil.showInfo(context, res.getReturnDesc());
			}
		}
	}

	static class DeleteConfirmCallback implements ConfirmDialog.Callback {
		final StoryInfoAndUserInfosResAdapter2 adapter;
		final StoryInfoAndUserInfos infos;

		DeleteConfirmCallback(StoryInfoAndUserInfosResAdapter2 adapter, StoryInfoAndUserInfos infos) {
			this.adapter = adapter;
			this.infos = infos;
		}

		public final void onCancel() {
		}

		public final void onConfirm() {
			// Each confirmation builds a new task for this entry, and onCancel does nothing.
			new DeleteResTask(adapter, adapter.getContext(), infos).execute();
		}
	}
}
