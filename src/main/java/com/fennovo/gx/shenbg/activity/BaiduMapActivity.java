/*
 * Shows a Baidu map at the device's position and lists the nearby points of interest that the user
 * can pick from. onCreate initializes the SDK before inflating the layout. initViews then sets
 * zoom 18, turns on the my-location layer and starts a LocationClient that asks for a fix every
 * second. Each fix moves the location marker, centers the map on the first fix only, and starts a
 * reverse geocode whose result refills the list through PoiAdapter and BaiduMapItemClickListener.
 * Moving the map reverse-geocodes the new center and stops location updates, so from then on the
 * list follows the map. When returnResult is true, a reverse-geocode result is also returned as
 * province, district, city and addrName extras with RESULT_OK.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.adapter.PoiAdapter;

import java.util.List;

/**
 * 地址选择：在地图上定位，并列出当前位置附近的地址
 */
public class BaiduMapActivity extends Activity implements TextWatcher, BDLocationListener, OnMapStatusChangeListener, OnGetGeoCoderResultListener {
	// 地图控件
	private MapView mapView;
	// 地图图层
	private BaiduMap baiduMap;
	// 是否首次定位
	private boolean firstFix = true;
	// 定位图层显示模式
	private LocationMode locationMode;
	// 定位SDK的核心类
	private LocationClient locationClient;
	// 返回地址列表
	private ListView poiListView;

	// 当前位置
	private LatLng currentLatLng;
	/**
	 * province and district are filled only from a reverse-geocode result while returning; city is
	 * set on every fix and then overwritten by that result.
	 */
	private String province; 
	private String city; // 当前所在城市
	private String district;

	//titlebar 部分
	private LinearLayout backLayout; //返回
	private TextView titleView;//title 标题文本
	private TextView addrView;//title  所在市文本
	
	/**
	 * Sent back under the addrName extra; nothing in this class assigns it.
	 */
	String addrName;
	
	// 标示是否返回选中的地址并关闭页面
	boolean returnResult = false;
	
	// 编码转换类
	GeoCoder geoCoder;


