/*
 * A result code and message with no extra fields, for notification replies.
 */
package com.cn21.clientccg.beans;

public class NotificationBean extends BaseBean {
	public NotificationBean(int result, String msg) {
		super(result, msg);
	}
}
