/*
 * Paged request for a user's contact table, with a flag plus start and length. The nested reply
 * carries the entries as UserInfo.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class GetContactTableRequest implements HttpParam {
	private int userId;
	private int flag;
	private int start;
	private int length;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * friendList stays null if the reply omits it.
	 */
	public static class GetContactTableResultInfo extends NetResultInfo {
		private UserInfo[] friendList;

		public UserInfo[] getFriendList() {
			return friendList;
		}
	}
}
