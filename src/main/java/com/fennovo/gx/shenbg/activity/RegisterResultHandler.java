/*
 * Shows the outcome of RegisterThread as a toast, keyed by the server result in arg1 (0 to 3).
 * Only code 1 closes the register screen; any other value shows nothing.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RegisterResultHandler extends Handler{

final RegisterActivity activity;
	
	RegisterResultHandler(RegisterActivity registeractivity){
        super();
        activity = registeractivity;
    }
	
	public void handleMessage(Message message){
		switch(message.arg1){
		case 0:
			Toast.makeText(activity, "注册失败~", Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(activity, "注册成功,请登录！", Toast.LENGTH_LONG).show();
			activity.finish();
			break;
		case 2:
			Toast.makeText(activity, "验证码不存在或已经过期", Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(activity, "该帐号已存在，无须注册！", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
