/*
 * Pager adapter that shows the banner's image views as pages, plus one empty trailing page when
 * loop is set. That page has no view, so adding and removing skip it.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class BannerPagerAdapter extends PagerAdapter {
    final BannerView banner;

    public BannerPagerAdapter(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The image views themselves serve as the page keys, so identity is the match.
        return view == object;
    }

    @Override
    public int getCount() {
        // For example, 3 images with loop give 4 pages, and the last one has no view.
        return this.banner.loop ? this.banner.imageViews.size() + 1 : this.banner.imageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged makes the pager rebuild
        // all pages.
        return -2;
    }

    @Override
    public void destroyItem(View view, int position, Object obj) {
        if (!this.banner.loop || position != this.banner.imageViews.size()) {
            ((ViewPager) view).removeView((View) this.banner.imageViews.get(position));
        }
    }

    @Override
    public Object instantiateItem(View view, int position) {
        if (!this.banner.loop || position != this.banner.imageViews.size()) {
            ((ViewPager) view).addView((View) this.banner.imageViews.get(position));
            return this.banner.imageViews.get(position);
        }
        return null;
    }

}
