/*
 * Pull-to-refresh list page whose rows come from DynamicListLoader once the base class reports the
 * list ready. Its header shows today's month and day.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import panda.android.libs.DateUtils;
import panda.android.libs.PullToRefreshListFragment;
import panda.android.libs.ViewUtils;

public class DynamicFragment extends PullToRefreshListFragment {
	protected static final String TAG = DynamicFragment.class.getSimpleName();
	
	@Override
    public void onClick(View v) {
    	int id = v.getId();
		switch (id) {
		default:
			break;
		}
    }

	@Override
	public int getLayoutId() {
		return R.layout.dynamic_fragment;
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
		return new int[]{R.id.date};
	}

	@Override
	public void onListReady() {
        // The view is cast to PullToRefreshListView, so list_ptr in this layout must be that type,
        // unlike the swipe list used by the other pages.
        new DynamicListLoader(this, getActivity(), (PullToRefreshListView) getView().findViewById(R.id.list_ptr)).execute();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		TextView date = (TextView) ViewUtils.findView(v, R.id.date);
		// MM and dd are zero-padded, so the fifth day of month three shows as 03月05日. The value
		// comes from the device clock when the view is created and is not refreshed later.
		date.setText(DateUtils.formatMillis(System.currentTimeMillis(), "MM月dd日"));
		return v;
	}
}
