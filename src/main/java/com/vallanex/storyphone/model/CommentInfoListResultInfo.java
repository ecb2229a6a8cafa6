/*
 * A page of comments in the reply, plus the nested request that asks for a story's comments
 * starting at start and running for length entries.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class CommentInfoListResultInfo extends NetResultInfo {
	/**
	 * Null when the reply has no commentList, so callers must check before iterating.
	 */
	private CommentInfos[] commentList;

	public CommentInfos[] getCommentList() {
		return commentList;
	}

	public static class CommentInfoRequest implements HttpParam {
		private int userId;
		private int storyId;
		private int start;
		private int length;

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setStoryId(int storyId) {
			this.storyId = storyId;
		}

		public void setStart(int start) {
			this.start = start;
		}

		public void setLength(int length) {
			this.length = length;
		}
	}
}
