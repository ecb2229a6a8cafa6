/*
 * Fragment that calls onListReady once its activity is created, after the base setup, so
 * subclasses can start loading there.
 */
package panda.android.libs;

import android.os.Bundle;

public abstract class ListFragment extends PlaceholderFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		onListReady();
	}

	public abstract void onListReady();

}
