package com.litesuits.android.async;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Stand-in for the LiteSuits SafeTask: an AsyncTask whose three steps catch their exceptions. An
 * exception of the background step is handed to onPostExecuteSafely.
 */
public abstract class SafeTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private static final String TAG = SafeTask.class.getSimpleName();

	private Exception exception;

	@Override
	protected final void onPreExecute() {
		try {
			onPreExecuteSafely();
		} catch (Exception e) {
			Log.e(TAG, "onPreExecuteSafely", e);
		}
	}

	@Override
	protected final Result doInBackground(Params... params) {
		try {
			return doInBackgroundSafely(params);
		} catch (Exception e) {
			Log.e(TAG, "doInBackgroundSafely", e);
			exception = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Result result) {
		try {
			onPostExecuteSafely(result, exception);
		} catch (Exception e) {
			Log.e(TAG, "onPostExecuteSafely", e);
		}
	}

	protected void onPreExecuteSafely() {
	}

	protected abstract Result doInBackgroundSafely(Params... params);

	protected void onPostExecuteSafely(Result result, Exception e) {
	}
}
