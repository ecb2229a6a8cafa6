/*
 * Boots the app under Robolectric with native graphics and waits for the sign-in screen. It then
 * renders that screen to a 480 by 800 PNG and prints the visible text tree to standard output.
 */
package com.vallanex.storyphone;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command of the README (run.sh): starts StoryPhoneApp, then MainActivity, against the
 * server that the proxy settings name, saves the first screen as a PNG and prints its visible text.
 * Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		// The activity is built only after the application reports that it is initialised.
		AppTestBase.waitFor(StoryPhoneApp::isInitialized);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppTestBase.waitFor(() -> activity.findViewById(R.id.account_input) != null);
		// Three seconds of main-looper time let delayed UI changes, such as hiding the launch
		// view, happen before drawing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		View root = activity.getWindow().getDecorView();
		// The decor view has no real window size here, so it is measured and laid out at exactly
		// 480 by 800 to match the bitmap it is drawn into.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The output path can be changed with the screenshot system property.
		String file = System.getProperty("screenshot", "target/first-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file);
		System.out.println("Visible text:");
		printText(root);
	}

	private static void printText(View view) {
		// A hidden view returns at once, so nothing below it is printed.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Text wins over hint; a hint is printed in brackets, and a view with neither prints
			// nothing.
			String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() != null ? "[" + text.getHint() + "]" : "";
			if (!shown.isEmpty()) {
				System.out.println("  " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printText(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
