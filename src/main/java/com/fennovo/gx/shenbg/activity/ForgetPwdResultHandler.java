/*
 * Turns a reset-password result code in arg1 into a toast; codes outside 0 to 3 show nothing.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 重置密码结果消息处理器
 *
 */
class ForgetPwdResultHandler extends Handler {
	final ForgetPwdActivity activity;

	ForgetPwdResultHandler(ForgetPwdActivity x) {
		activity = x;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0:
			Toast.makeText(activity, "操作失败~", Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(activity, "操作成功,请登录！", Toast.LENGTH_LONG).show();
			// On success the screen is closed after the toast is queued.
			activity.finish();
			break;
		case 2:
			Toast.makeText(activity, "验证码不存在或已经过期", Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(activity, "该帐号不存在~", Toast.LENGTH_LONG).show();
			break;
		}
	}

}
