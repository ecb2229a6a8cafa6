/*
 * Profile tab: a header with the current user's name, id, sex icon, age, city and job, above a
 * menu of seven lines. The lines open follow lists, contacts, gold, contact settings, the update
 * check and the about page. bindUserInfo draws the header, bindMenu then sets each line's icon,
 * title and click listener, and bindCounts fills the counts. This runs at view creation and again
 * on each ToggleFlag while the view exists. The personal info line opens the profile editor with
 * cancel allowed.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.UpdateChecker;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.download.flag.ToggleFlag;
import com.vallanex.storyphone.model.UserInfo;
import com.litesuits.android.log.Log;

import de.greenrobot.event.EventBus;
import panda.android.libs.PlaceholderFragment;
import panda.android.libs.ViewUtils;

public class MoreFragment extends PlaceholderFragment {
  private static final String TAG = MoreFragment.class.getSimpleName();

  @Override
  public int getLayoutId() {
    return R.layout.more;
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
    // Only the personal info line is registered here; the seven menu lines get this fragment as
    // click listener inside bindMenu.
    return new int[]{
      R.id.personal_info_line
    };
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    bindUserInfo(view);
    // Registered for the view's lifetime, matching the unregister in onDestroyView, so ToggleFlag
    // handling has a view to rebind.
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  public void onEventMainThread(ToggleFlag userInfoEvent) {
    Log.d(TAG, "onEventMainThread");
    bindUserInfo(getView());
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.attention_line: // 关注
        // Tab type 1 gives FollowFragment its following title, and 2 its fans title.
        MainFragment.showFragment(getActivity(), FollowFragment.newInstance(1));
        break;
      case R.id.fans_line:     // 粉丝
        MainFragment.showFragment(getActivity(), FollowFragment.newInstance(2));
        break;
      case R.id.contact_line:  // 通讯录
        MainFragment.showFragment(getActivity(), ContactListFragment.createContactListPage());
        break;
      case R.id.gold_line:     // 金币
        MainFragment.showFragment(getActivity(), GoldFragment.newInstance());
        break;
      case R.id.contact_type_line: // 联系方式设置
        MainFragment.showFragment(getActivity(), ContactSettingFragment.createContactSettingPage());
        break;
      case R.id.software_update_line:  // 软件更新
        UpdateChecker.checkUpdate(getActivity(), true);
        break;
      case R.id.software_info_line:     // 软件关于
        MainFragment.showFragment(getActivity(), AboutFragment.createAboutPage());
        break;
      case R.id.personal_info_line:
        MainFragment.showFragment(getActivity(), EditPersonalInfoFragment.newInstance(false));
        break;
      default:
    }
  }

  @Override
  public void logState() {
    super.logState();
  }


  private void bindUserInfo(View view) {
    TextView infoText = (TextView) ViewUtils.findView(view, R.id.info_name_text);
    ImageView homeMaleIcon = (ImageView) ViewUtils.findView(view, R.id.info_sex_icon);
    TextView ageText = (TextView) ViewUtils.findView(view, R.id.info_age_text);
    TextView cityText = (TextView) ViewUtils.findView(view, R.id.info_city_text);
    TextView jobText = (TextView) ViewUtils.findView(view, R.id.info_job_text);

    UserInfo userInfo = UserManager.getCurrentUser();
    // Full-width parentheses wrap the numeric id, e.g. nickname "abc" with id 42 shows "abc（42）".
    // %d requires getUserId to return an integral type.
    String infoStr = String.format("%s（%d）", userInfo.getNickname(), userInfo.getUserId());
    infoText.setText(infoStr);
    homeMaleIcon.setImageResource(userInfo.getSexRes());
    // Age is shown as stored, so 0 appears as "0" here, while the profile editor shows 20.
    ageText.setText(userInfo.getAge() + "");
    cityText.setText(userInfo.getCityName());
    jobText.setText(userInfo.getJob());

    // The three arrays are parallel: entry i of icons and titles belongs to line i, so all three
    // must keep the same order.
    bindMenu(view,
      new int[]{R.id.attention_line, R.id.fans_line, R.id.contact_line, R.id.gold_line,
        R.id.contact_type_line, R.id.software_update_line, R.id.software_info_line},
      new int[]{R.drawable.attention_icon, R.drawable.fans_icon, R.drawable.contact_icon, R.drawable.gold_icon,
        R.drawable.contact_type_icon, R.drawable.update_icon, R.drawable.software_info_icon},
      new String[]{"关注", "粉丝", "通讯录", "金币", "联系方式设置", "软件更新", "软件关于"});

    // Must follow bindMenu, which sets every count INVISIBLE; bindCounts then makes the first
    // three visible again.
    bindCounts(view);
  }


  /**
   * Every menu line contains its own line_count view, so each count is looked up inside its line
   * rather than in the whole page.
   */
  private void bindCounts(View view) {
    View attentionLine = ViewUtils.findView(view, R.id.attention_line);
    TextView attentionCount = (TextView) ViewUtils.findView(attentionLine, R.id.line_count);
    attentionCount.setVisibility(View.VISIBLE);
    // Reads UserManager.getCurrentUser() afresh for each count.
    attentionCount.setText(String.valueOf(UserManager.getCurrentUser().getAttentionNum()));

    View fansLine = ViewUtils.findView(view, R.id.fans_line);
    TextView fansCount = (TextView) ViewUtils.findView(fansLine, R.id.line_count);
    fansCount.setVisibility(View.VISIBLE);
    fansCount.setText(String.valueOf(UserManager.getCurrentUser().getFansNum()));

    View contactLine = ViewUtils.findView(view, R.id.contact_line);
    TextView contactCount = (TextView) ViewUtils.findView(contactLine, R.id.line_count);
    contactCount.setVisibility(View.VISIBLE);
    contactCount.setText(String.valueOf(UserManager.getCurrentUser().getContactsNum()));
  }

  /**
   * Binds the menu lines with their icons and titles.
   */
  private void bindMenu(View view, int[] lineIds, int[] icons, String[] titles) {
    // Loops by lineIds.length, so icons and titles must be at least as long.
    for (int i = 0; i < lineIds.length; i++) {
      View line = ViewUtils.findViewCached(view, lineIds[i], false);
      line.setOnClickListener(this);

      ImageView icon = (ImageView) ViewUtils.findViewCached(line, R.id.line_icon, false);
      TextView title = (TextView) ViewUtils.findViewCached(line, R.id.line_title, false);
      TextView count = (TextView) ViewUtils.findViewCached(line, R.id.line_count, false);
      icon.setImageResource(icons[i]);
      title.setText(titles[i]);
      count.setVisibility(View.INVISIBLE);
    }
  }
}
