package com.baidu.location;

/**
 * Stand-in for the location SDK's fix: a type (61 GPS, 161 network, 65 cached) and a city.
 */
public class BDLocation {
	private final int locType;
	private final String city;
	private final String time = String.valueOf(System.currentTimeMillis());

	public BDLocation(int locType, String city) {
		this.locType = locType;
		this.city = city;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Zero in this stub, like speed and radius; the SDK gives the latitude of the fix.
	 */
	public double getLatitude() {
		return 0;
	}

	public double getLongitude() {
		return 0;
	}

	public float getSpeed() {
		return 0;
	}

	public float getRadius() {
		return 0;
	}

	public int getLocType() {
		return locType;
	}

	public int getSatelliteNumber() {
		return 0;
	}

	public float getDirection() {
		return 0;
	}

	public String getAddrStr() {
		return city;
	}

	public String getCity() {
		return city;
	}

	public int getOperators() {
		return 0;
	}
}
