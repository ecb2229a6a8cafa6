/*
 * Base of the response objects; holds the return code and description that every result shares.
 */
package com.vallanex.storyphone.model;

public class NetResultInfo extends JsonBean {
	private int returnCode;
	private String returnDesc;

	public int getReturnCode() {
		return returnCode;
	}

	public String getReturnDesc() {
		return returnDesc;
	}
}
