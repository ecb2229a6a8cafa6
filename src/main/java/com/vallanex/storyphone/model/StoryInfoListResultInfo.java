/*
 * Story list response that may fill either storyInfoList or userStoryInfoList. It also nests the
 * StoryInfoRequest used to ask for such lists by user, region, type and paging range.
 */
package com.vallanex.storyphone.model;

import com.google.gson.Gson;
import com.litesuits.http.request.param.HttpParam;

public class StoryInfoListResultInfo extends NetResultInfo {
	private StoryInfoAndUserInfos[] storyInfoList;
	private StoryInfoAndUserInfos[] userStoryInfoList;

	@Override
	public String toString() {
		// Appends whichever list is present, preferring storyInfoList and falling back to
		// userStoryInfoList when the first is null.
		StoryInfoAndUserInfos[] list = getStoryInfoList();
		if (list == null) {
			list = getUserStoryInfoList();
		}
		return super.toString() + "; " + new Gson().toJson(list);
	}
	
	public StoryInfoAndUserInfos[] getStoryInfoList() {
		return storyInfoList;
	}
	
	public StoryInfoAndUserInfos[] getUserStoryInfoList() {
		return userStoryInfoList;
	}

	public static class StoryInfoRequest implements HttpParam {
		/**
		 * Every field is an Integer, so any field that is not set stays null.
		 */
		private Integer userId;
		private Integer provinceId;
		private Integer cityId;
		private Integer type;
		private Integer start;
		private Integer length;

		public void setUserId(Integer userId) {
			this.userId = userId;
		}

		public void setProvinceId(Integer provinceId) {
			this.provinceId = provinceId;
		}

		public void setCityId(Integer cityId) {
			this.cityId = cityId;
		}

		public void setStart(Integer start) {
			this.start = start;
		}
		
		public void setLength(Integer length) {
			this.length = length;
		}
		
		/**
		 * Copies the user id, then the city and province from myLoc when it is given; a null myLoc
		 * leaves both as they were. myLoc must have its province linked, as cities loaded by
		 * CityDatabase do.
		 */
		public void setUserInfo(UserInfo userInfo, City myLoc, Integer type) {
			setUserId(userInfo.getUserId());
			if (myLoc != null) {
				setCityId(myLoc.getId());
				setProvinceId(myLoc.getProvice().getId());
			}
			setType(type);
		}

		/**
		 * Takes the region from the user's saved profile rather than a location, and leaves type
		 * unchanged.
		 */
		public void setUserInfo(UserInfo userInfo) {
			setUserId(userInfo.getUserId());
			setProvinceId(userInfo.getProvinceId());
			setCityId(userInfo.getCityId());
		}

		public void setType(Integer type) {
			this.type = type;
		}
	}
}
