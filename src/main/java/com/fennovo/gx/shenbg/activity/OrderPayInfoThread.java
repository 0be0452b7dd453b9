/*
 * Fetches payment data for one order on a background thread. It stores the server's result code,
 * tn as prepayId and income as payTotal on OrderListActivity, then posts the code to payHandler in
 * arg1.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

//请求支付信息的线程
class OrderPayInfoThread extends Thread{

	final OrderListActivity activity;
	String orderId;

	public OrderPayInfoThread(OrderListActivity a, String orderId) {
		activity = a;
		this.orderId = orderId;
	}
	
	@Override
	public void run() {
		HttpApiClient client = new HttpApiClient("https://m.shop.example/app/o2omarket/appurl/payOrder.action");
		Map<String, Object> params = new ResponseParser(
				client.postOrder(orderId))
				.parseTransferResult();
		activity.payResult = 0; // 操作失败 unless the reply gives a result
		// Fields are set in order, so if a cast or a missing map throws, the later fields keep
		// their old values and payResult, possibly 0, is still posted.
		try {
			activity.payResult = (Integer) params.get("result");
			activity.prepayId = (String) params.get("tn");
			activity.payTotal = (String) params.get("income");
		} catch (Exception e) {

			e.printStackTrace();
		}
		Message msg = new Message();
		msg.arg1 = activity.payResult;
		activity.payHandler.sendMessage(msg);
	}
	
}
