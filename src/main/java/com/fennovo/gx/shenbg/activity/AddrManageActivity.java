/*
 * Lists the user's saved delivery addresses for management. onCreate reads the user ID from the
 * "member" preferences and wires the back row and the underlined add text to
 * AddrManageClickListener. Each onStart shows LoadingDialog and starts a FetchAddressThread for
 * that user. AddrManageLoadHandler and AddrManageDeleteHandler are built with this activity, and
 * the package-private list, adapter and result fields can be reached by those same-package
 * helpers.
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

public class AddrManageActivity extends Activity {

	public static String			prefName	= "member";
	
	// 控件
	private LinearLayout			backLayout;
	private TextView				titleView;
	private TextView				addButton;
	ListView						listView;
	
	// 数据
	String							userId;
	List							addresses;
	AddrManageAdapter				adapter;
	int								deleteResult;

	PrefsHelper						prefs		= null;

	AddrManageClickListener			clickListener	= new AddrManageClickListener(this);

	@SuppressLint({ "HandlerLeak" })
	Handler addrHandler	= new AddrManageLoadHandler(this);

	@SuppressLint({ "HandlerLeak" })
	Handler deleteHandler	= new AddrManageDeleteHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_addr_mange);

		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		LoadingDialog.show(this);
		// Runs on every start, including returns from other screens, so the list is fetched again
		// each time. userId is already set because onCreate runs before onStart.
		new FetchAddressThread(this, userId).start();
	}

	private void initViews() {

		prefs			= new PrefsHelper(getApplicationContext(), prefName);
		// Gives an empty string when no UserID is stored, and that value is still passed to the
		// fetch thread.
		userId			= prefs.getString("UserID", "");

		backLayout		= (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(clickListener);
		titleView		= (TextView) findViewById(R.id.txt_title);
		titleView.setText("管理收货地址");

		addButton		= (TextView) findViewById(R.id.txt_addr);
		addButton.setText("添加");
		// setFlags replaces all of the paint's flags with the underline flag alone; it does not
		// add to them.
		addButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		addButton.setOnClickListener(clickListener);

		// No item click listener is set here, unlike the chooser screen.
		listView		= (ListView) findViewById(R.id.lv_addr);
	}

}
