/*
 * Fetches the user's coupons off the main thread by posting the user id, parses the reply into
 * activity.couponList, then signals dataHandler with arg1 0.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class CouponsLoadThread implements Runnable {
	final CouponsActivity activity;

	CouponsLoadThread(CouponsActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		HttpApiClient httpClient = new HttpApiClient(
				"http://m.mall.example/shop/o2omarket/appurl/myCoupon.action");
		String httpResponse = httpClient.postConsumer(activity.userId);

		ResponseParser parser = new ResponseParser(httpResponse);
		// The list is assigned before the message is sent, so the handler reads this result.
		activity.couponList = parser.parseCoupons();

		Message msg = new Message();
		msg.arg1 = 0;
		activity.dataHandler.sendMessage(msg);
	}
}
