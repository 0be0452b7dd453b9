/*
 * Places the order on a background thread. It posts the prepared parameter string, parses the
 * transfer info and copies result, tn and income onto the activity. It then sends the result code
 * to resultHandler, whose cases decide the next step.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

/**
 * 开启线程下单，然后把下单结果通过Handler传递
 */
class BuyNowSubmitThread extends Thread {
	final SubmitByBuyNowActivity activity;
	private final String orderParams;
	BuyNowSubmitThread(SubmitByBuyNowActivity activity, String params) {
		this.activity = activity;
		this.orderParams = params;
	}

	@Override
	public void run() {
		String result;
		HttpApiClient httpApiClient = new HttpApiClient("http://m.shop.example/app/o2omarket/appurl/addOrder.action");
		result = httpApiClient.postSubmitOrder(this.orderParams);
		ResponseParser responseParser = new ResponseParser(result);
		Map statusMap = responseParser.parseTransferInfo();
		// A reply without a result key becomes 5, which resultHandler shows as a failed order. If
		// the key is present but maps to null, unboxing throws and no message is sent.
		activity.orderResult = statusMap.containsKey("result") ? (Integer) statusMap.get("result") : 5; // 5: 下单失败
		// prepayId and payTotal are set before the message is sent, so the payment cases 10, 11
		// and 12 can read them.
		activity.prepayId = (String) statusMap.get("tn");
		activity.payTotal = (String) statusMap.get("income");

		Message msg = new Message();
		msg.arg1 = activity.orderResult;
		activity.resultHandler.sendMessage(msg);
	}

}
