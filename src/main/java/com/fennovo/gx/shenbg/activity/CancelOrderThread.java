/*
 * Posts a cancel request for one order on a worker thread. It stores the reply's result code in
 * the activity's statusCode and passes the same code to cancelHandler, which picks the dialog.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

//提交取消订单请求线程
class CancelOrderThread extends Thread{

	final OrderDetailsActivity activity;
	String orderId;

	public CancelOrderThread(OrderDetailsActivity a, String id) {
		activity = a;
		orderId = id;
	}
	
	@Override
	public void run() {
		HttpApiClient iclient = new HttpApiClient(
				"https://m.shop.example/app/o2omarket/appurl/cancelOrder.action");
		Map<String, Object> params = new ResponseParser(iclient.postOrder(orderId))
				.parseResult();
		try {
			// A missing or non-integer result is caught here, and statusCode keeps its earlier
			// value, which is still sent.
			activity.statusCode = (Integer) params.get("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.arg1 = activity.statusCode;
		activity.cancelHandler.sendMessage(msg);
	}

}
