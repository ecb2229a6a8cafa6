/*
 * Runs a background update check under the progress dialog provided by ProgressDialogTask.
 * doInBackgroundSafely builds a request from the app channel and version code and asks StoryApi
 * for update info, and onPostExecuteSafely passes the reply to handleUpdateResult. When the reply
 * carries a download URL, an UpdateDialog opens. Its dismissal reaches FinishOnDismissCallback,
 * which reads this task's forceFinish field. Failure messages are toasted only when the task was
 * created with showDialog true.
 */
package com.vallanex.storyphone.download;

import android.app.Activity;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.GetUpdateinfoRequest;
import com.vallanex.storyphone.model.GetUpdateinfoRequest.GetUpdateInfoResult;
import com.vallanex.storyphone.model.GetUpdateinfoRequest.UpdateInfo;
import com.vallanex.storyphone.model.StoryApi;

import panda.android.libs.UiUtils;
import panda.android.libs.OSUtil;
import panda.android.libs.StringUtils;

class CheckUpdateTask extends ProgressDialogTask<Void, GetUpdateInfoResult> {
	/**
	 * Null until a successful reply is handled. It is always assigned before the UpdateDialog is
	 * built, so the dismiss callback never unboxes it while unset.
	 */
	Boolean forceFinish;
	private boolean showErrors;

	public CheckUpdateTask(Activity activity, boolean showDialog) {
		super(activity, "检查更新中", true);
		this.showErrors = showDialog;
	}
	
	@Override
	protected void onPreExecuteSafely() {
		super.onPreExecuteSafely();

		// A silent check closes the progress dialog as soon as the superclass setup ends, so
		// nothing shows while it runs unless an update is found.
		if (!showErrors) {
			dismissDialog();
		}
	}

	protected GetUpdateInfoResult fetchUpdateInfo(Void... params) {
		
		GetUpdateinfoRequest updateinfoRequest = new GetUpdateinfoRequest();
		// The channel comes from OSUtil.getChannel with a fixed metadata key; together with the
		// version code it lets the server decide whether an update applies.
		updateinfoRequest.setChannelId(OSUtil.getChannel(getContext(), "UMENG_CHANNEL"));
		updateinfoRequest.setVerCode(OSUtil.getVersionCode(getContext()));
		
		return StoryApi.getUpdateInfo(getContext(), updateinfoRequest);
	}

	protected void handleUpdateResult(GetUpdateInfoResult result, Exception exception) {
		super.onPostExecuteSafely(result, exception);
		// a failed request has no result; super has shown its exception
		if (result == null) {
			return;
		}

		// Return code 0 is the only success path. Any other code shows its description, and only
		// for a check that shows errors.
		if (result.getReturnCode() == 0) {
			forceFinish = false;
			
			UpdateInfo updateInfo = result.getUpdateInfo();
			int updateFlag = updateInfo.getUpdateFlag();
			switch(updateFlag){
				// only flag 1 finishes the activity once the dialog closes
				case 0:
					forceFinish = false;
					break;
				case 1:
					forceFinish = true;
					break;
				case 2:
					forceFinish = false;
					break;
			}
			
			// The dialog is skipped when the URL is empty, because there would be nothing to
			// download. It is also skipped when the activity is already finishing, because it has
			// no window to attach to.
			if (!StringUtils.isEmpty((CharSequence) updateInfo.getUrl()) && !((Activity) getContext()).isFinishing()) {
				// show update dialog
				UpdateDialog updateDialog = 
						new UpdateDialog((Activity)getContext(), R.style.Dialog_Update, updateInfo, 
								new FinishOnDismissCallback(this));
				updateDialog.show();
			}
		} else if (showErrors) {
			UiUtils.showToast(getContext(), result.getReturnDesc());
		}
	}

	@Override
	protected GetUpdateInfoResult doInBackgroundSafely(Void... params) {
		return fetchUpdateInfo(params);
	}

	@Override
	protected void onPostExecuteSafely(GetUpdateInfoResult result,
			Exception exception) {
		handleUpdateResult(result, exception);
	}
}
