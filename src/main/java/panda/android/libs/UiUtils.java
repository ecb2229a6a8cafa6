/*
 * Small UI helpers: short toasts for non-empty messages, and hiding the soft keyboard.
 */
package panda.android.libs;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class UiUtils {

	private static final String TAG = UiUtils.class.getSimpleName();

	public static void showToast(Context context, String message) {
		// Messages that StringUtils.isEmpty judges empty, such as null, show nothing.
		if (!StringUtils.isEmpty((CharSequence) message)) {
			Log.d(TAG, "showInfo: " + message);
			Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			if (toast != null) {
				toast.show();
			}
		}
	}

	public static void hideKeyboard(Activity activity) {
		// With no focused view there is no window token, so nothing is hidden.
		View currentFocus = activity.getCurrentFocus();
		if (currentFocus != null) {
			hideSoftInput(activity, currentFocus.getWindowToken());
		}
	}

	public static void hideSoftInput(Context context, IBinder windowToken) {
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves open a keyboard that was shown with the forced flag.
		inputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
