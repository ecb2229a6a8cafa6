/*
 * Frame that shows a first-run guide. On construction it asks UserManager whether the guide was
 * already seen, then either hides itself or fills itself with a banner of three guide images.
 * GuideDismissListener receives this view and the image list.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.UserManager;

import java.util.ArrayList;

public class GuideView extends FrameLayout {
  public GuideView(Context context) {
    super(context);
    showGuide();
  }

  public GuideView(Context context, AttributeSet attrs) {
    super(context, attrs);
    showGuide();
  }

  public GuideView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    showGuide();
  }

  private void showGuide() {
    if (UserManager.isGuide(getContext())) {
      // guide already shown, so only hide.
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
      // Images are added in display order, guide1 to guide3, and the same list goes to both the
      // dismiss listener and the banner.
      final ArrayList<Integer> images = new ArrayList<Integer>();
      images.add(R.drawable.guide1);
      images.add(R.drawable.guide2);
      images.add(R.drawable.guide3);
      // init banner view
      BannerView banner = new BannerView(getContext(), true, new GuideDismissListener(this, images, this));
      // The same drawable is given for both indicator states.
      banner.setIndicatorResources(R.drawable.background_clicked, R.drawable.background_clicked);
      banner.setImages(images);
      // add to root frame layout
      addView(banner.getView(), new LayoutParams(-1, -1));
    }
  }
}
