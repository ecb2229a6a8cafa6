package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.model.StoryApi;

/**
 * Runs the update check with whatever activity the fragment has when run.
 */
class MainInitRunnable implements Runnable {
	MainFragment fragment2;
	
	MainInitRunnable(MainFragment fragment) {
		fragment2 = fragment;
	}

	@Override
	public void run() {
		StoryApi.checkUpdate(fragment2.getActivity());
	}
}
