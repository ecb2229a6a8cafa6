/*
 * Parameters with user, friend and flag, plus a story id that can be left unset.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class SendAttentionRequest implements HttpParam {
	private int userId;
	private int friendId;
	/**
	 * Integer so it can stay null, unlike the int fields, which default to 0.
	 */
	private Integer storyId;
	private int flag;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}

	public void setStoryId(Integer storyId) {
		this.storyId = storyId;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
