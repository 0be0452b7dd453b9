/*
 * Shows one product, lets the user pick a spec and quantity, and either adds it to the local cart
 * table or buys it at once. onCreate binds the views and reads goodsID and price from the
 * launching Intent. Each onStart shows the loading dialog, reads UserID from preferences, opens
 * the database and starts GoodsInfoThread. The many package-private fields let that thread,
 * uiHandler and the listeners, all given this activity, fill and read the product state that
 * refreshViews draws. The database opens in onStart and closes in onPause, so addToCart only works
 * while the screen is visible.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.SpecGoodsAdapter;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;
import com.fennovo.gx.shenbg.entity.CartItem;
import com.fennovo.gx.shenbg.entity.SpecItem;
import com.fennovo.gx.shenbg.parser.ImageLoader;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class GoodsDetailsActivity extends Activity {

	private LinearLayout backLayout;
	private TextView titleView;
	private ImageView searchIcon;

	private ImageView goodsImage;
	ImageView collectIcon;
	private TextView goodsNameView, oldPriceView, addButton, minusButton;
	TextView numberView, priceView, countView;
	private GridView specGrid;
	private Button buyButton, addCartButton;

	GoodsDetailsClickListener clickListener = new GoodsDetailsClickListener(
			this);
	Bundle extras;

	PrefsHelper prefs = null;
	/**
	 * This is the preferences name passed to PrefsHelper in onStart; the logged-in user's id is
	 * read from it under "UserID".
	 */
	public static String MEMBER_KEY = "member";
	String goodsId = "";
	Float price = 0f;
	/**
	 * The chosen quantity starts at 1. addToCart stores it and buyNow passes it on as "sum".
	 */
	int count = 1;
	String goodsName = "", imageUrl = "";
	String storeId = "", storeName = "", deliveryCost = "", sendPrice = "";

	String userId;
	/**
	 * collectFlag 0 means not yet collected, so refreshViews enables the collect icon; any other
	 * value disables it.
	 */
	int collectCount = 0, collectFlag = 0, stock = 0, soldCount = 0;
	// collectType is sent with a collect request (0 goods, 1 store).
	int collectType = 0, collectResult;

	List<SpecItem> specList = new ArrayList<SpecItem>();
	SpecGoodsAdapter specAdapter;
	String specId = "", specName = "", priceText = "", oldPriceText = "";
	private SQLiteDatabase database;
	private CityBirdDbHelper dbHelper;

	Bitmap goodsBitmap = null;
	Handler uiHandler;

	/**
	 * Fetches and decodes an image on the calling thread. It returns null when the connection
	 * throws IOException or the stream cannot be decoded.
	 */
	public static Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		URL myUrl = null;
		try {
			myUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {

			HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
			// A timeout of 0 makes the connect step wait without any limit.
			conn.setConnectTimeout(0);// (0 - 永不超时)
			conn.setDoInput(true);
			conn.setUseCaches(false);
			InputStream imageStream = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(imageStream);
			imageStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	private void initViews() {
		// The Intent must carry extras. getFloat returns 0 when "price" is missing.
		extras = getIntent().getExtras();
		goodsId = extras.getString("goodsID");
		price = extras.getFloat("price");
		// priceText starts as the launch price, so 12.5f becomes "12.5". addToCart later parses it
		// back with Float.valueOf.
		priceText = "" + price;
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		titleView = (TextView) findViewById(R.id.txt_title);
		searchIcon = (ImageView) findViewById(R.id.iv_search);

		backLayout.setOnClickListener(clickListener);

		titleView.setText("商品详情");

		searchIcon.setVisibility(View.GONE);

		goodsImage = (ImageView) findViewById(R.id.img_goods);
		collectIcon = (ImageView) findViewById(R.id.iv_collect);
		collectIcon.setOnClickListener(clickListener);
		goodsNameView = (TextView) findViewById(R.id.tv_goods);
		numberView = (TextView) findViewById(R.id.tv_number);
		priceView = (TextView) findViewById(R.id.tv_price);
		oldPriceView = (TextView) findViewById(R.id.tv_oldPrice);
		// The old price is drawn struck through.
		oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		addButton = (TextView) findViewById(R.id.tv_add);
		countView = (TextView) findViewById(R.id.tv_count);
		countView.setText(String.valueOf(count));
		// The field named minusButton is bound to the view with id tv_plus.
		minusButton = (TextView) findViewById(R.id.tv_plus);
		specGrid = (GridView) findViewById(R.id.gv_spec);
		buyButton = (Button) findViewById(R.id.bt_buy);
		addCartButton = (Button) findViewById(R.id.bt_addcar);

		buyButton.setOnClickListener(clickListener);
		addCartButton.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);
		minusButton.setOnClickListener(clickListener);
	}

	final void refreshViews() {
		// imageUrl holds a path that is appended to the mall host.
		String url = "http://m.shop.example/mall" + imageUrl;
		new ImageLoader(this).displayImage(url, goodsImage);
		goodsNameView.setText(goodsName);

		numberView.setText(String.valueOf(collectCount));
		priceView.setText("￥" + priceText);
		oldPriceView.setText(oldPriceText);
		if (collectFlag == 0) {
			collectIcon.setEnabled(true);
			collectIcon.setBackgroundResource(R.drawable.icon_collects);
		} else {
			collectIcon.setEnabled(false);
			collectIcon.setBackgroundResource(R.drawable.icon_collect);
		}

		// The adapter is rebuilt over the current specList on every call, and position 0 is
		// preselected.
		specAdapter = new SpecGoodsAdapter(this, specList);
		specGrid.setAdapter(specAdapter);
		specAdapter.setSelectedPosition(0);
		specGrid.setOnItemClickListener(new SpecItemClickListener(this));
	}

	final void buyNow() {
		// onStart sets userId from preferences with an empty default, and empty here means no one
		// is logged in.
		if (userId.equals("")) {
			Toast.makeText(GoodsDetailsActivity.this, "您还没有登录哦~",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(GoodsDetailsActivity.this,
					LoginActivity.class);
			startActivity(intent);
		} else {
			// The chosen spec and count are written to the cart table before the order screen
			// opens.
			addToCart();
			Intent intent = new Intent(GoodsDetailsActivity.this, SubmitByBuyNowActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("storeID", storeId);
			bundle.putString("storeName", storeName);
			bundle.putString("delCost", deliveryCost);
			bundle.putString("sendPrice", sendPrice);
			bundle.putString("specID", specId);
			bundle.putInt("sum", count);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	final void addToCart() {
		CartItem cartItem = new CartItem();
		List cartItems = new ArrayList();
		// The cart row is looked up by specId. This method inserts only when no row exists and
		// otherwise updates, so it adds at most one row per spec.
		Cursor cursor = database.rawQuery(
				"SELECT specID , count FROM goodsList WHERE specID = ?",
				new String[] { String.valueOf(specId) });
		if (cursor.getCount() != 0) {
			int p = 0;
			while (cursor.moveToNext()) {
				p = cursor.getInt(cursor.getColumnIndex("count"));
				cartItems.add(new CartItem(0, "", "", cartItem.price, "", "",
						cartItem.count));
			}

			// The new quantity is added to the stored one and the total is recomputed from the
			// current unit price. For example, with 2 stored, count 3 and price "12.5", the row
			// becomes count 5 and total 62.5.
			database.execSQL("UPDATE goodsList SET count=?,total=? WHERE specID =?",
					new Object[] { count + p,
							Float.valueOf(priceText) * (p + count), specId });
		} else {
			// Values bind positionally, so their order must match the table's column order. The
			// total is unit price times count, so "12.5" times 2 gives 25.0.
			database.execSQL("INSERT INTO goodsList VALUES (NULL,?,?,?,?,?,?,?,?,?,?,?)",
							new Object[] { storeId, storeName, deliveryCost,
									sendPrice,
									Float.valueOf(priceText) * count, goodsId,
									goodsName, specId, specName, priceText,
									count });
		}
		cursor.close();
	}

	/**
	 * This is called from each onStart and pairs with the close in onPause.
	 */
	public void initDatabase() {
		dbHelper = new CityBirdDbHelper(getApplicationContext());
		database = dbHelper.getWritableDatabase();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_goods_detail);
		// Disk writes and network use on this thread, and leaked SQLite objects, are logged rather
		// than fatal.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().build());
		initViews();
		// uiHandler is assigned only here, after the views are bound.
		uiHandler = new GoodsDetailsHandler(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isOpen skips the close when the database is already closed.
		if (database.isOpen()) {
			database.close();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		LoadingDialog.show(this);
		prefs = new PrefsHelper(GoodsDetailsActivity.this, MEMBER_KEY);
		userId = prefs.getString("UserID", "");
		initDatabase();

		// This runs on every onStart, so returning to this screen reloads the product with the
		// current user id.
		GoodsInfoThread task = new GoodsInfoThread(this, goodsId, userId);
		task.start();

	}
}
