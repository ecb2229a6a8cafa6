/*
 * Takes a city choice and writes it into the editing fragment, storing the City object and showing
 * its name in the fragment's city label.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.model.City;

class CitySelectionCallback implements CityPickCallback {
    final EditPersonalInfoFragment fragment;

    CitySelectionCallback(EditPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCityPicked(int provinceIdx, City city) {
        fragment.city = city;
        fragment.cityText.setText(fragment.city.getName());
    }
}
