/*
 * Shows a toast for the result of the SMS verification-code request, given in arg1. 1 means the
 * message was sent, 0 and 2 mean it failed, and 3 means codes were requested too often. Other
 * values are ignored. It only informs the user and changes no state.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 根据是否发送成功进行回调
 */
class BuyNowSmsCodeHandler extends Handler {
	final SubmitByBuyNowActivity activity;
	BuyNowSmsCodeHandler(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0:
            Toast.makeText(activity, "短信发送失败,请稍后在发！", Toast.LENGTH_LONG).show();
            break;
		case 1:
            Toast.makeText(activity, "验证短信已发送，请稍后...", Toast.LENGTH_LONG).show();
            break;
		case 2:
            Toast.makeText(activity, "短信发送失败，请稍后...", Toast.LENGTH_LONG).show();
            break;
		case 3:
            Toast.makeText(activity, "请勿频繁获取，稍后1分钟再试试", Toast.LENGTH_LONG).show();
            break;
        default:
            break;
		}
	}

}
