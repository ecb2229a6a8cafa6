/*
 * A province row in tbl_provice_info through the litesuits ORM, also usable as a JSON bean.
 */
package com.vallanex.storyphone.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.PrimaryKey.AssignType;
import com.litesuits.orm.db.annotation.Table;

@Table("tbl_provice_info")
public class Provice extends JsonBean {
	/**
	 * The ORM assigns the id when the row is inserted, so a new object keeps 0 until it is saved.
	 */
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	private int id;

	private String name;

	public int getId() {
		return id;
	}
}
