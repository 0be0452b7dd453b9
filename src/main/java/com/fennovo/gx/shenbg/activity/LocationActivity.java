/*
 * Works out which business zone the user is in. It starts the application-wide Baidu
 * LocationClient, fetches the full zone list, and maps a position fix to a zone through
 * GeoZoneThread. uiHandler is installed on the application object so location results reach this
 * activity. Dialogs then let the user retry, pick a zone by hand, or confirm AppData.geoZoneName.
 * The client is started in onCreate and stopped in onStop.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.ZoneAdapter;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.view.LoadingDialog;

import java.util.List;

@SuppressLint("HandlerLeak")
public class LocationActivity extends Activity {
	private TextView retryText;
	private LinearLayout locationLayout;
	private ImageView searchIcon;
	RetryClickListener retryListener = new RetryClickListener(this);
	List zoneList;
	ZoneAdapter zoneAdapter;
	ListView zoneListView;
	LocationClient locationClient;

	HttpFetcher fetcher = new HttpFetcher();
	Handler uiHandler = new LocationHandler(this);

	/**
	 * 初始化控件
	 */
	private void initViews() {
		locationLayout = (LinearLayout) findViewById(R.id.layout_location);
		locationLayout.setVisibility(View.GONE);
		searchIcon = (ImageView) findViewById(R.id.head_search);
		searchIcon.setVisibility(View.GONE);
		retryText = (TextView) findViewById(R.id.tv_again);
		retryText.setOnClickListener(retryListener);
		zoneListView = (ListView) findViewById(R.id.lv_list);
	}

	/**
	 * Allows GPS, uses battery-saving mode, asks for an address, and returns bd09ll coordinates.
	 * The 1000 ms scan span requests a fresh fix every second until stop. onCreate applies these
	 * options before start().
	 */
	final void configLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setLocationMode(LocationMode.Battery_Saving);
		option.setIsNeedAddress(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
	}

	/**
	 * Offers a retry or a manual zone choice, each through its own listener.
	 */
	final void showLocationFailDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("获取定位失败");
		builder.setPositiveButton("重新定位", new LocationRetryDialogListener(
				this));
		builder.setNeutralButton("手动选择", new LocationCancelDialogListener(
				this));
		builder.show();
	}

	final void showCurrentZoneDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("当前定位商区为：");
		builder.setMessage(AppData.geoZoneName);
		builder.setPositiveButton("确定", new LocationExitDialogListener(this));
		builder.setNeutralButton("取消", new NoOpDialogListener(this));
		builder.show();
	}

	/**
	 * The loading dialog appears before the zone list request starts on a new thread.
	 */
	private void loadGeoZones() {
		LoadingDialog.show(this);
		String url = "http://api.shop.example/cityBird/o2omarket/appurl/geoZoneList.action";
		Thread thread = new Thread(new ZoneListLoadThread(this, url));
		thread.start();
	}

	public void startLocation() {
		// A longitude of 0 counts as having no fix yet. The handler then gets arg1 3 and no zone
		// lookup is made. Otherwise GeoZoneThread runs with substationId and the current
		// coordinates.
		if (AppData.longitude == 0) {
			Message msg = new Message();
			msg.arg1 = 3;
			uiHandler.sendMessage(msg);
		} else {
			Thread t = new GeoZoneThread(this, AppData.substationId,
					AppData.longitude, AppData.latitude);
			t.start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_location);
		// The client belongs to the application object, so it outlives this activity. Only its
		// options and its start and stop are handled here.
		locationClient = ((AppData) this.getApplication()).locationClient;
		((AppData) this.getApplication()).messageHandler = uiHandler; // LocationReceiver reports each fix here
		configLocationOption();
		locationClient.start();
		initViews();
		loadGeoZones();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); // only back is handled here

	}

	@Override
	protected void onStop() {
		// Stops location updates whenever the activity leaves the screen. Only onCreate starts the
		// client here.
		locationClient.stop();
		super.onStop();
	}
}
