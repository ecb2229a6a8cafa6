package com.vallanex.storyphone.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallanex.storyphone.R;

import java.util.ArrayList;
import java.util.List;

import panda.android.libs.ScreenUtils;
import panda.android.libs.ViewPagerPlus;

/**
 * Image banner inflated from R.layout.banner. Callers add getView() to their layout, not this view
 * itself.
 */
public class BannerView extends View {
	/**
	 * host context
	 */
	private Context context;

	/**
	 * the root view of current view, it's inflated
	 */
	private View rootView;

	/**
	 * if true, an empty page is added to the end of the image view pages
	 */
	boolean loop = false;

	/**
	 * the layout that holds the indicators (little dots), a simple
	 * LinearLayout
	 */
	private LinearLayout indicatorLayout;

	/**
	 * view pager to loop the pages
	 */
	private ViewPagerPlus viewPager;

	private BannerPagerAdapter pagerAdapter;
	private ViewPager.OnPageChangeListener pageChangeListener;

	/**
	 * all image views
	 */
	List imageViews = new ArrayList();
	/**
	 * all indicator views
	 */
	List indicatorViews = new ArrayList();

	/** for image views */
	private LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	/** for indicator views */
	private LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	private int normalResId = R.drawable.dot_normal, selectedResId = R.drawable.dot_selected;
	Drawable normalDrawable, selectedDrawable;

	/** callback for page events */
	GuidePageCallback listener;

	public BannerView(Context context, boolean loop, GuidePageCallback listener) {
		super(context);
		this.context = context;
		this.loop = loop;
		this.listener = listener;
		initView();
	}

	public View getView() {
		return this.rootView;
	}

	/**
	 * The drawables are read only on the first refresh, so this must be called before the first
	 * setImages to take effect.
	 */
	public void setIndicatorResources(int normalResId, int selectedResId) {
		this.normalResId = normalResId;
		this.selectedResId = selectedResId;
	}

	private void initView() {
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.banner, null);
	}

	/**
	 * Each image is an Integer drawable resource id. Images are appended, so a second call keeps
	 * the earlier pages. An empty list returns before the pager is set up.
	 */
	public void setImages(List images) {
		if (images.size() <= 0) {
			return;
		}
		for (int i = 0; i < images.size(); i++) {
			int resId = ((Integer) images.get(i)).intValue();
			ImageView v = new ImageView(this.context);
			v.setLayoutParams(this.imageParams);
			v.setBackgroundResource(resId);
			// The listener keeps the view's position in imageViews.
			v.setOnClickListener(new BannerClickListener(this, this.imageViews.size()));
			this.imageViews.add(v);
		}
		refresh();
	}

	/**
	 * The pager and drawables are built lazily on the first non-empty setImages; later calls only
	 * notify the adapter.
	 */
	private void refresh() {
		if (this.pagerAdapter == null) {
			initDrawables();
			initPager();
		} else {
			this.pagerAdapter.notifyDataSetChanged();
		}
		// one indicator dot for each image that has none yet
		for (int i = this.indicatorViews.size(); i < this.imageViews.size(); i++) {
			ImageView dot = new ImageView(this.context);
			dot.setLayoutParams(this.indicatorParams);
			this.indicatorLayout.addView(dot);
			this.indicatorViews.add(dot);
		}
		// Called directly so the indicators and onPageShown reflect page 0 even when the pager is
		// already on page 0.
		this.pageChangeListener.onPageSelected(0);
		this.viewPager.setCurrentItem(0);
	}

	private void initDrawables() {
		this.normalDrawable = getResources().getDrawable(this.normalResId);
		this.selectedDrawable = getResources().getDrawable(this.selectedResId);
		this.indicatorLayout = (LinearLayout) this.rootView
				.findViewById(R.id.indicators_layout);

		// the spec of indicator
		this.indicatorParams.setMargins(
				ScreenUtils.dpToPx(this.context, 10.0f), 0, 0, 0);
	}

	private void initPager() {
		this.viewPager = (ViewPagerPlus) this.rootView
				.findViewById(R.id.contentLayout);
		this.viewPager.setPagingEnabled(true);

		this.pagerAdapter = new BannerPagerAdapter(this);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.pageChangeListener = new BannerPageChangeListener(this);
		this.viewPager.setOnPageChangeListener(this.pageChangeListener);
	}
}
