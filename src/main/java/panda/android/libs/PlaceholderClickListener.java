/*
 * Click listener that does nothing; set on a fragment's root view, it makes that view clickable so
 * taps there are consumed.
 */
package panda.android.libs;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
	final PlaceholderFragment fragment;

	PlaceholderClickListener(PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
	}
}
