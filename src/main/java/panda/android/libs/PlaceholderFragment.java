/*
 * Base fragment built from a few abstract hooks: a layout id, text view ids paired by index with
 * texts, and ids whose clicks go to this fragment's onClick. It also hides the soft keyboard when
 * destroyed. It reports each page start and end to NetworkAgent under the class's simple name.
 */
package panda.android.libs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tracking.agent.NetworkAgent;

public abstract class PlaceholderFragment extends Fragment implements View.OnClickListener {

	private static final String TAG = PlaceholderFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(getLayoutId(), container, false);

		int[] textIds = getTextViewIds();
		CharSequence[] texts = getTexts();
		if (textIds != null) {
			for (int i = 0; i < textIds.length; i++) {
				TextView t = (TextView) rootView.findViewById(textIds[i]);
				// Ids past the end of texts keep their layout text; a null texts array leaves
				// every view unchanged.
				if (texts != null && i < texts.length) {
					t.setText(texts[i]);
				}
			}
		}

		int[] ids = getClickableIds();
		if (ids != null) {
			for (int id : ids) {
				// Each clickable id must exist in the layout, or findViewById returns null here.
				rootView.findViewById(id).setOnClickListener(this);
			}
		}

		// A clickable root view absorbs taps on empty space, so they do not reach views beneath
		// the fragment.
		rootView.setOnClickListener(new PlaceholderClickListener(this));
		return rootView;
	}

	public void goBack() {
		// Pops the top entry of the fragment manager's back stack, undoing the last add that was
		// pushed there.
		getFragmentManager().popBackStack();
	}

	public void logState() {
		Log.d(TAG, toString());
	}

	public abstract int getLayoutId();

	public abstract int[] getTextViewIds();

	public abstract CharSequence[] getTexts();

	public abstract int[] getClickableIds();

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy, so the keyboard is hidden while the focused view still has
		// its window token.
		View view = getActivity().getCurrentFocus();
		if (view != null) {
			UiUtils.hideSoftInput(getActivity(), view.getWindowToken());
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume and onPause pair up, so every page start reported here gets a matching end.
		NetworkAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		NetworkAgent.onPageEnd(getClass().getSimpleName());
	}
}
