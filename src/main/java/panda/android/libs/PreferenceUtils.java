/*
 * Static access to one private preferences file named global_info, shared by the whole app.
 */
package panda.android.libs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

	private static final String TAG = PreferenceUtils.class.getSimpleName();

	private static SharedPreferences preferences = null;

	/**
	 * Must run before any getString or putString call, or preferences is still null.
	 */
	public static void init(Application context) {
		preferences = context.getSharedPreferences("global_info", Context.MODE_PRIVATE);
	}

	private static SharedPreferences getPreferences() {
		return preferences;
	}

	public static String getString(String key, String defaultValue) {
		SharedPreferences prefs = getPreferences();
		return prefs.getString(key, defaultValue);
	}

	public static boolean putString(String key, String value) {
		Logger.d(TAG, "key=" + key + ";value=" + value);
		// commit writes synchronously and returns whether the write succeeded.
		return getPreferences().edit().putString(key, value).commit();
	}

}
