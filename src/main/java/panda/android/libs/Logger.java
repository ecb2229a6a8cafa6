/*
 * Thin static wrappers over android.util.Log. d and debug both log at debug level, trace logs at
 * verbose, and info, warn and e log at their own levels.
 */
package panda.android.libs;

import android.util.Log;

public class Logger {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void trace(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void logException(Throwable e) {
		// Always tagged Logger, and passes the throwable so its stack trace is logged too.
		Log.e(Logger.class.getSimpleName(), e.getMessage(), e);
	}
}
