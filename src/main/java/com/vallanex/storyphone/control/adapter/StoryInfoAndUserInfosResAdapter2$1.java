package com.vallanex.storyphone.control.adapter;

import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.ui.ConfirmDialog$Callback;

/**
 * Confirm-dialog callback bound to one story. Cancel does nothing.
 */
class StoryInfoAndUserInfosResAdapter2$1 implements ConfirmDialog$Callback {
    final StoryInfoAndUserInfosResAdapter2 adapter;
    final StoryInfoAndUserInfos infos;

    StoryInfoAndUserInfosResAdapter2$1(StoryInfoAndUserInfosResAdapter2 adapter, StoryInfoAndUserInfos infos) {
        this.adapter = adapter;
        this.infos = infos;
    }

    public final void onCancel() {
    }

    /**
     * Starts the delete task for the bound story with the adapter's context.
     */
    public final void onConfirm() {
        (new StoryInfoAndUserInfosResAdapter2$DeleteResTask(adapter, adapter.getContext(), infos)).execute(new Void[0]);
    }
}
