package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the LiteSuits ORM annotation: a field that refers to an object of another table.
 * For ManyToOne the field's column holds the other object's key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapping {
	Relation value();

	/**
	 * Only ManyToOne here, unlike LiteSuits, which also defines OneToOne, OneToMany and
	 * ManyToMany.
	 */
	enum Relation {
		ManyToOne
	}
}
