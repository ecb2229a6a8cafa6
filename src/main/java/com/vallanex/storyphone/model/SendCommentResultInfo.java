/*
 * Reply after posting a comment, carrying the new comment's id and the story's comment count. The
 * nested request carries user, story and the comment text.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class SendCommentResultInfo extends NetResultInfo {
	private int commentId;
	private int commentNum;

	public int getCommentId() {
		return commentId;
	}

	public int getCommentNum() {
		return commentNum;
	}

	/**
	 * The comment text is sent as given; nothing here checks it for null or length.
	 */
	public static class SendCommentRequest implements HttpParam {
		private int userId;
		private int storyId;
		private String comment;

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setStoryId(int storyId) {
			this.storyId = storyId;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}
	}
}
