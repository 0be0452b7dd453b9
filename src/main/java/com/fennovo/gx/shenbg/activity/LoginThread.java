/*
 * Sends the phone and password to the login endpoint off the UI thread, then passes the result
 * code to LoginResultHandler. The parsed reply's result and userID values are written to
 * LoginActivity fields, which the handler reads when saving the login.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class LoginThread extends Thread {

		String password;
		String phone;
		final LoginActivity activity;

		public LoginThread(LoginActivity activity, String phone, String password) {
			this.activity = activity;
			this.password = password;
			this.phone = phone;
		}

		@Override
		public void run() {
			HttpApiClient apiClient = new HttpApiClient(
					"https://m.shop.example/app/o2omarket/appurl/ConsumerLogin.action");
			String resultMsg = apiClient.postPasswordLogin(this.phone,
					this.password);
			ResponseParser parser = new ResponseParser(resultMsg);
			Map result = parser.parseUserId();
			activity.loginResult = -1; // no result in the reply: LoginResultHandler logs no one in
			// If reading the map throws, the exception is swallowed and loginResult keeps its -1
			// default. In that case userId is not assigned either.
			try {
				activity.loginResult = (Integer) result
						.get("result");
				activity.userId = ((String) result.get("userID"));
			} catch (Exception localException) {
			}
			Message message = new Message();
			message.arg1 = activity.loginResult;
			activity.loginHandler.sendMessage(message);
		}
	}
