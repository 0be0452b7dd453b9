/*
 * Requests an SMS verification code for a phone number off the main thread. It stores the server's
 * result code in the activity's codeResult field and also sends it as arg1 of a message to
 * codeHandler, so the outcome is handled on that handler's thread.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class AuthCodeThread extends Thread{
	
	String phone = "";
	final RegisterActivity activity;

	public AuthCodeThread(RegisterActivity registeractivity, String phone)
	{
		super();
		activity = registeractivity;
		this.phone = phone;
	}

	public void run()
	{
		HttpApiClient httpapiclient = new HttpApiClient("http://m.shop.example/app/o2omarket/appurl/authCode.action");
		ResponseParser responseparser = new ResponseParser(httpapiclient.postAuthCode(phone));
		Map map = responseparser.parseStatus();
		// Preset to 0 so that a missing "result" (null unboxing) or a non-Integer value, both
		// caught below, leaves 0.
		activity.codeResult = 0;
		try
		{
			activity.codeResult = ((Integer)map.get("result")).intValue();
		}
		catch (Exception exception) { /* 0 (短信发送失败) stays when the response has none */ }
		Message message = new Message();
		message.arg1 = activity.codeResult;
		activity.codeHandler.sendMessage(message);
	}
}
