/*
 * Asks for a payment order for one product on a user's behalf. The nested reply returns the order
 * as a single string.
 */
package com.vallanex.storyphone.model;

import com.litesuits.http.request.param.HttpParam;

public class GetPayOrderInfoRequest implements HttpParam {
	private int userId;
	private int productId;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public static class GetPayOrderResultInfo extends NetResultInfo {
		/**
		 * Null if the reply lacks it.
		 */
		private String payOrderInfo;

		public String getPayOrderInfo() {
			return payOrderInfo;
		}
	}
}
