/*
 * Watches the activity's fragment back stack and reacts to each change, using the count from the
 * previous call to tell a pop from a push. When the stack empties, it logs the tab fragment inside
 * MainFragment. If the user profile is incomplete, it also shows a toast and opens the
 * personal-info editor. When entries are popped but some remain, it logs the fragment now shown in
 * main_root.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.FragmentManager;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.UserManager;
import com.litesuits.android.log.Log;

import panda.android.libs.PlaceholderFragment;
import panda.android.libs.UiUtils;

class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    final MainFragment mainFragment;
    /**
     * Entry count seen on the previous callback; it starts at 0 to match an empty stack.
     */
    private int lastBackStackCount;

    BackStackListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
        this.lastBackStackCount = 0;
    }

    @Override
    public void onBackStackChanged() {

        FragmentManager fragMan = this.mainFragment.getActivity().getSupportFragmentManager();
        if (fragMan != null) {
            int backStackEntryCount = fragMan.getBackStackEntryCount();
            Log.d(MainFragment.TAG3, "backStackEntryCount is " + backStackEntryCount);

            if (backStackEntryCount == 0) {
                PlaceholderFragment mainFrag = (PlaceholderFragment) this.mainFragment.getChildFragmentManager().findFragmentById(R.id.tab_container);

                if (mainFrag != null) {
                    Log.d(MainFragment.TAG3, "currMainFrag is " + mainFrag);

                    mainFrag.logState();
                }
                if (UserManager.isProfileIncomplete()) {
                    UiUtils.showToast(this.mainFragment.getActivity(), "请完成昵称和性别");
                    MainFragment.showFragment(this.mainFragment.getActivity(), EditPersonalInfoFragment.newInstance(true));
                }
            } else if (this.lastBackStackCount > backStackEntryCount) {
                PlaceholderFragment currFrag = (PlaceholderFragment) fragMan.findFragmentById(R.id.main_root);
                Log.d(MainFragment.TAG3, "currFrag is " + currFrag);

                currFrag.logState();
            }
            // Stored after every branch so the next callback compares against this count.
            this.lastBackStackCount = backStackEntryCount;
        }


    }
}
