/*
 * One netChangeRecord row as public strings, where timeStamp is the table's unique key.
 */
package com.cn21.clientccg.model;

import android.database.Cursor;

public class RecordModel {
	public String imsi;
	public String appId;
	public String type;
	public String startTime;
	public String lastTime;
	public String isReport;
	public String timeStamp;

	public RecordModel() {
	}

	/**
	 * Copies the cursor's current row by column name, so the cursor must be on a row whose query
	 * includes all seven columns.
	 */
	public RecordModel(Cursor cursor) {
		imsi = cursor.getString(cursor.getColumnIndex("imsi"));
		appId = cursor.getString(cursor.getColumnIndex("appId"));
		type = cursor.getString(cursor.getColumnIndex("type"));
		startTime = cursor.getString(cursor.getColumnIndex("startTime"));
		lastTime = cursor.getString(cursor.getColumnIndex("lastTime"));
		isReport = cursor.getString(cursor.getColumnIndex("isReport"));
		timeStamp = cursor.getString(cursor.getColumnIndex("timeStamp"));
	}
}
