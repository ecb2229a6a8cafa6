/*
 * Pairs one StoryInfo with a UserInfo as a single entry in story list results.
 */
package com.vallanex.storyphone.model;

public class StoryInfoAndUserInfos extends JsonBean{
	private StoryInfo storyInfo;
	private UserInfo userInfo;

	public StoryInfo getStoryInfo() {
		return storyInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}
}
