/*
 * Receives the region index and city chosen when the picker's search button is pressed.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.model.City;

public interface CityPickCallback {
    void onCityPicked(int region, City city);
}
