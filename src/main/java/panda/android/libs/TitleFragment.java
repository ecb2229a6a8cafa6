/*
 * Adds a title and a back action on top of PlaceholderFragment's view. The title travels in the
 * fragment arguments under "title", and onCreateView reads it back into title_text. Clicks on the
 * back controls call goBack.
 */
package panda.android.libs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A page with a title bar: title_text shows the title that withTitle set, and the page's back
 * control goes back.
 */
public abstract class TitleFragment extends PlaceholderFragment {

	public static Fragment withTitle(String title, Fragment fragment) {
		// Returns whatever that class's withTitle returns; onCreateView here expects the title in
		// the arguments under "title".
		return TitlePullToRefreshListFragment.withTitle(title, fragment);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
		// Both are optional: a layout without title_text, or a fragment without arguments, simply
		// shows no title.
		if (titleText != null && getArguments() != null) {
			titleText.setText(getArguments().getString("title"));
		}
		View back = rootView.findViewById(R.id.action_left);
		if (back != null) {
			// The fragment itself is the listener, so onClick below handles the back control.
			back.setOnClickListener(this);
		}
		return rootView;
	}

	@Override
	public void onClick(View view) {
		// go_back is not wired here; its clicks reach this method only if this fragment is
		// registered as its listener elsewhere.
		if (view.getId() == R.id.action_left || view.getId() == R.id.go_back) {
			goBack();
		}
	}
}
