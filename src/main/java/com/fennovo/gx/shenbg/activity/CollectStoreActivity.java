/*
 * Lists the stores that the user has collected and reuses the collection layout and XListView of
 * the goods page. onCreate reads UserID, wires StoreRefreshListener, StoreScrollListener,
 * StoreItemClickListener and StoreDeleteListener with this activity, starts a LoadStoreThread for
 * page 1 and publishes a static refreshHandler. updateList makes the adapter over storeList once
 * and only refreshes it later. deleteSelected drops the chosen ShopInfo items and cancels each on
 * the server with a CancelCollectThread and deleteFlag 1.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.entity.ShopInfo;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class CollectStoreActivity extends Activity {
	/**删除商家后刷新handler*/
	public static Handler refreshHandler;
	public static String prefName = "member";
	
	List cachedList; //商家收藏数据源
	List storeList; //商家收藏数据源
	XListView listView; //商家收藏列表控件 
	CollectStoreAdapter adapter;//商家适配器
	
	 // 删除按钮布局
	RelativeLayout deleteLayout;
	private TextView deleteText; //删除
	
	HttpFetcher httpClient = new HttpFetcher();
	int currentPage = 1;
	
	String userId = "";
	/**
	 * Sent as the flag request parameter; it stays 1 in this class.
	 */
	int listFlag = 1;
	
	PrefsHelper prefs = null;
	
	/** 首次刷新  */
	boolean isFirstLoad = true;
	/** 停止刷新标记   */
	boolean isRefreshing = true;
	/** 数据加载完成标记  */
	boolean isLoadFinished = true;
	
	/** 上次刷新时间   */
	String refreshTime =  ""; 
	
	// 删除时选定监听
	StoreDeleteListener deleteClickListener = new StoreDeleteListener(this);
	// 选中goods对象
	List selectedItems = new ArrayList();
	
	// 删除标志 1：商家 0：商品
	int deleteFlag = 1; 
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		this.prefs = new PrefsHelper(this, prefName);
		this.userId = this.prefs.getString("UserID", "");
			
		this.storeList = new ArrayList();
		
		//刷新时间
		this.refreshTime = DateUtil.getCurrentTime();
		
		this.listView = (XListView) this.findViewById(R.id.xListview);
		this.deleteLayout = (RelativeLayout) this.findViewById(R.id.rl_delete);
		//删除处理
		this.deleteText =(TextView) this.findViewById(R.id.tv_delete);
		this.deleteText.setOnClickListener(deleteClickListener);
		
		// 添加上拉刷新事件
		this.listView.setPullLoadEnable(true);

		this.listView.setPullRefreshEnable(true);

		this.listView.setXListViewListener(new StoreRefreshListener(this));
		
		this.listView.setOnScrollListener(new StoreScrollListener(this));
		this.listView.setOnItemClickListener(new StoreItemClickListener(this));
	}
	
	/**
	 * The slots take geoZoneId, page, flag and consumer id, in that order.
	 */
	String urlFormat = "http://api.shop.example/app/o2omarket/appurl/getStoreList.action?geoZoneId=%s&currPage=%d&flag=%d&consumerId=%s";

	/**
	 * 在后台线程中加载收藏的商家，返回请求地址
	 */
	final String fetchStores() {
		
		// For example, page 2 with listFlag 1 and user "7" yields currPage=2, flag=1 and
		// consumerId=7.
		String url = String.format(urlFormat, AppData.geoZoneId, this.currentPage, listFlag, userId);
		Thread thread = new Thread(new LoadStoreThread(this, url));
		thread.start();
		return url;
	}
	/**
	 * 刷新或加载更多后更新列表
	 */
	final void updateList() {
		if (this.isFirstLoad) {
			// Built once over storeList, so later loads into the same list just notify the
			// adapter.
			this.adapter = new CollectStoreAdapter(this, this, storeList);
			
			this.listView.setAdapter(adapter);
			this.listView.stopRefresh();
			this.isRefreshing = true;
			this.isFirstLoad = false;
		} else {
			this.adapter.notifyDataSetChanged();
			this.listView.stopLoadMore();
			this.isLoadFinished = true;
		}
	}
	
	
	
	final void deleteSelected(){
		// Size is read on each pass, and entries no longer in storeList are skipped, so a store
		// selected twice is cancelled only once.
		for (int i = 0; i < this.selectedItems.size(); i++) {
			if (storeList.contains(selectedItems.get(i))) {
				storeList.remove(selectedItems.get(i));
				// Each selected item is cast to ShopInfo; the server call uses its store id.
				CancelCollectThread deleteThread = new CancelCollectThread(this, ((ShopInfo)selectedItems.get(i)).getStoreId(), userId, deleteFlag);
				deleteThread.start();
			}
		}
		//rebuild adapter
		this.adapter.setItems(storeList);
		this.adapter.notifyDataSetChanged();
	}
	
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);//管理activity
		// The layout is shared with the goods page, so the view ids in initViews are the same.
		setContentView(R.layout.activity_collect);
		initViews();
		this.fetchStores();	
		
		//删除后调用刷新界面
		refreshHandler = new CollectStoreHandler(this);
	}
	

	
	
	
}
