/*
 * Handles the login screen's buttons. Back closes the screen, forget and register open their own
 * screens, and login checks both inputs before starting LoginThread.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;

import com.fennovo.gx.R;

class LoginClickListener implements View.OnClickListener {
		final LoginActivity activity;

		LoginClickListener(LoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_back:
				this.activity.finish();
				break;
			// The braces give each case its own scope, so both cases can declare a local named
			// intent.
			case R.id.forget: {
				Intent intent = new Intent(this.activity, ForgetPwdActivity.class);
				this.activity.startActivity(intent);
			}
				break;
			case R.id.btn_register: {
				Intent intent = new Intent(this.activity, RegisterActivity.class);
				this.activity.startActivity(intent);
			}
				break;
			case R.id.btn_login:
				// An empty field gets an error mark and the method returns before any request is
				// made. The phone is checked first, so at most one error shows per tap.
				if (this.activity.phoneEdit.getText().toString().equals("")) {
					this.activity.phoneEdit.setError("请输入手机号码");
					return;
				}

				if (this.activity.pwdEdit.getText().toString().equals("")) {
					this.activity.pwdEdit.setError("请输入密码");
					return;
				}
				LoginThread thread = new LoginThread(this.activity, this.activity.phoneEdit
						.getText().toString(), this.activity.pwdEdit.getText()
						.toString());
				thread.start();
			}
		}
	}
