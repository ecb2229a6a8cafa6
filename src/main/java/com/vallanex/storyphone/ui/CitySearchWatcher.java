/*
 * Text watcher that re-filters the popup's city list on every edit, passing the full current text
 * to filterCities; the before and after hooks do nothing.
 */
package com.vallanex.storyphone.ui;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchWatcher implements TextWatcher {
	final CityPickerPopup popup;
	
	CitySearchWatcher(CityPickerPopup popup) {
		this.popup = popup;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		popup.filterCities(s.toString());
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void afterTextChanged(Editable s) {
	}
}
