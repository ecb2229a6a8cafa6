/*
 * Callback pair that a dialog invokes for its confirm and cancel choices.
 */
package com.vallanex.storyphone.ui;

public interface DialogCallback {

    public void onConfirm();

    public void onCancel();
}
