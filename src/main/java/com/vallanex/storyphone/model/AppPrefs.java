/*
 * Stores and reads three strings in preferences through PreferenceUtils, with one key each for
 * login info, location info and guide info.
 */
package com.vallanex.storyphone.model;

import panda.android.libs.PreferenceUtils;

public class AppPrefs extends PreferenceUtils {
	public static final String KEY_LOGIN_INFO = "login_info";
	public static final String KEY_LOC_INFO = "loc_info";
	public static final String KEY_GUIDE_INFO = "guide_info";

	/**
	 * 获取配置的登录的基本信息
	 */
	public static String getPreferences() {
		// Despite the method name, this reads only the login info key; each getter falls back to
		// an empty string when its key was never set.
		return getString(KEY_LOGIN_INFO, "");
	}

	public static void setLoginInfo(String info) {
		putString(KEY_LOGIN_INFO, info);
	}

	public static void setLocInfo(String info) {
		putString(KEY_LOC_INFO, info);
	}

	public static String getLocInfo() {
		return getString(KEY_LOC_INFO, "");
	}

	public static String getGuideInfo() {
		return getString(KEY_GUIDE_INFO, "");
	}

	public static void setGuideInfo(String info) {
		putString(KEY_GUIDE_INFO, info);
	}
}
