/*
 * Reply after a praise, carrying the story's praise count. The nested request names the user and
 * the story.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class SendPraiseResultInfo extends NetResultInfo {
	private int praiseNum;

	public int getPraiseNum() {
		return praiseNum;
	}

	public static class SendPraiseRequest implements HttpParam {
		private int userId;
		/**
		 * Integer so it stays null until set.
		 */
		private Integer storyId;

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setStoryId(Integer storyId) {
			this.storyId = storyId;
		}
	}
}