	/**
	 * 方法必须重写
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK must be initialized before setContentView, because the layout holds a MapView
		// that needs the initialized SDK when it is inflated.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_map);
		initViews();
	}

	/**
	 * 初始化布局
	 */
	private void initViews() {
		// 初始化标题栏
		this.backLayout = (LinearLayout) this.findViewById(R.id.layout_back);
		this.titleView = (TextView) this.findViewById(R.id.txt_title);
		this.addrView = (TextView) this.findViewById(R.id.txt_addr);
		this.titleView.setText("地址选择");
		// The shared title bar's city text has no use on this screen.
		this.addrView.setVisibility(android.view.View.GONE);	
		
		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.myMap); 
		// 地图初始化
		baiduMap = mapView.getMap(); 
		// 地址列表
		poiListView = (ListView) findViewById(R.id.pois);
		// 设置地图缩放级别
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder().zoom(18f).build()); 
		// Zoom 18 applies even before any fix arrives; the first fix then animates to the device
		// position at the same zoom.
		baiduMap.setMapStatus(mapStatusUpdate); 
		// 注册地图监听器
		baiduMap.setOnMapStatusChangeListener(this);
		//---------------- 定位功能 ----------------// 
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true); 
		//定位模式
		locationMode = LocationMode.NORMAL;
		//定位设置
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				locationMode, true, null));
		 // 定位初始化
		locationClient = new LocationClient(this);
		// 注册位置监听器
		locationClient.registerLocationListener(this); 
		
		LocationClientOption option = new LocationClientOption(); 
		// The bd09ll coordinates match the map's own system, so fix latitudes and longitudes feed
		// straight into MyLocationData and the geocoder.
		option.setCoorType("bd09ll");        // 设置坐标类型 
		option.setIsNeedAddress(true);       // 是否需要地址信息 
		option.setIsNeedLocationDescribe(true); //是否需要地址描述 
		option.setIsNeedLocationPoiList(true); //是否需要POI结果，可以在BDLocation中获取 
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		                                     // 设置扫描的模式 
		option.setOpenGps(true);             // 打开GPS 
		// With a 1000 ms span, a fix arrives about once a second, and each one starts a reverse
		// geocode, until onMapStatusChangeFinish stops the client.
		option.setScanSpan(1000);         //定时定位的时间间隔,这里暂设为1秒 
		// 设置参数
		locationClient.setLocOption(option); 
		// 开始定位
		locationClient.start();
		
		//==================
		this.backLayout.setOnClickListener(new BaiduMapBackListener(this));
	}

	/*--------------------------------------------------------------------------*/

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// MapView must get the activity's lifecycle calls forwarded to it, here and in onPause and
		// onDestroy.
		mapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		// 退出时销毁定位
		super.onDestroy();
		// The client may already have been stopped by a map move, so it is stopped only if it is
		// still running.
		if (locationClient.isStarted()) {
			locationClient.stop();
		}
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false); 
		mapView.onDestroy();
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		mapView = null;
	}
	
	/**
	 * 返回键关闭页面
	 */
	@Override
	public void onBackPressed() {
		// finish is called without setResult, so the caller receives RESULT_CANCELED.
		this.finish();
	}
	/*--------------------------------------------------------------------------*/
	
	/**
	 * 定位SDK监听函数，定位的回调函数
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		
		// map view 销毁后不在处理新接收的位置
		if (location == null || baiduMap == null) {
		    // A null fix is ignored.
		    return;
		} 
		// 设置定位数据
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius()) 
				.direction(location.getDirection())
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		// 设置定位数据
		baiduMap.setMyLocationData(locData);

		// 首次定位
		if (firstFix) { 
			// The flag is cleared before animating, so later fixes only move the marker and leave
			// the camera where the user put it.
			firstFix = false;
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(
					new LatLng(location.getLatitude(),
							location.getLongitude()), 18.0f);
			// 更新地图
			baiduMap.animateMapStatus(update);
		}
		
		currentLatLng = new LatLng( location.getLatitude(), location.getLongitude());
		
		this.city = location.getCity(); //当前所在城市 
		
		// Every fix starts a reverse geocode of its own point, on the one geocoder onDestroy
		// releases. The result refills the nearby address list in onGetReverseGeoCodeResult.
		if (geoCoder == null) geoCoder = GeoCoder.newInstance();
		
		// The option carries this fix's point; the result arrives asynchronously in
		// onGetReverseGeoCodeResult.
		ReverseGeoCodeOption option = new ReverseGeoCodeOption();
		option.location(new LatLng(location.getLatitude(), location.getLongitude()));
		
		geoCoder.reverseGeoCode(option);
		geoCoder.setOnGetGeoCodeResultListener(this);
		
	}

	/**
	 * 地理编码结果回调，此处不处理
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		
	}
	//===========================================================================================================================
	    // 编码转换的结果监听
		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

			// finish does not end this method, so the list below is still refilled before the
			// activity closes.
			if (returnResult) {
				// 返回省
				this.province = result.getAddressDetail().province;
				//返回市区
				this.district = result.getAddressDetail().district;
				// The geocoded city replaces the one taken from the last fix.
				this.city = result.getAddressDetail().city;
				// 定义意图
				Intent mIntent = new Intent();
				Bundle mBundle = new Bundle();
				mBundle.putString("province", this.province);
				mBundle.putString("district", this.district);
				mBundle.putString("city", this.city);
				mBundle.putString("addrName", this.addrName);
				mIntent.putExtras(mBundle);
				// 返回结果
				setResult(RESULT_OK, mIntent);
				finish();
			}

			// 通过更新地址列表
			List pois = result.getPoiList();
			PoiAdapter poiAdapter = new PoiAdapter(this, pois);
			poiListView.setAdapter(poiAdapter);
			poiListView.setOnItemClickListener(new BaiduMapItemClickListener(this, pois));

	}

	/**
	 * 地图状态正在改变时调用
	 */
	@Override
	public void onMapStatusChange(MapStatus arg0) {
	}

	/**
	 * 地图状态改变结束时调用
	 */
	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		// target is the map center after a pan or zoom ends.
		LatLng target = status.target;
		//POI检索调用，首次定位前还没有编码转换类
		if (geoCoder != null) {
			// The geocoder is created only on the first fix, so moves made before any fix run no
			// search.
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(

					// 纬度、精度
					target
			));
		}
		// 地图移动后停止定位
		if (locationClient.isStarted()) {
			// Stopping updates keeps further fixes from reverse-geocoding the device point and
			// replacing the list built for the chosen center.
			locationClient.stop();
		}
	}

	/**
	 * 地图状态改变开始时调用
	 */
	@Override
	public void onMapStatusChangeStart(MapStatus arg0) {
	}

	/**
	 * The TextWatcher callbacks are empty, so text changes have no effect here.
	 */
	@Override
	public void afterTextChanged(Editable arg0) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}
	
}
