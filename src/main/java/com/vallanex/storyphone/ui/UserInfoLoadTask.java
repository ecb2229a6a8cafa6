/*
 * Background task that fetches the current user's extended page info and publishes it through
 * UserManager when it arrives non-null; it shows no progress dialog and no error toast.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.ContextSafeTask;

public class UserInfoLoadTask extends ContextSafeTask {
	MainFragment fragment;
	
	public UserInfoLoadTask(MainFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackgroundSafely(Object... params) {
		return loadUserInfo();
	}

	@Override
	protected void onPostExecuteSafely(Object result, Exception e) {
		onUserInfoLoaded((UserInfo) result, e);
	}

	protected UserInfo loadUserInfo(Void... none) {
		return UserManager.getExtendPageInfo(fragment.getActivity());
	}

	/**
	 * The base handler runs first; a null result, as after a failure, publishes nothing.
	 */
	protected void onUserInfoLoaded(UserInfo result, Exception e) {
		super.onPostExecuteSafely(result, e);
		if (result != null) {
			UserManager.publishUserInfo(result);
		}
	}
}
