/*
 * Fetches a payment order for the chosen price in the background behind a cancelable progress
 * dialog, then starts payment with it. doInBackgroundSafely asks PageDateController for the order
 * by the price's id. onPostExecuteSafely first lets the parent dismiss the dialog, then passes the
 * reply's description to DevUtil.a and calls Pay.startPay only when the return code is 0.
 */
package com.vallanex.storyphone.control;

import android.app.Activity;

import com.vallanex.storyphone.control.pay.Pay;
import com.vallanex.storyphone.model.GetPayOrderInfoRequest.GetPayOrderResultInfo;
import com.vallanex.storyphone.model.PriceInfo;
import com.litesuits.android.log.Log;

import panda.android.libs.util.DevUtil;

/**
 * 获取订单任务
 */
public class BuyGoldTask extends DialogAsyncTask {

    private static final String tag = BuyGoldTask.class.getSimpleName();

    private PriceInfo priceInfo;
    /**
     * Static, so all instances share it: both the request and the payment step use the activity
     * passed to the most recently built task.
     */
    private static Activity activity;

    public BuyGoldTask(Activity activity, PriceInfo priceInfo) {
        super(activity, "获取订单信息", true);
        BuyGoldTask.activity = activity;
        this.priceInfo = priceInfo;
    }

    @Override
    public void onPreExecuteSafely() {
        super.onPreExecuteSafely();
    }

    @Override
    protected Object doInBackgroundSafely(Object... params) {
        GetPayOrderResultInfo result = PageDateController.getPayOrderInfo(activity, priceInfo.getId());

        return result;
    }

    @Override
    public void onPostExecuteSafely(Object result, Exception exception) {
        super.onPostExecuteSafely(result, exception);

        GetPayOrderResultInfo resultInfo = (GetPayOrderResultInfo) result;
        Log.d(tag, "onPostExecuteSafely, result = " + resultInfo);
        if (resultInfo != null) {
            DevUtil.a(activity, resultInfo.getReturnDesc());
            if (resultInfo.getReturnCode() == 0) {
                Pay.startPay(activity, resultInfo.getPayOrderInfo(), priceInfo);
            }

        }
    }

}
