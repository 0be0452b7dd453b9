/*
 * Posts a delete request for one order on a worker thread. It stores the reply's result code in
 * deleteResult and passes it to deleteHandler, which updates the list on the main thread.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

//删除订单
class DeleteOrderThread extends Thread {

	final OrderListActivity activity;
	String orderId;
	public DeleteOrderThread(OrderListActivity a,String orderId){
		activity = a;
		this.orderId = orderId;
	}
	@Override
	public void run() {
		HttpApiClient iclient = new HttpApiClient(
				"https://m.shop.example/app/o2omarket/appurl/deleteOrder.action");
		Map<String, Object> params = new ResponseParser(
				iclient.postDeleteOrder(orderId)).parseResult();
		// Reset first, so a missing or non-integer result, swallowed below, is sent as 0 and the
		// handler shows the failure toast.
		activity.deleteResult = 0; // 操作失败 unless the reply gives a result
		try {
			activity.deleteResult = (Integer) params.get("result");
		} catch (Exception e) {
		}
		Message msg = new Message();
		msg.arg1 = activity.deleteResult;
		activity.deleteHandler.sendMessage(msg);
	}

}
