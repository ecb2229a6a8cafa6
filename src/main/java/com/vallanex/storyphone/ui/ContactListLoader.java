/*
 * Feeds LoadTask with pages of the contact table from UserManager and wraps the loaded users in a
 * UserAdapter.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.FragmentActivity;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.UserAdapter;
import com.vallanex.storyphone.model.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import java.util.ArrayList;

import panda.android.libs.LoadTask;

public class ContactListLoader extends LoadTask<UserInfo, UserAdapter> {
    final ContactListFragment fragment;

    public ContactListLoader(ContactListFragment fragment, FragmentActivity ctx,
                             PullToRefreshSwipeListView refreshable) {
        // This constructor passes a fourth argument of null to LoadTask, unlike the other loaders
        // here.
        super(fragment, ctx, refreshable, null);
        this.fragment = fragment;
    }

    @Override
    public UserInfo[] fetchItems(Integer start, Integer count) {
        // Delegates to fetchContacts with the same start and count window.
        return fetchContacts(start, count);
    }

    public UserInfo[] fetchContacts(Integer start, Integer count) {
        return UserManager.getContactTable(fragment.getActivity(), start, count);
    }

    @Override
    public UserAdapter createAdapter(ArrayList<UserInfo> datas) {
        // The adapter is built on whatever list LoadTask has gathered.
        return new UserAdapter(fragment.getActivity(), datas);
    }
}
