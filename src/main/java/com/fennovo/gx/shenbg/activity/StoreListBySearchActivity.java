/*
 * Shows a paged store list for a search keyword passed as the "param" extra. The flow mirrors the
 * category list. initViews reads the consumer ID, reads the keyword and configures the XListView
 * listeners. onCreate then creates storeHandler and calls loadStores. loadStores starts a
 * StoreListBySearchLoadThread with the keyword, AppData.geoZoneId, the current page and the
 * consumer ID. updateStoreList builds the adapter on the first load and afterwards only refreshes
 * it and ends load-more.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.view.LoadingDialog;
import com.fennovo.gx.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class StoreListBySearchActivity extends Activity {
	
	public static String prefsName="member";
	List storeList;
	List storeData;
	private LinearLayout backLayout;
	private TextView titleText;
	private ImageView searchIcon;
	private StoreListAdapter storeAdapter;
	XListView storeListView;
	private Bundle intentExtras;
	Handler storeHandler;
	
	
	private StoreListBySearchBackListener backClickListener = new StoreListBySearchBackListener(this);
	int currentPage = 1;
	HttpFetcher pagingHelper=new HttpFetcher();
	boolean firstLoad = true;
	boolean refreshing = true;
	boolean loadingMore = true;
	boolean hasMore = true;
	String refreshTime ="";
	String searchKeyword = "";
	String consumerId="";
	PrefsHelper userPrefs=null;
	

	private void initViews() {
		LoadingDialog.show(this);
		userPrefs=new PrefsHelper(this,
				prefsName);
		consumerId=userPrefs.getString("UserID", "");
		storeData = new ArrayList();
		refreshTime = DateUtil.getCurrentTime();
		intentExtras = getIntent().getExtras();
		// The launching intent must carry extras. A missing "param" leaves the keyword null.
		searchKeyword = intentExtras.getString("param");
		backLayout = (LinearLayout) this.findViewById(R.id.layout_back);
		titleText = (TextView) this.findViewById(R.id.txt_title);
		searchIcon = (ImageView) this.findViewById(R.id.iv_search);
		backLayout.setOnClickListener(backClickListener);
		titleText.setText("商店列表");
		searchIcon.setVisibility(View.GONE);
		storeListView = (XListView) this.findViewById(R.id.lv_shop);
		storeListView.setPullLoadEnable(true);
		storeListView.setPullRefreshEnable(true);
		storeListView.setXListViewListener(new StoreListBySearchRefreshListener(this));
		storeListView.setOnScrollListener(new StoreListBySearchScrollListener(this));
		storeListView.setOnItemClickListener(new StoreListBySearchItemClickListener(this));
	}
	
	final void loadStores() {
		// The load object is itself started as a thread. It receives the page number as it stands
		// at the moment of the call.
		new StoreListBySearchLoadThread(this, searchKeyword,AppData.geoZoneId, currentPage, consumerId, 0).start();
	}
	
	final void updateStoreList() {
		if (firstLoad) {
			// The adapter receives this activity twice and keeps storeData. Later pages appear
			// only if storeData is changed in place before notifyDataSetChanged.
			storeAdapter = new StoreListAdapter(this,this, storeData);
			storeListView.setAdapter(storeAdapter);
			storeListView.stopRefresh();
			loadingMore = true;
			firstLoad = false;
		}else{
			storeAdapter.notifyDataSetChanged();
			storeListView.stopLoadMore();
			// hasMore is set back to true after each later load completes.
			hasMore = true;
		}
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.fennovo.gx.appdata.AppManager.getInstance().addActivity(this);
		// This screen reuses the category-list layout, so it uses the same view IDs, including
		// lv_shop.
		setContentView(R.layout.activity_shopfromclassify);
		initViews();
		// storeHandler is assigned before loadStores starts the thread, so the handler exists when
		// that thread runs.
		storeHandler = new StoreListBySearchHandler(this);
		loadStores();
	}

}
