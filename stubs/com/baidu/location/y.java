package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the location SDK's client; no device is asked. While started it reports the fix
 * that report() is given, and on start a network fix in the city that the system property
 * storyphone.location.city names, if set.
 */
public class y {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private g listener;
	private ab option;
	private boolean started;

	public y(Context context) {
	}

	public void a(ab option) {
		this.option = option;
	}

	public void b(g listener) {
		this.listener = listener;
	}

	/** Starts locating. */
	public void b() {
		started = true;
		String city = System.getProperty("storyphone.location.city");
		if (city != null) {
			report(new BDLocation(161, city));
		}
	}

	/** Stops locating. */
	public void c() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public void report(final BDLocation location) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (started && listener != null) {
					listener.a(location);
				}
			}
		});
	}
}
