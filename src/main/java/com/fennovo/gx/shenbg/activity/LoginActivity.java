/*
 * Builds the login screen, which opens on the saved phone number. onCreate registers the activity
 * with AppManager, sets the layout, and then calls initTitleBar and initViews in that order. One
 * click listener takes every tap on the back, login, register and forgot-password views. Two
 * handlers, one for the login result and one for SMS, take work back from the helper classes,
 * which get this activity in their constructors.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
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
import com.fennovo.gx.shenbg.parser.PrefsHelper;

/**
 * 登录界面
 * 
 */
public class LoginActivity extends Activity {
	private LinearLayout backLayout; // 返回布局
	private TextView titleView; // 标题控件
	private ImageView searchIcon; // 搜索图标
	EditText phoneEdit, pwdEdit;
	private Button loginButton; // 登录按钮
	private Button registerButton; // 注册按钮
	private TextView forgetView; // 忘记密码按钮

	/**
	 * This one listener instance is attached to four views, so click behaviour for all of them
	 * lives in LoginClickListener.
	 */
	LoginClickListener clickListener = new LoginClickListener(this);

	// 用户数据存储
	public static String prefsName = "member";
	PrefsHelper preferences = null;
	String savedPhone, userId;

	int loginResult;

	@SuppressLint("HandlerLeak")
	Handler loginHandler = new LoginResultHandler(this);

	@SuppressLint("HandlerLeak")
	Handler smsHandler = new LoginSmsHandler(this);

	/**
	 * 初始化返回布局控件
	 */
	private void initTitleBar() {
		backLayout = (LinearLayout) findViewById(R.id.layout_back);

		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("");

		searchIcon = (ImageView) findViewById(R.id.iv_search);
		searchIcon.setVisibility(View.GONE);

		backLayout.setOnClickListener(clickListener);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 首选项存储
		preferences = new PrefsHelper(this, prefsName);
		// When no phone has been saved, savedPhone gets the empty default instead of null.
		savedPhone = preferences.getString("Phone", "");

		// 获取组件ID
		phoneEdit = (EditText) findViewById(R.id.phone);
		pwdEdit = (EditText) findViewById(R.id.pwd);
		loginButton = (Button) findViewById(R.id.btn_login);
		registerButton = (Button) findViewById(R.id.btn_register);

		loginButton.setOnClickListener(clickListener);
		registerButton.setOnClickListener(clickListener);

		forgetView = (TextView) findViewById(R.id.forget);
		// setFlags replaces every paint flag with underline alone, so any other flag that was set
		// before is cleared.
		forgetView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		forgetView.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
		// This must run before initTitleBar and initViews, because findViewById only sees views in
		// the inflated layout; without it, the lookups give null and the first setText call
		// throws.
		setContentView(R.layout.activity_login);

		initTitleBar();
		initViews();
	}
}
