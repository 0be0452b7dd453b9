/*
 * Submits the phone, password and verification code to the register endpoint off the main thread.
 * It reads the integer "result" from the parsed status map into activity.registerResult and sends
 * it as arg1 to registerHandler, which turns it into a toast.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class RegisterThread extends Thread{
	String phone = "";
	String password = "";
	String verifyCode = "";
	final RegisterActivity activity;

	public RegisterThread(RegisterActivity registeractivity, String phone,
			String password, String verifyCode) {
		super();
		activity = registeractivity;
		this.phone = phone;
		this.password = password;
		this.verifyCode = verifyCode;
	}

	public void run() {
		HttpApiClient httpapiclient = new HttpApiClient(
				"https://m.shop.example/app/o2omarket/appurl/register.action");
		ResponseParser responseparser = new ResponseParser(
				httpapiclient.postRegisterWithCode(phone, password, verifyCode));
		Map map = responseparser.parseStatus();
		// Preset to 0 so that a missing result (null unboxing) or a non-Integer value, both caught
		// below, reports failure.
		activity.registerResult = 0;
		try {
			activity.registerResult = ((Integer) map.get("result")).intValue();
		} catch (Exception exception) {
			/* 0 (注册失败) stays when the response has none */
		}
		Message message = new Message();
		message.arg1 = activity.registerResult;
		activity.registerHandler.sendMessage(message);
	}
}
