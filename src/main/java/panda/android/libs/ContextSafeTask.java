/*
 * Base for SafeTasks that keep a Context, so that a failed task can show the exception's message
 * as a toast.
 */
package panda.android.libs;

import android.content.Context;

import com.litesuits.android.async.SafeTask;

public abstract class ContextSafeTask<Params, Progress, Result> extends SafeTask<Params, Progress, Result> {

	private Context context;

	public ContextSafeTask(Context context) {
		this.context = context;
	}

	@Override
	protected void onPostExecuteSafely(Result result, Exception exception) {
		// Subclasses that override this must call super, or the error toast is lost.
		if (exception != null) {
			UiUtils.showToast(context, exception.getMessage());
		}
	}
}
