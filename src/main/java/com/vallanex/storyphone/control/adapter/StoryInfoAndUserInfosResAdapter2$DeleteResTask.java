package com.vallanex.storyphone.control.adapter;

import android.content.Context;

import com.vallanex.storyphone.control.DialogAsyncTask;
import com.vallanex.storyphone.control.PageDateController;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;

import panda.android.libs.util.DevUtil;
import panda.android.libs.util.Log;

/**
 * Sends the story request in the background. Return code 0 removes the story from the adapter and
 * refreshes the list.
 */
class StoryInfoAndUserInfosResAdapter2$DeleteResTask extends DialogAsyncTask {
    private StoryInfoAndUserInfos infos;
    final StoryInfoAndUserInfosResAdapter2 adapter;

    public StoryInfoAndUserInfosResAdapter2$DeleteResTask(StoryInfoAndUserInfosResAdapter2 adapter, Context context, StoryInfoAndUserInfos infos) {
        super(context, "", true);
        this.adapter = adapter;
        this.infos = infos;
    }

    protected Object doInBackgroundSafely(Object[] params) {
        return PageDateController.editStory(context, infos.getStoryInfo());
    }

    protected void onPostExecuteSafely(Object result, Exception ex) {
        NetResultInfo res = (NetResultInfo)result;
        // The base class handles the result first, then this class acts on it.
        super.onPostExecuteSafely(res, ex);
        Log.d(StoryInfoAndUserInfosResAdapter2.TAG, (new StringBuilder("onPostExecuteSafely, result = ")).append(res).toString());
        // A null result removes nothing and shows no message.
        if (res != null) {
            // Any code other than 0 leaves the list unchanged. The server's description is shown
            // either way.
            if (res.getReturnCode() == 0) {
                adapter.remove(infos);
                adapter.notifyDataSetChanged();
            }
            DevUtil.showInfo(context, res.getReturnDesc());
        }
    }
}
