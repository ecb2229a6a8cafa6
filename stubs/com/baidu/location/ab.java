package com.baidu.location;

/**
 * Stand-in for the location SDK's client options: mode, coordinate type, interval, address.
 */
public class ab {
	ad mode;
	String coorType;
	int scanSpan;
	boolean needAddress;

	public void a(ad mode) {
		this.mode = mode;
	}

	public void a(String coorType) {
		this.coorType = coorType;
	}

	public void a(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void a(boolean needAddress) {
		this.needAddress = needAddress;
	}
}
