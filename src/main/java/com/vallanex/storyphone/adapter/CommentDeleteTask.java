/*
 * Deletes one comment on a background thread and, on success, removes it from the owning
 * CommentAdapter. doInBackgroundSafely calls requestDelete, and onPostExecuteSafely passes the
 * NetResultInfo to handleResult.
 */
package com.vallanex.storyphone.adapter;

import android.content.Context;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.CommentInfos;
import com.vallanex.storyphone.model.NetResultInfo;

import panda.android.libs.Logger;
import panda.android.libs.UiUtils;

class CommentDeleteTask extends ProgressDialogTask {
		final CommentAdapter outer;
		private CommentInfos comment;

		@Override
		protected Object doInBackgroundSafely(Object... params) {
			return requestDelete();
		}

		@Override
		protected void onPostExecuteSafely(Object result, Exception e) {
			handleResult((NetResultInfo) result, e);
		}
		
		public CommentDeleteTask(CommentAdapter outer, Context context, CommentInfos comment) {
			super(context, "", true);
			this.outer = outer;
			this.comment = comment;
		}

		/**
		 * 删除评论
		 */
		protected NetResultInfo requestDelete(Void... params) {	
			// Sends the story id taken from the adapter together with the comment id.
			NetResultInfo info = UserManager.deleteComment(getContext(), outer.story.getStoryInfo().getId(), comment.getId());
			return info;
		}

		protected void handleResult(NetResultInfo info, Exception e) {
			// Runs the parent's post-execute handling first; with a null result nothing more
			// happens here.
			super.onPostExecuteSafely(info, e);
			Logger.d(CommentAdapter.TAG, "onPostExecuteSafely, result = " + info);
			if (info != null) {
				// Only return code 0 removes the row, but the server's description is shown as a
				// toast either way.
				if(info.getReturnCode() == 0) {
					outer.remove(comment);
					outer.notifyDataSetChanged();
				}
				UiUtils.showToast(getContext(), info.getReturnDesc());
			}
		}
}
