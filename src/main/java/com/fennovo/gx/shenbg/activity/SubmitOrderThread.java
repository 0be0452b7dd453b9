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
		// missing result key throws before any message is sent.
		activity.goodsCount = (Integer) resultMap.get("result");
		activity.wxPrepayId = (String) resultMap.get("tn");
		activity.orderNote = (String) resultMap.get("income");

		Message message = new Message();
		message.arg1 = activity.goodsCount;
		activity.resultHandler.sendMessage(message);
	}
}
