/*
 * Request keyed by user id whose nested result carries the gold price options as PriceInfo
 * objects.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class GetGoldPriceListRequest implements HttpParam {
	private int userId;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public static class GetGoldPriceListResultInfo extends NetResultInfo {
		private PriceInfo[] goldPriceList;

		public PriceInfo[] getGoldPriceList() {
			return goldPriceList;
		}
	}
}
