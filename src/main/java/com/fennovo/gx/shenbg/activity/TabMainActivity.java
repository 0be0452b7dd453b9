/*
 * Drives the home tab. onCreate shows a loading dialog, configures and starts the location client
 * held by the Application, and makes appHandler the application's message handler. It then sets up
 * push notifications, binds the views to placeholder category lists and starts the area-list
 * request on a background thread. Worker threads and tasks get this activity and report back
 * through dataHandler, bannerHandler and appHandler. Banner images come from bannerData through
 * populateBanner, and an executor started in onStart and stopped in onStop ticks every 4 s. The
 * area popup opens below the location bar and dims the home screen with a message to
 * Tab_HomeActivity.homeHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.AreaAdapter;
import com.fennovo.gx.shenbg.adapter.GoodsGridAdapter;
import com.fennovo.gx.shenbg.adapter.MainGridAdapter;
import com.fennovo.gx.shenbg.adapter.ShopListAdapter;
import com.fennovo.gx.shenbg.entity.Area;
import com.fennovo.gx.shenbg.entity.BaihuoCategory;
import com.fennovo.gx.shenbg.entity.Category;
import com.fennovo.gx.shenbg.entity.ShopInfo;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.ImageLoader;
import com.fennovo.gx.shenbg.parser.LogHolder;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TabMainActivity extends Activity {
	LocationClient locationClient;
	ScrollView scrollView;
	List<Category> categories;
	List<BaihuoCategory> dailyGoods;
	List<Area> areaList;
	private LinearLayout locationLayout;
	TextView regionText;
	private ImageView searchIcon;
	private RelativeLayout seckillLayout;
	private LinearLayout dailyLayout;
	private TextView pdTextView;
	
	/**
	 * One listener instance gets the clicks of the location bar, the search icon and the seckill
	 * layout, so it has to tell them apart by view.
	 */
	private TabMainClickListener clickListener = new TabMainClickListener(this);
	private String userId;
	
	/** Viewpager轮播图管理*/
	ViewPager bannerPager;
	/**装示点的linealayout*/
	private LinearLayout dotsLayout;
	/**每页显示图片*/
	List bannerViews = new ArrayList();
	/** 当前页数*/
	int currentPage = 0;
	private ImageLoader imageLoader;
	HttpFetcher apiClient = new HttpFetcher();
	/**每屏幕显示什么图片*/
	List<Map> bannerData = new ArrayList();
	/**底部点显示view*/
	List<View> dotViews = null;
	/**分类列表列数*/
	int columnCount =4;
	GridView categoryGrid;
	private GridView dailyGoodsGrid;
	ListView storeList;
	List<ShopInfo> storeData;
	ShopListAdapter storeAdapter;
	MainGridAdapter categoryAdapter;
	private GoodsGridAdapter dailyGoodsAdapter;
	/**用户信息存储*/
	PrefsHelper preferences = null;
	/**
	 * Name of the preferences file that holds UserID. The value matches the field of the same name
	 * in TabMoreActivity, so both tabs read the same login.
	 */
	public static String prefName = "member";
	PopupWindow areaPopup = null;
	/**
	 * Set to true when a requestCode 1 result reruns the geo-zone lookup, and cleared in onStop.
	 */
	boolean needsRefresh =false; 
	@SuppressLint("HandlerLeak")
	Handler dataHandler = new TabMainHandler(this);
	@SuppressLint("HandlerLeak")
	Handler bannerHandler = new BannerHandler(this);
	@SuppressLint("HandlerLeak")
	public Handler appHandler = new TabMainMessageHandler(this);
	
	/**
	 * @descriptions 显示区域选择的popuwindow
	 * @param noPdFlag  为true时隐藏tv_pd
	 */
	final void showAreaPopup(final boolean noPdFlag) {
		
		// 获取popuwindow的view
		final AreaAdapter areaAdapter = new AreaAdapter(this, areaList);
		// A new view is inflated on each call, and pdTextView is reassigned to this view's tv_pd,
		// so the field only ever points at the latest popup.
		final View v = LayoutInflater.from(this).inflate(R.layout.gridview_area, null);
		TextView txtKeyWord = (TextView) v.findViewById(R.id.txtKeyWord);
		pdTextView = (TextView) v.findViewById(R.id.tv_pd);
		if (noPdFlag) {
			pdTextView.setVisibility(View.GONE);
		}else {
			pdTextView.setVisibility(View.VISIBLE);
		}
		
		GridView gv_area = (GridView) v.findViewById(R.id.gv_area);
		gv_area.setAdapter(areaAdapter);

		// 给popuwind内的city_tv赋值
		final TextView areaText = (TextView) v.findViewById(R.id.tv_city);
		// The city label shows the static AppData.geoZoneName as it stands when the popup opens.
		areaText.setText(AppData.geoZoneName);
		final TextView cityChange = (TextView) v.findViewById(R.id.tv_change);
		// 创建popuwdow的实例
		areaPopup = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 获取焦点
		areaPopup.setFocusable(true);
		// With the background drawable set below, a touch outside the popup dismisses it. Without
		// a background, older platform versions ignore outside touches.
		areaPopup.setTouchable(true);
		areaPopup.setOutsideTouchable(true); // 设置允许在外点击消失
			
		//动画效果 从最顶端移动到指定的位置
		 final int color = 0xb0000000;// 半透明黑色
	        ColorDrawable colorDrawable = new ColorDrawable(color);
	        areaPopup.setBackgroundDrawable(colorDrawable);
	        areaPopup.setAnimationStyle(R.style.areaPopwindow_anim_style);
	        
			areaPopup.update();
			// Anchors the popup under locationLayout, so initViews must already have run.
			areaPopup.showAsDropDown(locationLayout);
			// Sends arg1 1 to the home screen. restoreHomeBackground sends the matching arg1 2.
			dimHomeBackground();

		// 设置 mPopupWindow的pop消失事件
			areaPopup.setOnDismissListener(new AreaPopupDismissListener(this));

		gv_area.setOnItemClickListener(new GeoZoneItemClickListener(this));

		cityChange.setOnClickListener(new CityPickClickListener(this));

		txtKeyWord.setOnClickListener(new GeoCoderClickListener(this));

	}

	
	/**
	 * @descriptions 作界面view的绑定；
	 */
	private void initViews() {
		// UserID is empty when nobody is logged in. Both the banner request and the
		// recommended-store request send it.
		preferences = new PrefsHelper(this, prefName);
		userId = preferences.getString("UserID","");
		// The placeholder lists have to exist before the adapters below are built on them.
		createCategories();
		createDailyGoods();
		imageLoader =new ImageLoader(this);

		/**找到界面对应model*/
		locationLayout=(LinearLayout) findViewById(R.id.layout_location);
		regionText=(TextView) findViewById(R.id.region);
		searchIcon=(ImageView) findViewById(R.id.head_search);
		/**绑定点击转事件到相应组件*/
		locationLayout.setOnClickListener(clickListener);
		// Placeholder text shown until a location result replaces it.
		regionText.setText("正在定位中…");
		searchIcon.setVisibility(View.GONE);
		searchIcon.setOnClickListener(clickListener);
		
		scrollView=(ScrollView) findViewById(R.id.MyScrollView);
		scrollView.setVisibility(View.GONE);
		/**设置分类gv*/
		categoryGrid=(GridView) findViewById(R.id.gv_classify);
		categoryGrid.setFocusable(false);
		categoryAdapter =new MainGridAdapter(this, categories);
		categoryGrid.setAdapter(categoryAdapter);
		// With columnCount 4, the eight placeholder categories fill exactly two rows.
		categoryGrid.setNumColumns(columnCount);
		/**设置每日必买ll背景透明度*/
		dailyLayout=(LinearLayout) findViewById(R.id.ll_dailygoods);
		// Drawable alpha runs from 0 to 255, so 95 gives about 37% opacity.
		dailyLayout.getBackground().setAlpha(95);
		/**设置每日必买gv*/
		dailyGoodsGrid=(GridView) findViewById(R.id.gv_dailygoods);
		dailyGoodsGrid.setFocusable(false);
		/**设置店铺lv*/
		storeList=(ListView) findViewById(R.id.lv_store);
		storeList.setFocusable(false);
		/**设置秒杀分类*/
		seckillLayout=(RelativeLayout)findViewById(R.id.rl_seckill);
		seckillLayout.setOnClickListener(clickListener);
		/**加载每日必买的Gv*/
		dailyGoodsAdapter =new GoodsGridAdapter(this, dailyGoods);
		dailyGoodsGrid.setAdapter(dailyGoodsAdapter);
		/**设置商品分类gv,lv 点击事件*/
		dailyGoodsGrid.setOnItemClickListener(new BaihuoCategoryClickListener(this));
		categoryGrid.setOnItemClickListener(new ClassifyItemClickListener(this));
		storeList.setOnItemClickListener(new RecommendStoreItemClickListener(this));
	}
	/**
	 * @descriptions 作百度推送的初始化
	 */
	private void initPush() {
		/**百度推送的初始化*/
	        PushManager.startWork(getApplicationContext(), 0,
	        		LogHolder.getApiKey(this, "My_APP_Key"));
	        // The custom notification layout and its view ids are looked up by name at runtime.
	        // getIdentifier returns 0 for any name it cannot find.
	        Resources resource = this.getResources();
            String pkgName = this.getPackageName();
            CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
            		resource.getIdentifier("notification_custom_builder", "layout",
                            pkgName), resource.getIdentifier(
                            "notification_icon", "id", pkgName), resource
                            .getIdentifier("notification_title", "id", pkgName),
                    resource.getIdentifier("notification_text", "id", pkgName));
            // FLAG_AUTO_CANCEL removes the notification when it is tapped, and DEFAULT_VIBRATE
            // adds the default vibration.
            cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
            cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
            cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
            cBuilder.setLayoutDrawable(resource.getIdentifier(
                    "simple_notification_icon", "drawable", pkgName));
            // The sound is a row of the internal audio media table, picked by appending a fixed id
            // to its content URI.
            Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6");
            cBuilder.setNotificationSound(uri.toString());

            // Registers this builder under id 1 for the push library to use.
            PushManager.setNotificationBuilder(this, 1, cBuilder);
           
            Log.d("test", " cache: " + LogHolder.cache);
	}
	
	/**
	 * @descriptions 加载首页轮播图
	 */
	final void loadBanners() {
			LoadingDialog.show(this);
			// The URL joins the base address, the current geoZoneId and the user id. For zone 12
			// and user 7 it ends in "12&consumerId=7", so a zone must be chosen before this is
			// called.
			String url=""+AppData.advertiseListUrl+AppData.geoZoneId+"&consumerId="+userId;
			new Thread(new BannerLoadTask(this, url)).start();
		}
	
	/**
	 * @descriptions 初始化pager
	 */
	final void initBannerPager() {
			// Empties the page list and attaches an adapter. populateBanner later refills the list
			// and attaches a new adapter.
			bannerViews.clear();
			bannerPager=(ViewPager) findViewById(R.id.vp);
			// 创建适配器，加载页面 
			bannerPager.setAdapter(new BannerPagerAdapter(this));
			
		}

	
	/**
	 * @descriptions 创建底部view，与bannerpager联动
	 */
	final void populateBanner() {
	// Both the dot list and the dot row are rebuilt on each call, so repeated loads do not pile up
	// dots.
	dotViews=new ArrayList();
	dotViews.clear();
		dotsLayout=(LinearLayout) findViewById(R.id.LinearLayout_dots);
		dotsLayout.removeAllViews();
		// Each bannerData entry yields one full-size page image, loaded from its "img_link" value,
		// and one dot. Only the dot for index 0 starts focused.
		for (int i = 0; i < bannerData.size(); i++) {
			ImageView view = new ImageView(this);
			imageLoader.displayImage(""+((Map)bannerData.get(i)).get("img_link"), view);
			System.out.println(""+((Map)bannerData.get(i)).get("img_link"));
			view.setTag(R.id.tag_first, ((Map)bannerData.get(i)).get(""));
			view.setLayoutParams( new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT));
			view.setScaleType( ImageView.ScaleType.FIT_XY);
			bannerViews.add(view);
			
			// 创建一个LinearLayout.LayoutParams 给bannerView一个宽高参数
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
			params.setMargins(5, 0, 5, 0);
			// bannerView定义小灰点
			View dotView = new View(this);
			dotView.setLayoutParams(params);
			if (i==0) {
			dotView.setBackgroundResource(R.drawable.dot_focused);
			}else {
				dotView.setBackgroundResource(R.drawable.dot_normal);
			}
			// 为小灰点的linearlayout添加视图的bannerView
			dotsLayout.addView(dotView);
			// 将小灰点的bannerView加入到定义的LIST
			dotViews.add(dotView);
	}
		// The new adapter is attached after bannerViews is filled, so the pager picks up the new
		// pages.
		bannerPager.setAdapter(new BannerPagerAdapter(this));
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		
	}


	
