/*
 * Carries one story through the event system, holding the StoryInfoAndUserInfos given at
 * construction for listeners to read.
 */
package com.vallanex.storyphone.control.event;

import com.vallanex.storyphone.model.StoryInfoAndUserInfos;

import panda.android.libs.base.control.BaseEvent;

public class AddDiaryEvent extends BaseEvent{
	private StoryInfoAndUserInfos storyInfo;
	
	public AddDiaryEvent(StoryInfoAndUserInfos storyInfo) {
		this.storyInfo = storyInfo;
	}
	
	public final StoryInfoAndUserInfos getStoryInfo() {
		return storyInfo;
	}
}
