package com.litesuits.orm.db.model;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Stand-in for the LiteSuits ORM model: a column and the field that holds it.
 */
public class Property implements Serializable {
	public String column;
	public Field field;

	public Property(String column, Field field) {
		this.column = column;
		this.field = field;
	}
}
