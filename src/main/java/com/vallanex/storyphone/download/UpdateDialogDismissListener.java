/*
 * Forwards every dismissal of the dialog to its DismissCallback, when one was given, so the
 * creator can react, for example by finishing the activity.
 */
package com.vallanex.storyphone.download;

import android.content.DialogInterface;

class UpdateDialogDismissListener implements DialogInterface.OnDismissListener {
	final UpdateDialog dialog;

	UpdateDialogDismissListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialogIf) {
		if (dialog.dismissCallback != null) {
			dialog.dismissCallback.onDismissed();
		}
	}
}
