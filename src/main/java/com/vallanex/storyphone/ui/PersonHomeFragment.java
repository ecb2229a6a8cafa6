/*
 * Diary home page of another user. newInstance stores the user and titles the page with the
 * nickname. onCreateView draws today's date and the follow button from that user, and onListReady
 * starts PersonHomeStoryLoader on mylist. The user survives recreation as JSON in the saved state
 * under "userInfo".
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import panda.android.libs.DateUtils;
import panda.android.libs.TitlePullToRefreshListFragment;
import panda.android.libs.ViewUtils;

/**
 * List fragment for pull-to-refresh.
 */
public class PersonHomeFragment extends TitlePullToRefreshListFragment {
  protected static final String TAG = PersonHomeFragment.class.getSimpleName();

  public UserInfo userInfo;

  public static PersonHomeFragment newInstance(UserInfo userInfo) {
    PersonHomeFragment fragment = new PersonHomeFragment();
    fragment.userInfo = userInfo;
    // E.g. nickname "abc" gives the title "abc的日记主页".
    return (PersonHomeFragment) withTitle(userInfo.getNickname() + "的日记主页", fragment);
  }

  @Override
  public int getLayoutId() {
    return R.layout.person_home;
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
    return new int[]{R.id.title_back, R.id.info_date_text, R.id.btn_attention};
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    // a page that the system rebuilds (after a rotation) has its user only in the saved state
    if (userInfo == null) {
      // Gson builds a new UserInfo from the saved JSON, so after recreation this is a copy, not
      // the object the caller passed.
      userInfo = new Gson().fromJson(savedInstanceState.getString("userInfo"), UserInfo.class);
    }

    TextView dateText = (TextView) ViewUtils.findView(view, R.id.info_date_text);
    TextView attentionText = (TextView) ViewUtils.findView(view, R.id.btn_attention);

    dateText.setText(DateUtils.formatMillis(System.currentTimeMillis(), "MM月dd日"));
    attentionText.setText(userInfo.getAttentionedInfo());
    // Text and background both reflect the user's follow state when the view is built.
    attentionText.setBackgroundResource(userInfo.getAttentionedResourceIdOnPersonHomePage());

    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Written on every save, so the null check in onCreateView can rebuild the user.
    outState.putString("userInfo", new Gson().toJson(userInfo));
  }

  @Override
  public void onListReady() {
    new PersonHomeStoryLoader(this, getActivity(), (PullToRefreshListView) getView().findViewById(R.id.mylist)).execute();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.info_date_text:
        // Registered as clickable but consumed without action, so it never reaches the base class.
        break;
      case R.id.btn_attention:
        // The clicked view is the btn_attention TextView; the task receives it together with the
        // activity and the user.
        new AttentionToggleTask(getActivity(), userInfo, (TextView) v).execute();
        break;
      default:
        // Other ids, title_back included, go to the base class.
        super.onClick(v);
    }
  }
}
