/*
 * One gold price option. After a successful payment it is passed to UserManager.addGold to credit
 * the purchase.
 */
package com.vallanex.storyphone.model;

public class PriceInfo extends JsonBean {
	private Integer id;
	private String name;
	private int gold;
	private String intro;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getGold() {
		return gold;
	}

	public String getIntro() {
		return intro;
	}
}
