/*
 * Drives the home feed and the city picker of the signed-in main screen through Robolectric,
 * against a seed that this class rewrites before the app starts. The seed override adds stories so
 * that one author's city has enough for more than one page. The paging test scrolls to the last
 * row and pulls up to load more, then pulls down at the top to reload the first page. The picker
 * tests open the popup from the city label, choose entries by grid position, and read the result
 * back from the label, the filter state and the feed.
 */
package com.vallanex.storyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.City;
import com.vallanex.storyphone.model.CityDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class HomeFeedTest extends AppTestBase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The seed with 22 more stories by 小美 in 北京, 25 in all there. */
	@Override
	protected File seedFile() throws Exception {
		// Every occurrence of the exact text "stories": [ with one space is replaced, so the
		// generated entries come first and each ends with a comma that the file's own first entry
		// follows.
		StringBuilder stories = new StringBuilder("\"stories\": [");
		for (int i = 0; i < 22; i++) {
			// Each generated story carries its index in the text and a distinct minutesAgo, 3000
			// for i = 0 up to 3021 for i = 21.
			stories.append("{\"phone\": \"13800000001\", \"story\": \"第" + i + "篇\", \"totalContacts\": 3, \"minutesAgo\": " + (3000 + i) + "},");
		}
		String seed = new String(Files.readAllBytes(new File("stubs/storyapi/seed.json").toPath()), StandardCharsets.UTF_8)
				.replace("\"stories\": [", stories.toString());
		// The TemporaryFolder rule removes this file after each test, so every test starts from
		// the unmodified seed plus the same 22 additions.
		File file = folder.newFile("seed.json");
		Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private ListView home() {
		return list(R.id.mylist);
	}

	@Test
	public void homeFeedPagesByTwentyAndEndsOnShortPage() throws Exception {
		startSignedIn("13800000001");
		// The first load holds 20 rows; with 25 stories in the city, that leaves 5 for the second
		// page.
		waitFor(() -> home().getAdapter() != null && home().getAdapter().getCount() == 20);
		assertEquals("北京", ((TextView) activity.findViewById(R.id.info_text)).getText().toString());
		assertNull(((android.widget.ImageView) activity.findViewById(R.id.sex_icon)).getDrawable());
		// Selecting the last loaded row and idling the looper puts the list at its bottom, so the
		// pull of -200 acts as load-more rather than refresh.
		home().setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		pull(R.id.mylist, -200);
		waitFor(() -> home().getAdapter().getCount() == 25);
		home().setSelection(24);
		shadowOf(Looper.getMainLooper()).idle();
		pull(R.id.mylist, -200);
		// The second page brought only 5 rows, so the next pull past the end shows the end-of-data
		// toast instead of adding rows.
		waitFor(() -> "所有数据都已完成".equals(ShadowToast.getTextOfLatestToast()));
		home().setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		// A positive pull from the top reloads from the start, so the count drops back to one page
		// of 20 instead of keeping 25.
		pull(R.id.mylist, 200);
		waitFor(() -> home().getAdapter().getCount() == 20);
	}

	@Test
	public void cityPickerFiltersFeedByCityAndSex() throws Exception {
		startSignedIn("13800000001");
		waitFor(() -> home().getAdapter() != null);
		click(R.id.info_text);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView grid = (GridView) popup.getContentView().findViewById(R.id.datepicker);
		// Grid position 4 is the entry that the label later reads as 武汉; the id argument matches
		// the position.
		grid.performItemClick(null, 4, 4);
		((RadioButton) popup.getContentView().findViewById(R.id.radio_province)).setChecked(true);
		popup.getContentView().findViewById(R.id.search_button).performClick();
		assertTrue(!popup.isShowing());
		assertEquals("武汉", ((TextView) activity.findViewById(R.id.info_text)).getText().toString());
		assertEquals(0, (int) UserManager.getFilterId());
		// Only one seeded story matches the chosen city and filter, so the feed holds a single
		// row, the one mentioning 热干面.
		waitFor(() -> home().getAdapter() != null && home().getAdapter().getCount() == 1);
		assertTrue(((TextView) row(R.id.mylist, 0).findViewById(R.id.id_activity_text)).getText().toString().contains("热干面"));
	}

	@Test
	public void citySearchMatchesNameOrPinyinPrefixAndLetterBarJumps() throws Exception {
		startSignedIn("13800000001");
		click(R.id.info_text);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView grid = (GridView) popup.getContentView().findViewById(R.id.datepicker);
		// Position 5 opens the search panel instead of choosing a city directly, which the
		// visibility check confirms.
		grid.performItemClick(null, 5, 5);
		assertEquals(android.view.View.VISIBLE, popup.getContentView().findViewById(R.id.linearlayout_search).getVisibility());
		ListView cities = (ListView) popup.getContentView().findViewById(R.id.country_lvcountry);
		((TextView) popup.getContentView().findViewById(R.id.filter_edit)).setText("wuh");
		assertEquals(3, cities.getAdapter().getCount());
		assertEquals("乌海", ((City) cities.getAdapter().getItem(0)).getName());
		((TextView) popup.getContentView().findViewById(R.id.filter_edit)).setText("州");
		for (int i = 0; i < cities.getAdapter().getCount(); i++) {
			assertTrue(((City) cities.getAdapter().getItem(i)).getName().contains("州"));
		}
		((TextView) popup.getContentView().findViewById(R.id.filter_edit)).setText("");
		// An empty filter restores the full list held by CityDatabase.
		assertEquals(CityDatabase.getCities().size(), cities.getAdapter().getCount());
		com.vallanex.storyphone.adapter.CityAdapter adapter = (com.vallanex.storyphone.adapter.CityAdapter) cities.getAdapter();
		// getPositionForSection gives the first row whose letter starts with Z; the row before it
		// must sort below Z, and a letter with no cities gives -1.
		int z = adapter.getPositionForSection('Z');
		assertTrue(((City) adapter.getItem(z)).getLetter().startsWith("Z"));
		assertTrue(((City) adapter.getItem(z - 1)).getLetter().compareTo("Z") < 0);
		assertEquals(-1, adapter.getPositionForSection('V'));
		// Clicking the name view inside a row built by getView selects that city, and the search
		// button then stores it as the selected city in UserManager.
		adapter.getView(z, null, cities).findViewById(R.id.city_name).performClick();
		popup.getContentView().findViewById(R.id.search_button).performClick();
		assertEquals(((City) adapter.getItem(z)).getName(), UserManager.getSelectedCity().getName());
	}
}
