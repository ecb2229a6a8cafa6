/*
 * Deletes one contact on a background thread and, on success, removes it from the owning
 * UserAdapter. doInBackgroundSafely calls requestDelete, and onPostExecuteSafely passes the
 * NetResultInfo to handleResult.
 */
package com.vallanex.storyphone.adapter;

import android.content.Context;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.Logger;
import panda.android.libs.UiUtils;

class UserDeleteTask extends ProgressDialogTask {
		final UserAdapter outer;
		private UserInfo user;

		@Override
		protected Object doInBackgroundSafely(Object... params) {
			return requestDelete();
		}

		@Override
		protected void onPostExecuteSafely(Object result, Exception e) {
			handleResult((NetResultInfo) result, e);
		}
		
		public UserDeleteTask(UserAdapter outer, Context context, UserInfo user) {
			super(context, "", true);
			this.outer = outer;
			this.user = user;
		}
		
		/**
		 * 删除联系人
		 */
		protected NetResultInfo requestDelete(Void... params) {
			// The request carries only the user's id.
			NetResultInfo info = UserManager.deleteContact(getContext(), user.getId());
			return info;
		}

		protected void handleResult(NetResultInfo info, Exception e) {
			// Runs the parent's post-execute handling first; with a null result nothing more
			// happens here.
			super.onPostExecuteSafely(info, e);
			Logger.d(UserAdapter.TAG, "onPostExecuteSafely, result = " + info);
			if (info != null) {
				// Only return code 0 removes the row, but the server's description is shown as a
				// toast either way.
				if(info.getReturnCode() == 0) {
					outer.remove(user);
					outer.notifyDataSetChanged();
				}
				UiUtils.showToast(getContext(), info.getReturnDesc());
			}
		}
}
