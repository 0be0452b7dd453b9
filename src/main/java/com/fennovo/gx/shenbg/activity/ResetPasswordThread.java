/*
 * Background thread that posts phone, new password and SMS code to the server and stores the
 * status reply's "result" integer in the activity's resetResult. It then forwards that code as
 * arg1 to resetHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

/**
 * 重置密码线程
 *
 */
class ResetPasswordThread extends Thread
{
	final ForgetPwdActivity activity;

	String phone;

	String password;

	String code;

	public ResetPasswordThread(ForgetPwdActivity x, String phone,
			String password, String code)
	{
		super();
		this.code = code;
		this.phone = phone;
		this.password = password;
		activity = x;
	}

	@Override
	public void run()
	{
		// 向服务器提交重置密码数据
		HttpApiClient client = new HttpApiClient(
				"https://m.o2oshop.example/market/o2omarket/appurl/forgetPassword.action");
		String result = client.postRegisterWithCode(phone, password, code);
		ResponseParser parser = new ResponseParser(result);
		Map<String, Object> map = parser.parseStatus();
		activity.resetResult = 0; // 操作失败 unless the reply says otherwise
		try
		{
			// A null map or a non-Integer value is swallowed and leaves the preset 0, which is
			// passed on as is.
			activity.resetResult = (Integer) map.get("result");
		} catch (Exception e)
		{

		}
		Message msg = new Message();
		msg.arg1 = activity.resetResult;
		activity.resetHandler.sendMessage(msg);
	}
	
}
