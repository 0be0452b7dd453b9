/*
 * Dispatches the register screen's clicks. The get-code button starts AuthCodeThread for a
 * non-empty phone number. The register button validates the form and starts RegisterThread. The
 * back layout finishes the activity.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.R;

class RegisterClickListener implements View.OnClickListener{

		final RegisterActivity activity;
	
		RegisterClickListener(RegisterActivity registeractivity){
		  super();
		  activity = registeractivity;
		}
		
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.btn_getCode:
			// Only emptiness is checked here; any non-empty text is sent as the phone number.
			if(activity.phoneEdit.getText().toString().equals("")){
				Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
			}else{
				new AuthCodeThread(activity, activity.phoneEdit.getText().toString()).start();
			}
			break;
		case R.id.isRegister:

			// Checks run in order and stop at the first failure: phone, password, confirmation,
			// matching passwords, then code. Only one error shows per tap.
			if(activity.phoneEdit.getText().toString().equals("")){
				activity.phoneEdit.setError("请输入手机号码");
			}else if(activity.pwdEdit.getText().toString().equals("")){
				activity.pwdEdit.setError("请输入密码");
			}else if(activity.confirmPwdEdit.getText().toString().equals("")){
				activity.confirmPwdEdit.setError("请再次输入密码");
			}else if(!activity.pwdEdit.getText().toString().equals(activity.confirmPwdEdit.getText().toString())){
				Toast.makeText(activity, "密码不一致，请重新输入~", Toast.LENGTH_LONG).show();
			}else if(activity.codeEdit.getText().toString().equals("")){
				activity.codeEdit.setError("请输入验证码");
			}else{
				new RegisterThread(activity, activity.phoneEdit.getText().toString(), activity.pwdEdit.getText().toString(), activity.codeEdit.getText().toString()).start();
			}
			
			
			break;
		case R.id.layout_back:
			activity.finish();
			break;
		}
		
	}
	
}
