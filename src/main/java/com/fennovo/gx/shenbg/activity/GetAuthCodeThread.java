/*
 * Background thread that posts a phone number to the server and reads the status reply's "result"
 * integer into the activity's codeResult. It then forwards that code as arg1 to codeHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

/**
 * 获取认证码线程
 *
 */
class GetAuthCodeThread extends Thread
{
	final ForgetPwdActivity activity;

	String phone;

	public GetAuthCodeThread(ForgetPwdActivity x, String phone)
	{
		super();
		activity = x;
		this.phone = phone;
	}

	@Override
	public void run()
	{
		// 服务器获取相关数据
		HttpApiClient client = new HttpApiClient(
				"http://m.o2oshop.example/market/o2omarket/appurl/authCode.action");
		String result = client.postAuthCode(phone);
		ResponseParser parser = new ResponseParser(result);
		Map<String, Object> map = parser.parseStatus();
		activity.codeResult = 0; // 短信发送失败 unless the reply says otherwise
		try
		{
			// If the map is null or the value is not an Integer, the exception is swallowed and
			// the preset 0 stays.
			activity.codeResult = (Integer) map.get("result");

		} catch (Exception e)
		{
		}
		Message msg = new Message();
		msg.arg1 = activity.codeResult;
		activity.codeHandler.sendMessage(msg);
	}
	
}
