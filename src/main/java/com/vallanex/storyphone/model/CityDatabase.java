/*
 * Loads the province and city tables from provice_city.db on external storage into static lists,
 * and answers lookups by scanning those lists. init must run first: it sets the storage directory,
 * copies the database from assets if the file is missing, reads the provinces and cities and links
 * them, then opens storyphone.db in the same directory. Until then the lists are null and every
 * lookup returns -1 or null.
 */
package com.vallanex.storyphone.model;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Environment;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import panda.android.libs.Logger;
import panda.android.libs.StringUtils;

public class CityDatabase {
	private static DataBase db;
	private static final String TAG = CityDatabase.class.getSimpleName();
	private static String storageDir;
	private static ArrayList cities;
	private static ArrayList provinces;

	static {
		storageDir = "";
	}

	public static void init(Application context) {
		initStorageDir(context);
		String db_name = storageDir + "/storyphone.db";
		loadCities(context);
		db = LiteOrm.newInstance(context, db_name);
	}

	/**
	 * Returns the id of the first city, in load order, whose name is a prefix of the given name.
	 * For example, a name Abcdef matches a city named Abc. An empty name or no match gives -1.
	 */
	public static int findCityIdByName(String name) {
		if (cities != null && !StringUtils.isEmpty(name)) {
			Iterator iterator = cities.iterator();
			do {
				if (!iterator.hasNext())
					break;
				City city = (City) iterator.next();
				if (name.startsWith(city.getName()))
					return city.getId();
			} while (true);
		}
		return -1;
	}

	/**
	 * Uses the same prefix rule as findCityIdByName but returns the City itself, or null.
	 */
	public static City findCityByName(String name) {
		if (cities != null && !StringUtils.isEmpty(name)) {
			Iterator iterator = cities.iterator();
			do {
				if (!iterator.hasNext())
					break;
				City city = (City) iterator.next();
				if (name.startsWith(city.getName()))
					return city;
			} while (true);
		}
		return null;
	}

	/**
	 * Scans for an exact id match and returns the object held in the loaded list, whose province
	 * is already linked.
	 */
	public static City findCityById(int cityId) {
		if (cities != null) {
			Iterator iterator = cities.iterator();
			do {
				if (!iterator.hasNext())
					break;
				City i = (City) iterator.next();
				if (cityId == i.getId())
					return i;
			} while (true);
		}
		return null;
	}
	
	public static StoryInfoAndUserInfos[] getStoryInfos() {
		return null;
	}

	private static void initStorageDir(Application context) {
		storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();

	}

	/**
	 * Opens its own short-lived connection to the province database and closes it after mapping
	 * links the two lists by their relation.
	 */
	private static void loadCities(Application context) {
		String dbFilePath = ensureDbFile(context);
		DataBase db = LiteOrm.newInstance(context, dbFilePath);
		provinces = (ArrayList) db.queryAll(Provice.class);
		cities = (ArrayList) db.queryAll(City.class);
		db.mapping(provinces, cities);
		db.close();
	}

	/**
	 * Creates the storage directory if it is absent, and copies the asset database only when the
	 * target file does not exist yet, so later runs reuse the copy.
	 */
	private static String ensureDbFile(ContextWrapper contextWrapper) {
		String dbFilePath = storageDir + "/" + "provice_city.db";
		File file = new File(storageDir);
		if (!file.exists()) {
			file.mkdir();
		}
		file = new File(dbFilePath);
		if (!file.exists()) {
			Logger.warn(TAG, "checkDBFile ," + dbFilePath + " isn't exist");
			copyDefaultDb(contextWrapper, dbFilePath);
		}
		return dbFilePath;
	}

	private static void copyDefaultDb(ContextWrapper contextWrapper,
			String dbFilePath) {
		try {
			InputStream inputStream = contextWrapper.getAssets().open(
					"provice_city.db");
			FileOutputStream fileOutputStream = new FileOutputStream(dbFilePath);
			byte buffer[] = new byte[8192];
			do {
				int count;
				// read returns -1 at the end of the stream; the loop also stops on 0.
				if ((count = inputStream.read(buffer)) <= 0)
					break;
				fileOutputStream.write(buffer, 0, count);
			} while (true);
			fileOutputStream.close();
			inputStream.close();
			Logger.warn(TAG, "getDefaultDB, success ");
			return;
		} catch (Exception e) {
			Logger.warn(TAG, "getDefaultDB, error = " + e.getMessage());
			Logger.logException(e);
			// no partial copy is left to pass for the database, and loadCities opens none
			new File(dbFilePath).delete();
			// Rethrowing makes init fail instead of going on to load from a missing file.
			throw new RuntimeException(e);
		}
	}
	
	public static ArrayList getCities() {
		return cities;
	}
}
