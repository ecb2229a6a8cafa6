package com.vallanex.storyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.vallanex.storyphone.model.CityDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

	@Test
	public void startShowsSignInPanelWithCitiesLoaded() throws Exception {
		waitFor(StoryPhoneApp::isInitialized);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> activity.findViewById(R.id.load_progress).getVisibility() == View.VISIBLE);
		assertNotNull(CityDatabase.findCityByName("武汉市"));
		assertEquals("湖北", CityDatabase.findCityByName("武汉市").getProvice().toString().replaceAll(".*\"name\":\"([^\"]*)\".*", "$1"));
	}
}
