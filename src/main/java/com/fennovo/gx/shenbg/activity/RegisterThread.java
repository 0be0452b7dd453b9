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

	public RegisterThread(RegisterActivity registeractivity, String s,
			String s1, String s2) {
		super();
		activity = registeractivity;
		phone = s;
		password = s1;
		verifyCode = s2;
	}

	public void run() {
		HttpApiClient httpapiclient = new HttpApiClient(
				"https://m.shop.example/app/o2omarket/appurl/register.action");
		ResponseParser responseparser = new ResponseParser(
				httpapiclient.postRegisterWithCode(phone, password, verifyCode));
		Map map = responseparser.parseStatus();
		activity.retryCount = 0;
		try {
			activity.retryCount = ((Integer) map.get("result")).intValue();
		} catch (Exception exception) {
			/* 0 (注册失败) stays when the response has none */
		}
		Message message = new Message();
		message.arg1 = activity.retryCount;
		activity.registerHandler.sendMessage(message);
	}
}
