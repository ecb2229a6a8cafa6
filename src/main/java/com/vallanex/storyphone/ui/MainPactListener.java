package com.vallanex.storyphone.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Opens the same pact page as the about screen, using the main fragment's activity at click time.
 */
class MainPactListener implements View.OnClickListener {
	MainFragment fragment2;
	
	MainPactListener(MainFragment fragment) {
		this.fragment2 = fragment;
	}

	@Override
	public void onClick(View v) {
		FragmentActivity activity = fragment2.getActivity();
		MainFragment.showFragment(activity, PactFragment.newInstance());
	}
}
