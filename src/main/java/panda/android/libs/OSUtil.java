/*
 * Reads the app's own version and manifest meta-data, and starts the system installer for an APK
 * file.
 */
package panda.android.libs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class OSUtil {

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns 0 when the package lookup fails.
			return 0;
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty string when the package lookup fails.
			return "";
		}
	}

	/**
	 * The manifest meta-data value under key, or an empty string.
	 */
	public static String getChannel(Context context, String key) {
		try {
			// metaData is null when the manifest declares none, so the NullPointerException from
			// that case is caught below and also gives an empty string.
			Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(key);
			// Non-string meta-data is converted with toString, so a numeric value 123 comes back
			// as "123".
			return value == null ? "" : value.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static void installApk(Activity activity, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Builds a file Uri straight from the path as given, with the package-archive MIME type
		// that selects the installer.
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		// NEW_TASK lets the installer start in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
