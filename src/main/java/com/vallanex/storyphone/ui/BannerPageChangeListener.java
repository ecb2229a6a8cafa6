/*
 * Keeps the banner's indicator dots and its callback in step with the pager's selected page;
 * scroll events are ignored.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import panda.android.libs.Logger;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerView banner;

    public BannerPageChangeListener(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override
    public void onPageSelected(int position) {
        Logger.d("AAA", "onPageSelected, arg0=" + position);
        // With loop on, the pager has one extra page at index imageViews.size(), and selecting it
        // reports onBannerEnd instead. For example, with 3 images, pages 0 to 2 update the dots
        // and page 3 ends the banner.
        if (!this.banner.loop || position != this.banner.imageViews.size()) {
            // Only the dot at the selected index gets the selected drawable; every other dot is
            // reset to the normal one.
            for (int i = 0; i < this.banner.indicatorViews.size(); i++) {
                ImageView view = (ImageView) this.banner.indicatorViews.get(i);
                if (i == position) {
                    view.setImageDrawable(this.banner.selectedDrawable);
                } else {
                    view.setImageDrawable(this.banner.normalDrawable);
                }
            }
            this.banner.listener.onPageShown(position, (ImageView) this.banner.imageViews.get(position));
            return;
        }
        this.banner.listener.onBannerEnd();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
