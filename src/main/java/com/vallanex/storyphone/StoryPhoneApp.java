package com.vallanex.storyphone;

import android.app.Application;

import com.baidu.location.ab;
import com.baidu.location.ad;
import com.baidu.location.y;
import com.vallanex.storyphone.model.AppPrefs;
import com.vallanex.storyphone.model.City;

public class StoryPhoneApp extends Application {
	
	public static final String TAG = StoryPhoneApp.class.getSimpleName();
	
	public static City currentCity = null;
	
	static boolean initialized;
	
	public BaiduLocationListener locationListener;
	
	public y locationClient;

	@Override
	public void onCreate() {
		super.onCreate();
		
		AppPrefs.init(this);
		
		// initialize in background
		new StartupTask(this, this).execute();
	}
	
	final void startLocation() {
		ab option = new ab();
		option.a(ad.Hight_Accuracy);// 设置定位模式
		option.a("gcj02"); // 坐标类型 gcj02
		option.a(5000); // 设置发起定位请求的间隔时间5s
		option.a(true); // 返回的定位结果包含地址信息

		locationClient = new y(getApplicationContext());
		locationClient.a(option);
		locationListener = new BaiduLocationListener(this);
		locationClient.b(locationListener);
		locationClient.b();
	}
	
	public static boolean isInitialized() {
		return initialized;
	}
	
}
