/*
 * Callback that receives the City the user tapped in CityAdapter.
 */
package com.vallanex.storyphone.adapter;

import com.vallanex.storyphone.model.City;

public interface CitySelectListener {
	public void onCitySelected(City city);
}
