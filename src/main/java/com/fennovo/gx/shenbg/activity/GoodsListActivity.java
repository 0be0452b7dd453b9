/*
 * Lists one store's goods in pages, with an optional category sidebar and a cart bar fed from the
 * local goodsList table. onCreate opens the database, reads storeName, storeID and delCost from
 * the Intent, and starts CategoryLoadThread. loadGoodsUrl and loadCategoryGoodsUrl format a page
 * URL from AppData.geoZoneId, storeId, page and categoryId and fetch it on a new thread.
 * refreshGoodsList creates the adapter once, then only notifies it and ends load-more.
 * updateCartTotal runs on every onStart so the bar reflects cart rows written on other screens.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.SubClassifyAdapter;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;
import com.fennovo.gx.shenbg.entity.CategoryItem;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.view.LoadingDialog;
import com.fennovo.gx.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends Activity {

	private LinearLayout backLayout;
	private TextView storeNameView, numberView, priceView;
	private ImageView searchIcon, laudIcon;
	private TextView settleView;
	ListView classifyList;
	XListView goodsList;

	SubClassifyAdapter classifyAdapter;
	GoodsListAdapter goodsAdapter;

	SQLiteDatabase database;
	private CityBirdDbHelper dbHelper;

	CartBarClickListener clickListener = new CartBarClickListener(this);

	ImageView cartIcon;
	LinearLayout lookCartLayout, backgroundLayout;
	String storeId, storeName, deliveryCost;
	String refreshTimeText;
	int categoryId;
	int page = 1, cartCount, totalPages;
	float cartTotal;
	public ListView lookCartList;
	List<CategoryItem> classifyItems;
	List categoryGoods, goodsData, lookCartItems;

	int storeIndex = 0, selectedIndex = 0;
	boolean firstLoad = true, loading = false;
	// The cart panel starts closed; categoryMode pages by category instead of all goods.
	boolean cartClosed = true, categoryMode = false;
	int shopStatus;
	/**
	 * This is static, so it is shared by every instance of this activity.
	 */
	static long lastRefreshTime;

	@SuppressLint("HandlerLeak")
	Handler messageHandler = new GoodsListHandler(this);

	HttpFetcher fetcher = new HttpFetcher();
	Bundle extras;
	boolean canLoadMore = true;
	float sendPriceValue = 0.0f;

	CartAdapter cartAdapter;

	/**
	 * Places a view with margins instead of absolute coordinates: location[0] becomes the left
	 * margin and location[1] the top margin. For example, {40, 120} puts it 40 px right and 120 px
	 * down.
	 */
	final View applyMargins(ViewGroup parent, View view,
			int[] location) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = location[0];
		params.topMargin = location[1];
		view.setLayoutParams(params);
		return view;
	}

	private void initViews() {
		// goodsData starts empty here, before onCreate starts CategoryLoadThread.
		goodsData = new ArrayList();
		LoadingDialog.show(this);
		refreshTimeText = DateUtil.getCurrentTime();

		extras = getIntent().getExtras();

		backLayout = (LinearLayout) this.findViewById(R.id.layout_back);
		searchIcon = (ImageView) this.findViewById(R.id.iv_search);
		searchIcon.setVisibility(View.GONE);
		storeNameView = (TextView) this.findViewById(R.id.tv_storeName);
		laudIcon = (ImageView) this.findViewById(R.id.iv_laud);
		laudIcon.setVisibility(View.GONE);

		classifyList = (ListView) this.findViewById(R.id.lv_goodsClassify);
		classifyList.setVisibility(View.GONE);

		goodsList = (XListView) this.findViewById(R.id.lv_goods);

		numberView = (TextView) this.findViewById(R.id.tv_number);
		priceView = (TextView) this.findViewById(R.id.tv_price);
		settleView = (TextView) this.findViewById(R.id.goSettle);
		cartIcon = (ImageView) this.findViewById(R.id.iv_shopcart);

		lookCartLayout = (LinearLayout) this.findViewById(R.id.lookShopcart);

		backgroundLayout = (LinearLayout) this
				.findViewById(R.id.lay_background);

		// Alpha 95 out of 255 makes the background drawable partly transparent.
		backgroundLayout.getBackground().setAlpha(95);

		lookCartList = (ListView) this.findViewById(R.id.look_lv_goods);

		// The Intent must carry extras. storeId is read here because onCreate hands it to
		// CategoryLoadThread right after initViews.
		storeName = extras.getString("storeName");
		storeNameView.setText(storeName);

		storeId = extras.getString("storeID");
		deliveryCost = extras.getString("delCost");

		backLayout.setOnClickListener(clickListener);
		searchIcon.setOnClickListener(clickListener);
		settleView.setOnClickListener(clickListener);
		cartIcon.setOnClickListener(clickListener);

		// This enables pull-up loading of the next page.
		goodsList.setPullLoadEnable(true);// 允许上拉加载更多
		goodsList
				.setXListViewListener(new GoodsListRefreshListener(this));
	}

	final void initClassifyList() {
		// The sidebar is hidden in initViews and appears only once this runs with classifyItems
		// set.
		classifyList.setVisibility(View.VISIBLE);
		classifyAdapter = new SubClassifyAdapter(GoodsListActivity.this,
				classifyItems);
		classifyList.setAdapter(classifyAdapter);
		classifyList
				.setOnItemClickListener(new GoodsListCategoryClickListener(this));
	}

	final void refreshGoodsList() {
		// firstLoad picks between creating the adapter over goodsData and notifying the existing
		// one. Later calls therefore reuse the same adapter and list object.
		if (firstLoad) {
			goodsAdapter = new GoodsListAdapter(GoodsListActivity.this,
					GoodsListActivity.this, goodsData);
			goodsList.setAdapter(goodsAdapter);
			firstLoad = false;
		} else {
			goodsAdapter.notifyDataSetChanged();
			goodsList.stopLoadMore();
		}
	}

	/**
	 * The %s slots take geoZoneId and storeId, and %d takes page, so page 2 gives currPage=2. The
	 * category template adds goodCategoryId before the page.
	 */
	String goodsUrlTemplate = "http://m.shop.example/mall/o2omarket/appurl/goodsList.action?geoZoneId=%s&storeId=%s&currPage=%d";

	String categoryUrlTemplate = "http://m.shop.example/mall/o2omarket/appurl/goodsList.action?geoZoneId=%s&storeId=%s&goodCategoryId=%d&currPage=%d";

	public void initDatabase() {
		dbHelper = new CityBirdDbHelper(getApplicationContext());
		database = dbHelper.getWritableDatabase();
	}

	@SuppressLint("HandlerLeak")
	Handler categoryHandler = new GoodsListLoadHandler(this);

	public String loadGoodsUrl() {
		// The URL uses the current page, so callers must set page first. The fetch runs on a new
		// thread, and the same URL is returned.
		String goodsFirstPageUrl = String.format(goodsUrlTemplate,
				AppData.geoZoneId, storeId, page);
		new Thread(
				new GoodsFirstPageLoadThread(
						this, goodsFirstPageUrl)).start();
		return goodsFirstPageUrl;
	}

	public String loadCategoryGoodsUrl() {
		String goodsListUrl = String.format(categoryUrlTemplate,
				AppData.geoZoneId, storeId, categoryId, page);
		new Thread(
				new GoodsPageLoadThread(
						this, goodsListUrl)).start();
		return goodsListUrl;
	}

	public void loadCartGoods() {
		lookCartItems = new ArrayList();
		// The cursor is walked but no column is read, so lookCartItems stays empty in this method;
		// messageHandler then receives a message with arg1 set to 3.
		Cursor cursor = database.rawQuery("SELECT * FROM goodsList",
				null);
		// 只遍历游标，不读取数据
		while (cursor.moveToNext()) {
		}
		cursor.close();
		Message msg = new Message();
		msg.arg1 = 3;
		messageHandler.sendMessage(msg);
	}

	public void updateCartTotal() {
		Cursor cursor = database
				.rawQuery(
						"SELECT SUM(total) AS price,SUM(count) AS amounts FROM goodsList",
						null);
		// The aggregate query returns a single row. On an empty table both sums are NULL, and the
		// Android cursor reads NULL as 0.
		if (cursor.moveToLast()) {
			cartCount = cursor.getInt(cursor.getColumnIndex("amounts"));
			cartTotal = cursor.getFloat(cursor.getColumnIndex("price"));
		}
		cursor.close();
		// For example, 3 items totalling 37.5 show "3份" and "RMB:37.5".
		numberView.setText(cartCount + "份");
		priceView.setText("RMB:" + cartTotal);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_goodslist);
		// The database opens before initViews and before any thread starts. It stays open until
		// onDestroy closes the helper.
		initDatabase();
		initViews();
		new CategoryLoadThread(this, storeId)
				.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every return to the screen.
		updateCartTotal();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dbHelper.close();
	}

}
