/*
 * Shared logging helpers and an active-network check for the clientccg code.
 */
package com.cn21.clientccg.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ClientCCGUtil {
	private static final String TAG = "ClientCCG";

	/** 测试模式下将移动网络视为Wifi */
	public static boolean TEST_WIFI = false;

	public enum LogLevel {
		Debug, Error
	}

	public static void log(LogLevel level, String msg) {
		log(level, msg, null);
	}

	/**
	 * Error goes to LogShow.e and every other level to LogShow.d, both under the ClientCCG tag; tr
	 * is null when the two-argument overload is used.
	 */
	public static void log(LogLevel level, String msg, Throwable tr) {
		if (level == LogLevel.Error) {
			LogShow.e(TAG, msg, tr);
		} else {
			LogShow.d(TAG, msg, tr);
		}
	}

	public static boolean isCurrentNetworkActive(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network counts as inactive, and so does one that exists but is not yet
		// connected.
		return info != null && info.isConnected();
	}
}
