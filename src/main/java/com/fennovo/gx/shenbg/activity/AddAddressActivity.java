/*
 * Collects a new delivery address. onCreate reads the user ID from the "member" preferences and
 * wires the back row, default icon, save button and region chooser to one AddAddressClickListener.
 * It then creates the handler that receives region results. When a started activity returns
 * RESULT_OK, onActivityResult copies province, city, district and addrName from its extras into
 * fields and posts a message with arg1 0 to that handler. An AddressSaveHandler is also built at
 * field initialisation, and the package-private fields are reachable by same-package helpers built
 * with this activity.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.parser.PrefsHelper;

@SuppressLint("HandlerLeak")
public class AddAddressActivity extends Activity{
	
	/**
	 * Starts at 0 for each new screen. It is package-private, so same-package code can change it.
	 */
	int		isDefault	= 0;
	/**
	 * Preference file name; the address list screens declare the same "member" value.
	 */
	public static String prefName	= "member";
	
	// 布局
	private LinearLayout	backLayout;
	private TextView		titleView;
	private TextView		addrHintView;
	
	EditText				nameEdit;
	EditText				telEdit;
	EditText				addrEdit;
	
	TextView				chooseAddrView;
	ImageView				defaultIcon;
	
	private Button			saveButton;
	
	//数据
	AddAddressClickListener	clickListener	= new AddAddressClickListener(this);
	/**
	 * Set only by onActivityResult on RESULT_OK, so these stay null until a region has been
	 * returned.
	 */
	String					province;
	String					city;
	String					district;
	String					addrName;
	
	PrefsHelper 	prefs	= null;
	String			userId;
	
	int				saveResult;
	
	/**
	 * Assigned in onCreate after initViews, so onActivityResult depends on onCreate having run
	 * before any result arrives.
	 */
	private Handler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_edit_addr);
		initViews();
		
		// 处理地址选择结果
		resultHandler	= new AddAddressRegionHandler(this);
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler	= new AddressSaveHandler(this);
	
	private void initViews(){
		
		prefs	= new PrefsHelper(this, prefName);
		// Returns an empty string when no UserID has been stored.
		userId =  prefs.getString("UserID", "");
		
		backLayout			= (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(clickListener);
		titleView			= (TextView) findViewById(R.id.txt_title);
		titleView.setText("添加收货地址");
		
		addrHintView		= (TextView) findViewById(R.id.txt_addr);
		addrHintView.setVisibility(View.GONE);
		
		addrEdit			= (EditText) findViewById(R.id.ed_addr);
		chooseAddrView		= (TextView) findViewById(R.id.tv_chooseAddr);
		
		saveButton			= (Button) findViewById(R.id.btn_save);
		
		nameEdit			= (EditText) findViewById(R.id.et_name);
		telEdit				= (EditText) findViewById(R.id.et_tel);
		
		defaultIcon			= (ImageView) findViewById(R.id.iv_default);
		defaultIcon.setOnClickListener(clickListener);
		
		saveButton.setOnClickListener(clickListener);
		chooseAddrView.setOnClickListener(clickListener);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked and requestCode is ignored, so any child activity that
		// returns RESULT_OK is read as a region pick.
		switch(resultCode){
		
		case RESULT_OK:
			// On RESULT_OK the returned Intent and its extras bundle must be present, or the
			// following reads throw.
			Bundle	extras	= data.getExtras();
			province		= extras.getString("province");
			city			= extras.getString("city");
			district		= extras.getString("district");
			addrName		= extras.getString("addrName");
			
			// The four values are stored in fields before the message is posted, so they are
			// already set when the handler runs on the main thread.
			Message	message	= new Message();
			message.arg1	= 0;
			resultHandler.sendMessage(message);
			break;
			
		default:
			break;
		}
	}

}
