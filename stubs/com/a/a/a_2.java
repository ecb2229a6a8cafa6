package com.a.a;

/**
 * Stand-in for the swipe list view's listener base, doing nothing on each event.
 */
public class a_2 implements f {
	@Override
	public void a(int position, boolean toRight) {
	}

	@Override
	public void a(int position, int action, boolean right) {
	}

	@Override
	public void a() {
	}
}
