/*
 * Runs the contact-way update through UserManager in the background, shows any non-null reply as a
 * toast, and leaves the screen untouched on failure.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.litesuits.android.log.Log;

import panda.android.libs.UiUtils;

/**
 * Sends the chosen contact way. On code 0 it rebinds the fragment's views.
 */
class ContactUpdateTask extends ProgressDialogTask<Void, NetResultInfo> {
    final ContactSettingFragment fragment;
    private int contactWay;
    /**
     * The activity passed in is kept as the context for both the request and the toast.
     */
    private Context context;

    /**
     * contactWay is unboxed from Integer into an int field, so a null value throws
     * NullPointerException when the task is built.
     */
    public ContactUpdateTask(ContactSettingFragment fragment, FragmentActivity ctx,
                             Integer contactWay) {
        super(ctx, "联系方式更新中", false);
        this.fragment = fragment;
        this.context = ctx;
        this.contactWay = contactWay;
    }

    @Override
    protected NetResultInfo doInBackgroundSafely(Void... params) {
        return UserManager.updateContactWay(context, Integer.valueOf(contactWay));
    }

    @Override
    protected void onPostExecuteSafely(NetResultInfo result, Exception e) {
        super.onPostExecuteSafely(result, e);
        Log.d(ContactSettingFragment.TAG, "onPostExecuteSafely, result = " + result);

        if (result != null) {
            UiUtils.showToast(context, result.getReturnDesc());

            if (result.getReturnCode() == 0) {
                // Rebinding reads fragment.getView(), so the fragment's view must still exist when
                // the reply arrives.
                fragment.bindViews(fragment.getView());
            }
        }
    }
}
