/*
 * Builds the sign-up screen with phone, password, password-confirmation and code fields. onCreate
 * registers the activity with AppManager, sets the layout, and binds the views. One click listener
 * handles back, get-code and register. Two handlers, one for the code request and one for
 * registration, take results back from the helper classes, which get this activity in their
 * constructors.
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

/**
 * 注册界面
 * 
 */
public class RegisterActivity extends Activity {
	private LinearLayout backLayout; // 返回布局
	private TextView titleView; // 标题控件
	private ImageView searchIcon; // 搜索图标
	/**
	 * Package-private, so the listener and handler classes in this package, which hold this
	 * activity, can read these fields.
	 */
	EditText phoneEdit, pwdEdit, confirmPwdEdit, codeEdit;
	private Button getCodeButton; // 获取验证码按钮
	private Button registerButton; // 注册按钮

	// 获取验证码与注册点击监听
	RegisterClickListener clickListener = new RegisterClickListener(this);

	/**
	 * Both results start at 0, and they keep that value until the helper classes write to them.
	 */
	int codeResult = 0;
	int registerResult = 0;

	@SuppressLint("HandlerLeak")
	Handler codeHandler = new RegisterSmsHandler(this);

	@SuppressLint("HandlerLeak")
	Handler registerHandler = new RegisterResultHandler(this);

	/**
	 * 初始化 返回布局和控件
	 */
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		titleView = (TextView) findViewById(R.id.txt_title);
		searchIcon = (ImageView) findViewById(R.id.iv_search);

		// The same listener handles the back layout here and the two buttons below.
		backLayout.setOnClickListener(clickListener);

		titleView.setText("");
		searchIcon.setVisibility(View.GONE);

		phoneEdit = (EditText) findViewById(R.id.ed_phone);
		pwdEdit = (EditText) findViewById(R.id.ed_pwd);
		confirmPwdEdit = (EditText) findViewById(R.id.ed_pwd2);
		codeEdit = (EditText) findViewById(R.id.ed_code);
		getCodeButton = (Button) findViewById(R.id.btn_getCode);
		registerButton = (Button) findViewById(R.id.isRegister);

		getCodeButton.setOnClickListener(clickListener);
		registerButton.setOnClickListener(clickListener);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_register);

		initViews();
	}
}
