/*
 * ViewPager whose swiping stays off until setPagingEnabled(true) is called. While off, it neither
 * handles nor intercepts touches, so they pass to its children.
 */
package panda.android.libs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerPlus extends ViewPager {

	private boolean pagingEnabled = false;

	public ViewPagerPlus(Context context) {
		super(context);
	}

	public ViewPagerPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pagingEnabled) {
			return super.onTouchEvent(event);
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (pagingEnabled) {

			if (getChildCount() > 0 && getParent() != null) {
				// While paging is on, asks the parents not to take this gesture, so a scrolling
				// container around the pager cannot steal the swipe.
				getParent().requestDisallowInterceptTouchEvent(true);
			}

			return super.onInterceptTouchEvent(event);
		}
		return false;
	}

	public void setPagingEnabled(boolean enable) {
		this.pagingEnabled = enable;
	}

}
