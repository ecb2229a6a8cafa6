/*
 * Paged request for friends' stories, whose nested reply lists story-and-user entries.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class GetFriendStoryListRequest implements HttpParam {
	private int userId;
	/**
	 * start and length are Integer, so they stay null until set, while userId defaults to 0.
	 */
	private Integer start;
	private Integer length;

	public void setStart(Integer start) {
		this.start = start;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	/**
	 * Copies only the user id; a null userInfo throws NullPointerException.
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userId = userInfo.getUserId();
	}

	public static class GetFriendStoryListResultInfo extends NetResultInfo {
		private StoryInfoAndUserInfos[] storyInfoList;

		public StoryInfoAndUserInfos[] getStoryInfoList() {
			return storyInfoList;
		}
	}
}
