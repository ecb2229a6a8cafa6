/*
 * Sends the edited nickname, gender, age, signature and city to the server in the background; on
 * code 0 it toasts the reply and leaves the editing fragment, otherwise it only toasts the reply.
 * A null reply does nothing.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.City;
import com.vallanex.storyphone.model.NetResultInfo;

import panda.android.libs.Logger;
import panda.android.libs.StringUtils;
import panda.android.libs.UiUtils;

class PersonalInfoUpdateTask extends ProgressDialogTask<Void, NetResultInfo> {
    final EditPersonalInfoFragment fragment;
    private String nickname;
    private int gender;
    private int age;
    private String signature;
    private City city;
    private Context context;

    /**
     * gender arrives as Integer and is unboxed into an int field, so passing null throws
     * NullPointerException when the task is built.
     */
    public PersonalInfoUpdateTask(EditPersonalInfoFragment fragment, FragmentActivity ctx,
                                  String nickname,
                                  Integer gender, int age, String signature, City city) {
        super(ctx, "个人资料更新中", false);
        this.fragment = fragment;
        this.context = ctx;
        this.nickname = nickname;
        this.gender = gender;
        this.age = age;
        this.signature = signature;
        this.city = city;
    }

    @Override
    protected void onPreExecuteSafely() {
        // Here the superclass hook runs before the nickname check, the reverse of the other tasks
        // in this package; an empty nickname then shows a prompt and cancels the task, while
        // signature and city are not checked.
        super.onPreExecuteSafely();

        if (StringUtils.isEmpty((CharSequence) nickname)) {
            UiUtils.showToast(fragment.getActivity(), "请输入昵称");
            this.cancel(true);
        }
    }

    @Override
    protected NetResultInfo doInBackgroundSafely(Void... params) {
        return UserManager.updateUserProfile(context, nickname, gender, age,
                signature, city);
    }

    @Override
    protected void onPostExecuteSafely(NetResultInfo result, Exception e) {
        super.onPostExecuteSafely(result, e);
        Logger.d(EditPersonalInfoFragment.TAG, "onPostExecuteSafely, result = " + result);

        if (result != null) {
            // The toast is shown in both branches; only success leaves the screen through goBack.
            if (result.getReturnCode() == 0) {
                UiUtils.showToast(context, result.getReturnDesc());
                fragment.goBack();
            } else {
                UiUtils.showToast(context, result.getReturnDesc());
            }
        }
    }
}
