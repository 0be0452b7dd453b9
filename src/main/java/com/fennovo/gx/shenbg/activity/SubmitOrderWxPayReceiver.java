/*
 * Receives the WeChat pay outcome broadcast and shows it through
 * SubmitOrderActivity.showPayResult, keyed on the errCode extra.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SubmitOrderWxPayReceiver extends BroadcastReceiver {
	final SubmitOrderActivity activity;

	public SubmitOrderWxPayReceiver(SubmitOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing errCode reads as 0 and is shown as success. Codes other than -2, -1 and 0 show
		// nothing.
		switch (intent.getExtras().getInt("errCode")) {
		case -2:// 取消
			this.activity.showPayResult("取消支付");
			break;
		case -1:// 支付失败
			this.activity.showPayResult("支付失败");
			break;
		case 0:// 支付成功
			this.activity.showPayResult("支付成功");
			break;
		}
	}

}
