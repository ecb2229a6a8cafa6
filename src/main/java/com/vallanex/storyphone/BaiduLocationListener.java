package com.vallanex.storyphone;

import com.baidu.location.BDLocation;
import com.baidu.location.g;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.City;
import com.vallanex.storyphone.model.CityDatabase;

import panda.android.libs.Logger;

public class BaiduLocationListener implements g {
	
	final StoryPhoneApp app;

	/**
	 * 构造函数
	 */
	public BaiduLocationListener(StoryPhoneApp app) {
		this.app = app;
	}

	@Override
	public void a(BDLocation bmapLocation) {
		StringBuffer sb = new StringBuffer(256);
		sb.append("time : ");
		sb.append(bmapLocation.a());
		sb.append("\nerror code : ");
		sb.append(bmapLocation.f());
		sb.append("\nlatitude : ");
		sb.append(bmapLocation.b());
		sb.append("\nlontitude : ");
		sb.append(bmapLocation.c());
		sb.append("\nradius : ");
		sb.append(bmapLocation.e());
		if (bmapLocation.f() == 61) { // GPS定位
			sb.append("\nspeed : ");
			sb.append(bmapLocation.d());
			sb.append("\nsatellite : ");
			sb.append(bmapLocation.g());
			sb.append("\ndirection : ");
			sb.append("\naddr : ");
			sb.append(bmapLocation.i());
			sb.append(bmapLocation.h());
		} else if (bmapLocation.f() == 161) { // 网络定位
			sb.append("\naddr : ");
			sb.append(bmapLocation.i());
			// 运营商信息
			sb.append("\noperationers : ");
			sb.append(bmapLocation.l());
		}
		Logger.info(StoryPhoneApp.TAG, sb.toString());

		String errorText = "定位失败";
		switch (bmapLocation.f()) {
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
			errorText += ("，location.getLocType() = " + bmapLocation.f());
			return;
		}
		Logger.info(StoryPhoneApp.TAG, errorText);
		City currentCity = StoryPhoneApp.currentCity;
		if (currentCity != null && currentCity.getId() == CityDatabase.findCityIdByName(bmapLocation.j())) {
			// same city as before
			app.locationClient.c();
		} else {
			StoryPhoneApp.currentCity = CityDatabase.findCityByName(bmapLocation.j());
			UserManager.setMyLocation(StoryPhoneApp.currentCity);
		}
	}
}
