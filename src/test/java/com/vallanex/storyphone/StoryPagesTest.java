/*
 * Tests the dynamic and diary tabs and the comment page reached from a diary row, signed in as the
 * second seeded user. tabList switches tabs and finds the visible child fragment, and the tests
 * read its list through the adapter. Comment and story changes go through the server, so counts
 * are awaited before rows are checked.
 */
package com.vallanex.storyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vallanex.storyphone.model.CommentInfos;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.ui.CommentFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoryPagesTest extends AppTestBase {

	private Fragment topPage() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_root);
	}

	/**
	 * Waits for the home tab first, then clicks the tab and idles the looper so that the switch is
	 * applied.
	 */
	private ListView tabList(int tab, int listId) throws Exception {
		waitFor(() -> activity.findViewById(R.id.tab_home).isSelected());
		click(tab);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment shown = null;
		for (Fragment fragment : activity.getFragment().getChildFragmentManager().getFragments()) {
			// The last non-null, non-hidden child fragment wins if more than one is visible.
			shown = fragment != null && !fragment.isHidden() ? fragment : shown;
		}
		ListView list = list(shown.getView(), listId);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void dynamicTabShowsStoriesOfPeopleFollowed() throws Exception {
		startSignedIn("13800000002");
		ListView list = tabList(R.id.tab_dynamic, R.id.list_ptr);
		// This user's dynamic tab holds exactly two stories, and both are by 小美.
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			assertEquals("小美", ((StoryInfoAndUserInfos) list.getAdapter().getItem(i)).getUserInfo().getNickname());
		}
	}

	@Test
	public void commentPageSendsShowsOnTopAndDeletesOnlyOwnComment() throws Exception {
		startSignedIn("13800000002");
		ListView diary = tabList(R.id.tab_dairy, R.id.list_ptr);
		assertEquals(1, diary.getAdapter().getCount());
		// The comment count button opens the comment page for that story in main_root.
		diary.getAdapter().getView(0, null, diary).findViewById(R.id.comment_count).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		CommentFragment page = (CommentFragment) topPage();
		ListView comments = list(page.getView(), R.id.list_ptr);
		waitFor(() -> comments.getAdapter() != null);
		page.getView().findViewById(R.id.send_comment).performClick();
		// Empty input is refused by toast, and no comment is added.
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		((TextView) page.getView().findViewById(R.id.comment_input)).setText("第一条");
		page.getView().findViewById(R.id.send_comment).performClick();
		waitFor(() -> comments.getAdapter().getCount() == 1);
		((TextView) page.getView().findViewById(R.id.comment_input)).setText("第二条");
		page.getView().findViewById(R.id.send_comment).performClick();
		waitFor(() -> comments.getAdapter().getCount() == 2);
		// The newest comment goes to the top, and the count button shows the total.
		assertEquals("第二条", ((CommentInfos) comments.getAdapter().getItem(0)).getComment());
		assertEquals("2", ((TextView) page.getView().findViewById(R.id.comment_num_button)).getText().toString());
		View first = comments.getAdapter().getView(0, null, comments);
		assertEquals(View.VISIBLE, first.findViewById(R.id.delete).getVisibility());
		first.findViewById(R.id.delete).performClick();
		waitFor(() -> comments.getAdapter().getCount() == 1);
		assertEquals("第一条", ((CommentInfos) comments.getAdapter().getItem(0)).getComment());
		((CommentInfos) comments.getAdapter().getItem(0)).setUserId(-5);
		assertEquals(View.GONE, comments.getAdapter().getView(0, null, comments).findViewById(R.id.delete).getVisibility());
		page.getView().findViewById(R.id.go_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, topPage());
	}

	@Test
	public void diaryTabWritesUploadsAndDeletesStories() throws Exception {
		startSignedIn("13800000002");
		ListView diary = tabList(R.id.tab_dairy, R.id.list_ptr);
		click(R.id.upload);
		assertEquals("请输入日记内容", ShadowToast.getTextOfLatestToast());
		type(R.id.content_input, "新的一天");
		click(R.id.upload);
		// Uploading puts the new story at the top, making 2 rows, and clears the input.
		waitFor(() -> diary.getAdapter().getCount() == 2);
		View row = diary.getAdapter().getView(0, null, diary);
		assertEquals("新的一天", ((TextView) row.findViewById(R.id.story_content)).getText().toString());
		assertEquals("", ((TextView) activity.findViewById(R.id.content_input)).getText().toString());
		// Deleting the new story leaves the seeded one, which mentions 加班.
		row.findViewById(R.id.delete).performClick();
		waitFor(() -> diary.getAdapter().getCount() == 1);
		assertTrue(((StoryInfoAndUserInfos) diary.getAdapter().getItem(0)).getStoryInfo().getStory().contains("加班"));
	}
}
