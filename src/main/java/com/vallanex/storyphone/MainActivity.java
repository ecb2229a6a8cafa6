/*
 * Hosts the single MainFragment in R.id.frame_layout, checks for an app update when created, and
 * reports page start and end to NetworkAgent on resume and pause. Back presses pop the fragment
 * back stack first and only then ask the fragment whether the activity may close.
 */
package com.vallanex.storyphone;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tracking.agent.NetworkAgent;
import com.vallanex.storyphone.download.UpdateChecker;
import com.vallanex.storyphone.ui.MainFragment;

import panda.android.libs.Logger;

public class MainActivity extends FragmentActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    private MainFragment fragment;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A fresh launch adds the fragment; on restore the fragment manager has already re-added
        // it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
        	fragment = new MainFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment).commit();
        } else {
        	// restored activity: reuse the fragment that was re-added with the saved state
        	fragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        }
        UpdateChecker.checkUpdate(this, false);
        NetworkAgent.setAutoTracking(false);
    }
	
	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
			Logger.d(TAG, "onBackPressed 1");
			super.onBackPressed();
		} else {
			Logger.d(TAG, "onBackPressed 2");
			// With an empty back stack the fragment decides: true finishes the activity, false
			// keeps it open.
			if (fragment.handleBackPress()) {
				finish();
			}
		}
	}
	
	public MainFragment getFragment() {
		return fragment;
	}

	@Override
    public void onResume() {
        super.onResume();
        NetworkAgent.onPageStart(this.getClass().getSimpleName());
        NetworkAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        NetworkAgent.onPageEnd(this.getClass().getSimpleName());
        NetworkAgent.onPause(this);
    }
}
