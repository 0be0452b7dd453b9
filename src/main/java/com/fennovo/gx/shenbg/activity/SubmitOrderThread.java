package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

/**
 * 提交订单信息线程
 */
class SubmitOrderThread extends Thread{
	final SubmitOrderActivity activity;
	private final String orderData;

	SubmitOrderThread(final SubmitOrderActivity activity, String orderData) {
		super();
		this.activity = activity;
		this.orderData = orderData;
	}

	@Override
	public void run() {
		HttpApiClient apiClient = new HttpApiClient("http://m.shop.example/cityBird/o2omarket/appurl/addOrder.action");
		String response = apiClient.postSubmitOrder(this.orderData);

		ResponseParser parser = new ResponseParser(response);
		Map<String, Object> resultMap = parser.parseTransferInfo();
		// This code becomes arg1 for resultHandler, so it must match that handler's cases. A
		// reply without a result (a failed post gives "") counts as 5, 下单失败.
		activity.orderResult = resultMap.containsKey("result") ? (Integer) resultMap.get("result") : 5;
		activity.prepayId = (String) resultMap.get("tn");
		activity.payTotal = (String) resultMap.get("income");

		Message message = new Message();
		message.arg1 = activity.orderResult;
		activity.resultHandler.sendMessage(message);
	}
}
