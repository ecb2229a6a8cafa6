package com.vallanex.storyphone.download;

/**
 * Notified when the {@link UpdateDialog} is dismissed.
 */
public interface DismissCallback {

	/**
	 * Called after the dialog was dismissed.
	 */
	void onDismissed();

}
