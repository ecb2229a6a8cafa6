/*
 * An immutable result code and message, Serializable so it can be put in a Bundle and read back
 * with getSerializable.
 */
package com.cn21.clientccg.beans;

import java.io.Serializable;

public class BaseBean implements Serializable {
	private int result;
	private String msg;

	public BaseBean(int result, String msg) {
		this.result = result;
		this.msg = msg;
	}

	public int getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}
}
