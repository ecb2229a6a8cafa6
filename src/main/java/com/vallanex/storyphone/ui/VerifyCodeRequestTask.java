/*
 * Asks the server, through UserManager.sendEmailVcode, to issue a verification code for the
 * entered QQ number and shows the reply as a toast, changing no state on success.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.litesuits.android.log.Log;

import panda.android.libs.StringUtils;
import panda.android.libs.UiUtils;

class VerifyCodeRequestTask extends ProgressDialogTask<Void, NetResultInfo> {
    final ContactSettingFragment fragment;
    private String qq;

    public VerifyCodeRequestTask(ContactSettingFragment fragment, String qq) {
        super(fragment.getActivity(), "验证码获取中", true);
        this.fragment = fragment;
        this.qq = qq;
    }

    @Override
    protected void onPreExecuteSafely() {
        // Empty input shows a prompt and cancels the task; the superclass hook still runs
        // afterwards.
        if (StringUtils.isEmpty((CharSequence) qq)) {
            UiUtils.showToast(fragment.getActivity(), "请输入QQ号");
            this.cancel(true);
        }

        super.onPreExecuteSafely();
    }

    @Override
    protected NetResultInfo doInBackgroundSafely(Void... params) {
        return UserManager.sendEmailVcode(fragment.getActivity(), qq);
    }

    @Override
    protected void onPostExecuteSafely(NetResultInfo result, Exception e) {
        super.onPostExecuteSafely(result, e);
        Log.d(ContactSettingFragment.TAG, "onPostExecuteSafely, result = " + result);

        if (result != null) {
            // The toast is shown whatever the return code; a null reply shows nothing.
            UiUtils.showToast(fragment.getActivity(), result.getReturnDesc());
        }
    }
}
