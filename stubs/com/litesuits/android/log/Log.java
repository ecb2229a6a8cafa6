package com.litesuits.android.log;

/**
 * Stand-in for the LiteSuits log: forwards to android.util.Log.
 */
public class Log {
	public static int d(String tag, String msg) {
		return android.util.Log.d(tag, msg);
	}
}
