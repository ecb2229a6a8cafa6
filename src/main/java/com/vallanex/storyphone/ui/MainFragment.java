/*
 * Root screen that hosts either the login and loading views or four tabbed child fragments. Setup
 * needs two conditions, in either order: the view is ready and StoryPhoneApp is initialised. Both
 * onActivityCreated and the DefaultFlag event call setupViews, which returns early until both
 * hold. Once ready, a missing user leaves the progress view showing, and a present user goes
 * through loadPersonalInfo to the tabs or to the profile editor. EventBus registration spans
 * onCreate to onDestroy; the back-stack listener spans onActivityCreated to onDestroyView.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.StoryPhoneApp;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.download.flag.DefaultFlag;
import com.vallanex.storyphone.download.flag.ToggleFlag;
import com.litesuits.android.log.Log;

import de.greenrobot.event.EventBus;
import panda.android.libs.FragmentUtils;
import panda.android.libs.PlaceholderFragment;
import panda.android.libs.UiUtils;
import panda.android.libs.ViewUtils;

public class MainFragment extends PlaceholderFragment {
  static final String TAG3 = MainFragment.class.getSimpleName();

  private EditText accountInput;
  private EditText passwordInput;

  private View progressView;

  /**
   * Parallel to tabFragments: index i of tabIds is the button for fragment i, so both orders must
   * match.
   */
  private final int[] tabIds = new int[]{R.id.tab_home, R.id.tab_dynamic, R.id.tab_dairy, R.id.tab_more};
  private Button[] tabButtons;
  /**
   * One instance of each tab is made with this fragment and reused on every switch rather than
   * recreated.
   */
  private final PlaceholderFragment[] tabFragments =
    new PlaceholderFragment[]{new HomeFragment(), new DynamicFragment(), new DiaryFragment(), new MoreFragment()};
  private int currentTab;
  /**
   * Time of the last back press that showed the exit toast. It is 0 until then, so the first press
   * on the home tab always warns.
   */
  private long lastBackPressTime;
  OnBackStackChangedListener backStackListener = new BackStackListener(this);

  /**
   * Whether this view is ready, where {@link #setupViews()} can be invoked.
   */
  private boolean viewReady;

  @Override
  public int getLayoutId() {
    return R.layout.main;
  }

  @Override
  public int[] getTextViewIds() {
    return null;
  }

  @Override
  public CharSequence[] getTexts() {
    return null;
  }

  @Override
  public int[] getClickableIds() {
    return new int[]{
      R.id.btn_upload, R.id.tab_home, R.id.tab_dynamic, R.id.tab_dairy, R.id.tab_more, R.id.vcode_btn,
      R.id.login_btn
    };
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registered before super.onCreate and kept until onDestroy. A DefaultFlag that arrives before
    // the view is ready makes setupViews return early, and onActivityCreated runs setup later.
    EventBus.getDefault().register(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    viewReady = true;
    setupViews();
  }

  @Override
  public void onDestroyView() {
    getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Listens for {@link DefaultFlag}.
   */
  public void onEventMainThread(DefaultFlag defaultEvent) {
    Log.d(TAG3, "onEventMainThread, InitCurUserInfoEvent");
    setupViews();
  }

  /**
   * Setup all views.
   */
  private void setupViews() {
    Log.d(TAG3, "isViewReady = " + viewReady);
    Log.d(TAG3, "StoryPhoneApp.isDataReady() = " + StoryPhoneApp.isInitialized());

    if (isNotReady()) {
      return;
    }
    accountInput = (EditText) getView().findViewById(R.id.account_input);
    passwordInput = (EditText) getView().findViewById(R.id.password_input);
    progressView = ViewUtils.findView(getView(), R.id.load_progress);

    // With no user only the progress view is shown; the login inputs looked up above serve the
    // vcode and login buttons.
    if (UserManager.getCurrentUser() == null) {
      showLoginView();
    } else {
      loadPersonalInfo();
    }

    ((TextView) getView().findViewById(R.id.pact_text)).setOnClickListener(new MainPactListener(this));
  }

  private boolean isNotReady() {
    return !viewReady || !StoryPhoneApp.isInitialized();
  }

  /**
   * Rebuilds the button array on each call, clears the selection of the current tab, then selects
   * tab 0. It runs on first load and on every enabled ToggleFlag, so those events return the user
   * to the home tab.
   */
  private void initTabs() {
    tabButtons = new Button[tabIds.length];
    for (int i = 0; i < tabIds.length; i++) {
      tabButtons[i] = (Button) getView().findViewById(tabIds[i]);
    }
    // On the first call currentTab is 0, so this clears the home button and selectTab(0) switches
    // from tab 0 to itself.
    tabButtons[currentTab].setSelected(false);
    selectTab(0);
  }

  private void onTabClicked(View v) {
    // Linear search over tabIds. An id that is not a tab leaves idx equal to tabIds.length, here
    // 4, which the next check rejects.
    int idx = 0;
    for (int tabId : tabIds) {
      if (tabId == v.getId()) {
        break;
      }
      idx++;
    }
    if (currentTab == idx || idx >= tabIds.length) {
      return;
    }
    tabButtons[currentTab].setSelected(false);
    selectTab(idx);
  }

  private void selectTab(int position) {
    Log.d(TAG3, "chooseTab " + position);
    // Switches before updating currentTab, because switchFragment needs the outgoing fragment.
    switchFragment(tabFragments[currentTab], tabFragments[position]);
    currentTab = position;
    tabButtons[currentTab].setSelected(true);
  }

  private void switchFragment(Fragment from, Fragment to) {
    FragmentUtils.showChildFragment(from, to, this, R.id.tab_container);
  }

  public static void showFragment(FragmentActivity activity, Fragment fragment) {
    FragmentUtils.showFragment(fragment, activity, R.id.main_root);
  }

  /**
   * Returns true only for a second back press on the home tab within 2000 ms of the warning. E.g.
   * a warning at 10000 ms and a press at 11500 ms returns true, while a press at 12500 ms warns
   * again. A press on another tab returns false and moves to the home tab; before initTabs has run
   * it just returns false.
   */
  public boolean handleBackPress() {
    if (currentTab == 0) {
      if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
        return true;
      } else {
        UiUtils.showToast(getActivity(), "再点击一次退出程序！");
        lastBackPressTime = System.currentTimeMillis();
      }
    }
    if (tabButtons != null) {
      onTabClicked(tabButtons[0]);
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    // Every click, tab switches included, is dropped until the readiness conditions of setupViews
    // hold.
    if (isNotReady()) {
      return;
    }
    switch (v.getId()) {
      case R.id.vcode_btn:
        // Sends the account text as typed, even when empty.
        new VcodeFetchTask(this, accountInput.getText().toString()).execute();
        break;

      case R.id.login_btn:
        new LoginTask(this, accountInput.getText().toString(), passwordInput.getText().toString()).execute();
        break;

      case R.id.btn_upload:
        loadUserInBackground();
        break;

      default:
        // The only remaining registered ids are the four tab buttons.
        onTabClicked(v);
        break;
    }
  }

  /**
   * Runs {@link MainInitRunnable} on a new thread.
   */
  private void loadUserInBackground() {
    MainInitRunnable mainInitRunnable = new MainInitRunnable(this);
    // Runs on a new plain thread, so this work stays off the main thread.
    new Thread(mainInitRunnable).start();
  }

  /**
   * Hides the progress view, then shows the tabs or the profile editor.
   */
  final void loadPersonalInfo() {
    // progressView is looked up in setupViews, so this requires setupViews to have passed its
    // readiness check.
    progressView.setVisibility(View.GONE);
    if (!UserManager.isProfileIncomplete()) {
      // Profile is complete, show tabs and load user info.
      initTabs();
      new UserInfoLoadTask(this, getActivity()).execute();
    } else {
      // Profile not complete, to edit.
      MainFragment.showFragment(getActivity(), EditPersonalInfoFragment.newInstance(true));
    }
  }

  /**
   * Listens for {@link ToggleFlag}.
   */
  public void onEventMainThread(ToggleFlag userInfoEvent) {
    Log.d(TAG3, "onEventMainThread, UserInfoUpdateEvent");
    // A disabled ToggleFlag is ignored.
    if (userInfoEvent.getEnabled()) {
      initTabs();
    }
  }

  private void showLoginView() {
    showLoadingView();
  }

  /**
   * Shows the load progress view.
   */
  public void showLoadingView() {
    // Requires setupViews to have run, since progressView is looked up there;
    // EditPersonalInfoFragment calls this on logout.
    progressView.setVisibility(View.VISIBLE);
  }
}
