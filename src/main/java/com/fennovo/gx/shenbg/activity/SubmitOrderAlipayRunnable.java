/*
 * Runs the Alipay payment for a submitted order on a background thread, because PayTask.pay blocks
 * until the SDK returns a result string.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class SubmitOrderAlipayRunnable implements Runnable{
	final SubmitOrderActivity activity;
	private final String orderInfo;

	SubmitOrderAlipayRunnable(final SubmitOrderActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// PayTask gets the activity as its context.
		PayTask alipay = new PayTask(activity);
		// pay returns the raw result string, which goes to alipayHandler as what 1 so the UI work
		// happens on that handler's thread.
		String result = alipay.pay(orderInfo, true);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.alipayHandler.sendMessage(msg);
	}
}
