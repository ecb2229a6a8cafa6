/*
 * Background task that asks the server to send a verification code to a phone number, behind a
 * progress dialog. The number is checked before the dialog opens. The server's reply text is shown
 * as a toast on the UI thread.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.litesuits.android.log.Log;

import panda.android.libs.StringUtils;
import panda.android.libs.UiUtils;

class VcodeFetchTask extends ProgressDialogTask {
	MainFragment fragment;
	
	public VcodeFetchTask(MainFragment fragment, String phone) {
		super(fragment.getActivity(), "验证码获取中", true);
		this.fragment = fragment;
		this.phone = phone;
	}

	private String phone;

	@Override
	protected void onPreExecuteSafely() {
		// An invalid number shows a toast and cancels the task, but the base pre-execute step
		// still runs.
		if (!StringUtils.isPhoneNumber(phone)) {
			UiUtils.showToast(fragment.getActivity(), "请输入手机号");
			cancel(true);
		}
		super.onPreExecuteSafely();
	}
	
	@Override
	protected Object doInBackgroundSafely(Object... params) {
		return fetchVcode();
	}

	@Override
	protected void onPostExecuteSafely(Object result, Exception e) {
		onVcodeResult((NetResultInfo) result, e);
	}

	protected NetResultInfo fetchVcode(Void... none) {
		return UserManager.getVcode(fragment.getActivity(), phone);
	}

	protected void onVcodeResult(NetResultInfo result, Exception e) {
		super.onPostExecuteSafely(result, e);
		Log.d(MainFragment.TAG3, "onPostExecuteSafely, result = " + result);
		// The description is shown whatever the return code, so both success and failure messages
		// come from the server; a null result shows nothing.
		if (result != null) {
			UiUtils.showToast(fragment.getActivity(), result.getReturnDesc());
		}
	}
}