/**
 * @descriptions 通知刷新相关页面
 */
	private void dimHomeBackground() {
		 Message msg = new Message();
		  msg.arg1 = 1;
		  Tab_HomeActivity.homeHandler.sendMessage(msg);	
	}
	/**
	 * @descriptions 通知更新相关页面
	 */
	final void restoreHomeBackground() {
		  Message msg = new Message();
		  msg.arg1 = 2;
		  Tab_HomeActivity.homeHandler.sendMessage(msg);	
	}
	/**
	 * @descriptions 加载区域信息
	 */
	private void loadGeoZones() {
		// Reads AppData.substationId when called. After a city change, onActivityResult sets the
		// new id before it calls this.
		final String cityUrl = "http://m.shop.example/market/o2omarket/appurl/geoZoneList.action?subStationId="
		+ AppData.substationId;
		new Thread(new DistrictLoadThread(this, cityUrl)).start();
	}

	/**
	 * @descriptions 位置初始化相关信息
	 */
	private void configureLocation() {
		LocationClientOption option = new LocationClientOption();
		// GPS on, battery-saving mode, address included in results, and a scan span of 1000 ms, so
		// results repeat about once a second.
		option.setOpenGps(true); // 打开GPS
		option.setLocationMode(LocationMode.Battery_Saving); // 设置定位模式
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		option.setCoorType("");
		option.setScanSpan(1000);
		// The options must be set before locationClient.start(), which onCreate calls next.
		locationClient.setLocOption(option);
		
	}
	/**
	 * 定时器
	 */
	public void startGeoZoneLookup() {
		 TimerTask task = new GeoZoneTask(this);
		    /**设置延迟时间*/
		 Timer timer = new Timer();
		 // A delay of 0 runs GeoZoneTask once, right away, on the Timer's own thread instead of
		 // the UI thread.
		 timer.schedule(task, 0);
	}
	
	/**
	 * @descriptions 加载店铺分类信息
	 */
	public void loadStoreCategories() {
		// This thread and the recommended-store thread both read AppData.geoZoneId at call time,
		// so the zone must be set first.
		StoreCategoryThread storeCategory =new StoreCategoryThread(this, AppData.geoZoneId);
		storeCategory.start();
	}
	
	/**
	 * @descriptions 加载推荐店铺信息
	 */
	public void loadRecommendStores() {
		RecommendStoreThread recommendStoreThread =new RecommendStoreThread(this, AppData.geoZoneId, userId);
		recommendStoreThread.start();
	}
	
	/**
	 * @descriptions 创建店铺分类数据模型
	 */
	public List createCategories() {
		// Eight placeholder entries fill the four-column category grid.
		categories = new ArrayList();
		categories.add(new Category("", "", ""));
		categories.add(new Category("", "", ""));
		categories.add(new Category("", "", ""));
		categories.add(new Category("", "", ""));
		categories.add(new Category("", "", ""));
		categories.add(new Category("", "", ""));
		categories.add(new Category("", "", ""));
		categories.add(new Category("", "", ""));
		return categories;
	}
	/**
	 * @descriptions 创建商品分类数据模型
	 */
	public List createDailyGoods() {
		dailyGoods = new ArrayList();
		// Nine placeholder entries with ids "1" to "9".
		dailyGoods.add(new BaihuoCategory("1", ""));
		dailyGoods.add(new BaihuoCategory("2", ""));
		dailyGoods.add(new BaihuoCategory("3", ""));
		dailyGoods.add(new BaihuoCategory("4", ""));
		dailyGoods.add(new BaihuoCategory("5", ""));
		dailyGoods.add(new BaihuoCategory("6", ""));
		dailyGoods.add(new BaihuoCategory("7", ""));
		dailyGoods.add(new BaihuoCategory("8", ""));
		dailyGoods.add(new BaihuoCategory("9", ""));
		return dailyGoods;
	}
	  
	/**
	 * @descriptions requestCode为1时重新加载区域信息
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The two checks are independent. Request 1 reruns the zone lookup. Request 2 with result
		// 1 takes the "cityID" extra as the new substation and reloads its areas.
		if(requestCode==1){
			startGeoZoneLookup();
			needsRefresh=true;
		}
		if(requestCode==2&&resultCode==1){
			AppData.substationId=data.getExtras().getString("cityID");// 切换城市后按新分站加载区域
			loadGeoZones();
		}
	}
	/**
	 * @descriptions activity标准流程
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_main);
		/**定位完毕前显示进度条*/
		LoadingDialog.show(this, "");
		/**开启定位*/
		locationClient =((AppData) this.getApplication()).locationClient;
	    configureLocation();
		locationClient.start();
	    ((AppData)this.getApplication()).messageHandler = appHandler;

	    // initViews must run before loadGeoZones, because the results fill views it binds.
	    initPush();
		initViews();
		loadGeoZones();
		
		
	}
	/**
	 * @descriptions 双击退出主页
	 * @return boolean
	 */
	private long lastBackPressTime =0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// A back press more than 2000 ms after the last one shows a toast and records the
			// time, and a closer one finishes the activity. With presses at 10000, 11500 and 14000
			// ms, the first toasts, the second finishes, and the third would toast again. Because
			// the start value is 0, the first press always toasts.
			if(System.currentTimeMillis()-lastBackPressTime>2000){
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				lastBackPressTime=System.currentTimeMillis();
			}else {
				this.finish();	
			}
			
			}
		// Back is always consumed, even when it finishes the activity. Other keys go to the
		// superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); // only back is handled here
	}
	
	
	private ScheduledExecutorService scheduler;
	@Override
	protected void onStart() {
		// Each onStart needs a new executor, because the one shut down in onStop cannot be
		// restarted. The first tick comes after 1 s, then one every 4 s on the executor's thread.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		/**设置轮播间隔时间*/
		 scheduler.scheduleAtFixedRate(
		            new BannerTickRunnable(this),
		            1/*initialDelay*/,
		            4/*delay*/, TimeUnit.SECONDS);
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		// Stops further banner ticks while the activity is not visible.
		scheduler.shutdown();
		needsRefresh=false;
		super.onStop();
	}
}
