/*
 * Shows the goods that match a search keyword as a pageable list, and lets the user pick a spec
 * and quantity in a bottom popup before adding the item to the cart. The keyword comes from the
 * intent extra "param". onCreate wires the views, starts SearchGoodsThread for the current page,
 * and then opens a writable database through CityBirdDbHelper, which stays open until onDestroy
 * closes the helper. The result list, the quantity buttons and the add-to-cart listener all work
 * on fields held by the activity, such as specCount, firstSpecId, priceValue and goodsName. Count
 * changes reach the screen through uiHandler.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.SpecGoodsAdapter;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;
import com.fennovo.gx.shenbg.entity.SpecItem;
import com.fennovo.gx.shenbg.parser.ImageLoader;
import com.fennovo.gx.view.LoadingDialog;
import com.fennovo.gx.view.XListView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class GoodsListBySearchActivity extends Activity
{
	SQLiteDatabase database;
	private TextView goodsNameView;
	List cachedGoods;
	String goodsName, priceValue, storeId, extraB, extraC, extraD, extraE, note, firstSpecName, firstSpecId;
	private LinearLayout backLayout;
	TextView priceView;
	private TextView titleText, addView, minusView;
	int itemCount = 0, specCount;
	private Button cartButton;
	private ImageView searchIcon;
	XListView goodsListView;
	SearchResultAdapter resultAdapter;
	Bundle extras;
	List specItems;
	private CityBirdDbHelper dbHelper;
	private CartNavClickListener cartNavListener = new CartNavClickListener(
			this);
	private String searchKeyword = "";
	List resultList;
	TextView numberView;
	/**
	 * Page number, starting at 1, handed to SearchGoodsThread; loadGoods sends whatever value this
	 * holds at the moment of the call.
	 */
	int page = 1;
	boolean canLoadMore = true;
	String imageUrl = "";
	float dimAlpha = 0.0f;
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new GoodsSearchHandler(this);

	int retryCount = 0;
	// Store fields of the chosen result, written into the cart row.
	String storeName, deliveryCost, sendPrice, goodsId;
	// Set for the first page and after a refresh, so the handler builds a new adapter.
	boolean rebuildAdapter = true;

	/**
	 * Must run before loadGoods, because it sets searchKeyword from the extras. getExtras() must
	 * not be null here, or the getString call throws.
	 */
	private void initViews() {
		LoadingDialog.show(this);
		extras = this.getIntent().getExtras();
		// If the "param" extra is missing, Bundle.getString returns null and replaces the ""
		// default.
		searchKeyword = extras.getString("param");
		resultList = new ArrayList<>();
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		titleText = (TextView) findViewById(R.id.txt_title);
		searchIcon = (ImageView) findViewById(R.id.iv_search);
		titleText.setText("商品列表");
		searchIcon.setVisibility(View.GONE);
		backLayout.setOnClickListener(cartNavListener);
		cartButton = (Button) findViewById(R.id.bt_car);
		cartButton.setOnClickListener(cartNavListener);
		goodsListView = (XListView) findViewById(R.id.lv_goods);
		goodsListView.setPullLoadEnable(true);
		goodsListView.setXListViewListener(new GoodsSearchRefreshListener(this));
		goodsListView.setOnItemClickListener(new SearchResultClickListener(this));

	}

	final void loadGoods() {

		// The query runs on its own thread and also sends AppData.geoZoneId, so the same keyword
		// can return different goods in different zones.
		new SearchGoodsThread(this, searchKeyword, AppData.geoZoneId, page).start();

	}

	/**
	 * specItems must hold at least one entry, since get(0) throws on an empty list. The method
	 * resets the quantity to 1 and makes index 0 the default spec, so firstSpecId, firstSpecName
	 * and the grid highlight at position 0 all agree before the user taps anything.
	 */
	final void showSpecPopup() {
		specCount = 1;
		firstSpecId = ((SpecItem) specItems.get(0)).getSpecId();
		firstSpecName = ((SpecItem) specItems.get(0)).getSpecName();
		SpecGoodsAdapter specAdapter = new SpecGoodsAdapter(this,
				specItems);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);// 窗口布局
		View view = inflater.inflate(R.layout.goods_spec, null);
		ImageView ivSpecItem = (ImageView) view.findViewById(R.id.spec_iv_goods);
		Button addToCar = (Button) view.findViewById(R.id.bt_addcar);
		goodsNameView = (TextView) view.findViewById(R.id.spec_tv_goodsname);
		priceView = (TextView) view.findViewById(R.id.spec_tv_price);
		numberView = (TextView) view.findViewById(R.id.tv_number);
		addView = (TextView) view.findViewById(R.id.tv_add);
		minusView = (TextView) view.findViewById(R.id.tv_plus);
		GridView gridView = (GridView) view.findViewById(R.id.spec_gv);
		gridView.setAdapter(specAdapter);
		specAdapter.setSelectedPosition(0);
		final PopupWindow pWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		pWindow.setFocusable(true);
		// 0xb0000000 is black with alpha 0xb0, which is 176 of 255, so the popup background is a
		// dark, partly see-through panel.
		pWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		pWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		pWindow.showAtLocation((View) findViewById(R.id.top), Gravity.BOTTOM, 0, 0);
		// Dims the activity window to half opacity while the popup is showing.
		setWindowAlpha(0.5f);
		new ImageLoader(this).displayImage(imageUrl, ivSpecItem);
		goodsNameView.setText(goodsName);
		numberView.setText(specCount + "");
		priceView.setText("￥" + priceValue);
		pWindow.setOnDismissListener(new PopupDismissListener(this));
		gridView.setOnItemClickListener(new SearchSpecItemClickListener(
				this, specAdapter));
		addView.setOnClickListener(new SearchIncreaseCountListener(this));
		minusView.setOnClickListener(new SearchDecreaseCountListener(this));
		addToCar.setOnClickListener(new SearchAddToCartClickListener(this, pWindow));
	}

	/**
	 * Downloads and decodes an image in a blocking call, so it must be run off the main thread.
	 * Any exception is printed and gives null, and BitmapFactory also returns null for data it
	 * cannot decode, so callers must handle a null result.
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
	 * Raises the quantity with no upper limit, then posts a message with arg1 4 so the change is
	 * shown through uiHandler.
	 */
	final void increaseCount() {
		specCount = specCount + 1;
		Message msg = new Message();
		msg.arg1 = 4;
		uiHandler.sendMessage(msg);
	}

	/**
	 * Keeps the quantity at 1 or more. At 1 the call does nothing and posts nothing. For example,
	 * 3 becomes 2 and the same arg1 4 message is posted.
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
	 * Opens the database once for this activity. onDestroy closes the helper, so database must not
	 * be used after that.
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
		// Applies the alpha to the whole activity window, where 1.0f is fully opaque and 0.5f is
		// the value showSpecPopup uses.
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_resultgoods);
		// These policies only log. Disk writes and network use on the main thread are reported,
		// and so are leaked SQLite objects across the VM; none of them stops the app.
		StrictMode
				.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
						.detectDiskWrites().detectNetwork()
						.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().

				build());
		// initViews must come first because it sets searchKeyword and resultList. The search
		// thread starts before initDatabase opens the database.
		initViews();
		loadGoods();
		initDatabase();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the helper that initDatabase opened.
		dbHelper.close();
	}
}
