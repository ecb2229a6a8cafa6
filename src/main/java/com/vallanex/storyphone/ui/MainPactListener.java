/*
 * Click handler that opens a new PactFragment through MainFragment.showFragment, in the activity
 * the held main fragment belongs to at click time.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

class MainPactListener implements View.OnClickListener {
	MainFragment fragment;
	
	MainPactListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		FragmentActivity activity = fragment.getActivity();
		MainFragment.showFragment(activity, PactFragment.newInstance());
	}
}
