/*
 * Hides the launch view when it receives a message whose what is 0, and ignores any other message.
 * The handler runs on the looper of the thread that created it.
 */
package com.vallanex.storyphone.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LaunchHandler extends Handler {
    final LaunchView launchView;

    LaunchHandler(LaunchView launchView) {
        this.launchView = launchView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.launchView.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
