/*
 * Shows the password-change form. onCreate registers with AppManager, inflates the layout, then
 * initPwdViews reads the stored phone and password from the "member" preferences, sets up the
 * title bar and binds the three password fields. ChangePwdSubmitListener and ChangePwdHandler both
 * receive this activity, so they reach the fields, phone, password and changeResult directly.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.parser.PrefsHelper;

public class ChangePwdActivity extends Activity {
	
	/**
	 * This preference name is shared with the other member screens, which read UserID from the
	 * same store.
	 */
	public static String prefName = "member"; //存放用户登录信息需要
	
	//titlebar 部分
	private LinearLayout backLayout; //返回
    private TextView titleView;//title 标题文本
    private ImageView searchIcon ;  //title 搜索图标
    
    //主体部分 
    EditText oldPwdEdit; //原密码文本框
    EditText newPwdEdit; //新密码文本框
    EditText confirmPwdEdit; //确认密码文本框
    
    private Button changeButton; //确定修改按钮
	
	PrefsHelper prefs = null; //自定义存取工具
	String phone ; //电话
	String password; //原密码
	
	int changeResult ;
	
	/**
	 * The handler is built when the activity object is constructed, before onCreate, and it is
	 * given this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ChangePwdHandler(this);
	
	/**
	 * 初始化标题栏
	 */
	private void initViews() {
		//读取数据
		prefs = new PrefsHelper(this, prefName);
		// Missing keys give empty strings, for example when no login data has been stored.
		phone = prefs.getString("Phone", "");
		password = prefs.getString("Password", "");
		
		//初始化标题栏
		this.backLayout = (LinearLayout) this.findViewById(R.id.layout_back);
        this.titleView = (TextView) this.findViewById(R.id.txt_title);
        titleView.setText("修改密码");
        this.searchIcon = (ImageView) this.findViewById(R.id.iv_search);
        // The shared title bar's search icon is hidden on this screen.
        this.searchIcon.setVisibility(android.view.View.GONE);
        // 标题栏返回事件处理
		this.backLayout.setOnClickListener(new ChangePwdBackListener(this));
	}
	
	//初始化整个修改界面控件及处理
	private void initPwdViews() {
		
		// 1.初始化标题栏
		this.initViews();
				
		// 2.修改密码界面控件初始化
		oldPwdEdit = (EditText) findViewById(R.id.oldpwd);
		newPwdEdit = (EditText) findViewById(R.id.newpwd);
		confirmPwdEdit = (EditText) findViewById(R.id.againpwd);
		// The button is found here, after initViews has loaded prefs, so the submit listener sees
		// phone and password already filled.
		changeButton = (Button) findViewById(R.id.change);
		
		//事件处理
		changeButton.setOnClickListener(new ChangePwdSubmitListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);//管理activity
		setContentView(R.layout.activity_changepwd);
		
		initPwdViews();

	}

	
}
