/*
 * Initializes the city database off the main thread. On completion it marks the app initialized,
 * loads the current user, and starts the location lookup only when no location is stored yet.
 */
package com.vallanex.storyphone;

import android.content.Context;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.CityDatabase;

import panda.android.libs.ContextSafeTask;

class StartupTask extends ContextSafeTask<Void, Void, Void> {
	
	final StoryPhoneApp app;
	
	StartupTask(StoryPhoneApp app, Context context) {
		super(context);
		this.app = app;
	}
	
	@Override
	protected Void doInBackgroundSafely(Void... args) {
		CityDatabase.init(app);
		return null;
	}
	
	@Override
	protected void onPostExecuteSafely(Void result, Exception e) {
		super.onPostExecuteSafely(result, e);
		// Set without checking e, so a failed database init still counts as initialized.
		StoryPhoneApp.initialized = true;
		UserManager.initCurrentUser();
		if (UserManager.getMyLocation() == null) {
			app.startLocation();
		}
	}
	
}
