/*
 * Home tab: a pull-to-refresh story list under a header showing today's date, the selected city
 * and an icon for the sex filter. onCreateView seeds UserManager's filter from the current user's
 * default search sex, then draws the header from that shared state. Any header tap opens a city
 * picker on the same filter and city, and CityChangeListener reports the choice. onListReady
 * starts StoryListLoader on mylist.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import panda.android.libs.DateUtils;
import panda.android.libs.PullToRefreshListFragment;
import panda.android.libs.ViewUtils;

/**
 * List fragment for pull-to-refresh.
 */
public class HomeFragment extends PullToRefreshListFragment {
  protected static final String TAG = HomeFragment.class.getSimpleName();

  TextView infoText;
  private ImageView sexIcon;

  @Override
  public int getLayoutId() {
    return R.layout.home;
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
    return new int[]{R.id.info_text, R.id.date_text, R.id.sex_icon, R.id.info_btn};
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    // Runs on every view creation, so each rebuild of this view resets the shared filter to the
    // user's default.
    Integer filterId = UserManager.getCurrentUser().getDefaultSearchSex();
    UserManager.setFilterId(filterId);

    TextView dateText = (TextView) ViewUtils.findView(view, R.id.date_text);
    infoText = (TextView) ViewUtils.findView(view, R.id.info_text);
    sexIcon = (ImageView) ViewUtils.findView(view, R.id.sex_icon);

    // Month and day only, e.g. March 5 gives "03月05日".
    dateText.setText(DateUtils.formatMillis(System.currentTimeMillis(), "MM月dd日"));
    infoText.setText(UserManager.getSelectedCityName());
    updateSexIcon();
    return view;
  }

  @Override
  public void onListReady() {
    new StoryListLoader(this, getActivity(), (PullToRefreshListView) getView().findViewById(R.id.mylist)).execute();
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.date_text:
      case R.id.info_btn:
      case R.id.sex_icon:
      case R.id.info_text:
        // All four ids share one branch, so the whole header acts as a single button.
        CityPickerPopup cityPickerPopup = new CityPickerPopup(getActivity(), UserManager.getFilterId(),
          UserManager.getSelectedCity(), new CityChangeListener(this));
        cityPickerPopup.showAtLocation((View) getActivity().findViewById(R.id.main_root), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        break;
      default:
        break;
    }
  }

  /**
   * Package-visible so other classes in the package can redraw the icon after the filter changes;
   * a filter for which getSexRes returns null clears the image.
   */
  final void updateSexIcon() {
    Integer resId = UserInfo.getSexRes(UserManager.getFilterId());
    if(resId == null) {
      sexIcon.setImageDrawable(null);
    } else {
      sexIcon.setImageResource(resId);
    }
  }
}
