/*
 * Request parameter object whose only field is the phone number.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class GetVcodeRequest implements HttpParam {
	private String phone;

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
