/*
 * Reads forceFinish from the task only at dismiss time. The task sets it from the update flag
 * before the dialog is created, and the activity to finish is the task's context.
 */
package com.vallanex.storyphone.download;

import android.app.Activity;

/**
 * Finishes the activity after the update dialog closes when the update is forced.
 */
class FinishOnDismissCallback implements DismissCallback {
	final CheckUpdateTask task;

	FinishOnDismissCallback(CheckUpdateTask task) {
		this.task = task;
	}

	@Override
	public void onDismissed() {
		if (task.forceFinish) {
			((Activity)task.getContext()).finish();
		}
	}
}
