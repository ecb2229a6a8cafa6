/*
 * Parameters to delete one comment, giving the acting user, the story it belongs to and the
 * comment's id; all are ints that stay 0 until set.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class DelCommentRequest implements HttpParam {
	private int userId;
	private int storyId;
	private int commentId;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setStoryId(int storyId) {
		this.storyId = storyId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}
}
