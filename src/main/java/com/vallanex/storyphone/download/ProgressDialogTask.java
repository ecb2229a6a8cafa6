/*
 * Base for background tasks that show a loading dialog while they run. The dialog appears before
 * execution and is dismissed on completion or cancellation. When the user cancels the dialog,
 * DialogCancelListener cancels the task, and subclasses can react by overriding onUserCancel.
 */
package com.vallanex.storyphone.download;

import android.app.Dialog;
import android.content.Context;

import com.vallanex.storyphone.ui.LoadingDialogs;

import panda.android.libs.ContextSafeTask;

public abstract class ProgressDialogTask<Params, Result> extends ContextSafeTask<Params, Void, Result> {
	
    private Context context; //Context of loading Dialog
    private Dialog dialog;
    
    public ProgressDialogTask(Context context, String message, boolean cancelable) {
        super(context);
        this.context = context;
        dialog = LoadingDialogs.createLoadingDialog(context, message, cancelable);
        dialog.setOnCancelListener(new DialogCancelListener(this));
    }

    @Override
    protected void onPreExecuteSafely() {
        dialog.show();
        super.onPreExecuteSafely();
    }

    @Override
    protected void onPostExecuteSafely(Result result, Exception e) {
        dismissDialog();
        super.onPostExecuteSafely(result, e);
    }

    /**
     * Clears the field after dismissing, so a second call, from onPostExecuteSafely or
     * onCancelled, does nothing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    protected void onCancelled() {
        dismissDialog();
        super.onCancelled();
    }

    protected void onUserCancel() {
        // hook method when user cancel dialog
    }

    public Context getContext() {
        return context;
    }

}
