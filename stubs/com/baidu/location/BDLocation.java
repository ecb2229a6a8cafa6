package com.baidu.location;

/**
 * Stand-in for the location SDK's fix. Its getters: a time, b latitude, c longitude, d speed,
 * e radius, f type (61 GPS, 161 network, 65 cached), g satellites, h street, i address,
 * j city, l operators.
 */
public class BDLocation {
	private final int locType;
	private final String city;
	private final String time = String.valueOf(System.currentTimeMillis());

	public BDLocation(int locType, String city) {
		this.locType = locType;
		this.city = city;
	}

	public String a() {
		return time;
	}

	public double b() {
		return 0;
	}

	public double c() {
		return 0;
	}

	public float d() {
		return 0;
	}

	public float e() {
		return 0;
	}

	public int f() {
		return locType;
	}

	public int g() {
		return 0;
	}

	public String h() {
		return "";
	}

	public String i() {
		return city;
	}

	public String j() {
		return city;
	}

	public int l() {
		return 0;
	}
}
