/*
 * Exercises the More tab and the pages it opens: profile and counters, fans and follows, contacts,
 * gold purchase, contact settings, profile editing with logout, and the about page. Each test
 * signs in as the same seeded user, switches to the tab, opens a line and inspects whichever
 * fragment sits in main_root, which the helpers treat as the top page. Payment outcomes depend on
 * the AliPay paid flag, which one test turns on and the @After hook turns off again. Several tests
 * also check that fragments leave the default EventBus when they close or when the activity is
 * destroyed.
 */
package com.vallanex.storyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.UserInfo;
import com.vallanex.storyphone.ui.AboutFragment;
import com.vallanex.storyphone.ui.MainFragment;
import com.vallanex.storyphone.ui.PactFragment;
import com.vallanex.storyphone.ui.PersonHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class MoreTest extends AppTestBase {

	/**
	 * Resets the payment flag after every test, so a test that switches it on cannot make later
	 * purchases succeed.
	 */
	@After
	public void unpaid() {
		AliPay.setPaidForTest(false);
	}

	/**
	 * Null when no page is stacked over the tabs, which the tests use to detect that a page has
	 * closed.
	 */
	private Fragment topPage() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_root);
	}

	private View page() {
		return topPage().getView();
	}

	/**
	 * Waiting for the home tab to be selected makes sure the tab bar is ready before tab_more is
	 * clicked; idling the main looper then runs the switch posted to it.
	 */
	private void openMore(String phone) throws Exception {
		startSignedIn(phone);
		waitFor(() -> activity.findViewById(R.id.tab_home).isSelected());
		click(R.id.tab_more);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void open(int line) {
		click(line);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the counter shown inside one of the More tab's line rows, such as fans_line.
	 */
	private String count(int line) {
		return text(activity.findViewById(line), R.id.line_count);
	}

	@Test
	public void moreTabShowsProfileAndCounts() throws Exception {
		openMore("13800000001");
		// The fans count loads asynchronously, so it is awaited before the profile fields of the
		// seeded user are checked.
		waitFor(() -> "1".equals(count(R.id.fans_line)));
		assertEquals("小美（1）", text(activity.getWindow().getDecorView(), R.id.info_name_text));
		assertEquals("24", text(activity.getWindow().getDecorView(), R.id.info_age_text));
		assertEquals("北京", text(activity.getWindow().getDecorView(), R.id.info_city_text));
		assertEquals("设计师", text(activity.getWindow().getDecorView(), R.id.info_job_text));
		assertEquals("0", count(R.id.attention_line));
		assertEquals("0", count(R.id.contact_line));
		assertEquals("软件更新", text(activity.findViewById(R.id.software_update_line), R.id.line_title));
		MainFragment main = activity.getFragment();
		// Copied before destroy, so the tab fragments can still be checked for EventBus
		// registration after the controller tears the activity down.
		List<Fragment> tabs = new ArrayList<Fragment>(main.getChildFragmentManager().getFragments());
		controller.destroy();
		assertFalse(EventBus.getDefault().isRegistered(main));
		for (Fragment tab : tabs) {
			assertFalse(EventBus.getDefault().isRegistered(tab));
		}
	}

	@Test
	public void fansListTogglesFollowAndOpensPerson() throws Exception {
		openMore("13800000001");
		open(R.id.fans_line);
		assertEquals("粉丝", text(page(), R.id.title_text));
		ListView fans = list(page(), R.id.mylist);
		waitFor(() -> fans.getAdapter() != null && fans.getAdapter().getCount() == 1);
		View row = fans.getAdapter().getView(0, null, fans);
		assertEquals("阿强", text(row, R.id.name));
		TextView follow = (TextView) row.findViewById(R.id.attention);
		assertEquals("关注", follow.getText().toString());
		// Following goes through the server, so the label change is awaited rather than asserted
		// at once.
		follow.performClick();
		waitFor(() -> "取消关注".equals(follow.getText().toString()));
		fans.performItemClick(row, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(topPage() instanceof PersonHomeFragment);
		// Two back presses leave the person page and then the fans page, returning to the More tab
		// so that the attention line can be opened.
		activity.onBackPressed();
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		open(R.id.attention_line);
		assertEquals("关注", text(page(), R.id.title_text));
		ListView follows = list(page(), R.id.mylist);
		// The follow just made is the single entry of the follow list.
		waitFor(() -> follows.getAdapter() != null && follows.getAdapter().getCount() == 1);
	}

	@Test
	public void contactListCopiesQqCallsPhoneAndDeletes() throws Exception {
		openMore("13800000001");
		// The contact table starts empty; after getContactInfo is called, the contact list shows
		// exactly one row.
		assertEquals(0, UserManager.getContactTable(activity, 0, 20).length);
		UserManager.getContactInfo(activity, 2, 6, 1);
		open(R.id.contact_line);
		ListView contacts = list(page(), R.id.list_ptr);
		waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 1);
		View row = contacts.getAdapter().getView(0, null, contacts);
		assertEquals("查看QQ", text(row, R.id.contact));
		// With the seeded contact way, this button copies the QQ number to the clipboard and
		// reports it in a toast.
		row.findViewById(R.id.contact).performClick();
		assertEquals("QQ号（10001）已经复制", ShadowToast.getTextOfLatestToast());
		assertEquals("10001", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		((UserInfo) contacts.getAdapter().getItem(0)).setContactWay(0);
		contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.contact).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals("tel:13800000002", dial.getDataString());
		row.findViewById(R.id.name).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(topPage() instanceof PersonHomeFragment);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// Deleting goes through the server and also empties the local contact table that is
		// checked afterwards.
		row.findViewById(R.id.delete).performClick();
		waitFor(() -> contacts.getAdapter().getCount() == 0);
		assertEquals(0, UserManager.getContactTable(activity, 0, 20).length);
	}

	@Test
	public void goldIsAddedOnlyWhenPaymentIsPaid() throws Exception {
		openMore("13800000001");
		open(R.id.gold_line);
		Fragment gold = topPage();
		// Gold starts at 100; paying successfully for the price at position 1 raises it to 600, so
		// that price adds 500.
		assertEquals("100", text(page(), R.id.gold));
		ListView prices = list(page(), R.id.mylist);
		waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getCount() == 3);
		prices.getAdapter().getView(1, null, prices).findViewById(R.id.count).performClick();
		page().findViewById(R.id.btn_pay).performClick();
		// With the paid flag off, the order fails and the gold stays at 100.
		waitFor(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("100", text(page(), R.id.gold));
		AliPay.setPaidForTest(true);
		page().findViewById(R.id.btn_pay).performClick();
		waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("600", text(page(), R.id.gold));
		page().findViewById(R.id.title_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Closing the gold page empties main_root, and the fragment must no longer be registered
		// on EventBus.
		assertEquals(null, topPage());
		assertFalse(EventBus.getDefault().isRegistered(gold));
		// Pressing pay while the server is stopped only has to finish without an exception before
		// the server is started again.
		server.stop();
		open(R.id.gold_line);
		page().findViewById(R.id.btn_pay).performClick();
		server.start(0);
	}

	@Test
	public void contactSettingBindsQqAndSavesWayFromRadioGroup() throws Exception {
		openMore("13800000001");
		open(R.id.contact_type_line);
		// The seeded user starts with the phone way checked.
		assertTrue(((RadioButton) page().findViewById(R.id.phone)).isChecked());
		page().findViewById(R.id.qq).performClick();
		assertEquals(View.VISIBLE, page().findViewById(R.id.phone_bind).getVisibility());
		((TextView) page().findViewById(R.id.first_input)).setText("55555");
		page().findViewById(R.id.send_verification_code).performClick();
		// The code sent to the QQ mail address is read back from the server and typed in to
		// complete binding.
		waitFor(() -> server.codeSentTo("55555@qq.com") != null);
		((TextView) page().findViewById(R.id.second_input)).setText(server.codeSentTo("55555@qq.com"));
		page().findViewById(R.id.bind_it).performClick();
		waitFor(() -> "QQ号绑定成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("QQ号（55555）", text(page(), R.id.qq));
		((RadioButton) page().findViewById(R.id.none)).setChecked(true);
		// Choosing none and saving stores contact way -1 on the current user and in the extended
		// page info.
		page().findViewById(R.id.binding).performClick();
		waitFor(() -> UserManager.getCurrentUser().getContactWay() == -1);
		assertTrue(((RadioButton) page().findViewById(R.id.none)).isChecked());
		assertEquals(-1, (int) UserManager.getExtendPageInfo(activity).getContactWay());
	}

	@Test
	public void profileEditorSavesCityAndPublishesToMoreTab() throws Exception {
		openMore("13800000001");
		open(R.id.personal_info_line);
		((TextView) page().findViewById(R.id.edit_nickname)).setText("");
		// An empty nickname is refused with a toast, and the page stays open.
		page().findViewById(R.id.btn_save).performClick();
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		((TextView) page().findViewById(R.id.edit_nickname)).setText("美美");
		page().findViewById(R.id.city_btn).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The province group is hidden in this picker; grid position 3 sets the city to 深圳.
		assertEquals(View.GONE, popup.getContentView().findViewById(R.id.province_group).getVisibility());
		((android.widget.GridView) popup.getContentView().findViewById(R.id.datepicker)).performItemClick(null, 3, 3);
		popup.getContentView().findViewById(R.id.search_button).performClick();
		assertEquals("深圳", text(page(), R.id.edit_city_text));
		page().findViewById(R.id.btn_save).performClick();
		waitFor(() -> topPage() == null);
		assertEquals("美美（1）", text(activity.getWindow().getDecorView(), R.id.info_name_text));
		assertEquals("深圳", text(activity.getWindow().getDecorView(), R.id.info_city_text));
		// The saved city id, 202, reaches the extended page info.
		assertEquals(202, (int) UserManager.getExtendPageInfo(activity).getCityId());
		open(R.id.personal_info_line);
		// Logging out clears the current user and shows the loading progress view again.
		page().findViewById(R.id.btn_logout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, UserManager.getCurrentUser());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.load_progress).getVisibility());
	}

	@Test
	public void aboutPageOpensPact() throws Exception {
		openMore("13800000001");
		open(R.id.software_info_line);
		assertTrue(topPage() instanceof AboutFragment);
		page().findViewById(R.id.about_phone).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(topPage() instanceof PactFragment);
		assertEquals("用户协议", text(page(), R.id.title_text));
		// action_left on the pact page returns to the about page below it.
		page().findViewById(R.id.action_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(topPage() instanceof AboutFragment);
	}
}
