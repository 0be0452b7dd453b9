/*
 * Handles msg.what 1 on the main thread, with the raw result string in msg.obj. It wraps the
 * string in b_2, compares the code returned by a() with two fixed values and shows one of three
 * dialogs on the order list.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.h.b_2;

class OrderListAlipayHandler extends Handler{

	final OrderListActivity activity;
	OrderListAlipayHandler(OrderListActivity a){
		activity = a;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			b_2 payResult = new b_2(
					(String) msg.obj);
			String resultStatus = payResult.a();
			// Only the two codes tested here get their own dialog; every other code falls to the
			// last branch.
			if (TextUtils.equals(resultStatus, "9000")) { // 支付成功
				activity.showDialog("");
			} else if (TextUtils.equals(resultStatus, "8000")) { // 支付结果确认中
				activity.showDialog("支付结果确认中");
			} else { // 支付失败
				activity.showDialog("您已取消支付");
			}
		}
			break;
			
		default:
			break;
		}
	}
}
