/*
 * Handles the what 1 message posted by BuyNowAlipayRunnable, whose obj is the raw string from
 * PayTask.pay. It reads a status and a text from com.alipay.h.b_2 and maps the status to one of
 * three messages for showPayResult.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class BuyNowAlipayHandler extends Handler {
	final SubmitByBuyNowActivity activity;
	BuyNowAlipayHandler(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// This handler switches on what, while the other handlers of this activity switch on arg1.
		switch (msg.what) {
		case 1:
			com.alipay.h.b_2 payResult = new com.alipay.h.b_2(
					(String) msg.obj);
			String resultInfo = payResult.b();
			System.out.println("resultInfo = " + resultInfo);
			String resultStatus = payResult.a();
			System.out.println("resultStatus = " + resultStatus);

			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000"))
				activity.showPayResult("支付成功！");
			else {
				// “8000”代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					activity.showPayResult("支付结果确认中…");
				} else {
					// 其他值判断为支付失败
					activity.showPayResult("支付失败！");
				}
			}
			break;
		default:
			break;
		}
	}

}
