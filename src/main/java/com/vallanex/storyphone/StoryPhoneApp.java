/*
 * Application entry point that loads preferences, starts StartupTask, and owns the location client
 * that BaiduLocationListener stops once a fix repeats the known city.
 */
package com.vallanex.storyphone;

import android.app.Application;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.vallanex.storyphone.model.AppPrefs;
import com.vallanex.storyphone.model.City;

public class StoryPhoneApp extends Application {
	
	public static final String TAG = StoryPhoneApp.class.getSimpleName();
	
	/**
	 * Shared across the app and rewritten by BaiduLocationListener from each fix in a new city.
	 */
	public static City currentCity = null;
	
	static boolean initialized;
	
	public BaiduLocationListener locationListener;
	
	public LocationClient locationClient;

	@Override
	public void onCreate() {
		super.onCreate();
		
		AppPrefs.init(this);
		
		// initialize in background
		new StartupTask(this, this).execute();
	}
	
	/**
	 * Called from StartupTask after the city database is ready, because the listener looks cities
	 * up by name; address output is requested because the listener needs getCity().
	 */
	final void startLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("gcj02"); // 坐标类型 gcj02
		option.setScanSpan(5000); // 设置发起定位请求的间隔时间5s
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息

		locationClient = new LocationClient(getApplicationContext());
		locationClient.setLocOption(option);
		locationListener = new BaiduLocationListener(this);
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
	}
	
	public static boolean isInitialized() {
		return initialized;
	}
	
}
