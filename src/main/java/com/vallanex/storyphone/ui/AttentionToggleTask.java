/*
 * Background task that sends a follow toggle for one user and, on success, flips that user's
 * attention flag and restyles the given text view to match. doInBackgroundSafely makes the network
 * call. onPostExecuteSafely then casts the result and hands it to onAttentionResult on the UI
 * side, which calls the superclass handler before reading anything.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.widget.TextView;

import com.vallanex.storyphone.download.ProgressDialogTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.Logger;
import panda.android.libs.UiUtils;

public class AttentionToggleTask extends ProgressDialogTask {
	private Context context;
    private UserInfo userInfo;
    private TextView attentionView;

    public AttentionToggleTask(Context context, UserInfo userInfo, TextView attentionView) {
        super(context, "", true);
        this.context = context;
        this.userInfo = userInfo;
        this.attentionView = attentionView;
    }

	@Override
	protected Object doInBackgroundSafely(Object... params) {
		return toggleAttention();
	}
	
	@Override
    protected void onPostExecuteSafely(Object result, Exception e) {
		onAttentionResult((NetResultInfo) result, e);
    }
    
    protected NetResultInfo toggleAttention(Void... none) {
    	return UserManager.sendAttention(context, userInfo, null);
    }
    
	protected void onAttentionResult(NetResultInfo result, Exception e) {
		// Lets the progress-dialog base class finish first; a null result, as after a failure,
		// ends here with no toast.
		super.onPostExecuteSafely(result, e);
		Logger.d(PersonHomeFragment.TAG, "onPostExecuteSafely, result = " + result);
        if (result != null) {
            // A return code of 0 means success; any other code only shows the server's description
            // as a toast and leaves the flag untouched.
            if (result.getReturnCode() == 0) {
                // Flips 1 to 0 and 0 to 1; any other flag value stays as it is, though the view is
                // still refreshed from it.
                if (userInfo.getAttentioned() == 1) {
                    userInfo.setAttentioned(0);
                } else if (userInfo.getAttentioned() == 0) {
                    userInfo.setAttentioned(1);
                }
                attentionView.setText(userInfo.getAttentionedInfo());
                attentionView.setBackgroundResource(userInfo
                        .getAttentionedResourceIdOnPersonHomePage());
            } else {
                UiUtils.showToast(context, result.getReturnDesc());
            }
        }
	}
}
