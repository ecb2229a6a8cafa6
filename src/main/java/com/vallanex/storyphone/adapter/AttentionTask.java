/*
 * Sends one follow toggle request off the UI thread and applies the result to the user and to the
 * button that was tapped. doInBackgroundSafely calls requestAttention, and onPostExecuteSafely
 * hands the NetResultInfo to handleResult, which runs the parent's post-execute handling first.
 */
package com.vallanex.storyphone.adapter;

import android.view.View;
import android.widget.TextView;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.Logger;
import panda.android.libs.UiUtils;

class AttentionTask extends ProgressDialogTask {
		final AttentionAdapter outer;
		private UserInfo user;
		private TextView button;

		@Override
		protected Object doInBackgroundSafely(Object... params) {
			return requestAttention();
		}

		@Override
		protected void onPostExecuteSafely(Object result, Exception e) {
			handleResult((NetResultInfo) result, e);
		}
		
		public AttentionTask(AttentionAdapter outer, UserInfo user, View view) {
			// The progress task uses the adapter's context, and the clicked view must be a
			// TextView, which a Button is.
			super(outer.getContext(), "", true);
			this.outer = outer;
			this.user = user;
			button = (TextView) view;
		}

		/**
		 * 切换关注状态
		 */
		protected NetResultInfo requestAttention(Void... params) {
			NetResultInfo info = UserManager.sendAttention(getContext(), user, null);
			return info;
		}

		protected void handleResult(NetResultInfo info, Exception e) {
			// Runs the parent's handling before any UI update; with a null result nothing more
			// happens here.
			super.onPostExecuteSafely(info, e);
			Logger.d(AttentionAdapter.TAG, "onPostExecuteSafely, result = " + info);
			if (info != null) {
				// Return code 0 flips the state from 1 to 0 or from 0 to 1 and redraws the button,
				// while any other state stays as it is. Any other code shows the server's
				// description as a toast.
				if(info.getReturnCode() == 0) {
					if(user.getAttentioned().intValue() == 1)
						user.setAttentioned(0);
					else if (user.getAttentioned().intValue() == 0) {
						user.setAttentioned(1);
					}
					button.setText(user.getAttentionedInfo());
					button.setBackgroundResource(outer.getAttentionBackground(user.getAttentioned()));
					
				} else {
					UiUtils.showToast(getContext(), info.getReturnDesc());
				}
			}
		}
	}
