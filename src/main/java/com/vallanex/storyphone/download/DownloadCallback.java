/*
 * Turns ApkDownloadTask events into Message codes posted to the owning dialog's handler, which
 * UpdateDialogHandler decodes: 0 start, 1 progress, 2 completed, 3 network error, 4 storage full.
 * Because events are posted rather than touching views directly, the view changes run on the
 * handler's thread. Cancellation is only logged and posts nothing.
 */
package com.vallanex.storyphone.download;

import android.os.Message;

import com.vallanex.storyphone.model.GetUpdateinfoRequest.UpdateInfo;

import panda.android.libs.Logger;

/**
 * Handles download callback events. Implements the {@link UpdateListener}.
 */
class DownloadCallback implements UpdateListener {
	final UpdateDialog dialog;

	DownloadCallback(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDownloadStart(UpdateInfo updateInfo) {
		Logger.d(UpdateDialog.logTag, "onStarted");
		dialog.handler.sendEmptyMessage(0);
	}
	
	@Override
	public void onDownloadProgress(UpdateInfo updateInfo, int progress) {
		Logger.d(UpdateDialog.logTag, "onProgress, progress=" + progress);
		Message msg = new Message();
		msg.what = 1;
		// The percentage travels as a boxed Integer, which the handler casts back for code 1.
		msg.obj = progress;
		dialog.handler.sendMessage(msg);
	}

	@Override
	public void onDownloadCompleted(UpdateInfo updateInfo, String apkFilepath) {
		Logger.d(UpdateDialog.logTag, "onCompleted");
		Message msg = new Message();
		msg.what = 2;
		// The downloaded APK path travels in obj, and the handler passes it to the installer.
		msg.obj = apkFilepath;
		dialog.handler.sendMessage(msg);
	}

	@Override
	public void onDownloadCancelled(UpdateInfo updateInfo) {
		Logger.d(UpdateDialog.logTag, "onCancelled");
	}

	@Override
	public void onNetworkError(UpdateInfo updateInfo) {
		Logger.d(UpdateDialog.logTag, "onNetworkError");
		dialog.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSpaceFull(UpdateInfo updateInfo) {
		Logger.d(UpdateDialog.logTag, "onSpaceFull");
		dialog.handler.sendEmptyMessage(4);
	}
}
