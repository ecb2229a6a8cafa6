/*
 * Parameters for posting a story: the author's id, the title, the story text and the total number
 * of contacts.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class SendStoryRequest implements HttpParam {
	private int userId;
	private String title;
	private String storyInfo;
	private int totalContacts;

	public void setUserId(int userId) {
		this.userId = userId;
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
}
