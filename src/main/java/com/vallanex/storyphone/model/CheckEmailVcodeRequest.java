/*
 * Form fields for checking an emailed code: user id, email address and the code, marked HttpParam
 * for the litesuits HTTP client.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class CheckEmailVcodeRequest implements HttpParam {
	private int userId;
	private String email;
	private String vcode;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
}
