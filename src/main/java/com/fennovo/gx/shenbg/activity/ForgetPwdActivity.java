/*
 * Sets up the password-reset screen. It binds the phone, new-password, confirm and code fields.
 * Back, get-code and reset clicks all go to one ForgetPwdClickListener, which is built with this
 * activity. The two handlers and the two result ints are package-private, so the listener and
 * handlers, which are given this activity, can reach them.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;

//重置密码的类
public class ForgetPwdActivity extends Activity {

	/**
	 * These fields are package-private so that the click listener and handlers, which hold this
	 * activity, can read the typed values.
	 */
	EditText phoneEdit, pwdEdit, pwdConfirmEdit, codeEdit;

	private LinearLayout backLayout;
	private TextView titleView;
	private Button getCodeButton, resetButton;
	private ImageView searchIcon;

	/**
	 * This is built during field initialisation, before onCreate, so the activity's views are
	 * still unbound here. They exist only by the time a click arrives.
	 */
	ForgetPwdClickListener clickListener = new ForgetPwdClickListener(this);
	int codeResult = 0;
	int resetResult = 0;

	@SuppressLint("HandlerLeak")
	Handler codeHandler = new ForgetPwdSmsHandler(this);
	@SuppressLint("HandlerLeak")
	Handler resetHandler = new ForgetPwdResultHandler(this);

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		titleView = (TextView) findViewById(R.id.txt_title);
		searchIcon = (ImageView) findViewById(R.id.iv_search);

		backLayout.setOnClickListener(clickListener);

		titleView.setText("重设密码");

		// This screen hides the search icon from the shared title bar.
		searchIcon.setVisibility(View.GONE);

		phoneEdit = (EditText) findViewById(R.id.ed_phone);
		pwdEdit = (EditText) findViewById(R.id.ed_pwd);
		pwdConfirmEdit = (EditText) findViewById(R.id.ed_pwd2);
		codeEdit = (EditText) findViewById(R.id.ed_code);
		getCodeButton = (Button) findViewById(R.id.btn_getCode);
		resetButton = (Button) findViewById(R.id.isRegister);

		getCodeButton.setOnClickListener(clickListener);
		resetButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_forgetpwd);

		// This must follow setContentView, because findViewById searches the inflated layout and
		// returns null before it exists.
		initViews();

	}

}
