package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the location SDK's client; no device is asked. While started it reports the fix
 * that report() is given, and on start a network fix in the city that the system property
 * storyphone.location.city names, if set.
 */
public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BDLocationListener listener;
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		// The option is kept but never read in this stub; the SDK locates by these options.
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void start() {
		started = true;
		String city = System.getProperty("storyphone.location.city");
		if (city != null) {
			report(new BDLocation(161, city));
		}
	}

	public void stop() {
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
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
