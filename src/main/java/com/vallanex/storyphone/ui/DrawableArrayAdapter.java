/*
 * Array adapter for the hot-city grid that shows the last label with a search icon on its right,
 * marking it as the cell that opens search.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vallanex.storyphone.R;

class DrawableArrayAdapter extends ArrayAdapter<String> {
	final CityPickerPopup popup;
	
	DrawableArrayAdapter(CityPickerPopup popup, Context context, int resource, int textViewResourceId, String[] objects) {
		super(context, resource, textViewResourceId, objects);
		this.popup = popup;
	}
	
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		TextView textView = (TextView) super.getView(position,
				convertView, parent);
		// Recycled views may carry the icon from the last cell, so every other position clears its
		// drawables explicitly.
		if (position != getCount() - 1) {
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					0, 0);
		} else {
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.search_icon, 0);
		}
		return textView;
	}
}
