/*
 * Click handler for one banner image: it keeps its index fixed from creation and, on a click,
 * passes that index and the matching view from the banner's image list to the banner's callback.
 */
package com.vallanex.storyphone.ui;

import android.view.View;
import android.widget.ImageView;

import panda.android.libs.Logger;

public class BannerClickListener implements View.OnClickListener {
    final BannerView banner;
    /**
     * the position of current launcher image
     */
    private int position;

    public BannerClickListener(BannerView bannerView, int position) {
        this.banner = bannerView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Logger.d("AAA", "onClick, arg0=" + this.position);
        this.banner.listener.onPageClicked(this.position, (ImageView) this.banner.imageViews.get(this.position));
    }

}
