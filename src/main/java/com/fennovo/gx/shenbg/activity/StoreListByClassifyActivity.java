/*
 * Shows a paged store list for one category, taken from the launching intent's extras. initViews
 * reads the consumer ID from preferences and the category from the extras, then sets up the
 * pull-to-refresh XListView with refresh, scroll and item listeners. onCreate creates storeHandler
 * and calls buildRequestUrl, which fills the URL template and starts a load thread.
 * updateStoreList builds the adapter over storeData on the first load. Later calls only notify the
 * adapter and end load-more. The page, flag and state fields are package-visible for the helper
 * classes constructed with this activity.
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
import com.fennovo.gx.shenbg.adapter.ShopListAdapter;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.view.LoadingDialog;
import com.fennovo.gx.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class StoreListByClassifyActivity extends Activity {
	
	public static String prefsName="member";
	List storeList;
	List storeData;
	private LinearLayout backLayout;
	private TextView titleText;
	private ImageView searchIcon;
	private ShopListAdapter storeAdapter;
	XListView storeListView;
	private Bundle intentExtras;
	private String classifyId;
	Handler storeHandler;
	
	
	private StoreListByClassifyBackListener backClickListener = new StoreListByClassifyBackListener(this);
	/**
	 * Page numbering starts at 1 and is substituted into currPage.
	 */
	int currentPage = 1;
	HttpFetcher pagingHelper=new HttpFetcher();
	boolean firstLoad = true;
	boolean refreshing = true;
	boolean loadingMore = true;
	boolean hasMore = true;
	String refreshTime ="";
	/**
	 * Substituted into the flag parameter of the request URL.
	 */
	int sortFlag = 0;
	String consumerId="";
	PrefsHelper userPrefs=null;
	/**
	 * The placeholders are filled in the order geoZoneId, category ID, page, flag, consumerId.
	 * Page 2 with flag 0 yields currPage=2&flag=0.
	 */
	String storeListUrl = "http://m.shop.example/cityBird/o2omarket/appurl/getStoreList.action?geoZoneId=%s&storeCategoryId=%s&currPage=%d&flag=%d&consumerId=%s";
	

	private void initViews() {
		LoadingDialog.show(this);
		userPrefs=new PrefsHelper(this,
				prefsName);
		consumerId=userPrefs.getString("UserID", "");
		storeData = new ArrayList();
		refreshTime = DateUtil.getCurrentTime();
		intentExtras = getIntent().getExtras();
		// The launching intent must carry extras with classifyID and classifyName. getExtras()
		// returning null would fail here.
		classifyId = intentExtras.getString("classifyID");
		backLayout = (LinearLayout) this.findViewById(R.id.layout_back);
		titleText = (TextView) this.findViewById(R.id.txt_title);
		searchIcon = (ImageView) this.findViewById(R.id.iv_search);
		backLayout.setOnClickListener(backClickListener);
		titleText.setText(intentExtras.getString("classifyName"));
		searchIcon.setVisibility(View.GONE);
		storeListView = (XListView) this.findViewById(R.id.lv_shop);
		storeListView.setPullLoadEnable(true);
		storeListView.setPullRefreshEnable(true);
		storeListView.setXListViewListener(new StoreListByClassifyRefreshListener(this));
		storeListView.setOnScrollListener(new StoreListByClassifyScrollListener(this));
		storeListView.setOnItemClickListener(new StoreListByClassifyItemClickListener(this));
	}
	
	/**
	 * Besides formatting the URL from the current currentPage and sortFlag, each call starts one
	 * load thread for it and returns the URL.
	 */
	final String buildRequestUrl(){
		String reqUrl = String.format(storeListUrl, AppData.geoZoneId,classifyId,currentPage,sortFlag,consumerId);
		new Thread(new StoreListByClassifyLoadThread(this, reqUrl)).start();
		return reqUrl;
	}
	
	final void updateStoreList() {
		if (firstLoad) {
			// The adapter is created once over storeData. Later pages reach the screen only
			// because storeData is mutated in place before notifyDataSetChanged.
			storeAdapter = new ShopListAdapter(this, storeData);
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
		setContentView(R.layout.activity_shopfromclassify);
		initViews();
		// storeHandler is assigned before buildRequestUrl starts the thread, so it is non-null
		// when that thread runs.
		storeHandler = new StoreListByClassifyHandler(this);
		buildRequestUrl();
	}

}
