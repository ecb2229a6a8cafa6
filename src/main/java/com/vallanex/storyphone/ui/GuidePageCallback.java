package com.vallanex.storyphone.ui;

import android.widget.ImageView;

/**
 * Page events from BannerView; positions index its image list.
 */
public interface GuidePageCallback {
    /**
     * called when the page after the last image is selected
     */
    void onBannerEnd();

    void onPageShown(int position, ImageView view);

    /**
     * called when an image page is clicked
     */
    void onPageClicked(int position, ImageView view);
}
