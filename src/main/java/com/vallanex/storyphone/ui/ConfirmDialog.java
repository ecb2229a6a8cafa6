/*
 * Shows a two-button confirm dialog built from the dialog_confirm layout and hands the chosen
 * button to a DialogCallback. Either button calls the callback and then dismisses the dialog; the
 * back key closes it without any callback, and touches outside are ignored.
 */
package com.vallanex.storyphone.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallanex.storyphone.R;

import panda.android.libs.StringUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private TextView titleText;
    private TextView messageText;
    private Button positiveButton;
    private Button negativeButton;
    private DialogCallback listener;

    public ConfirmDialog(Context context, String title, String msg, DialogCallback listener) {
        super(context, R.style.dialog_untran);

        this.listener = listener;

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        this.setContentView(v);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

        titleText = (TextView) v.findViewById(R.id.titleText);
        messageText = (TextView) v.findViewById(R.id.tvMessage);
        positiveButton = (Button) v.findViewById(R.id.positiveButton);
        negativeButton = (Button) v.findViewById(R.id.negativeButton);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // A null or empty title or message leaves the layout's own text in place.
        if (!StringUtils.isEmpty((CharSequence) title)) {
            titleText.setText(title);
        }

        if (!StringUtils.isEmpty((CharSequence) msg)) {
            messageText.setText(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled, and the listener is called without a null check, so
        // it must be non-null before a button is clicked.
        switch (v.getId()) {
            case R.id.positiveButton:
                listener.onConfirm();
                break;
            case R.id.negativeButton:
                listener.onCancel();
                break;
        }
        dismiss();
    }
}
