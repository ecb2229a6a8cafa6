/*
 * Builds, without showing it, a loading dialog from the dialog_loading layout; the back key can
 * close it only when cancelable is true, and outside touches never do.
 */
package com.vallanex.storyphone.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallanex.storyphone.R;

public class LoadingDialogs {
    public static Dialog createLoadingDialog(Context ctx, String message, boolean cancelable) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.dialog_loading, null);
        Dialog loadingDialog = new Dialog(ctx, R.style.dialog_untran);
        loadingDialog.setContentView(v);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);

        // A null message keeps the layout's default text, while an empty string replaces it.
        if (message != null) {
            TextView tvMsg = (TextView) v.findViewById(R.id.tvMessage);
            tvMsg.setText(message);
        }

        return loadingDialog;
    }
}
