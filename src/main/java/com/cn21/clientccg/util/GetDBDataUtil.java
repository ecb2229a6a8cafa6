/*
 * Stores and reads two SQLite tables opened through DbHelper: one holds HTTP header credentials
 * and the other a network switch record. Each method builds its own DbHelper, opens a writable
 * database and closes it before returning, so no connection is shared between calls. The save
 * methods first clear a table that has any row and then insert, which leaves one row. The read
 * methods use only the first row. updateRecordToDb instead tries an insert and falls back to an
 * update keyed on timeStamp.
 */
package com.cn21.clientccg.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn21.clientccg.db.DbHelper;
import com.cn21.clientccg.model.HttpHeaderModel;
import com.cn21.clientccg.model.RecordModel;

import java.util.HashMap;

/**
 * 
 * @Title: GetDBDataUtil.java
 * @Description: 获取Db数据,业务层直接操作数据库
 *
 */
public class GetDBDataUtil {
	/**
	 * Table name used by the header methods; the record methods use DB_RECORD instead.
	 */
	public static String DB_HTTP = "httpheader";
	public static String DB_RECORD = "netChangeRecord";
	
	//将头数据保存到数据库
	public static boolean saveHttpHeaderToDb(Context mContext, HttpHeaderModel mModel) {
		SQLiteDatabase db = null;
		boolean result = false;
		Cursor cursor = null;
		ContentValues values = new ContentValues();
		values.put("mobile", mModel.mobile);//手机号码
		values.put("imsi", mModel.imsi);//imsi
		values.put("appId", mModel.appId);
		values.put("appSecret",  mModel.appSecret);
		values.put("appSign", mModel.appSign);
		values.put("token", mModel.token);
		values.put("timeStamp", mModel.timeStamp);
		values.put("domain", mModel.domain);
		values.put("port", mModel.port);
		values.put("lastRequestTime", mModel.lastRequestTime);
		try {
			DbHelper dbHelper = new DbHelper(mContext);
			db = dbHelper.getWritableDatabase();
			// This cursor only checks whether the table already holds any row; none of its columns
			// are read.
			cursor = db.query(DB_HTTP, new String[] { }, "", new String[] {}, null, null, null);
			//如果已有记录则删除
			if(null != cursor && cursor.moveToNext()){
				// Passing null as the timeStamp makes the delete match every row, so the following
				// insert becomes the only row.
				removeHttpDataFromDb(mContext, null);
			} 
			result = (-1 != db.insert(DB_HTTP, null, values)) ? true : false;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null) {
				db.close();
			}
		}
		return result;
	}
	
	//删除头数据
	public static boolean removeHttpDataFromDb(Context mContext, String mTimeStamp) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		boolean result = false;
		try {
			DbHelper dbHelper = new DbHelper(mContext);
			db = dbHelper.getWritableDatabase();
			cursor = db.query(DB_HTTP, new String[] { }, "", new String[] {}, null, null, null);
			String whereClause = null ;
			String[] whereArgs = null;
			// A null or empty value leaves whereClause null, which deletes every row. Otherwise
			// only rows whose timeStamp equals the value are deleted.
			if(!(null==mTimeStamp || "".equals(mTimeStamp))){
				whereClause = "timeStamp = ?";
				whereArgs = new String[] {
						mTimeStamp
				};
			}
			if(null!=cursor){
				db.delete(DB_HTTP, whereClause, whereArgs);
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null) {
				db.close();
			}
		}
		return result;
	}
	
	//查询头数据
	public static HttpHeaderModel getHttpHeaderInfo(Context mContext){
		HttpHeaderModel mModel = null;
		if(null==mContext){
			return mModel;
		}
		DbHelper dbHelper = new DbHelper(mContext);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		cursor = db.rawQuery("select * from " + DB_HTTP, null);
		while(null != cursor && cursor.moveToNext()){
			mModel = new HttpHeaderModel(cursor);
			break;
		}
		if (null != cursor) cursor.close();
		if (null != db) db.close();
		return mModel;
	}
	//查询头数据的某字段属性
	public static String getHttpHeaderInfoByName(Context mContext, String mName){
		String result = null;
		if(null==mName||"".equals(mName)||null==mContext){
			return result;
		}
		DbHelper dbHelper = new DbHelper(mContext);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		cursor = db.rawQuery("select * from " + DB_HTTP, null);
		while(null != cursor && cursor.moveToNext()){
			result = cursor.getString(cursor.getColumnIndex(mName));
			break;
		}
		if (null != cursor) cursor.close();
		if (null != db) db.close();
		return result;
	}
	
	
	/** record match **/
	//save 切换记录到数据库[应该只有1条] 
	public static boolean saveRecordToDb(Context mContext, RecordModel mModel) {
		SQLiteDatabase db = null;
		boolean result = false;
		Cursor cursor = null;
		ContentValues values = new ContentValues();
		values.put("imsi", mModel.imsi);
		values.put("appId", mModel.appId);
		values.put("type",  mModel.type);//类型记录
		values.put("startTime", mModel.startTime);//开始
		values.put("lastTime", mModel.lastTime);//结束
		values.put("isReport", mModel.isReport);//是否上报
		values.put("timeStamp", mModel.timeStamp);//记录id
		try {
			DbHelper dbHelper = new DbHelper(mContext);
			db = dbHelper.getWritableDatabase();
			cursor = db.query(DB_RECORD, new String[] { }, "", new String[] {}, null, null, null);
			//如果已有记录则删除
			if(null != cursor && cursor.moveToNext()){
				removeRecordFromDb(mContext, null);
			} 
			result = (-1 != db.insert(DB_RECORD, null, values)) ? true : false;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null) {
				db.close();
			}
		}
		return result;
	}
	
	//remove 数据库中的切换记录[应该只有1条] 
	public static boolean removeRecordFromDb(Context mContext, String mTimeStamp) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		boolean result = false;
		try {
			DbHelper dbHelper = new DbHelper(mContext);
			db = dbHelper.getWritableDatabase();
			cursor = db.query(DB_RECORD, new String[] { }, "", new String[] {}, null, null, null);
			String whereClause = null ;
			String[] whereArgs = null;
			if(!(null==mTimeStamp || "".equals(mTimeStamp))){
				whereClause = "timeStamp = ?";
				whereArgs = new String[] {
						mTimeStamp
				};
			}
			if(null!=cursor){
				db.delete(DB_RECORD, whereClause, whereArgs);
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null) {
				db.close();
			}
		}
		return result;
	}
	
	//get 数据库中的切换记录[应该只有1条] 
	public static RecordModel getRecordInfo(Context mContext){
		RecordModel mModel = null;
		if(null==mContext){
			return mModel;
		}
		DbHelper dbHelper = new DbHelper(mContext);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		cursor = db.rawQuery("select * from " + DB_RECORD, null);
		while(null != cursor && cursor.moveToNext()){
			mModel = new RecordModel(cursor);
			break;
		}
		if (null != cursor) cursor.close();
		if (null != db) db.close();
		return mModel;
	}
	
	//查询切换记录对象的某字段属性
	public static String getRecordInfoByName(Context mContext, String mName){
		String result = null;
		if(null==mName||"".equals(mName)||null==mContext){
			return result;
		}
		DbHelper dbHelper = new DbHelper(mContext);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		cursor = db.rawQuery("select * from " + DB_RECORD, null);
		while(null != cursor && cursor.moveToNext()){
			result = cursor.getString(cursor.getColumnIndex(mName));
			break;
		}
		if (null != cursor) cursor.close();
		if (null != db) db.close();
		return result;
	}
	
	
	//更新/插入 数据库中的切换记录	[应该只有1条] 
	public static boolean updateRecordToDb(Context mContext, HashMap mMap, String[] condition) {
		boolean result =false;
		ContentValues values = new ContentValues();
		for (Object key : mMap.keySet()) {
			values.put(((String) key).toString(), (String) mMap.get(key));
		}
		SQLiteDatabase db = null;
		try {
			DbHelper dbHelper = new DbHelper(mContext);
			db = dbHelper.getWritableDatabase();
			// insert returns the new row id, or -1 when the row could not be inserted.
			long ret = db.insert(DB_RECORD, null, values);
			//插入失败时按timeStamp做更新操作
			if(ret < 0 ){
				// For example, an insert giving row id 5 returns true, and an insert giving -1
				// followed by an update that changes 1 row also returns true.
				ret = db.update(DB_RECORD, values, "timeStamp = ?", condition);
			}
			// After an update, ret is the number of changed rows, so zero matches is a failure.
			result = (ret > 0) ? true : false;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (db != null){
				db.close();
			}	
		}
		return result;
	}
	
}
