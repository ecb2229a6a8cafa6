/*
 * Request parameters for editing a story: the user, story id, title, text, contact total and flag.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class EditStoryRequest implements HttpParam {
	private int userId;
	private int storyId;
	private String title;
	private String storyInfo;
	private int totalContacts;
	private int flag;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setStoryId(int storyId) {
		this.storyId = storyId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setStoryInfo(String storyInfo) {
		this.storyInfo = storyInfo;
	}

	public void setTotalContacts(int totalContacts) {
		this.totalContacts = totalContacts;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
	
	/**
	 * Copies the id, text, title and contact total from a StoryInfo; userId and flag are left
	 * untouched and must be set separately. A literal null argument is ambiguous between the two
	 * setStoryInfo overloads.
	 */
	public void setStoryInfo(StoryInfo storyInfo) {
		setStoryId(storyInfo.getId());
		setStoryInfo(storyInfo.getStory());
		setTitle(storyInfo.getTitle());
		setTotalContacts(storyInfo.getTotalContacts());
	}

}
