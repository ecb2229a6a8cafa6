/*
 * Parameters to request an email code for a user at a given address.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class GetEmailVcodeRequest implements HttpParam {
	private int userId;
	private String email;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
