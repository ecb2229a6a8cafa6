/*
 * Checks whether shared external storage is mounted, returns its root directory, and reads the
 * app's label.
 */
package panda.android.libs;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

	public static boolean isExternalStorageAvailable() {
		// Only MEDIA_MOUNTED counts, so read-only or removed media returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static File getExternalStorageDir() {
		return Environment.getExternalStorageDirectory();
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
