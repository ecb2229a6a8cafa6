/*
 * Receives the message PayThread posts after a payment attempt. It rebuilds a PayResult from the
 * pay_result string and passes it, with the PriceInfo from msg.obj, to
 * PayLauncher.handlePayResult.
 */
package com.vallanex.storyphone.download.pay;

import android.os.Handler;
import android.os.Message;

import com.vallanex.storyphone.model.PriceInfo;

import panda.android.libs.Logger;

class PayHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		PayResult result = new PayResult(msg.getData().getString("pay_result"));
		PriceInfo priceInfo = (PriceInfo) msg.obj;
		Logger.debug(PayLauncher.TAG, "msg.what = " + msg.what);
		PayLauncher.handlePayResult(result, priceInfo);
	}
}
