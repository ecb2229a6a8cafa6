/*
 * Runnable that asks StoryApi to check for an app update, using the fragment's activity at run
 * time.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.model.StoryApi;

class MainInitRunnable implements Runnable {
	MainFragment fragment;
	
	MainInitRunnable(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		StoryApi.checkUpdate(fragment.getActivity());
	}
}
