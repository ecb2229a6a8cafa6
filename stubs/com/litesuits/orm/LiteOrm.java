package com.litesuits.orm;

import android.content.Context;

import com.litesuits.orm.db.DataBase;

/**
 * Stand-in for the LiteSuits ORM entry point: opens the SQLite file at the given path.
 */
public class LiteOrm {
	public static DataBase newInstance(Context context, String dbPath) {
		return new DataBase(dbPath);
	}
}
