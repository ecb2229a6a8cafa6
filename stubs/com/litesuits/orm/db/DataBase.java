package com.litesuits.orm.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the LiteSuits ORM database, on android.database.sqlite. A class is stored in the
 * table its Table annotation names, one column per field of the same name; a ManyToOne Mapping
 * field's column holds the key of the object it refers to, which mapping fills in.
 */
public class DataBase {
	private final SQLiteDatabase db;

	public DataBase(String path) {
		db = SQLiteDatabase.openOrCreateDatabase(path, null);
	}

	public <T> ArrayList<T> queryAll(Class<T> type) {
		ArrayList<T> list = new ArrayList<T>();
		Cursor cursor = db.rawQuery("SELECT * FROM " + type.getAnnotation(Table.class).value(), null);
		try {
			while (cursor.moveToNext()) {
				T item = newInstance(type);
				for (Field field : columns(type)) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(item, read(cursor, index, field.getType()));
					}
				}
				list.add(item);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * Fills the ManyToOne fields of each collection's objects with the objects of the other
	 * collection that their columns name.
	 */
	public void mapping(Collection first, Collection second) {
		mapOneWay(first, second);
		mapOneWay(second, first);
	}

	public void close() {
		db.close();
	}

	private void mapOneWay(Collection owners, Collection targets) {
		try {
			for (Object owner : owners) {
				for (Field field : owner.getClass().getDeclaredFields()) {
					if (field.getAnnotation(Mapping.class) == null) {
						continue;
					}
					field.setAccessible(true);
					Object key = keyColumn(owner, field);
					for (Object target : targets) {
						if (field.getType().isInstance(target) && String.valueOf(keyOf(target)).equals(key)) {
							field.set(owner, target);
						}
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private String keyColumn(Object owner, Field mappingField) throws IllegalAccessException {
		Class<?> type = owner.getClass();
		Field key = keyField(type);
		Cursor cursor = db.rawQuery("SELECT " + mappingField.getName() + " FROM " + type.getAnnotation(Table.class).value()
				+ " WHERE " + key.getName() + " = ?", new String[] { String.valueOf(key.get(owner)) });
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	private static Object keyOf(Object item) throws IllegalAccessException {
		return keyField(item.getClass()).get(item);
	}

	private static Field keyField(Class<?> type) {
		for (Field field : type.getDeclaredFields()) {
			if (field.getAnnotation(PrimaryKey.class) != null) {
				field.setAccessible(true);
				return field;
			}
		}
		throw new IllegalArgumentException(type + " has no primary key");
	}

	private static ArrayList<Field> columns(Class<?> type) {
		ArrayList<Field> fields = new ArrayList<Field>();
		for (Field field : type.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && field.getAnnotation(Ignore.class) == null
					&& field.getAnnotation(Mapping.class) == null) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	/**
	 * Only int and long fields, boxed or not, are read as numbers here, and any other type gets
	 * the column's text, while LiteOrm converts every type it supports.
	 */
	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		}
		return cursor.getString(index);
	}

	private static <T> T newInstance(Class<T> type) {
		try {
			java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
