/*
 * Drives the signed-in main screen with the back key. Back on the more tab returns to the home tab
 * without finishing. The page opened from the pact text closes through its left action and leaves
 * an empty back stack. After that, back must be pressed twice to finish, and the first press shows
 * a toast.
 */
package com.vallanex.storyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallanex.storyphone.ui.PactFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TabsTest extends AppTestBase {

	@Test
	public void backGoesHomeThenExitsOnSecondPressAndPopsPages() throws Exception {
		startSignedIn("13800000001");
		waitFor(() -> activity.findViewById(R.id.tab_home).isSelected());
		click(R.id.tab_more);
		assertTrue(activity.findViewById(R.id.tab_more).isSelected());
		activity.onBackPressed();
		assertTrue(activity.findViewById(R.id.tab_home).isSelected());
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.pact_text).performClick();
		// Idling the main looper runs the posted fragment transaction before the fragment manager
		// is asked which fragment is shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_root) instanceof PactFragment);
		click(R.id.action_left);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		activity.onBackPressed();
		assertEquals("再点击一次退出程序！", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
