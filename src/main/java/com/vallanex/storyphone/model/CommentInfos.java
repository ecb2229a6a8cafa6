/*
 * One comment as the server sends it: its id, the author's id and nickname, the text, and its
 * creation time as a long.
 */
package com.vallanex.storyphone.model;

public class CommentInfos extends JsonBean {
	private int id;
	private int userId;
	private String nickname;
	private String comment;
	private long createTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
