package com.fennovo.gx.shenbg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 微信返回结果
 */
public class WxPayResultReceiver extends BroadcastReceiver {
	final SubmitByBuyNowActivity activity;
	public WxPayResultReceiver(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Bundle.getInt returns 0 when the key is missing, so such a broadcast takes the success
		// branch.
		int errCode = bundle.getInt("errCode");
		switch (errCode) {
		case -2:
            activity.showPayResult("取消支付");
			break;
		case -1:
            activity.showPayResult("支付失败");
			break;
		case 0:
            activity.showPayResult("支付成功");
			break;
        default:
            break;
		}
	}
}
