/*
 * One httpheader row held as public string fields, either filled in directly by callers or copied
 * from a cursor row by the second constructor.
 */
package com.cn21.clientccg.model;

import android.database.Cursor;

public class HttpHeaderModel {
	public String mobile;
	public String imsi;
	public String appId;
	public String appSecret;
	public String appSign;
	public String token;
	public String timeStamp;
	public String domain;
	public String port;
	public String lastRequestTime;

	public HttpHeaderModel() {
	}

	/**
	 * Reads the cursor's current row by column name, so the cursor must already be on a row and
	 * its query must include all ten httpheader columns.
	 */
	public HttpHeaderModel(Cursor cursor) {
		mobile = cursor.getString(cursor.getColumnIndex("mobile"));
		imsi = cursor.getString(cursor.getColumnIndex("imsi"));
		appId = cursor.getString(cursor.getColumnIndex("appId"));
		appSecret = cursor.getString(cursor.getColumnIndex("appSecret"));
		appSign = cursor.getString(cursor.getColumnIndex("appSign"));
		token = cursor.getString(cursor.getColumnIndex("token"));
		timeStamp = cursor.getString(cursor.getColumnIndex("timeStamp"));
		domain = cursor.getString(cursor.getColumnIndex("domain"));
		port = cursor.getString(cursor.getColumnIndex("port"));
		lastRequestTime = cursor.getString(cursor.getColumnIndex("lastRequestTime"));
	}
}
