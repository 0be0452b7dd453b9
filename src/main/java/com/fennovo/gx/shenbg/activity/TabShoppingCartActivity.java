/*
 * Shopping cart tab that reads the cart from a local SQLite table, groups the goods by store and
 * hands the groups and per-store goods to the expandable list through message handlers. The
 * database opens in onCreate and closes in onDestroy. Each onStart shows a loading dialog, reads
 * the user id, rebuilds storeGroups and goodsByStore, then binds the views and posts arg1 0 to
 * uiHandler. storeGroups and goodsByStore share one index: the goods of group i sit under Integer
 * key i.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.shenbg.entity.CartItem;
import com.fennovo.gx.shenbg.entity.CartStore;
import com.fennovo.gx.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabShoppingCartActivity extends Activity
{
  private LinearLayout backLayout;
  private TextView titleView;
  private ImageView searchView;
  private ScrollView contentScroll;//主视图滚动视图
  private RelativeLayout emptyLayout;//空视图
  private CityBirdDbHelper dbHelper;
  SQLiteDatabase database;//数据库引用
  ExpandableListView cartList;//购物车列表
  CartListAdapter cartAdapter;//购物车数据适配器
  String delCost;
  List storeGroups=null;//店铺分组对象
  Map goodsByStore=null;//各店铺的商品数据
  List cartItems=new ArrayList();//商品数据
  List selectedItems=new ArrayList();//已选的商品
  PrefsHelper userPrefs=null;//存储实体
  public static String prefsName="member";//SharedPreferences配置文件名
  String userId,storeName,storeId="";
  float totalPrice=0.0f;//商品总价
  int checkedCount=0,groupCount,goodsCount=0;//已选择数量，分组数，总数量
  @SuppressLint("HandlerLeak")
  Handler uiHandler=new CartListHandler(this);//线程Handler
  @SuppressLint("HandlerLeak")
  Handler dataHandler=new CartSubmitHandler(this);
  //View init
  private void initViews() {
    backLayout=(LinearLayout) findViewById(R.id.layout_back);
    titleView=(TextView) findViewById(R.id.txt_title);
    searchView=(ImageView) findViewById(R.id.iv_search);

    backLayout.setVisibility(View.GONE);
    titleView.setText("购物车");
    searchView.setVisibility(View.GONE);

    contentScroll=(ScrollView) findViewById(R.id.myScrollView);
    emptyLayout=(RelativeLayout) findViewById(R.id.nullGoods);
    cartList=(ExpandableListView) findViewById(R.id.exList);

    // The message is queued rather than handled inline; onStart calls loadCartData first, so the
    // cart data is filled before this message is processed.
    Message msg=new Message();
    msg.arg1=0;//初始化
    uiHandler.sendMessage(msg);
  }
  //Database init
  private void initDatabase() {
    dbHelper=new CityBirdDbHelper(getApplicationContext());
    // The writable handle stays open for the activity's lifetime, and dbHelper.close in onDestroy
    // releases it.
    database=dbHelper.getWritableDatabase();
  }
  //Update empty layout
  final void updateEmptyView() {
    // goodsByStore is null until loadCartData has run. An empty map shows the empty layout in
    // place of the scroll view.
    if(goodsByStore.size()==0) {
      contentScroll.setVisibility(View.GONE);
      emptyLayout.setVisibility(View.VISIBLE);
    }
    else {
      contentScroll.setVisibility(View.VISIBLE);
      emptyLayout.setVisibility(View.GONE);
    }
  }
  //Load cart data from database
  @SuppressLint("UseSparseArrays")
  final void loadCartData() {
    // DISTINCT covers both columns, so there is one outer row per store id and name pair; a store
    // id saved under two names gives two groups, and each queries every row for that id.
    Cursor cursor=database.rawQuery("SELECT DISTINCT storeID,storeName FROM goodsList", null);
    storeGroups=new ArrayList();
    CartStore store;
    // store and good are scratch objects reused for each row; their values are copied into new
    // objects before being added, so list entries never share state.
    store=new CartStore();
    goodsByStore=new HashMap();

    int i=0;
    while (cursor.moveToNext()) {
      store.storeId=cursor.getString(cursor.getColumnIndex("storeID"));//store id
      store.storeName=cursor.getString(cursor.getColumnIndex("storeName"));//store name

      Cursor cursor1=database.rawQuery("SELECT * FROM goodsList WHERE storeID = ?", new String[]{store.storeId});
      // SUM without GROUP BY always returns exactly one row, so each store adds exactly one group
      // and storeGroups stays aligned with key i. delCost and sendPrice come from one of the
      // store's rows.
      Cursor cursor2=database.rawQuery("SELECT SUM(total) AS total,SUM(count) AS count,delCost,sendPrice FROM goodsList WHERE storeID = ?", new String[]{store.storeId});
      while(cursor2.moveToNext()) {
        store.total=cursor2.getString(cursor2.getColumnIndex("total"));//store total
        goodsCount=cursor2.getInt(cursor2.getColumnIndex("count"));
        store.delCost=cursor2.getString(cursor2.getColumnIndex("delCost"));//deliver cost
        store.sendPrice=cursor2.getString(cursor2.getColumnIndex("sendPrice"));//send price
        CartStore store2=new CartStore(store.storeId,store.storeName,store.total,store.sendPrice,store.delCost,null);
        storeGroups.add(store2);
      }

      //Goods(store1.goods1,store1.goods2,...)
      CartItem good=new CartItem();
      List goodList;
      goodList=new ArrayList();
      while (cursor1.moveToNext()) {
        good.id=cursor1.getInt(cursor1.getColumnIndex("_id"));//id
        good.goodsName=cursor1.getString(cursor1.getColumnIndex("goodsName"));//name
        good.goodsId=cursor1.getString(cursor1.getColumnIndex("goodsID"));//goods id
        good.specPrice=cursor1.getString(cursor1.getColumnIndex("specPrice"));//price
        good.specId=cursor1.getString(cursor1.getColumnIndex("specID"));//specId
        good.specName=cursor1.getString(cursor1.getColumnIndex("specName"));//spec name
        good.count=cursor1.getInt(cursor1.getColumnIndex("count"));//count
        CartItem good1=new CartItem(good.id,good.goodsId,good.goodsName,good.specId,good.specName,good.specPrice,good.count);
        goodList.add(good1);
      }
      // Key i matches this store's position in storeGroups; for example, the third store's goods
      // are stored under key 2.
      goodsByStore.put(i, goodList);//store.goods
      cursor2.close();
      cursor1.close();
      ++i;
    }
    cursor.close();
  }
  //OnCreate
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppManager.getInstance().addActivity(this);
    setContentView(R.layout.activity_shoppingcart);
    //数据库初始化
    initDatabase();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    dbHelper.close();
  }

  private long lastBackTime=0;//上次按返回键的时间

  //监听手机按键
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is always consumed. A press more than 2000 ms after the last one only shows a hint and
    // records the time, while a press within 2000 ms finishes the tab; for example, presses at 0
    // and 1500 ms close it, but presses at 0 and 2500 ms show the hint twice.
    if (keyCode==KeyEvent.KEYCODE_BACK) {
      if ((System.currentTimeMillis()-lastBackTime)>2000) {
        Toast.makeText(this, "再次点击返回首页", Toast.LENGTH_SHORT).show();
        lastBackTime=System.currentTimeMillis();
      }
      else {
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onStart() {
    super.onStart();
    //显示对话框
    LoadingDialog.show(this);
    // Preferences are read again on every start, so the user id matches the value stored each time
    // the tab is shown.
    userPrefs=new PrefsHelper(this, prefsName);
    userId=userPrefs.getString("UserID", "");//user id
    loadCartData();//load cart data
    //页面初始化
    initViews();
  }
}
