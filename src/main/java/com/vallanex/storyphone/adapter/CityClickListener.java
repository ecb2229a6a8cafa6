/*
 * Handles a tap on one city row: it reports the city to the adapter's listener, marks that
 * position as selected, checks the tapped view and redraws so other rows lose their check, then
 * hides the keyboard.
 */
package com.vallanex.storyphone.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.vallanex.storyphone.model.City;

import panda.android.libs.UiUtils;

class CityClickListener implements View.OnClickListener {
		final CityAdapter outer;
		private final int position;

		CityClickListener(CityAdapter outer, int position) {
			this.outer = outer;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			outer.listener.onCitySelected((City) outer.cities.get(position));
			outer.selectedPosition = position;
			((CheckedTextView) v).setChecked(true);
			outer.notifyDataSetChanged();

			UiUtils.hideKeyboard(outer.activity);
		}
		
	}
