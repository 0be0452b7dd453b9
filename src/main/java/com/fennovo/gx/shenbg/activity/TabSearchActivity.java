/*
 * Runs the search tab, which switches between store and goods results and has two three-column
 * grids of hot labels. onCreate binds the views and points the tabs and search button at one
 * shared click listener. Each onStart shows a loading dialog and starts a HotSearchThread for the
 * current AppData.geoZoneId. That thread gets this activity, and dataHandler is where results come
 * back.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.HotLabelAdapter;
import com.fennovo.gx.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabSearchActivity extends Activity{

	TextView storeTab,goodsTab;
	EditText searchInput;
	private TextView searchButton;
	private LinearLayout backLayout;
	GridView goodsGrid,storeGrid;
	HotLabelAdapter goodsAdapter,storeAdapter;
	/**
	 * One listener handles both tab labels and the search button.
	 */
	private SearchTabClickListener clickListener = new SearchTabClickListener(this);
	/**
	 * The store tab starts selected, and selectedTab starts at 0.
	 */
	boolean storeTabSelected = true;
	int selectedTab = 0;
	Map params = new HashMap();
	List hotGoods = new ArrayList();
	List hotStores = new ArrayList();
	
	private void initViews() {
		backLayout=(LinearLayout) findViewById(R.id.layout_back);
		backLayout.setVisibility(View.GONE);
		storeTab=(TextView) findViewById(R.id.tv_store);
		goodsTab=(TextView) findViewById(R.id.tv_goods);
		searchInput=(EditText) findViewById(R.id.et_search);
		searchButton=(TextView) findViewById(R.id.tv_search);
		storeTab.setOnClickListener(clickListener);
		goodsTab.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		goodsGrid=(GridView) findViewById(R.id.gv_goods);
		storeGrid=(GridView) findViewById(R.id.gv_store);
		goodsGrid.setFocusable(false);
		storeGrid.setFocusable(false);
		// Both hot-label grids use three columns.
		goodsGrid.setNumColumns(3);
		storeGrid.setNumColumns(3);
		storeGrid.setOnItemClickListener(new HotStoreClickListener(this));
		goodsGrid.setOnItemClickListener(new HotGoodsClickListener(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_search);
		initViews();
	}
	
	
	@SuppressLint("HandlerLeak")
	Handler dataHandler = new SearchTabHandler(this);
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the activity becomes visible, so the hot labels reload for whatever zone
		// is current on each return.
		LoadingDialog.show(this);
		new HotSearchThread(this, AppData.geoZoneId).start();
	}

}
