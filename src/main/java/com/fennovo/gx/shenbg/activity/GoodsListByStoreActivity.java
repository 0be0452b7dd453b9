/*
 * Lists the goods of one store beside its category list, with pull-to-refresh, load-more paging,
 * and a spec-and-quantity popup for adding items to the cart. onCreate reads the store details
 * from the extras and "UserID" from the "member" preferences, opens the database, creates
 * uiHandler, and then starts StoreGoodsCategoryThread with shopId. Pages of goods are fetched by
 * filling the all-goods or per-category URL template and handing it to GoodsLoadThread.
 * refreshGoodsList then attaches or refreshes the adapter over goodsItems. The listeners all
 * receive the activity and share its paging state: firstLoad, canRefresh, canLoadMore, currPage,
 * categoryId and allGoodsMode.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.ClassifyAdapter;
import com.fennovo.gx.shenbg.adapter.SpecGoodsAdapter;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;
import com.fennovo.gx.shenbg.entity.SpecItem;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.shenbg.parser.ImageLoader;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.LoadingDialog;
import com.fennovo.gx.view.XListView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 商品列表界面
 * 
 */
public class GoodsListByStoreActivity extends Activity {
	SQLiteDatabase database;

	private TextView goodsNameView;
	TextView priceView;
	private LinearLayout backLayout;
	private TextView titleText, tvAdd, tvMinus;
	TextView numberView;
	private Button cartButton;
	ImageView collectIcon;
	XListView goodsListView;
	ClassifyAdapter classifyAdapter;
	private ListView classifyList;
	Bundle extras;
	List categories, pendingGoods, goodsItems, specItems;
	private CityBirdDbHelper dbHelper;
	private StoreGoodsAdapter goodsAdapter;
	GoodsListClickListener clickListener = new GoodsListClickListener(this);
	String goodsName, priceValue, shopId, shopName, sendPrice, delCost,
			firstSpecName, firstSpecId, userId;
	HttpFetcher fetcher = new HttpFetcher();
	Handler uiHandler;
	/**
	 * refreshGoodsList sets canRefresh back to true after the first load, and canLoadMore back to
	 * true after each later load.
	 */
	boolean firstLoad = true, canRefresh = true, canLoadMore = true;
	int specCount, itemCount = 0;
	String imageUrl = "";
	boolean listReady = true, pageReady = true;
	String categoryId = "";
	/**
	 * currPage is the page number written into both URL templates, starting at 1.
	 */
	int currPage = 1, reserved = 0, collectFlag = 0;;
	String currentDate = "", userIdText = "";
	PrefsHelper prefs = null;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_goodsbyshop);
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().

				build());
		initViews();
		initDatabase();
		// uiHandler is assigned before the category thread starts, so it is not null for anything
		// that runs after this point, including increaseCount and decreaseCount.
		uiHandler = new StoreMessageHandler(this);
		(new StoreGoodsCategoryThread(this, shopId)).start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dbHelper.close();
	}

	private void initViews() {
		LoadingDialog.show(this);
		// prefsName is a static field set when the class loads, so it already holds "member" here
		// even though it is declared further down.
		prefs = new PrefsHelper(this, prefsName);
		userIdText = prefs.getString("UserID", "");
		currentDate = DateUtil.getCurrentTime();
		extras = this.getIntent().getExtras();// 通过getIntent ()取，getExtars () 实例
		shopId = extras.getString("shopID");
		shopName = extras.getString("shopName");
		sendPrice = extras.getString("sendPrice");
		delCost = extras.getString("delCost");
		// getInt returns 0 when "collect" is absent, so the store then shows as not collected.
		collectFlag = extras.getInt("collect");

		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		titleText = (TextView) findViewById(R.id.txt_title);
		collectIcon = (ImageView) findViewById(R.id.iv_search);
		collectIcon.setOnClickListener(clickListener);
		// A store that is already collected gets a disabled icon, so clicking it no longer reaches
		// clickListener.
		if (collectFlag == 1) {
			collectIcon.setEnabled(false);
			collectIcon.setBackgroundResource(R.drawable.icon_iscollect);
		} else {
			collectIcon.setBackgroundResource(R.drawable.icon_nocollect);
		}
		titleText.setText(shopName);
		backLayout.setOnClickListener(clickListener);

		classifyList = (ListView) findViewById(R.id.lv_goodsClassify);
		cartButton = (Button) findViewById(R.id.bt_car);
		// 90 of 255 makes the cart button background mostly see-through.
		cartButton.getBackground().setAlpha(90);
		cartButton.setOnClickListener(clickListener);
		goodsListView = (XListView) findViewById(R.id.lv_goods);

		goodsListView.setPullLoadEnable(true);
		goodsListView.setPullRefreshEnable(true);
		goodsListView.setOnScrollListener(new LoadMoreScrollListener(this));
		goodsListView.setXListViewListener(new StoreRefreshListener(this));
		goodsListView.setOnItemClickListener(new GoodsItemClickListener(this));
	}

	/**
	 * Call this once categories has been filled, because ClassifyAdapter is built directly from
	 * it.
	 */
	final void initClassifyList() {
		classifyAdapter = new ClassifyAdapter(this, categories);
		classifyList.setAdapter(classifyAdapter);
		classifyList.setOnItemClickListener(new CategoryItemClickListener(this));
	}

	/**
	 * specItems must not be empty. The default spec always comes from index 0, but the grid
	 * highlight uses itemCount, so the two agree while itemCount is 0. The quantity restarts at 1
	 * every time the popup opens.
	 */
	final void showSpecPopup()// 商品属性窗口
	{
		specCount = 1;
		firstSpecId = ((SpecItem) specItems.get(0)).getSpecId();
		firstSpecName = ((SpecItem) specItems.get(0)).getSpecName();
		SpecGoodsAdapter specAdapter = new SpecGoodsAdapter(this,
				specItems);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);// 窗口布局
		View view = inflater.inflate(R.layout.goods_spec, null);
		ImageView ivSpecItem = (ImageView) view
				.findViewById(R.id.spec_iv_goods);
		Button addToCar = (Button) view.findViewById(R.id.bt_addcar);
		goodsNameView = (TextView) view.findViewById(R.id.spec_tv_goodsname);
		priceView = (TextView) view.findViewById(R.id.spec_tv_price);
		numberView = (TextView) view.findViewById(R.id.tv_number);
		tvAdd = (TextView) view.findViewById(R.id.tv_add);
		tvMinus = (TextView) view.findViewById(R.id.tv_plus);
		GridView gridView = (GridView) view.findViewById(R.id.spec_gv);
		gridView.setAdapter(specAdapter);
		specAdapter.setSelectedPosition(itemCount);
		final PopupWindow pWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		pWindow.setFocusable(true);
		pWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Anchors the popup to the R.id.top view at the bottom edge with no offset. It spans the
		// full width and is as tall as its content.
		pWindow.showAtLocation((View) findViewById(R.id.top), Gravity.BOTTOM, 0, 0);
		setWindowAlpha(0.5f);
		new ImageLoader(this).displayImage(imageUrl, ivSpecItem);
		goodsNameView.setText(goodsName);
		numberView.setText(specCount + "");
		priceView.setText("￥" + priceValue);
		pWindow.setOnDismissListener(new StorePopupDismissListener(this));
		gridView.setOnItemClickListener(new StoreSpecItemClickListener(this,
				specAdapter));
		tvAdd.setOnClickListener(new StoreIncreaseCountListener(this));
		tvMinus.setOnClickListener(new StoreDecreaseCountListener(this));
		addToCar.setOnClickListener(new StoreAddToCartClickListener(this, pWindow));
	}

	/**
	 * A blocking download that returns null on any exception or on undecodable data, so it must
	 * run off the main thread.
	 */
	public static Bitmap loadBitmap(String imageUrl) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(imageUrl);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setConnectTimeout(0);
			connection.setDoInput(true);
			connection.setUseCaches(false);

			InputStream stream = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(stream);
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Has no upper limit. It posts arg1 4 so that uiHandler shows the new count.
	 */
	final void increaseCount() {
		specCount = specCount + 1;
		Message msg = new Message();
		msg.arg1 = 4;
		uiHandler.sendMessage(msg);
	}

	/**
	 * Leaves a count of 1 unchanged and posts nothing, so the quantity never drops below 1.
	 */
	final void decreaseCount() {
		if (specCount == 1) {
		} else {
			specCount = specCount - 1;
			Message msg = new Message();
			msg.arg1 = 4;
			uiHandler.sendMessage(msg);
		}
	}

	/**
	 * The database stays open until onDestroy closes the helper.
	 */
	public void initDatabase() {
		dbHelper = new CityBirdDbHelper(getApplicationContext());
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void setWindowAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	public static String prefsName = "member";
	int storeCount = 0, loadPage = 1;
	// allGoodsMode pages all goods, not one category; loadingShown: a shown dialog awaits the page.
	boolean allGoodsMode = true, loadingShown = true;
	// collectType is the type of a store collect request (goods are 0).
	int collectType = 1, collectResult;
	String goodsId, detailUrl;
	String goodsUrl = "http://api.shop.example/cityBird/o2omarket/appurl/goodsList.action?geoZoneId=%s&storeId=%s&currPage=%d";

	/**
	 * Besides returning the URL, this starts the fetch: every call spawns a GoodsLoadThread. For
	 * example, zone "12", shop "7" and currPage 2 fill the template as geoZoneId=12, storeId=7,
	 * currPage=2.
	 */
	public String buildGoodsListUrl() {

		String url = String.format(goodsUrl, AppData.geoZoneId, shopId,
				currPage);
		new Thread(new GoodsLoadThread(this, url)).start();
		return url;

	}

	String categoryUrl = "http://api.shop.example/cityBird/o2omarket/appurl/goodsList.action?geoZoneId=%s&storeId=%s&goodCategoryId=%s&currPage=%d";

	/**
	 * Works like buildGoodsListUrl but adds categoryId through %s. An empty categoryId therefore
	 * sends an empty goodCategoryId parameter. Each call also starts a GoodsLoadThread.
	 */
	public String buildCategoryGoodsUrl() {

		String url = String.format(categoryUrl, AppData.geoZoneId, shopId,
				categoryId, currPage);
		new Thread(new GoodsLoadThread(this,url)).start();


		return url;
	}


	/**
	 * Touches the list view, so it must run on the main thread, after goodsItems holds the loaded
	 * goods.
	 */
	public void refreshGoodsList() {
		// the first load creates the adapter, later loads only refresh it
		if (firstLoad) {
			// The first load ends the pull-refresh indicator. Later loads end the load-more footer
			// instead.
			goodsListView.stopRefresh();
			goodsAdapter = new StoreGoodsAdapter(this, GoodsListByStoreActivity.this, goodsItems);
			goodsListView.setAdapter(goodsAdapter);
			canRefresh = true;
			firstLoad = false;
		} else {
			goodsAdapter.notifyDataSetChanged();
			goodsListView.stopLoadMore();
			canLoadMore = true;
		}
	}

}
