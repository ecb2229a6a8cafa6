package com.vallanex.storyphone.control.adapter;

import com.vallanex.storyphone.model.CityOrProvice;

/**
 * Receives the city or province the user tapped in a SortAdapter list.
 */
public interface SortAdapter$OnSelectedListener {

    void onCitySelected(CityOrProvice city);
}
