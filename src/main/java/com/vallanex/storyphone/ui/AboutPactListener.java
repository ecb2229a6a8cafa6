/*
 * Click handler that opens a new PactFragment through MainFragment.showFragment, in whatever
 * activity the held about fragment is attached to at click time.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

class AboutPactListener implements View.OnClickListener {
	AboutFragment aboutFragment;
	
	AboutPactListener(AboutFragment aboutFragment) {
		this.aboutFragment = aboutFragment;
	}

	@Override
	public void onClick(View v) {
		FragmentActivity activity = aboutFragment.getActivity();
		MainFragment.showFragment(activity, PactFragment.newInstance());
	}
}
