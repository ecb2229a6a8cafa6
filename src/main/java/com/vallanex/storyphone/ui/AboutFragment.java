/*
 * Shows the about layout under a fixed title and makes one text view clickable through
 * AboutPactListener, instead of using the base class's clickable-id lists, which all return null
 * here.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.vallanex.storyphone.R;

import panda.android.libs.TitleFragment;

public class AboutFragment extends TitleFragment {

	public static Fragment createAboutPage() {
		return withTitle("关于", new AboutFragment());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// getView is available in onActivityCreated because onCreateView has already returned the
		// inflated layout; the listener receives this fragment.
		TextView tv = (TextView) getView().findViewById(R.id.about_phone);
		tv.setOnClickListener(new AboutPactListener(this));
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.about_fragment;
	}

	@Override
	public int[] getTextViewIds() {
		return null;
	}

	@Override
	public CharSequence[] getTexts() {
		return null;
	}

	@Override
	public int[] getClickableIds() {
		return null;
	}
}
