/*
 * User profile stored in tbl_user_info under a caller-assigned userId, and also sent as request
 * parameters. Besides plain fields, it maps sex and attention state to labels and drawables, and
 * resolves cityId to a City through CityDatabase's loaded list.
 */
package com.vallanex.storyphone.model;

import com.vallanex.storyphone.R;
import com.litesuits.http.request.param.HttpParam;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.PrimaryKey.AssignType;
import com.litesuits.orm.db.annotation.Table;

@Table("tbl_user_info")
public class UserInfo implements HttpParam, Cloneable {
	/**
	 * The database takes userId as given, so it must be set before saving.
	 */
	@PrimaryKey(AssignType.BY_MYSELF)
	private Integer userId;

	/**
	 * Unboxes userId, so calling this before userId is set throws NullPointerException.
	 */
	public int getUserId() {
		return userId;
	}

	private Integer id;
	private String nickname;

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	private String phone;

	public String getPhone() {
		return phone;
	}

	private String qq;

	public String getQQ() {
		return qq;
	}

	public void setQQ(String qq) {
		this.qq = qq;
	}

	public Integer getSex() {
		return sex;
	}

	/**
	 * Always 2, the unknown value in the sex coding below.
	 */
	public Integer getDefaultSearchSex() {
		return 2;
	}

	/**
	 * Falls back to the woman avatar when the static version returns null, so a sex of null or 2
	 * shows that avatar.
	 */
	public int getSexRes() {
		Integer resourceId = getSexRes(getSex());
		return resourceId == null ? R.drawable.common_avatar_default_woman
				: resourceId;
	}

	/**
	 * 0男，1女，2未知
	 */
	public static Integer getSexRes(Integer sex) {
		// Trace: 0 gives the man avatar; 1 or any other value except 2 gives the woman avatar;
		// null or 2 gives null.
		if (sex == null || sex == 2) {
			return null;
		}
		return sex == 0 ? R.drawable.common_avatar_default_man
				: R.drawable.common_avatar_default_woman;
	}

	public String getSexInfo() {
		return getSexInfo(getSex());
	}

	public static String getSexInfo(Integer sex) {
		// Only 0 gives 男; 1, 2 and null all give 女.
		return sex != null && sex == 0 ? "男" : "女";
	}

	// 0男，1女
	private Integer sex;

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	private int age;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	private String job = "";

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}
	private Integer provinceId;

	public Integer getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	private Integer cityId;

	public Integer getCityId() {
		return cityId;
	}

	/**
	 * Returns an empty string when cityId is null, CityDatabase is not loaded, or the id is
	 * unknown.
	 */
	public String getCityName() {
		City city = getCity();
		return city != null ? city.getName() : "";
	}

	public City getCity() {
		return getCityId() == null ? null : CityDatabase.findCityById(getCityId());
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	private Integer gold;

	public Integer getGold() {
		return gold;
	}

	public void setGold(Integer gold) {
		this.gold = gold;
	}

	// 我关注的人数
	private int attentionNum;

	public int getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(int attentionNum) {
		this.attentionNum = attentionNum;
	}

	// 关注我的人数
	private int fansNum;

	public int getFansNum() {
		return fansNum;
	}

	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}

	// 我的答录人数
	private int contactsNum;

	public int getContactsNum() {
		return contactsNum;
	}

	public void setContactsNum(int contactsNum) {
		this.contactsNum = contactsNum;
	}

	private Integer storyNum;

	public Integer getStoryNum() {
		return storyNum;
	}

	private Integer attentioned;

	public Integer getAttentioned() {
		return attentioned;
	}

	/**
	 * 1为已关注，0为未关注
	 */
	public String getAttentionedInfo() {
		// 0 gives the label 关注; 1 or any other value gives 取消关注; a null attentioned throws on
		// unboxing.
		return getAttentioned() == 0 ? "关注" : "取消关注";
	}

	/**
	 * Uses the same 0 test as getAttentionedInfo to pick the matching drawable.
	 */
	public int getAttentionedResourceIdOnPersonHomePage() {
		return getAttentioned() == 0 ? R.drawable.attentioned
				: R.drawable.attentioned_canceled;
	}

	public void setAttentioned(Integer attentioned) {
		this.attentioned = attentioned;
	}

	private Integer contactWay;

	public Integer getContactWay() {
		return contactWay;
	}

	public void setContactWay(Integer contactWay) {
		this.contactWay = contactWay;
	}

	@Override
	public UserInfo clone() {
		UserInfo outerCopy = null;
		try {
			// Object.clone makes a field-by-field copy. Every field is a primitive, a boxed number
			// or a String, so the copy shares no mutable state. The catch cannot fire because the
			// class implements Cloneable.
			outerCopy = (UserInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return outerCopy;
	}

	public Integer getId() {
		return id;
	}
}
