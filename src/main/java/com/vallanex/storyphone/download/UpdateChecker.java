/*
 * Starts a fresh CheckUpdateTask. showPrompt decides whether the progress dialog and failure
 * toasts are shown.
 */
package com.vallanex.storyphone.download;

import android.app.Activity;

/**
 * Entry point for update checks.
 */
public class UpdateChecker {

	public static void checkUpdate(Activity activity, boolean showPrompt) {
		new CheckUpdateTask(activity, showPrompt).execute();
	}

}
