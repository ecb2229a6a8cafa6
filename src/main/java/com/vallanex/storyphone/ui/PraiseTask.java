/*
 * Sends a praise for one story in the background and, on code 0, writes the server's praise count
 * into the story model and its label; other codes show the server's description as a toast.
 */
package com.vallanex.storyphone.ui;

import android.widget.TextView;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.SendPraiseResultInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;

import panda.android.libs.Logger;
import panda.android.libs.UiUtils;

class PraiseTask extends ProgressDialogTask<Void, SendPraiseResultInfo> {
    final StoryItemView itemView;
    private StoryInfoAndUserInfos infos;
    private TextView praiseText;

    public PraiseTask(StoryItemView view, StoryInfoAndUserInfos infos, TextView praiseText) {
        super(view.getContext(), "点赞中", true);
        this.itemView = view;
        this.infos = infos;
        this.praiseText = praiseText;
    }

    @Override
    protected SendPraiseResultInfo doInBackgroundSafely(Void... params) {
        return UserManager.sendPraise(getContext(), infos.getStoryInfo().getId());
    }

    @Override
    protected void onPostExecuteSafely(SendPraiseResultInfo result, Exception e) {
        super.onPostExecuteSafely(result, e);
        Logger.d(StoryItemView.TAG, "onPostExecuteSafely, result = " + result);

        if (result != null) {
            if (0 == result.getReturnCode()) {
                // The count is replaced with the server's total rather than incremented, so a
                // reply of 12 sets both the model and the label to 12.
                infos.getStoryInfo().setPraiseNum(result.getPraiseNum());
                // Appending an empty string turns the count into text, since TextView.setText(int)
                // would treat the number as a string resource id.
                praiseText.setText(result.getPraiseNum() + "");
                Logger.d(StoryItemView.TAG, "点赞成功，" + result.getPraiseNum());
            } else {
                UiUtils.showToast(getContext(), result.getReturnDesc());
            }
        }
    }
}
