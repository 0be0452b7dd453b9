/*
 * Lets the user pick a delivery address from their saved list, using the same layout as the
 * management screen. onCreate reads the user ID from the "member" preferences and wires the back
 * row and underlined add text to AddressListClickListener, and row taps to AddressChooseListener.
 * Each onStart shows LoadingDialog and starts an AddressListLoadThread for the user.
 * AddressListHandler and AddressDeleteHandler are built with this activity.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.LoadingDialog;

import java.util.List;

public class AddressListActivity extends Activity {
	
	public static String	prefName	= "member";

	// 控件
	private LinearLayout		backLayout;
	private TextView			titleView;
	private TextView			addButton;
	ListView					listView;
	
	//数据
	String						userId;
	List						addresses;
	int							deleteResult;
	
	
	AddressAdapter				adapter;
	
	PrefsHelper		prefs		= null;
	
	AddressListClickListener	clickListener	= new AddressListClickListener(this);

	@SuppressLint("HandlerLeak")
	Handler addrHandler	= new AddressListHandler(this);

	@SuppressLint("HandlerLeak")
	Handler deleteHandler	= new AddressDeleteHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		// Same layout resource as AddrManageActivity, so both screens look up the same view IDs in
		// initViews.
		setContentView(R.layout.activity_addr_mange);

		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		LoadingDialog.show(this);
		// Refetches on every start. It relies on userId having been set in onCreate, which runs
		// before onStart.
		new AddressListLoadThread(this, userId).start();
	}

	private void initViews() {

		prefs			= new PrefsHelper(getApplicationContext(), prefName);
		userId			= prefs.getString("UserID", "");

		backLayout		= (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(clickListener);
		titleView		= (TextView) findViewById(R.id.txt_title);
		titleView.setText("管理收货地址");

		addButton		= (TextView) findViewById(R.id.txt_addr);
		addButton.setText("添加");
		addButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		addButton.setOnClickListener(clickListener);

		listView		= (ListView) findViewById(R.id.lv_addr);
		// Taps on rows go to an AddressChooseListener built with this activity.
		listView.setOnItemClickListener(new AddressChooseListener(this));
	}

}
