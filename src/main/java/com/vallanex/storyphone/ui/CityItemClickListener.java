/*
 * Item-click handler for the popup's hot-city grid that either picks a city by its label or, for
 * the last cell, swaps the grid for the search list.
 */
package com.vallanex.storyphone.ui;

import android.view.View;
import android.widget.AdapterView;

import com.vallanex.storyphone.model.CityDatabase;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityPickerPopup popup;
	
	CityItemClickListener(CityPickerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// With six labels, position 5 is the last cell; it shows the search layout instead of
		// picking a city.
		if (position == popup.hotCities.length - 1) {
			popup.cityGrid.setVisibility(View.GONE);
			popup.searchLayout.setVisibility(View.VISIBLE);
		} else {
			popup.selectedCity = CityDatabase
					.findCityByName(popup.hotCities[position]);
		}
	}
}
