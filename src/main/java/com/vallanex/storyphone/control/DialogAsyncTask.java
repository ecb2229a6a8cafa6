/*
 * Base task that ties a progress dialog to the task's life. The dialog is built in the
 * constructor, shown before the work starts, and dismissed when the work finishes or is cancelled.
 * Cancelling the dialog cancels the task and interrupts it.
 */
package com.vallanex.storyphone.control;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import panda.android.libs.base.control.BaseAsyncTask;
import panda.android.libs.util.UIUtil;

/**
 * 带进度对话框的异步任务
 */
public abstract class DialogAsyncTask extends BaseAsyncTask {

    private Dialog dialog;

    public DialogAsyncTask(Context context, String progressMessage, boolean cancelable) {
        super(context);

        dialog = UIUtil.a(context, progressMessage, cancelable);
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The check stops a cancel that was already requested elsewhere from being
                // requested a second time.
                if (!DialogAsyncTask.this.isCancelled()) {
                    printAndroidVersionIfBelow2_1();
                    DialogAsyncTask.this.cancel(true);
                }
            }
        });
    }

    @Override
    public void onPreExecuteSafely() {
        dialog.show();
        super.onPreExecuteSafely();
    }

    @Override
    public void onPostExecuteSafely(Object result, Exception exception) {
        dismissDialog();
        super.onPostExecuteSafely(result, exception);
    }

    protected static void printAndroidVersionIfBelow2_1() {
    }

    /**
     * The field is cleared after dismissing, so the calls from post-execute and from onCancelled
     * can both run without harm.
     */
    public final void dismissDialog() {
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
}
