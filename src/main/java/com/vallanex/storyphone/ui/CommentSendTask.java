/*
 * Posts a comment through UserManager in the background and, on success, updates the comment
 * screen locally instead of reloading it: it clears the input, inserts a locally built comment,
 * copies the server's new comment count into the story and rebinds the story header view. Empty
 * text is rejected before the request. Any non-null reply is shown as a toast.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.CommentInfos;
import com.vallanex.storyphone.model.SendCommentResultInfo;
import com.litesuits.android.log.Log;

import panda.android.libs.StringUtils;
import panda.android.libs.UiUtils;

class CommentSendTask extends ProgressDialogTask<Void, SendCommentResultInfo> {
    final CommentFragment fragment;
    private int targetId;
    private String content;

    public CommentSendTask(CommentFragment fragment, int targetId, String content) {
        super(fragment.getActivity(), "评论上传中", true);
        this.fragment = fragment;
        this.targetId = targetId;
        this.content = content;
    }

    @Override
    protected void onPreExecuteSafely() {
        // An empty comment shows a prompt toast and calls cancel(true); this check runs before the
        // superclass hook.
        if (StringUtils.isEmpty((CharSequence) content)) {
            UiUtils.showToast(fragment.getActivity(), "请输入评论内容");
            this.cancel(true);
        }

        super.onPreExecuteSafely();
    }

    @Override
    protected SendCommentResultInfo doInBackgroundSafely(Void... params) {
        return UserManager.sendComment(fragment.getActivity(), targetId, content);
    }

    @Override
    protected void onPostExecuteSafely(SendCommentResultInfo result, Exception e) {
        super.onPostExecuteSafely(result, e);
        Log.d(CommentFragment.TAG, "onPostExecuteSafely, result = " + result);

        if (result != null) {
            // The toast appears for every non-null reply, whether it succeeded or failed.
            UiUtils.showToast(fragment.getActivity(), result.getReturnDesc());

            if (result.getReturnCode() == 0) {
                //clear the edit text
                fragment.commentInput.setText("");

                //build the new comment and add it
                CommentInfos commentInfos = new CommentInfos();

                // The new entry is built from local data plus the server's comment id, with the
                // creation time set to the current time in milliseconds and the author taken from
                // the current user.
                commentInfos.setComment(content);
                commentInfos.setCreateTime(System.currentTimeMillis());
                commentInfos.setNickname(UserManager.getCurrentUser().getNickname());
                commentInfos.setId(result.getCommentId());
                commentInfos.setUserId(UserManager.getCurrentUser().getUserId());

                // After insertion the count is taken from the server reply rather than
                // incremented, and the header is rebound so it shows that count.
                fragment.insertItem(commentInfos);

                //update the comment number value
                fragment.storyInfo.getStoryInfo().setCommentNum(result.getCommentNum());

                //refresh the item view
                fragment.storyItemView.bind(fragment.getView(), fragment.storyInfo);
            }
        }
    }
}
