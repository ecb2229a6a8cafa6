/*
 * Side-bar callback that scrolls the city list to the position the adapter reports for the touched
 * letter's first character, doing nothing when that is -1.
 */
package com.vallanex.storyphone.ui;

class LetterChangedListener implements LetterSelectedCallback {
	final CityPickerPopup popup;
	
	LetterChangedListener(CityPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onLetterSelected(String s) {
		int position = popup.cityAdapter.getPositionForSection(s.charAt(0));
		if (position != -1) {
			popup.cityList.setSelection(position);
		}
	}
}
