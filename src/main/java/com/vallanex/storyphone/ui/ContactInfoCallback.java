/*
 * Links a confirm dialog to the contact-info request: confirming starts a new ContactInfoTask for
 * the given story and user, while cancelling does nothing.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.model.StoryInfoAndUserInfos;

class ContactInfoCallback implements DialogCallback {
    private final StoryInfoAndUserInfos infos;

    ContactInfoCallback(StoryItemView view, StoryInfoAndUserInfos infos) {
        this.view = view;
        this.infos = infos;
    }

    final StoryItemView view;

    @Override
    public void onConfirm() {
        new ContactInfoTask(view, infos).execute();
    }

    @Override
    public void onCancel() {
        //just do nothing
    }
}
