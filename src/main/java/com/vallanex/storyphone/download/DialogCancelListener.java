/*
 * Links a cancelled loading dialog to its task: the user-cancel hook runs once, then the task is
 * cancelled with interruption.
 */
package com.vallanex.storyphone.download;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	
	final ProgressDialogTask task;
	
	DialogCancelListener(ProgressDialogTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (!task.isCancelled()) {
			task.onUserCancel();
			task.cancel(true);
		}
	}
	
}
