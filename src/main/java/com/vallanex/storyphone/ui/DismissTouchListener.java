/*
 * Touch handler on the popup's root view that dismisses when a finger lifts above the inner
 * panel's top edge, and consumes every touch.
 */
package com.vallanex.storyphone.ui;

import android.view.MotionEvent;
import android.view.View;

import com.vallanex.storyphone.R;

class DismissTouchListener implements View.OnTouchListener {
	final CityPickerPopup popup;
	
	DismissTouchListener(CityPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// For example, with the panel's top at 300 px, lifting at y 120 dismisses while lifting at
		// y 450 does not.
		int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height)
				popup.dismiss();
		}
		return true;
	}
}
