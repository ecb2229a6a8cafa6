/*
 * Request carrying only a user id. Its nested result returns that user's info and the attention,
 * fan and contact counts, along with the return code and description.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class GetExtendPageInfoRequest implements HttpParam {
	private int userId;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public static class GetExtendPageInfoResultInfo extends NetResultInfo {
		private UserInfo userInfo;
		private int attentionNum;
		private int fansNum;
		private int contactsNum;

		public UserInfo getUserInfo() {
			return userInfo;
		}

		public int getAttentionNum() {
			return attentionNum;
		}

		public int getFansNum() {
			return fansNum;
		}

		public int getContactsNum() {
			return contactsNum;
		}

	}
}
