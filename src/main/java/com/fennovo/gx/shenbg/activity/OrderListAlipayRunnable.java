/*
 * Runs an Alipay payment for the order list off the UI thread. PayTask.pay blocks until the SDK
 * returns a result string, which is posted to alipayHandler as what 1.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class OrderListAlipayRunnable implements Runnable {

	final OrderListActivity activity;
	private final String payOrderInfo;
	OrderListAlipayRunnable(OrderListActivity a, String p){
		activity = a;
		payOrderInfo = p;
	}
	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);

		// 调用支付接口，获取支付结果
		String result = alipay.pay(payOrderInfo, true);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.alipayHandler.sendMessage(msg);
	}
}
