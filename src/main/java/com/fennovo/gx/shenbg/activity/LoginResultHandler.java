/*
 * Shows the outcome of LoginThread on the UI thread, keyed by the result code in arg1. Code 0 is
 * success, 1 is a wrong account or password, and 2 is a disabled account; any other code, such as
 * -1, does nothing.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennovo.gx.appdata.AppData;

class LoginResultHandler extends Handler {
		final LoginActivity activity;

		LoginResultHandler(LoginActivity activity) {
			this.activity = activity;		
		}

		@Override
		public void handleMessage(Message message) {
			switch (message.arg1) {
			case 0:
				AppData.started = true;
				Toast.makeText(
						this.activity.getApplicationContext(), "登录成功",
						Toast.LENGTH_LONG).show();
				// On success the typed phone and password, together with the userId that
				// LoginThread stored, are saved to preferences before the screen closes.
				this.activity.preferences.putString("Phone",
						this.activity.phoneEdit.getText().toString());
				this.activity.preferences.putString("Password",
						this.activity.pwdEdit.getText().toString());
				this.activity.preferences.putString("UserID",
						this.activity.userId);
				this.activity.finish();
				break;
			case 1:
				Toast.makeText(
						this.activity.getApplicationContext(), "帐号或密码错误",
						Toast.LENGTH_LONG).show();
				break;
			case 2:
				Toast.makeText(
						this.activity.getApplicationContext(), "您的帐号已被禁用，请联系客服",
						Toast.LENGTH_LONG).show();
				break;
			}
		}
	}
