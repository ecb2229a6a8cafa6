/*
 * Checks GetDBDataUtil against the real SQLite tables under Robolectric. The header table acts as
 * a single row that each save replaces. Record rows are updated by timeStamp, inserted when no row
 * matches, and removed by timeStamp; after removing with an empty timeStamp, no record is left to
 * read.
 */
package com.cn21.clientccg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cn21.clientccg.model.HttpHeaderModel;
import com.cn21.clientccg.model.RecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GetDBDataUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void headerTableKeepsOneRowReadableByColumn() {
		HttpHeaderModel header = new HttpHeaderModel();
		header.mobile = "13800000001";
		header.token = "first";
		header.timeStamp = "1";
		assertTrue(GetDBDataUtil.saveHttpHeaderToDb(context, header));
		header.token = "second";
		// A second save keeps a single row whose token is the latest value, as the next read
		// shows.
		assertTrue(GetDBDataUtil.saveHttpHeaderToDb(context, header));
		assertEquals("second", GetDBDataUtil.getHttpHeaderInfo(context).token);
		assertEquals("13800000001", GetDBDataUtil.getHttpHeaderInfoByName(context, "mobile"));
		// An empty column name gives null rather than an exception.
		assertNull(GetDBDataUtil.getHttpHeaderInfoByName(context, ""));
		// Removing by the header's timeStamp "1" clears it, so reading afterwards gives null.
		assertTrue(GetDBDataUtil.removeHttpDataFromDb(context, "1"));
		assertNull(GetDBDataUtil.getHttpHeaderInfo(context));
	}

	@Test
	public void recordIsUpdatedByTimeStampOrInserted() {
		RecordModel record = new RecordModel();
		record.timeStamp = "100";
		record.type = "wifi";
		assertTrue(GetDBDataUtil.saveRecordToDb(context, record));
		HashMap<String, String> change = new HashMap<String, String>();
		change.put("timeStamp", "100");
		change.put("type", "mobile");
		// The map's timeStamp 100 matches the saved row, so only its type changes, to mobile.
		assertTrue(GetDBDataUtil.updateRecordToDb(context, change, new String[] { "100" }));
		assertEquals("mobile", GetDBDataUtil.getRecordInfoByName(context, "type"));
		// Saving the same timeStamp again succeeds despite the UNIQUE column and brings the type
		// back to wifi.
		assertTrue(GetDBDataUtil.saveRecordToDb(context, record));
		assertEquals("wifi", GetDBDataUtil.getRecordInfo(context).type);
		change.put("timeStamp", "200");
		// No row has timeStamp 200, so the update inserts one and still returns true.
		assertTrue(GetDBDataUtil.updateRecordToDb(context, change, new String[] { "200" }));
		// With the 100 row gone, getRecordInfo can only return the 200 row.
		assertTrue(GetDBDataUtil.removeRecordFromDb(context, "100"));
		assertEquals("200", GetDBDataUtil.getRecordInfo(context).timeStamp);
		// An empty timeStamp removes what is left, so the read after it finds no record.
		assertTrue(GetDBDataUtil.removeRecordFromDb(context, ""));
		assertNull(GetDBDataUtil.getRecordInfo(context));
	}
}
