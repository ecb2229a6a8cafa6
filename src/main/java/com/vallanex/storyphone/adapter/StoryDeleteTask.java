/*
 * Removes one of the user's stories on a background thread and, on success, drops it from the
 * owning StoryActionAdapter. doInBackgroundSafely calls requestDelete, and onPostExecuteSafely
 * passes the NetResultInfo to handleResult.
 */
package com.vallanex.storyphone.adapter;

import android.content.Context;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;

import panda.android.libs.Logger;
import panda.android.libs.UiUtils;

class StoryDeleteTask extends ProgressDialogTask {
		final StoryActionAdapter outer;
		private StoryInfoAndUserInfos story;

		@Override
		protected Object doInBackgroundSafely(Object... params) {
			return requestDelete();
		}

		@Override
		protected void onPostExecuteSafely(Object result, Exception e) {
			handleResult((NetResultInfo) result, e);
		}
		
		public StoryDeleteTask(StoryActionAdapter outer, Context context, StoryInfoAndUserInfos story) {
			super(context, "", true);
			this.outer = outer;
			this.story = story;
		}

		/**
		 * 删除故事
		 */
		protected NetResultInfo requestDelete(Void... params) {
			// The request goes through UserManager.editStory with the story's StoryInfo.
			NetResultInfo info = UserManager.editStory(getContext(), story.getStoryInfo());
			return info;
		}

		protected void handleResult(NetResultInfo info, Exception e) {
			// Runs the parent's post-execute handling first; with a null result nothing more
			// happens here.
			super.onPostExecuteSafely(info, e);
			Logger.d(StoryActionAdapter.TAG, "onPostExecuteSafely, result = " + info);
			if (info != null) {
				// Only return code 0 removes the row, but the server's description is shown as a
				// toast either way.
				if(info.getReturnCode() == 0) {
					outer.remove(story);
					outer.notifyDataSetChanged();
				}
				UiUtils.showToast(getContext(), info.getReturnDesc());
			}
		}
	}
