/*
 * Shows the shopping cart grouped by store, read from the local SQLite table goodsList. onCreate
 * opens a writable database through CityBirdDbHelper, and onDestroy closes it. Each onStart shows
 * the loading dialog, reads UserID from the "member" preferences and rebuilds storeList and
 * goodsMap via loadCartData. It then calls initViews, which posts an arg1 = 0 message to
 * cartHandler. updateEmptyView chooses between the scroll view and the empty-cart layout from the
 * size of goodsMap.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;
import com.fennovo.gx.shenbg.entity.CartItem;
import com.fennovo.gx.shenbg.entity.CartStore;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends Activity {
	
	/**
	 * Name of the shared-preferences file that holds the logged-in member's UserID.
	 */
	public static String prefsName="member";
	String userId;
	String storeName;
	private LinearLayout backLayout;
	private TextView titleText;
	private ImageView searchIcon;
	private ScrollView scrollView;
	private RelativeLayout emptyCartView;
	ShoppingCartAdapter cartAdapter;
	ExpandableListView cartListView;
	/**
	 * Opened in onCreate and released through dbHelper.close() in onDestroy. It must not be used
	 * after onDestroy.
	 */
	SQLiteDatabase cartDb;
	private CityBirdDbHelper dbHelper;
	/**
	 * storeList and goodsMap stay null until loadCartData runs, so updateEmptyView must not be
	 * called before that.
	 */
	List storeList = null;
	Map goodsMap = null;
	List cartStores = new ArrayList();
	List cartGoods = new ArrayList();
	PrefsHelper userPrefs = null;
	String storeId="";
	float totalPrice = 0f;
	int totalCount = 0;
	int goodsCount = 0;
	String delCost;
	int groupCount;
	

	@SuppressLint("HandlerLeak")
	Handler cartHandler = new ShoppingCartRefreshHandler(this);
	
	
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new ShoppingCartActionHandler(this);;

	private void initViews() {
		backLayout = (LinearLayout) this.findViewById(R.id.layout_back);
		titleText = (TextView) this.findViewById(R.id.txt_title);
		searchIcon = (ImageView) this.findViewById(R.id.iv_search);
		titleText.setText("购物车");
		searchIcon.setVisibility(View.GONE);
		scrollView = (ScrollView) this.findViewById(R.id.myScrollView);
		emptyCartView = (RelativeLayout) this.findViewById(R.id.nullGoods);
		cartListView = (ExpandableListView) this.findViewById(R.id.exList);
		// cartHandler was created on the main thread, so this message is handled after the current
		// lifecycle callback returns. By then loadCartData has already filled storeList and
		// goodsMap.
		Message msg = new Message();
		msg.arg1 = 0;
		cartHandler.sendMessage(msg);

		// initViews runs on every onStart, so this replaces the previous back listener rather than
		// adding a second one.
		backLayout.setOnClickListener(new ShoppingCartBackListener(this));
	}

	private void initDb(){
		dbHelper = new CityBirdDbHelper(getApplicationContext());
		cartDb = dbHelper.getWritableDatabase();;
	}
	
	final void updateEmptyView() {
		// The size counts store groups, not items. A cart holding 3 items from 2 stores gives 2,
		// and an empty goodsList table gives 0.
		if (goodsMap.size() == 0) {
			scrollView.setVisibility(View.GONE);
			emptyCartView.setVisibility(View.VISIBLE);
		} else {
			scrollView.setVisibility(View.VISIBLE);
			emptyCartView.setVisibility(View.GONE);
		}
	}
	
	@SuppressLint("UseSparseArrays")
	final void loadCartData() {
		// DISTINCT applies to the pair of columns. One storeID stored under two different names
		// produces two groups.
		String sql = "SELECT DISTINCT storeID,storeName FROM goodsList";
		Cursor storeCursor = cartDb.rawQuery(sql, null);
		storeList=new ArrayList();
		// This is a scratch object reused for every store. Each stored entry is a fresh CartStore
		// copy, so later rows do not overwrite earlier groups.
		CartStore storeTemp = new CartStore();
		goodsMap = new HashMap();
		int n=0;
		while (storeCursor.moveToNext()) {
			storeTemp.storeId = storeCursor.getString(storeCursor
					.getColumnIndex("storeID"));
			storeTemp.storeName = storeCursor.getString(storeCursor
					.getColumnIndex("storeName"));
			String sql2 = "SELECT * FROM goodsList WHERE storeID = ?";
			Cursor goodsCursor = cartDb.rawQuery(sql2, new String[]{storeTemp.storeId});
			// An aggregate without GROUP BY returns exactly one row. SQLite fills the bare delCost
			// and sendPrice columns from one of the store's rows, and the total is read as a
			// string.
			String sql3 = "SELECT SUM(total) AS total,SUM(count) AS count,delCost,sendPrice FROM goodsList WHERE storeID = ?";
			Cursor sumCursor = cartDb.rawQuery(sql3, new String[]{storeTemp.storeId});
			// The loop body runs once per store. That keeps storeList index n aligned with
			// goodsMap key n.
			while(sumCursor.moveToNext()){
				storeTemp.total = sumCursor.getString(sumCursor.getColumnIndex("total"));
				// This is overwritten for each store. After the loop it holds only the last
				// store's summed count.
				goodsCount = sumCursor.getInt(sumCursor.getColumnIndex("count"));
				storeTemp.delCost = sumCursor.getString(sumCursor.getColumnIndex("delCost"));
				storeTemp.sendPrice = sumCursor.getString(sumCursor.getColumnIndex("sendPrice"));
				CartStore storeTemp2 = new CartStore(storeTemp.storeId,
						storeTemp.storeName, storeTemp.total,
						storeTemp.sendPrice, storeTemp.delCost, null);
				storeList.add(storeTemp2);
			}
			CartItem goodsTemp = new CartItem();
			List goodsTemp2 = new ArrayList();
			// Each row becomes a new CartItem, so the items in goodsTemp2 do not share state.
			while(goodsCursor.moveToNext()){
				goodsTemp.id = goodsCursor.getInt(goodsCursor.getColumnIndex("_id"));
				goodsTemp.goodsName = goodsCursor.getString(goodsCursor
						.getColumnIndex("goodsName"));
				goodsTemp.goodsId = goodsCursor.getString(goodsCursor
						.getColumnIndex("goodsID"));
				goodsTemp.specPrice = goodsCursor.getString(goodsCursor
						.getColumnIndex("specPrice"));
				goodsTemp.specId = goodsCursor.getString(goodsCursor
						.getColumnIndex("specID"));
				goodsTemp.specName = goodsCursor.getString(goodsCursor
						.getColumnIndex("specName"));
				goodsTemp.count = goodsCursor.getInt(goodsCursor
						.getColumnIndex("count"));
				CartItem goodsTemp3 = new CartItem(
						goodsTemp.id, goodsTemp.goodsId,
						goodsTemp.goodsName, goodsTemp.specId,
						goodsTemp.specName, goodsTemp.specPrice,
						goodsTemp.count);
				goodsTemp2.add(goodsTemp3);	
			}
			// The key is the group position as an autoboxed Integer. With stores A and B,
			// storeList is [A, B] and goodsMap is {0: A's items, 1: B's items}.
			goodsMap.put(n, goodsTemp2);
			// Both per-store cursors are closed in each iteration, while storeCursor stays open
			// until the loop ends.
			sumCursor.close();
			goodsCursor.close();
			n++;
		}
		storeCursor.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_shoppingcart);
		initDb();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dbHelper.close();
	}

		@Override
	protected void onStart() {
		super.onStart();
		
		 // The dialog is shown on every return to the screen, not only on first creation.
		 LoadingDialog.show(this);
		
		userPrefs=new PrefsHelper(this,
				prefsName);
		// An empty string is used when no UserID is stored.
		userId=userPrefs.getString("UserID", "");
		// The data is loaded before initViews posts the refresh message, so the handler sees the
		// current cart contents.
		loadCartData();
		
		initViews();
	}

}
