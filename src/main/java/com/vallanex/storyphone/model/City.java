/*
 * A city row in tbl_city_info, linked many-to-one to its Provice, plus a letter field kept only in
 * memory. toString writes a small JSON with the name and id, and getMyLocation parses that form
 * back.
 */
package com.vallanex.storyphone.model;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.Mapping.Relation;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.PrimaryKey.AssignType;
import com.litesuits.orm.db.annotation.Table;

@Table("tbl_city_info")
public class City extends JsonBean {
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	private int id;

	private String name;

	@Mapping(Relation.ManyToOne)
	private Provice provice;

	@Ignore
	private String mNameLetter;

	@Override
	public String toString() {
		return String.format("{\"name\":\"%s\",\"id\":%d}", getName(), getId());
	}

	public String getName() {
		return name;
	}

	public Provice getProvice() {
		return provice;
	}

	public void setLetter(String letter) {
		mNameLetter = letter;
	}

	public String getLetter() {
		return mNameLetter;
	}

	public int getId() {
		return id;
	}

	public static City getMyLocation(String cityInfo) {
		City cityLoc = gson.fromJson(cityInfo, City.class);
		// Only the parsed id is used, so the result is the loaded city with its province link. It
		// is null when CityDatabase has no such id or is not loaded.
		return CityDatabase.findCityById(cityLoc.getId());
	}
}
