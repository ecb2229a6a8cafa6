package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the payment SDK; no payment service is reached. It answers every order unpaid;
 * only a test's own call of setPaidForTest makes it answer paid.
 */
public class AliPay {
	private static boolean paid;

	public AliPay(Activity activity, Handler handler) {
	}

	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	public String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={支付成功};result={" + orderInfo + "}";
		}
		return "resultStatus={4000};memo={订单支付失败};result={}";
	}
}
