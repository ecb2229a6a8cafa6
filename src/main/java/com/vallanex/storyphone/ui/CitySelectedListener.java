/*
 * Adapter callback that stores the city tapped in the list as the popup's selection; nothing is
 * reported until the search button is pressed.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.adapter.CitySelectListener;
import com.vallanex.storyphone.model.City;

class CitySelectedListener implements CitySelectListener {
	final CityPickerPopup popup;
	
	CitySelectedListener(CityPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onCitySelected(City city) {
		popup.selectedCity = city;
	}
}
