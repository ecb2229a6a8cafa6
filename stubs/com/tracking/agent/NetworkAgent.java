package com.tracking.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics agent: logs the pages and pauses it is told of; sends nothing.
 */
public class NetworkAgent {
	private static final String TAG = NetworkAgent.class.getSimpleName();

	public static void setAutoTracking(boolean autoTracking) {
		Log.d(TAG, "setAutoTracking " + autoTracking);
	}

	public static void onPageStart(String page) {
		Log.d(TAG, "onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		Log.d(TAG, "onPageEnd " + page);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context);
	}
}
