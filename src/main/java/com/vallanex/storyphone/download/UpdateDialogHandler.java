/*
 * Applies the message codes posted by DownloadCallback to the dialog's progress views, running on
 * the handler's own thread.
 */
package com.vallanex.storyphone.download;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import panda.android.libs.UiUtils;
import panda.android.libs.OSUtil;

class UpdateDialogHandler extends Handler {
	final UpdateDialog dialog;
	
	UpdateDialogHandler(UpdateDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg){
		switch(msg.what){
			case 0:{ // download started
				dialog.progressContainer.setVisibility(View.VISIBLE);
				dialog.progressBar.setProgress(0);
				dialog.progressText.setText("0%");
				break;
			}
			case 1:{ // progress update
				// msg.obj must be the Integer posted together with code 1.
				int progress = (Integer)msg.obj;
				dialog.progressBar.setProgress(progress);
				dialog.progressText.setText(progress + "%");
				break;
			}
			case 2:{ // download completed
				// Codes 2, 3 and 4 each end a download, so they clear downloadTask to let the
				// update button start a new one.
				dialog.downloadTask = null;
				String localFile = (String)msg.obj;
				dialog.progressBar.setProgress(100);
				dialog.progressText.setText("100%");
				// The path posted with code 2 goes straight to OSUtil.installApk.
				OSUtil.installApk(dialog.activity, localFile);
				break;
			}
			case 3:{ // network error
				dialog.downloadTask = null;
				UiUtils.showToast(dialog.activity, "网络异常，请稍后重试！");
				break;
			}
			case 4:{ // storage full
				dialog.downloadTask = null;
				UiUtils.showToast(dialog.activity, "存储空间不足！");
				break;
			}
		}
	}
}
