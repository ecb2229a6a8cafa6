/*
 * Drives the actions on home-feed rows: follow with a stopped and then a running server, praise,
 * text expansion, the author panel, and buying a contact for gold. rowOf finds a row by author
 * nickname. Purchases go through a confirmation dialog and change the current user's gold. The
 * last test follows the person page through an activity recreate.
 */
package com.vallanex.storyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.ui.CommentFragment;
import com.vallanex.storyphone.ui.GoldFragment;
import com.vallanex.storyphone.ui.PersonHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StoryRowTest extends AppTestBase {

	private ListView home() {
		return list(R.id.mylist);
	}

	private Fragment topPage() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_root);
	}

	/** The home row of the author with this nickname. */
	private View rowOf(String nickname) throws Exception {
		// Waits until the feed has rows, then scans the adapter items; the AssertionError names
		// the author that was not found.
		waitFor(() -> home().getAdapter() != null && home().getAdapter().getCount() > 0);
		for (int i = 0; i < home().getAdapter().getCount(); i++) {
			if (((StoryInfoAndUserInfos) home().getAdapter().getItem(i)).getUserInfo().getNickname().equals(nickname)) {
				return row(R.id.mylist, i);
			}
		}
		throw new AssertionError(nickname);
	}

	@Test
	public void rowFollowsPraisesExpandsAndShowsAuthorInfo() throws Exception {
		startSignedIn("13800000001");
		View row = rowOf("阿强");
		TextView follow = (TextView) row.findViewById(R.id.id_word_already_attention);
		assertEquals("关注", follow.getText().toString());
		// With the server stopped, following fails with a network toast and the label is
		// unchanged; the server then restarts on the port in the http.proxyPort property.
		server.stop();
		follow.performClick();
		waitFor(() -> "网络拥挤，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("关注", follow.getText().toString());
		server.start(Integer.getInteger("http.proxyPort"));
		follow.performClick();
		waitFor(() -> "取消关注".equals(follow.getText().toString()));
		// Praising raises the count on the button to 1.
		row.findViewById(R.id.fainse_button).performClick();
		waitFor(() -> "1".equals(((Button) row.findViewById(R.id.fainse_button)).getText().toString()));
		TextView text = (TextView) row.findViewById(R.id.id_activity_text);
		// Each click on the text toggles between an expanded view and a limit of 7 lines.
		text.performClick();
		assertTrue(text.getMaxLines() > 7);
		text.performClick();
		assertEquals(7, text.getMaxLines());
		// The info button swaps the diary text for the author panel and back again, changing its
		// label.
		Button info = (Button) row.findViewById(R.id.id_button_wathch_child_info);
		info.performClick();
		assertEquals("返回日记", info.getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.diary_layout).getVisibility());
		assertEquals("28", ((TextView) row.findViewById(R.id.id_word_age)).getText().toString());
		info.performClick();
		assertEquals(View.VISIBLE, text.getVisibility());
	}

	@Test
	public void buyingQqNumberCostsThirtyGold() throws Exception {
		startSignedIn("13800000001");
		View row = rowOf("阿强");
		// The QQ option costs 30 gold: confirming takes the user from 100 to 70 and toasts the
		// number.
		row.findViewById(R.id.id_text_contact_info).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确认消费30金币获得阿强的QQ号？", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		waitFor(() -> UserManager.getCurrentUser().getGold() == 70);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("10001"));
	}

	@Test
	public void shortGoldOpensGoldPageAndNoContactWayOnlyToasts() throws Exception {
		startSignedIn("13800000002");
		// The phone option costs 50, more than the 20 this user holds, so confirming opens the
		// gold page and leaves gold at 20.
		rowOf("小美").findViewById(R.id.id_image_contact_info).performClick();
		assertEquals("确认消费50金币获得小美的手机号？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		waitFor(() -> topPage() instanceof GoldFragment);
		assertEquals(20, (int) UserManager.getCurrentUser().getGold());
		StoryInfoAndUserInfos story = (StoryInfoAndUserInfos) home().getAdapter().getItem(0);
		// Contact way -1 makes the row refuse with a toast and open no dialog, checked by the
		// latest dialog still being the same object.
		story.getUserInfo().setContactWay(-1);
		Dialog before = ShadowDialog.getLatestDialog();
		row(R.id.mylist, 0).findViewById(R.id.id_text_contact_info).performClick();
		assertEquals("对方设置了不允许被联系，关注TA，等待TA", ShadowToast.getTextOfLatestToast());
		assertTrue(before == ShadowDialog.getLatestDialog());
	}

	@Test
	public void storyCountOpensPersonHomeWithFollowToggle() throws Exception {
		startSignedIn("13800000002");
		rowOf("小美").findViewById(R.id.id_word_story_num).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(topPage() instanceof PersonHomeFragment);
		assertEquals("小美的日记主页", ((TextView) topPage().getView().findViewById(R.id.title_text)).getText().toString());
		ListView stories = list(topPage().getView(), R.id.mylist);
		waitFor(() -> stories.getAdapter() != null && stories.getAdapter().getCount() == 2);
		View row = stories.getAdapter().getView(0, null, stories);
		// On the person page, the story rows hide their action area.
		assertEquals(View.INVISIBLE, row.findViewById(R.id.story_action).getVisibility());
		TextView follow = (TextView) topPage().getView().findViewById(R.id.btn_attention);
		assertEquals("取消关注", follow.getText().toString());
		follow.performClick();
		waitFor(() -> "关注".equals(follow.getText().toString()));
		// Recreating the activity keeps the person page with the follow state it last showed.
		activity = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("关注", ((TextView) topPage().getView().findViewById(R.id.btn_attention)).getText().toString());
		topPage().getView().findViewById(R.id.title_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, topPage());
	}
}
