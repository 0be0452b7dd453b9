/*
 * Edits an existing delivery address. initViews reads address, addrID, name, tel and province from
 * the launching intent into the form. Clicks on back, save, the default icon and the region text
 * all go to one EditAddressClickListener. A picked region comes back through onActivityResult as
 * province, city, district and addrName, and a message with arg1 0 is then sent to
 * EditAddressRegionHandler. Saving reports back through saveHandler, an EditAddressHandler, which,
 * like the listener, receives this activity and its fields.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.parser.PrefsHelper;

/**
 * 修改收货地址操作
 */
public class EditAddressActivity extends Activity {
	
	public static String prefName = "member";
	
	String userId ; //用户编号
	
	//Titlebar部分
	private LinearLayout backLayout; //退出按钮
	private TextView titleView;     //标题
	private TextView addrView;		//市区
	
	//主体控件部分
	EditText nameEdit;     //姓名
	EditText telEdit;		//手机；
	TextView chooseAddrView; //请选择文本
	EditText addressEdit;   //具体到园小区地址
	ImageView defaultIcon; //是否默认
	Button saveButton;		//保存按钮
	
	// 添加新的地址使参数
	String province; //省市区
	String city;
	String district;
	String addrName; //具体到园小区
	
	// 修改使参数
	String address;   //地址
	String addrId;   // 地址编号
	String name;		//姓名
	String tel;     //电话
	
	Bundle extras ;
	
	 // 事件监听
	EditAddressClickListener clickListener = new EditAddressClickListener(this);
	
	/**
	 * Starts at 0, so the address is not the default until it is changed.
	 */
	int isDefault = 0 ;//是否是默认地址
	int saveResult ; // 操作状态
	PrefsHelper prefs=null;//会话参数
	//处理结果
	@SuppressLint("HandlerLeak")
	Handler saveHandler = new EditAddressHandler(this);
	
	/**
	 * 初始化界面
	 */
	private void initViews() {
		
		//初始化prefsHelper
		prefs = new PrefsHelper(getApplicationContext(), prefName);
		userId = prefs.getString("UserID", "");//用户编号
		//============初始化titlebar===============
        this.backLayout = (LinearLayout) this.findViewById(R.id.layout_back);
        this.backLayout.setOnClickListener(clickListener);
        this.titleView = (TextView) this.findViewById(R.id.txt_title);
        titleView.setText("编辑收货地址");
        this.addrView = (TextView) this.findViewById(R.id.txt_addr);
        this.addrView.setVisibility(android.view.View.GONE);
        
        //===========初始化图层========================
        extras = this.getIntent().getExtras();
        // The launching intent must carry extras; without them getExtras returns null and these
        // reads throw.
        this.address = extras.getString("address");
        addrId = extras.getString("addrID");
        name = extras.getString("name");
        tel = extras.getString("tel");
        this.nameEdit = (EditText) this.findViewById(R.id.et_name);
        this.telEdit = (EditText) this.findViewById(R.id.et_tel);
        this.chooseAddrView = (TextView) this.findViewById(R.id.tv_chooseAddr);
        this.addressEdit = (EditText) this.findViewById(R.id.ed_addr);
        this.defaultIcon = (ImageView) this.findViewById(R.id.iv_default);
        
        this.nameEdit.setText(name);
        this.telEdit.setText(tel);
        this.addressEdit.setText(address);
        // The region text starts with the province extra until a new region is picked.
        this.chooseAddrView.setText(extras.getString("province"));
        
        saveButton = (Button) this.findViewById(R.id.btn_save);
        this.saveButton.setOnClickListener(clickListener);
        this.defaultIcon.setOnClickListener(clickListener);
        this.chooseAddrView.setOnClickListener(clickListener);
	}
	
	/**
	 * 重写onActivityResult()
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only resultCode is checked, so any RESULT_OK result is read as a region pick, whatever
		// the requestCode; other results change nothing.
		switch (resultCode) {
		case RESULT_OK:
			//接受返回的参数
			Bundle extras = data.getExtras();
			this.province = extras.getString("province");
			this.city = extras.getString("city");
			this.district = extras.getString("district");
			this.addrName = extras.getString("addrName");

			// 更新选中后文本
			Message msg = new Message();
			// arg1 0 is the only value this class sends to resultHandler.
			msg.arg1 = 0;
			resultHandler.sendMessage(msg);
			break;

		default:
			break;
		}
	}
	
	private Handler resultHandler;
	
	/**
	 * onCreate()函数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);//管理activity
		setContentView(R.layout.activity_edit_addr);
		
		this.initViews(); 
		
		// The handler is set after initViews; results come back only after onCreate has finished,
		// so it is ready by then.
		this.resultHandler= new EditAddressRegionHandler(this);
	}
	
}
