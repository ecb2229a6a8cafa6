package com.vallanex.storyphone.ui;

import android.support.v4.app.FragmentActivity;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.UserAdapter;
import com.vallanex.storyphone.model.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import java.util.ArrayList;

import panda.android.libs.LoadTask;

/**
 * Loads the user's contact table page by page into a UserAdapter.
 */
public class ContactListLoader extends LoadTask<UserInfo, UserAdapter> {
    final ContactListFragment fragment;

    public ContactListLoader(ContactListFragment fragment, FragmentActivity ctx,
                             PullToRefreshSwipeListView refreshable) {
        // Uses the four-argument base constructor with null as the last argument, unlike the other
        // loaders.
        super(fragment, ctx, refreshable, null);
        this.fragment = fragment;
    }

    @Override
    public UserInfo[] fetchItems(Integer params, Integer page) {
        return fetchContacts(params, page);
    }

    /**
     * pageRows is the page size and pageNumber the page index; both go straight to
     * getContactTable.
     */
    public UserInfo[] fetchContacts(Integer pageRows, Integer pageNumber) {
        return UserManager.getContactTable(fragment.getActivity(), pageRows, pageNumber);
    }

    @Override
    public UserAdapter createAdapter(ArrayList<UserInfo> datas) {
        return new UserAdapter(fragment.getActivity(), datas);
    }
}
