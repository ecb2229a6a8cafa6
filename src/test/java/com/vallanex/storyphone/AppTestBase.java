package com.vallanex.storyphone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Callable;

import storyapi.StoryServer;

/**
 * Starts a fresh stand-in StoryApi server for each test and points the JVM's HTTP proxy at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected StoryServer server;

	@Before
	public void startServer() throws Exception {
		server = new StoryServer(new File("stubs/storyapi/seed.json"));
		int port = server.start(0);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, while background tasks go on. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
