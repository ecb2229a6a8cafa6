/*
 * Event carrying one flag, fixed at construction, that listeners read through isUpdated.
 */
package com.vallanex.storyphone.control.event;

import panda.android.libs.base.control.BaseEvent;

public class UserInfoUpdateEvent extends BaseEvent {

	private boolean updated;
	
	public UserInfoUpdateEvent(boolean updated) {
		this.updated = updated;
	}
	
	public final boolean isUpdated() {
		return updated;
	}

}
