/*
 * Must run off the UI thread, because PayTask.pay blocks until the payment flow ends. The raw
 * result is posted to alipayHandler as what 1, with the string in obj.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 调用支付宝支付
 */
class BuyNowAlipayRunnable implements Runnable {
	final SubmitByBuyNowActivity activity;
    private final String payOrder;
    BuyNowAlipayRunnable(SubmitByBuyNowActivity activity, String orderInfo) {
    	this.activity = activity;
        this.payOrder = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payOrder, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.alipayHandler.sendMessage(msg);
    }
}
