/*
 * Receives location fixes from the Baidu location SDK, logs their details, and turns a usable fix
 * into the app's current city. StoryPhoneApp.startLocation registers it with a client that polls
 * every five seconds. Each accepted fix does one of two things: it updates the static
 * StoryPhoneApp.currentCity and the user's stored location, or, when the city matches the one
 * already set, it stops that client.
 */
package com.vallanex.storyphone;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.City;
import com.vallanex.storyphone.model.CityDatabase;

import panda.android.libs.Logger;

public class BaiduLocationListener implements BDLocationListener {
	
	final StoryPhoneApp app;

	/**
	 * 构造函数
	 */
	public BaiduLocationListener(StoryPhoneApp app) {
		this.app = app;
	}

	@Override
	public void onReceiveLocation(BDLocation bmapLocation) {
		StringBuffer sb = new StringBuffer(256);
		sb.append("time : ");
		sb.append(bmapLocation.getTime());
		sb.append("\nerror code : ");
		sb.append(bmapLocation.getLocType());
		sb.append("\nlatitude : ");
		sb.append(bmapLocation.getLatitude());
		sb.append("\nlontitude : ");
		sb.append(bmapLocation.getLongitude());
		sb.append("\nradius : ");
		sb.append(bmapLocation.getRadius());
		if (bmapLocation.getLocType() == 61) { // GPS定位
			sb.append("\nspeed : ");
			sb.append(bmapLocation.getSpeed());
			sb.append("\nsatellite : ");
			sb.append(bmapLocation.getSatelliteNumber());
			sb.append("\ndirection : ");
			sb.append("\naddr : ");
			sb.append(bmapLocation.getAddrStr());
			sb.append(bmapLocation.getDirection());
		} else if (bmapLocation.getLocType() == 161) { // 网络定位
			sb.append("\naddr : ");
			sb.append(bmapLocation.getAddrStr());
			// 运营商信息
			sb.append("\noperationers : ");
			sb.append(bmapLocation.getOperators());
		}
		Logger.info(StoryPhoneApp.TAG, sb.toString());

		String errorText = "定位失败";
		// Only types 61, 161 and 65 go on to the city lookup. Any other type returns here, so a
		// failed fix leaves currentCity untouched and the client keeps polling.
		switch (bmapLocation.getLocType()) {
		case 61:
			errorText = "GPS定位结果";
			break;
		case 161:
			errorText = "网络定位结果";
			break;
		case 65:
			errorText = "定位缓存的结果";
			break;
		default:
			errorText += ("，location.getLocType() = " + bmapLocation.getLocType());
			return;
		}
		Logger.info(StoryPhoneApp.TAG, errorText);
		City currentCity = StoryPhoneApp.currentCity;
		// The first fix in a new city only records it; the next fix in that same city, about five
		// seconds later, matches the id and stops the client.
		if (currentCity != null && currentCity.getId() == CityDatabase.findCityIdByName(bmapLocation.getCity())) {
			// same city as before
			app.locationClient.stop();
		} else {
			StoryPhoneApp.currentCity = CityDatabase.findCityByName(bmapLocation.getCity());
			UserManager.setMyLocation(StoryPhoneApp.currentCity);
		}
	}
}
