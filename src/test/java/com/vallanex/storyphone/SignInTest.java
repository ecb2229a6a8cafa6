/*
 * Covers sign-in: a known phone signs in and lands on the home tab, bad input and a wrong code are
 * refused with toasts, and a new phone stays in the profile editor until nickname, sex and a valid
 * age are given.
 */
package com.vallanex.storyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.AppPrefs;
import com.vallanex.storyphone.ui.EditPersonalInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestBase {

	private Fragment topPage() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_root);
	}

	@Test
	public void signInSavesUserAndShowsTabs() throws Exception {
		startSignedIn("13800000001");
		waitFor(() -> activity.findViewById(R.id.load_progress).getVisibility() == View.GONE);
		// The signed-in user is kept in preferences, checked by the nickname appearing in them.
		assertTrue(AppPrefs.getPreferences().contains("小美"));
		assertTrue(activity.findViewById(R.id.tab_home).isSelected());
		// The counters arrive after the first screen, so they are awaited.
		waitFor(() -> UserManager.getCurrentUser().getAttentionNum() == 0 && UserManager.getCurrentUser().getStoryNum() == 2);
	}

	@Test
	public void inputChecksAndWrongCodeRefuseSignIn() throws Exception {
		startApp();
		type(R.id.account_input, "12345");
		click(R.id.vcode_btn);
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(R.id.account_input, "13800000001");
		// An 11-digit number passes the phone check; an empty code is then refused by toast.
		type(R.id.password_input, "");
		click(R.id.login_btn);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		type(R.id.password_input, "99999");
		click(R.id.login_btn);
		// A wrong code fails on the server and leaves no current user.
		waitFor(() -> "登录失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(UserManager.getCurrentUser());
	}

	@Test
	public void newUserMustCompleteProfileBeforeLeavingEditor() throws Exception {
		startSignedIn("13900000009");
		waitFor(() -> topPage() instanceof EditPersonalInfoFragment);
		// Cancel and back both keep the editor open while nickname and sex are missing, each with
		// its own toast.
		click(R.id.btn_cancel);
		assertEquals("请完善性别和昵称", ShadowToast.getTextOfLatestToast());
		activity.onBackPressed();
		waitFor(() -> topPage() instanceof EditPersonalInfoFragment && "请完成昵称和性别".equals(ShadowToast.getTextOfLatestToast()));
		click(R.id.city_btn);
		android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Confirming with no city chosen keeps the popup open.
		popup.getContentView().findViewById(R.id.search_button).performClick();
		assertEquals("请选择要搜索的城市", ShadowToast.getTextOfLatestToast());
		assertTrue(popup.isShowing());
		popup.dismiss();
		type(R.id.edit_nickname, "新人");
		type(R.id.edit_age_text, "x");
		click(R.id.btn_save);
		assertEquals("请输入有效年龄", ShadowToast.getTextOfLatestToast());
		type(R.id.edit_age_text, "30");
		click(R.id.btn_save);
		// After saving with a valid age, the editor closes and the nickname is stored; sex is 1
		// without the test choosing it.
		waitFor(() -> topPage() == null && "新人".equals(UserManager.getCurrentUser().getNickname()));
		assertEquals(1, (int) UserManager.getCurrentUser().getSex());
		waitFor(() -> activity.findViewById(R.id.tab_home).isSelected());
	}
}
