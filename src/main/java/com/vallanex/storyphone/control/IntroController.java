/*
 * Shows the welcome popup at the top of the activity, anchored to its R.id.top view with a y
 * offset of 20. It records in preferences at once that the intro was shown.
 */
package com.vallanex.storyphone.control;

import android.app.Activity;
import android.view.Gravity;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.MySharedPreferences;
import com.vallanex.storyphone.ui.WelcomePopupWindow;

/**
 * Intro Control
 */
public class IntroController {

    public static void showWelcome(final Activity activity) {
        final WelcomePopupWindow pop = new WelcomePopupWindow(activity);
        pop.showAtLocation(activity.findViewById(R.id.top), Gravity.TOP, 0, 20);

        MySharedPreferences.setIntroShown();
    }
}
