/*
 * Request naming a user, friend, story and contact way, with a nested reply that carries a gold
 * count.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class GetContactInfoRequest implements HttpParam {
	private int userId;
	private int friendId;
	private int storyId;
	private int contactWay;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}

	public void setStoryId(int storyId) {
		this.storyId = storyId;
	}

	public void setContactWay(int contactWay) {
		this.contactWay = contactWay;
	}

	public static class GetContactInfoNetResult extends NetResultInfo {
		/**
		 * Integer rather than int, so a reply without gold gives null instead of 0, and callers
		 * must check before unboxing.
		 */
		private Integer gold;

		public Integer getGold() {
			return gold;
		}
	}
}
