/*
 * Titled pull-to-refresh list of contacts. As soon as the base class reports the list ready, a
 * ContactListLoader fills the list_ptr view.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.Fragment;

import com.vallanex.storyphone.R;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import panda.android.libs.TitlePullToRefreshSwipeListFragment;

public class ContactListFragment extends TitlePullToRefreshSwipeListFragment
{

	public static Fragment createContactListPage() {
		return withTitle("通讯录", new ContactListFragment());
	}

	@Override
	public void onListReady() {
       new ContactListLoader(this, getActivity(), (PullToRefreshSwipeListView) getView().findViewById(R.id.list_ptr)).execute();
	}

}
