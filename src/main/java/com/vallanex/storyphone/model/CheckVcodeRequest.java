/*
 * Sends a phone number and code. The nested reply returns the signed-in user together with their
 * attention, fans and contacts counts.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class CheckVcodeRequest implements HttpParam {
	private String phone;
	private String vcode;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	/**
	 * Reply to the code check; the count fields stay 0 when the JSON lacks them, and userInfo
	 * stays null.
	 */
	public static class CheckVcodeResultInfo extends NetResultInfo {
		private UserInfo userInfo;
		private int attentionNum;
		private int fansNum;
		private int contactsNum;

		/**
		 * Reads back the JSON that toString wrote.
		 */
		public static CheckVcodeResultInfo getCheckVcodeResultInfo(String json) {
			// gson is the static instance from NetResultInfo; malformed JSON makes Gson throw,
			// while a null string yields null.
			return gson.fromJson(json, CheckVcodeResultInfo.class);
		}

		public UserInfo getUserInfo() {
			return userInfo;
		}

		public void setUserInfo(UserInfo userInfo) {
			this.userInfo = userInfo;
		}

		public int getAttentionNum() {
			return attentionNum;
		}

		public void setAttentionNum(int attentionNum) {
			this.attentionNum = attentionNum;
		}

		public int getFansNum() {
			return fansNum;
		}

		public void setFansNum(int fansNum) {
			this.fansNum = fansNum;
		}

		public int getContactsNum() {
			return contactsNum;
		}

		public void setContactsNum(int contactsNum) {
			this.contactsNum = contactsNum;
		}
	}
}
