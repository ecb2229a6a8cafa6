/*
 * Feeds a list with story rows plus a header holding a paged banner of activities, built on
 * TwoTypeAdapter. Story rows come from the base row view and are filled by
 * StoryItemView.bindStory. The header inflates a ViewPager whose pages are URLImageFragments made
 * by ActivityAdapter, with a CirclePageIndicator tracking the page. The activities array and
 * titleView are shared state: createActivityView sets titleView, and the page listener then keeps
 * its text in step with the selected activity.
 */
package com.vallanex.storyphone.control.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.AcitivityInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.ui.ActivityDetailPopupWindow;
import com.vallanex.storyphone.ui.StoryItemView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import panda.android.libs.base.control.adapter.TwoTypeAdapter;
import panda.android.libs.base.control.adapter.URLImageFragmentAdapter;
import panda.android.libs.base.ui.fragment.BaseFragment;
import panda.android.libs.base.ui.fragment.URLImageFragment;
import panda.android.libs.util.Log;
import panda.android.libs.util.ViewHolder;

public class StoryInfoAndUserInfosResAdapter3 extends TwoTypeAdapter {

	TextView titleView;
	BaseFragment parentFragment;
	AcitivityInfo[] activities;

	/**
	 * parentFragment must be a BaseFragment, since it is cast here and its child fragment manager
	 * later hosts the banner pages.
	 */
	public StoryInfoAndUserInfosResAdapter3(Context context,
			ArrayList mStoryList, AcitivityInfo[] activityList,
			Object parentFragment) {
		super(context, 2130903095, R.id.story_title, mStoryList,
				activityList, parentFragment);
		// Logs the array length, or the word null, so a missing array is reported rather than
		// throwing while logging.
		String length;
		if (activityList == null) {
			length = "null";
		} else {
			length = String.valueOf(activityList.length);
		}
		Log.d(StoryInfoAndUserInfosResAdapter3.class.getSimpleName(),
				"StoryInfoAndUserInfosResAdapter3, activityList.length = "
						+ length);
		activities = activityList;
		this.parentFragment = (BaseFragment) parentFragment;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		View row = super.getItemView(position, convertView, parent);
		StoryInfoAndUserInfos storyInfo = (StoryInfoAndUserInfos) getItem(position);

		// The base row must be a StoryItemView, or this cast fails.
		StoryItemView storyView = (StoryItemView) row;
		storyView.bindStory(row, storyInfo);
		return row;

	}

	/**
	 * Reads activities[0] directly, so the array must hold at least one entry when this runs,
	 * which is the case hasActivities reports.
	 */
	@Override
	public final View createActivityView() {
		View topView = LayoutInflater.from(getContext()).inflate(
				2130903067, null);
		Log.d(StoryInfoAndUserInfosResAdapter3.class.getSimpleName(),
				"getActivityView new, mTopViewPager = " + topView);

		titleView = (TextView) ViewHolder.get(topView, R.id.text_title);
		ViewPager viewPager = (ViewPager) topView.findViewById(R.id.pager);
		viewPager.setAdapter(new ActivityAdapter());
		viewPager.setCurrentItem(0);
		titleView.setText(activities[0].getTitle());
		// The indicator radius is set in pixels, so it is scaled by screen density: at density 2.0
		// the dots get a 6-pixel radius.
		final float density = getContext().getResources().getDisplayMetrics().density;
		CirclePageIndicator mIndicator = (CirclePageIndicator) topView
				.findViewById(R.id.indicator);
		mIndicator.setRadius(3.0f * density);
		mIndicator.setPageColor(0xFFFFFFFF);
		mIndicator.setFillColor(0xFF20C0EF);
		mIndicator.setViewPager(viewPager);
		// Page changes reach MyPagerChangeListener through the indicator, which keeps the title
		// text matching the shown page.
		mIndicator.setOnPageChangeListener(new MyPagerChangeListener());
		return topView;
	}

	@Override
	protected final boolean hasActivities() {
		return  (activities != null && activities.length > 0) ;
	}

	/**
	 * The header takes the last view type: with two types in all, this returns 1.
	 */
	public final int getActivityViewType() {
		return getViewTypeCount() - 1;
	}

	private class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * The page index wraps with modulo, so with 3 activities, page 4 shows the title of
		 * activities[1].
		 */
		@Override
		public void onPageSelected(int arg0) {
			titleView.setText(activities[arg0 % activities.length].getTitle());
		}

	}

	/**
	 * Only logs the tapped position and does nothing else.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d(StoryInfoAndUserInfosResAdapter3.class.getSimpleName(),
				"position = " + position);

	}

	/**
	 * Serves one URLImageFragment per page, nested under the parent fragment's child fragment
	 * manager.
	 */
	class ActivityAdapter extends URLImageFragmentAdapter {

		public ActivityAdapter() {
			super(parentFragment.getChildFragmentManager(), activities);
		}

		@Override
		public Fragment getItem(int position) {
			// Same modulo wrap as the title listener, so a page's image and title always come from
			// the same activity.
			final AcitivityInfo activity = activities[position
					% activities.length];
			URLImageFragment fragment = URLImageFragment.newInstance(activity);

			fragment.setOnImageClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The context must be an Activity for both the popup and the root lookup; the
					// popup is placed at the top, offset 20 pixels down.
					ActivityDetailPopupWindow window = new ActivityDetailPopupWindow((Activity) getContext(), activity);
					window.showAtLocation(((Activity)getContext()).findViewById(R.id.root), Gravity.TOP, 0, 20);
				}
			});
			return fragment;
		}

	}

}
