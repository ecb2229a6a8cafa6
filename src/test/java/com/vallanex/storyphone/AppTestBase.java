/*
 * Base class for app tests under Robolectric. Before each test it starts a StoryServer from a seed
 * file, routes HTTP through it as a proxy, and resets the app's static state; after each test it
 * stops the server. Helpers start MainActivity once the app is initialized, sign in through the
 * code login using the code the server recorded, and read, type into, click and drag views.
 * waitFor keeps idling the main looper while it polls, so the main-thread callbacks of background
 * requests can run.
 */
package com.vallanex.storyphone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallanex.storyphone.download.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import storyapi.StoryServer;

/**
 * Starts a fresh stand-in StoryApi server for each test, points the JVM's HTTP proxy at it, and
 * starts the app as a person does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected StoryServer server;
	protected MainActivity activity;
	protected ActivityController<MainActivity> controller;

	@Before
	public void startServer() throws Exception {
		server = new StoryServer(seedFile());
		// The returned port is the one the server actually listens on, so start(0) needs no fixed
		// free port.
		int port = server.start(0);
		// These proxy properties apply to the whole JVM, so every HTTP request that uses the
		// default proxy setting goes to this server, whatever host it names.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));
		// static state of an earlier test's app in this JVM
		if (Boolean.getBoolean("log")) {
			org.robolectric.shadows.ShadowLog.stream = System.out;
		}
		StoryPhoneApp.initialized = false;
		StoryPhoneApp.currentCity = null;
		UserManager.setCurrentUser(null);
		UserManager.setSelectedCity(null);
	}

	/**
	 * Overridable so a test class can seed different data; the path is resolved against the
	 * working directory.
	 */
	protected File seedFile() throws Exception {
		return new File("stubs/storyapi/seed.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected MainActivity startApp() throws Exception {
		// The activity is built only after the app has finished initializing, which may happen
		// asynchronously.
		waitFor(StoryPhoneApp::isInitialized);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		waitFor(() -> activity.findViewById(R.id.account_input) != null);
		return activity;
	}

	protected MainActivity startSignedIn(String phone) throws Exception {
		startApp();
		type(R.id.account_input, phone);
		click(R.id.vcode_btn);
		// The server keeps the code it sent to each phone, and typing that code back completes the
		// login.
		waitFor(() -> server.codeSentTo(phone) != null);
		type(R.id.password_input, server.codeSentTo(phone));
		click(R.id.login_btn);
		// Waits for both the stored user and the expected toast text, so a failed login ends in
		// the 15-second timeout.
		waitFor(() -> UserManager.getCurrentUser() != null && "登录成功".equals(ShadowToast.getTextOfLatestToast()));
		return activity;
	}

	/** The list inside the pull-to-refresh view with this id. */
	protected android.widget.ListView list(int id) {
		return list(activity.getWindow().getDecorView(), id);
	}

	protected static android.widget.ListView list(View root, int id) {
		// Throws ClassCastException unless the id names a PullToRefreshBase whose refreshable view
		// is a ListView, and NullPointerException if no view has that id.
		return (android.widget.ListView) ((com.handmark.pulltorefresh.library.PullToRefreshBase<?>) root.findViewById(id)).getRefreshableView();
	}

	/** A row of that list, as its adapter binds it. */
	protected View row(int listId, int position) {
		android.widget.ListView list = list(listId);
		// Passing no convertView binds a fresh row from the adapter's current data, not the row
		// view shown on screen.
		return list.getAdapter().getView(position, null, list);
	}

	/** A drag of dy pixels over the pull-to-refresh view with this id. */
	protected void pull(int id, float dy) {
		View view = activity.findViewById(id);
		long now = android.os.SystemClock.uptimeMillis();
		// A down at (10, 200) and an up dy pixels lower 100 ms later, with no move events in
		// between.
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 200, 0));
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 10, 200 + dy, 0));
	}

	protected void type(int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected void click(int id) {
		((View) activity.findViewById(id)).performClick();
	}

	/** The first view of the type under root, depth first, or null. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T find(View root, Class<T> type) {
		// Checks root before its children, so a matching root is returned itself; the children are
		// searched in order, depth first.
		if (type.isInstance(root)) {
			return (T) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Runs the main looper until the condition holds, while background tasks go on. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is 15 seconds of wall-clock time, and idling before each check lets pending
		// main-looper work run first.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// The 20 ms sleep gives background threads time to progress between polls.
			Thread.sleep(20);
		}
	}
}
