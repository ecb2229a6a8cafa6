/*
 * Checks start-up: the city database, the launch and guide views, the location client that sets
 * the current city, and restoring the saved user and city when the application is created again.
 * Each test starts the app through the base class, then drives views or the application object
 * directly.
 */
package com.vallanex.storyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.location.BDLocation;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.AppPrefs;
import com.vallanex.storyphone.model.CityDatabase;
import com.vallanex.storyphone.ui.GuideView;
import com.vallanex.storyphone.ui.LaunchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends AppTestBase {

	@Test
	public void startReadsCitiesAndShowsSignInPanel() throws Exception {
		startApp();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.load_progress).getVisibility());
		// The province's string form holds a name field; the regex pulls out its value.
		assertEquals("湖北", CityDatabase.findCityByName("武汉市").getProvice().toString().replaceAll(".*\"name\":\"([^\"]*)\".*", "$1"));
		assertEquals("北京", CityDatabase.findCityById(CityDatabase.findCityIdByName("北京市")).getName());
		LaunchView launch = find(activity.getWindow().getDecorView(), LaunchView.class);
		assertEquals(View.VISIBLE, launch.getVisibility());
		// The launch view is hidden after three seconds of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, launch.getVisibility());
	}

	@Test
	public void guidePagedPastItsEndIsNotShownAgain() throws Exception {
		startApp();
		GuideView guide = find(activity.getWindow().getDecorView(), GuideView.class);
		assertEquals(View.VISIBLE, guide.getVisibility());
		ViewPager pager = find(guide, ViewPager.class);
		// Four pages but three indicators: reaching the last page closes the guide at once.
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(3, ((android.view.ViewGroup) guide.findViewById(R.id.indicators_layout)).getChildCount());
		pager.setCurrentItem(3);
		assertEquals(View.GONE, guide.getVisibility());
		// The guide version is stored, so a second activity skips the guide.
		assertEquals("1.0.0", AppPrefs.getGuideInfo());
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, find(again.getWindow().getDecorView(), GuideView.class).getVisibility());
	}

	@Test
	public void guideClosesOnlyOnItsLastPage() throws Exception {
		startApp();
		GuideView guide = find(activity.getWindow().getDecorView(), GuideView.class);
		ViewPager pager = find(guide, ViewPager.class);
		// A click on the first page leaves the guide open; after moving to item 2, the test clicks
		// every attached child and the guide closes.
		pager.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, guide.getVisibility());
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick();
		}
		assertEquals(View.GONE, guide.getVisibility());
	}

	@Test
	public void locationFixSetsCityAndSameCityStopsClient() throws Exception {
		startApp();
		StoryPhoneApp app = (StoryPhoneApp) RuntimeEnvironment.getApplication();
		assertTrue(app.locationClient.isStarted());
		// The first fix sets the city and saves it in preferences; a fix for another city does not
		// replace it, and a later fix for the same city stops the client.
		app.locationClient.report(new BDLocation(161, "武汉市"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("武汉", UserManager.getMyLocation().getName());
		assertTrue(AppPrefs.getLocInfo().contains("武汉"));
		assertEquals("武汉", UserManager.getMyCityName());
		app.locationClient.report(new BDLocation(167, "上海市"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("武汉", UserManager.getMyLocation().getName());
		app.locationClient.report(new BDLocation(61, "武汉市"));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app.locationClient.isStarted());
	}

	@Test
	public void savedUserAndLocationAreRestoredAtStart() throws Exception {
		startSignedIn("13800000001");
		UserManager.setMyLocation(CityDatabase.findCityByName("武汉"));
		String saved = AppPrefs.getLocInfo();
		// a new process: nothing in memory, the city in the preferences
		AppPrefs.setLocInfo("");
		// Only the in-memory city is missing during initCurrentUser; the saved value is put back
		// before the application is recreated.
		UserManager.initCurrentUser();
		AppPrefs.setLocInfo(saved);
		shadowOf(Looper.getMainLooper()).idle();
		UserManager.setCurrentUser(null);
		StoryPhoneApp app = (StoryPhoneApp) RuntimeEnvironment.getApplication();
		// The client and the initialized flag are reset so that onCreate runs as in a fresh
		// process; with the city restored from preferences, no location client is created.
		app.locationClient = null;
		StoryPhoneApp.initialized = false;
		app.onCreate();
		waitFor(StoryPhoneApp::isInitialized);
		assertNull(app.locationClient);
		assertEquals("小美", UserManager.getCurrentUser().getNickname());
		// 169 is the id of the city set before the restart.
		assertEquals(169, UserManager.getMyLocation().getId());
		// After logout, initCurrentUser finds no saved user.
		UserManager.logout();
		UserManager.initCurrentUser();
		assertNull(UserManager.getCurrentUser());
	}
}
