/*
 * Runs the blocking AliPay.pay call off the calling thread, then posts the raw result string and
 * the PriceInfo back through PayLauncher.handler.
 */
package com.vallanex.storyphone.download.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.alipay.android.app.sdk.AliPay;
import com.vallanex.storyphone.model.PriceInfo;

import panda.android.libs.Logger;

class PayThread extends Thread {
	private final Activity activity;
	private final String orderInfo;
	private final PriceInfo priceInfo;

	PayThread(Activity activity, String orderInfo, PriceInfo priceInfo) {
		super();
		this.activity = activity;
		this.orderInfo = orderInfo;
		this.priceInfo = priceInfo;
	}

	@Override
	public void run() {
		// The AliPay object gets the same handler that receives the final message.
		AliPay aliPay = new AliPay(activity, PayLauncher.handler);
		String result = aliPay.pay(orderInfo);
		Logger.info(PayLauncher.TAG, "result = " + result);
		Message msg = Message.obtain();
		Bundle data = new Bundle();
		// Stored under pay_result, the key PayHandler reads; the PriceInfo travels in msg.obj so
		// the handler knows what to credit.
		data.putString("pay_result", result);
		msg.setData(data);
		msg.obj = priceInfo;
		PayLauncher.handler.sendMessage(msg);
	}
}
