/*
 * Title-bar version of the swipe list screen. It uses its own layout, registers the left action,
 * fills the title from the "title" argument and goes back on the back buttons. Subclasses still
 * provide onListReady.
 */
package panda.android.libs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public abstract class TitlePullToRefreshSwipeListFragment extends PullToRefreshSwipeListFragment {

	private static final String TAG = TitlePullToRefreshSwipeListFragment.class.getSimpleName();

	/**
	 * Replaces any existing arguments with a new Bundle that holds only the title, and returns the
	 * same fragment so calls can be chained.
	 */
	public static Fragment withTitle(String title, Fragment fragment) {
		Bundle arguments = new Bundle();
		arguments.putString("title", title);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_title_swipe_list;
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
		return new int[] { R.id.action_left };
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);

		Bundle bundle = getArguments();
		// getArguments is null when no arguments were set, so this needs withTitle or another
		// setArguments call first.
		if (bundle.containsKey("title")) {
			TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
			titleText.setText((CharSequence) bundle.get("title"));
		}

		return rootView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// action_left and go_back pop the back stack, and other clicks show a test toast;
		// getClickableIds registers only action_left.
		case R.id.action_left:
		case R.id.go_back:
			goBack();
			break;
		default:
			Toast.makeText(getActivity(), "test", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
