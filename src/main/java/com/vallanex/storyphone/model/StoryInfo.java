/*
 * One story as the server sends it, with its text, contact totals, creation time and comment and
 * praise counts.
 */
package com.vallanex.storyphone.model;

public class StoryInfo extends JsonBean {
	private int id;
	private String title;
	private String story;
	private int totalContacts;
	/**
	 * Integer, so it is null when the reply omits it, while the int counts default to 0.
	 */
	private Integer usedContacts;
	private long createTime;
	private int commentNum;
	private int praiseNum;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getStory() {
		return story;
	}

	public int getTotalContacts() {
		return totalContacts;
	}

	public Integer getUsedContacts() {
		return usedContacts;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getCommentNum() {
		return commentNum;
	}

	/**
	 * Only the comment and praise counts have setters; the other fields are set only by whatever
	 * fills the bean.
	 */
	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}
}
