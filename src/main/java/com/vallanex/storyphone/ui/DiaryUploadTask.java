/*
 * Uploads a diary entry with its title, text and type in the background and, on success, clears
 * the fragment's input and reloads the diary list so the new entry comes from the server. Empty
 * text is refused before upload, and every non-null reply is shown as a toast.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.litesuits.android.log.Log;

import panda.android.libs.StringUtils;
import panda.android.libs.UiUtils;

class DiaryUploadTask extends ProgressDialogTask<Void, NetResultInfo> {
    final DiaryFragment fragment;
    private String title;
    private String content;
    private int type;

    public DiaryUploadTask(DiaryFragment fragment, String title, String diary, int type) {
        super(fragment.getActivity(), "日记上传中", true);
        this.fragment = fragment;
        this.title = title;
        this.content = diary;
        this.type = type;
    }

    @Override
    protected void onPreExecuteSafely() {
        // Only the text is checked, so an empty title is still sent; empty text shows a prompt and
        // cancels the task before the superclass hook runs.
        if (StringUtils.isEmpty((CharSequence) content)) {
            UiUtils.showToast(fragment.getActivity(), "请输入日记内容");
            this.cancel(true);
        }

        super.onPreExecuteSafely();
    }

    @Override
    protected NetResultInfo doInBackgroundSafely(Void... params) {
        return UserManager.sendStory(fragment.getActivity(), title, content, type);
    }

    @Override
    protected void onPostExecuteSafely(NetResultInfo result, Exception e) {
        super.onPostExecuteSafely(result, e);
        Log.d(DiaryFragment.TAG, "onPostExecuteSafely, result = " + result);

        if (result != null) {
            UiUtils.showToast(fragment.getActivity(), result.getReturnDesc());

            // On code 0 the input is cleared first, then reloadList fetches the list again.
            if (result.getReturnCode() == 0) {
                //clear the edit text
                fragment.contentInput.setText("");

                //refresh the diary list
                fragment.reloadList();

            }
        }
    }
}
