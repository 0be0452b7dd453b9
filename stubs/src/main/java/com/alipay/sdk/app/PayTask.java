// Stand-in for the Alipay SDK's PayTask (billing can't be had here): every payment answers cancelled (6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {}

	/**
	 * Returns at once with no payment screen and ignores showLoading, whereas Alipay's pay blocks
	 * while the user deals with the payment.
	 */
	public String pay(String orderInfo, boolean showLoading) {
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}
