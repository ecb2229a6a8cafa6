/*
 * Routes the dialog's two buttons. Update starts the download, while cancel stops any download and
 * then dismisses the dialog, which also fires the dismiss callback.
 */
package com.vallanex.storyphone.download;

import android.view.View;

import com.vallanex.storyphone.R;

public class UpdateDialogClickListener implements View.OnClickListener {
	final UpdateDialog dialog;

	public UpdateDialogClickListener(UpdateDialog dialog) {
		this.dialog = dialog;
		
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.update_verb:
			dialog.startDownload();
			break;
		case R.id.update_cancel:
			dialog.cancelDownload();
			dialog.dismiss();
			break;
		}
		
	}

}
