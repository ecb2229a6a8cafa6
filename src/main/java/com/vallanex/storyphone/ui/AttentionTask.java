/*
 * Sends an attention request for a story's user off the UI thread and, when the server returns
 * code 0, flips that user's attentioned flag in the shared StoryInfoAndUserInfos and redraws the
 * given status label from it. A non-zero code shows the server's description as a toast; a null
 * result changes nothing.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.widget.TextView;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.Logger;
import panda.android.libs.UiUtils;

class AttentionTask extends ProgressDialogTask<Void, NetResultInfo> {
    final StoryItemView itemView;
    private StoryInfoAndUserInfos infos;
    private TextView statusText;

    public AttentionTask(StoryItemView view, Context context, StoryInfoAndUserInfos infos,
                         TextView statusText) {
        super(context, "", true);
        this.itemView = view;
        this.infos = infos;
        this.statusText = statusText;
    }

    @Override
    protected NetResultInfo doInBackgroundSafely(Void... params) {
        return UserManager.sendAttention(getContext(), infos.getUserInfo(), infos
                .getStoryInfo().getId());
    }

    @Override
    protected void onPostExecuteSafely(NetResultInfo result, Exception e) {
        super.onPostExecuteSafely(result, e);
        Logger.d(StoryItemView.TAG, "onPostExecuteSafely, result = " + result);

        if (result != null) {
            // Code 0 means the request was accepted, and the local flag is toggled rather than
            // reread: 1 becomes 0, 0 becomes 1, and any other value is left as it is.
            if (result.getReturnCode() == 0) {
                UserInfo userInfo = infos.getUserInfo();
                if (userInfo.getAttentioned() == 1) {
                    userInfo.setAttentioned(0);
                } else if (userInfo.getAttentioned() == 0) {
                    userInfo.setAttentioned(1);
                }

                // The label text and background are both derived from the updated flag, so after a
                // 1 to 0 toggle both show the value-0 form.
                statusText.setText(userInfo.getAttentionedInfo());
                statusText.setBackgroundResource(StoryItemView.getAttentionedBackground(userInfo.getAttentioned()));
            } else {
                UiUtils.showToast(getContext(), result.getReturnDesc());
            }
        }
    }
}
