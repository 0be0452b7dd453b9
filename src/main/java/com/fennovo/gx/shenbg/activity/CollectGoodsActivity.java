/*
 * Lists the goods that the user has collected, in a pull-to-refresh XListView. onCreate loads
 * UserID from the "member" preferences and wires the list and delete listeners. It then starts
 * fetching page 1 on a background thread through CollectGoodsLoadThread and publishes a static
 * refreshHandler. updateList builds the adapter around goodsList on its first call and only
 * notifies it afterwards. deleteSelected removes the chosen items locally and starts one
 * DeleteCollectThread per item with deleteFlag 0.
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
import com.fennovo.gx.shenbg.entity.GoodsItem;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsActivity extends Activity  {
	/**
	 * Static so that other classes can post to it; each new instance's onCreate replaces it.
	 */
	public static Handler refreshHandler; //删除商品后通知刷新handler
	public static String prefName = "member";
	
	List cachedList; //商品收藏数据源
	List goodsList; //商品收藏数据源
	XListView listView; //商品收藏列表控件 
	CollectGoodsAdapter adapter;//商品适配器
	
	// 删除按钮布局
	RelativeLayout deleteLayout;
	private TextView deleteText; //删除
	
	HttpFetcher httpClient = new HttpFetcher();
	/**
	 * The page number is 1-based and goes into the currPage slot of the request.
	 */
	int currentPage = 1;
	
	String userId = "";
	int listType = 1;
	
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
	GoodsDeleteListener deleteClickListener = new GoodsDeleteListener(this);
	// 选中goods对象
	List selectedItems = new ArrayList();
	
	// 删除标志 0：商品 1：商家 
	int deleteFlag = 0; 
	
	int totalCount = 0;
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		this.prefs = new PrefsHelper(this, prefName);
		this.userId = this.prefs.getString("UserID", "");
			
		this.goodsList = new ArrayList();
		
		//刷新时间
		this.refreshTime = DateUtil.getCurrentTime();
		
		this.listView = (XListView) this.findViewById(R.id.xListview);
		//定义删除图层
		this.deleteLayout = (RelativeLayout) this.findViewById(R.id.rl_delete);
		
		//删除处理
		deleteText =(TextView) this.findViewById(R.id.tv_delete);
		this.deleteText.setOnClickListener(deleteClickListener);
	
		// 添加上拉刷新事件
		listView.setPullLoadEnable(true);

		listView.setPullRefreshEnable(true);

		listView.setXListViewListener(new CollectGoodsRefreshListener(this));
		
		listView.setOnScrollListener(new CollectGoodsScrollListener(this));
		listView.setOnItemClickListener(new CollectGoodsItemClickListener(this));
	}
	
	
    /**
     * The slots take geoZoneId, page number and consumer id, in that order.
     */
    String urlFormat = "http://api.shop.example/app/o2omarket/appurl/getMyCollectGoods.action?geoZoneId=%s&currPage=%d&consumerId=%s";

	/**
	 * 在后台线程中加载收藏的商品，返回请求地址
	 */
	final String fetchGoods() {
		// The zone slot takes AppData.geoZoneId. For example, page 1 and user "42" end in
		// currPage=1&consumerId=42. The URL is returned at once; the data arrives later.
		String url = String.format(urlFormat, AppData.geoZoneId, this.currentPage, userId);
		
		// The network load runs off the main thread, so this method returns before any data
		// exists.
		Thread thread = new Thread(new CollectGoodsLoadThread(this, url));
		thread.start();
		
		return url;
	}

	/**
	 * update the list of goods after pull to refresh or pull to load more
	 */
	final void updateList() {
		
		//第一次下拉加载
		if (this.isFirstLoad) {
			// The adapter wraps goodsList itself, so later loads that add to that list need only
			// notifyDataSetChanged.
			this.adapter = new CollectGoodsAdapter(this, this, this.goodsList);
			this.listView.setAdapter(adapter);
			//停止加载
			listView.stopRefresh();
			// 改变刷新标记
			isRefreshing = true;
			//关闭首次加载标志
			isFirstLoad = false;
		} else {
			//更新数据
			this.adapter.notifyDataSetChanged();
			//停止下拉加载
			listView.stopLoadMore();
			// 设置数据加载完成标志
			this.isLoadFinished = true;
		}
	}
	/**
	 * 删除被选中的goods
	 */
	final void deleteSelected(){
		// The contains check skips items already removed. For example, with goodsList [a, b] and
		// selection [a, a], only one removal and one delete thread happen.
		for (int i = 0; i < this.selectedItems.size(); i++) {
			if (goodsList.contains(selectedItems.get(i))) {
				goodsList.remove(selectedItems.get(i));
				// Each deletion runs on its own thread with the goods id, user id and flag 0.
				DeleteCollectThread deleteThread = new DeleteCollectThread(this, ((GoodsItem)selectedItems.get(i)).getGoodsId(), userId, deleteFlag	);// 商品Id
				deleteThread.start();
			}
		}
		//rebuild adapter
		//更新adapter
		this.adapter.setItems(goodsList);
		this.adapter.notifyDataSetChanged();
	}
	
	//onCreate()
	@SuppressWarnings("deprecation")
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_collect);
		initViews();
		this.fetchGoods();
		refreshHandler = new CollectGoodsHandler(this);
	}
	
}
