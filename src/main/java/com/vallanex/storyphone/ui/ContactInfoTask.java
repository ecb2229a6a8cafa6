/*
 * Requests the contact details of a story's user in the background, passing the user id, the story
 * id and that user's contact way, and acts on the server's return code. Every non-null reply is
 * shown as a toast first.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.FragmentActivity;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.GetContactInfoRequest;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;

import panda.android.libs.Logger;
import panda.android.libs.UiUtils;

class ContactInfoTask extends ProgressDialogTask<Void, GetContactInfoRequest.GetContactInfoNetResult> {
    private StoryInfoAndUserInfos infos;
    final StoryItemView itemView;

    public ContactInfoTask(StoryItemView view, StoryInfoAndUserInfos infos) {
        super(view.getContext(), "联系方式获取中", true);
        this.itemView = view;
        this.infos = infos;
    }

    @Override
    protected GetContactInfoRequest.GetContactInfoNetResult doInBackgroundSafely(Void... params) {
        return UserManager.getContactInfo(getContext(), infos.getUserInfo().getUserId(),
                infos.getStoryInfo().getId(), infos.getUserInfo().getContactWay());
    }

    @Override
    protected void onPostExecuteSafely(GetContactInfoRequest.GetContactInfoNetResult result, Exception e) {
        super.onPostExecuteSafely(result, e);
        Logger.d(StoryItemView.TAG, "onPostExecuteSafely, result = " + result);

        if (result != null) {
            UiUtils.showToast(getContext(), result.getReturnDesc());

            // Return code 427002 opens GoldFragment, and the cast requires the view's context to
            // be a FragmentActivity or a ClassCastException is thrown; on code 0 the current
            // user's gold is replaced with the value in the reply.
            if (427002 == result.getReturnCode()) {
                //open the gold page
                MainFragment.showFragment((FragmentActivity) getContext(), GoldFragment.newInstance());
            } else if (result.getReturnCode() == 0) {
                //get contact info successfully
                UserManager.getCurrentUser().setGold(result.getGold());
            }
        }
    }
}
