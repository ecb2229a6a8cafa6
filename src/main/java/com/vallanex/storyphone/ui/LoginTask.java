/*
 * Background task that checks a phone number and verification code with the server behind a
 * progress dialog, then loads personal info into MainFragment on success. Input is validated
 * before the dialog opens. The network call returns a CheckVcodeResultInfo, which onLoginResult
 * reads on the UI thread.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.CheckVcodeRequest.CheckVcodeResultInfo;
import com.litesuits.android.log.Log;

import panda.android.libs.StringUtils;
import panda.android.libs.UiUtils;

class LoginTask extends ProgressDialogTask {
	MainFragment fragment;
	
	public LoginTask(MainFragment fragment, String phone, String vcode) {
		super(fragment.getActivity(), "验证码校验中", true);
		this.fragment = fragment;
		this.phone = phone;
		this.vcode = vcode;
	}

	private String phone;
	private String vcode;

	@Override
	protected void onPreExecuteSafely() {
		// Each invalid field shows its own toast and cancels the task, so a bad phone and an empty
		// code give two toasts; the base pre-execute step still runs afterwards.
		if (!StringUtils.isPhoneNumber(phone)) {
			UiUtils.showToast(fragment.getActivity(), "请输入手机号");
			cancel(true);
		}

		if (StringUtils.isEmpty(vcode)) {
			UiUtils.showToast(fragment.getActivity(), "请输入验证码");
			cancel(true);
		}
		super.onPreExecuteSafely();
	}
	
	@Override
	protected Object doInBackgroundSafely(Object... params) {
		return checkVcode();
	}

	@Override
	protected void onPostExecuteSafely(Object result, Exception e) {
		onLoginResult((CheckVcodeResultInfo) result, e);
	}

	protected CheckVcodeResultInfo checkVcode(Void... none) {
		return UserManager.checkVcode(fragment.getActivity(), phone, vcode);
	}

	protected void onLoginResult(CheckVcodeResultInfo result, Exception e) {
		super.onPostExecuteSafely(result, e);
		Log.d(MainFragment.TAG3, "onPostExecuteSafely, result = " + result);
		// Only a non-null result with return code 0 counts as a login; a null result or any other
		// code shows the generic failure toast.
		if (result != null && result.getReturnCode() == 0) {
			fragment.loadPersonalInfo();
			UiUtils.showToast(fragment.getActivity(), "登录成功");
		} else {
			UiUtils.showToast(fragment.getActivity(), "登录失败，请稍后再试");
		}
	}
}
