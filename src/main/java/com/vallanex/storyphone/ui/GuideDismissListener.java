/*
 * Closes the guide screen, saving the guide version and hiding the given view, when the last image
 * is clicked or the pager reaches its trailing end page.
 */
package com.vallanex.storyphone.ui;

import android.view.View;
import android.widget.ImageView;

import com.vallanex.storyphone.download.UserManager;

import java.util.ArrayList;

class GuideDismissListener implements GuidePageCallback {
    private final View view;
    private final ArrayList pages;
    final GuideView guideView;

    GuideDismissListener(GuideView guideView, ArrayList pages, View view) {
        this.guideView = guideView;
        this.pages = pages;
        this.view = view;
    }

    @Override
    public void onPageShown(int position, ImageView view) {
    }

    @Override
    public void onPageClicked(int position, ImageView view) {
        // Only the last image closes the guide; with 3 pages that is position 2.
        if (position == pages.size() - 1) {
            hideGuide();
        }
    }

    @Override
    public void onBannerEnd() {
        hideGuide();
    }

    private void hideGuide() {
        UserManager.saveGuideVersion(guideView.getContext());
        view.setVisibility(View.GONE);
    }
}
