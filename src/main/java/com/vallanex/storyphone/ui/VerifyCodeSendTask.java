/*
 * Checks a QQ number and the code the user typed against the server; on code 0 it stores the QQ in
 * the fragment's userInfo, publishes that userInfo through UserManager and rebinds the fragment's
 * views. The reply's description is toasted for any non-null result, after the local update.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.litesuits.android.log.Log;

import panda.android.libs.StringUtils;
import panda.android.libs.UiUtils;

class VerifyCodeSendTask extends ProgressDialogTask<Void, NetResultInfo> {
    final ContactSettingFragment fragment;
    private String qq;
    private String verifyCode;

    public VerifyCodeSendTask(ContactSettingFragment fragment, String qq, String verifyCode) {
        super(fragment.getActivity(), "验证码获取中", true);
        this.fragment = fragment;
        this.qq = qq;
        this.verifyCode = verifyCode;
    }

    @Override
    protected void onPreExecuteSafely() {
        // The two checks are independent, so with both fields empty two prompts appear and
        // cancel(true) is called twice.
        if (StringUtils.isEmpty(qq)) {
            UiUtils.showToast(fragment.getActivity(), "请输入QQ号");
            this.cancel(true);
        }

        if (StringUtils.isEmpty((CharSequence) verifyCode)) {
            UiUtils.showToast(fragment.getActivity(), "请输入验证码");
            this.cancel(true);
        }

        super.onPreExecuteSafely();
    }

    @Override
    protected NetResultInfo doInBackgroundSafely(Void... params) {
        return UserManager.checkEmailVcode(fragment.getActivity(), qq, verifyCode);
    }

    @Override
    protected void onPostExecuteSafely(NetResultInfo result, Exception e) {
        super.onPostExecuteSafely(result, e);
        Log.d(ContactSettingFragment.TAG, "onPostExecuteSafely, result = " + result);

        if (result != null) {
            if (result.getReturnCode() == 0) {
                //update the local copy
                fragment.userInfo.setQQ(qq);
                // The QQ is set on the local userInfo before publishing, so both the published
                // object and the rebound views carry the verified number.
                UserManager.publishUserInfo(fragment.userInfo);
                //update the view
                fragment.bindViews(fragment.getView());
            }

            UiUtils.showToast(fragment.getActivity(), result.getReturnDesc());
        }
    }
}
