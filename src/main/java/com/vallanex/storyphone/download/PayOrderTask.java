/*
 * Fetches a payment order for the chosen price under a cancelable loading dialog. It then shows
 * the server's description as a toast and launches payment only when the return code is 0.
 */
package com.vallanex.storyphone.download;

import android.app.Activity;

import com.vallanex.storyphone.download.pay.PayLauncher;
import com.vallanex.storyphone.model.GetPayOrderInfoRequest.GetPayOrderResultInfo;
import com.vallanex.storyphone.model.PriceInfo;
import com.litesuits.android.log.Log;

import panda.android.libs.UiUtils;

public class PayOrderTask extends ProgressDialogTask<Void, GetPayOrderResultInfo> {

	private static final String TAG = PayOrderTask.class.getSimpleName();

	private Activity activity;
	
	private PriceInfo priceInfo;
	
	public PayOrderTask(Activity activity, PriceInfo priceInfo) {
		super(activity, "获取订单信息", true);
		this.activity = activity;
		this.priceInfo = priceInfo;
	}

	@Override
	protected void onPreExecuteSafely() {
		super.onPreExecuteSafely();
	}
	
	@Override
	protected GetPayOrderResultInfo doInBackgroundSafely(Void... args) {
		// Runs on the background thread, and the order is looked up by the price id only.
		return UserManager.getPayOrderInfo(activity, priceInfo.getId());
	}
	
	@Override
	protected void onPostExecuteSafely(GetPayOrderResultInfo result, Exception e) {
		super.onPostExecuteSafely(result, e);
		Log.d(TAG, "onPostExecuteSafely, result = " + result);
		// A null result shows no toast and launches no payment.
		if (result != null) {
			UiUtils.showToast(activity, result.getReturnDesc());
			if (result.getReturnCode() == 0) {
				PayLauncher.pay(activity, result.getPayOrderInfo(), priceInfo);
			}
		}
	}
	
}
