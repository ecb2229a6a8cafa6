/*
 * Starts a payment: pay checks the order string, remembers the activity and runs a PayThread. The
 * result comes back through handler and ends in handlePayResult, which shows the message and
 * credits gold on success.
 */
package com.vallanex.storyphone.download.pay;

import android.app.Activity;
import android.os.Handler;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.PriceInfo;

import panda.android.libs.Logger;
import panda.android.libs.StringUtils;
import panda.android.libs.UiUtils;

public class PayLauncher {
	protected static final String TAG = PayLauncher.class.getSimpleName();

	private static Activity activity;

	/**
	 * Created when the class is first initialized, so it binds to that thread's Looper, and
	 * handlePayResult runs on that thread.
	 */
	static Handler handler = new PayHandler();

	public static void pay(Activity activity, String orderInfo,
			PriceInfo priceInfo) {
		Logger.info(TAG, "orderInfo = " + orderInfo);
		PayLauncher.activity = activity;

		if (StringUtils.isEmpty(orderInfo)) {
			UiUtils.showToast(activity, "无法获得订单，请稍后再试");
			return;
		}

		PayThread payThread = new PayThread(activity, orderInfo, priceInfo);
		payThread.start();
	}

	static void handlePayResult(PayResult result, PriceInfo priceInfo) {
		if (result != null) {
			UiUtils.showToast(activity, result.getMessage());
			// Only this status credits gold; any other status just shows the message.
			if (result.getStatus().equals("9000")) {// 支付成功
				UserManager.addGold(priceInfo);
			}
		}
	}
}
