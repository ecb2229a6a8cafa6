/*
 * Opens the clientccg.db SQLite file and creates both tables the first time it is opened; the
 * class comment describes what each table holds.
 */
package com.cn21.clientccg.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The header table keeps the agent's request header; the record table keeps network change
 * records, one per timeStamp.
 */
public class DbHelper extends SQLiteOpenHelper {
	public DbHelper(Context context) {
		// The null factory gives the default cursor, and version 1 means onCreate runs only when
		// the database file does not yet exist.
		super(context, "clientccg.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column is TEXT, so values such as port and times are stored and read back as
		// strings.
		db.execSQL("CREATE TABLE httpheader (mobile TEXT, imsi TEXT, appId TEXT, appSecret TEXT, appSign TEXT,"
				+ " token TEXT, timeStamp TEXT, domain TEXT, port TEXT, lastRequestTime TEXT)");
		// timeStamp is UNIQUE, so SQLite rejects a plain insert of a second row with the same
		// timeStamp.
		db.execSQL("CREATE TABLE netChangeRecord (imsi TEXT, appId TEXT, type TEXT, startTime TEXT, lastTime TEXT,"
				+ " isReport TEXT, timeStamp TEXT UNIQUE)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
