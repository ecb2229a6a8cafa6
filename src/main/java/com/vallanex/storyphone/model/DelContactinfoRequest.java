/*
 * Parameters to delete a contact entry, by user id and contact id, both 0 until set.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class DelContactinfoRequest implements HttpParam {
	private int userId;
	private int contactId;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}
}
