/*
 * Applies a city choice: the city and its list position go into UserManager as the selected city
 * and filter id. The home fragment then updates its sex icon and label and restarts its list.
 */
package com.vallanex.storyphone.ui;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.City;

class CityChangeListener implements CityPickCallback {
    final HomeFragment homeFragment;

    CityChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onCityPicked(int position, City city) {
        UserManager.setSelectedCity(city);
        UserManager.setFilterId(position);
        homeFragment.updateSexIcon();
        homeFragment.infoText.setText(city.getName());
        homeFragment.resetList();
        homeFragment.onListReady();
    }
}
