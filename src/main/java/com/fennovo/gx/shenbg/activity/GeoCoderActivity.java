/*
 * Lets the user pick an address by keyword. A GeoCoderSearchTask watches the keyword field, a
 * GeoCoderItemClickListener handles suggestion taps, and the geocoder reports back through
 * onGetGeoCodeResult. On success the result writes the coordinates into the static AppData
 * latitude and longitude, hides the keyboard and finishes with result code 1. A null or failed
 * result only shows a toast and keeps the screen open. The map SDK is initialised before the
 * layout is inflated, and both search objects made in initViews are released in onDestroy.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;

import java.util.List;

/**
 * 地理编码：根据关键字选择地址
 */
public class GeoCoderActivity extends Activity implements
		OnGetGeoCoderResultListener {

	GeoCoder mSearch = null; // 地理编码搜索模块
	private LinearLayout backLayout;
	private TextView titleView;
	private TextView addressView;
	SuggestionSearch mSuggestionSearch;
	List suggestionItems;

	ListView suggestionList;
	private EditText keywordEdit = null;

	private void initViews() {
		// 初始化搜索模块，注册事件监听
		mSearch = GeoCoder.newInstance();
		// This registers this activity as the callback, so results arrive in onGetGeoCodeResult
		// and onGetReverseGeoCodeResult.
		mSearch.setOnGetGeoCodeResultListener(this);

		// 初始化建议搜索模块
		mSuggestionSearch = SuggestionSearch.newInstance();

		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("选择地址");
		addressView = (TextView) findViewById(R.id.txt_addr);
		// The shared address line is not used on this screen, so it is hidden.
		addressView.setVisibility(View.GONE);
		keywordEdit = (EditText) findViewById(R.id.et_keyWorld);
		suggestionList = (ListView) findViewById(R.id.suggestionInfos);

		backLayout.setOnClickListener(new GeoCoderBackListener(this));
		suggestionList
				.setOnItemClickListener(new GeoCoderItemClickListener(this));

		keywordEdit.addTextChangedListener(new GeoCoderSearchTask(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);

		// 初始化地图
		SDKInitializer.initialize(getApplicationContext());
		// 显示内容视图
		setContentView(R.layout.activity_geocoder);

		// This runs after the layout is set because it looks up views by id. It also creates the
		// two search objects that onDestroy destroys.
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onCreate always calls initViews, which creates both objects, so neither is null here.
		mSuggestionSearch.destroy();
		mSearch.destroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// A null result and any error code other than NO_ERROR are handled the same way.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(GeoCoderActivity.this, "抱歉，未检索到消息",
					Toast.LENGTH_LONG).show();
			return;
		} else {
			AppData.latitude = result.getLocation().latitude;
			AppData.longitude = result.getLocation().longitude;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(keywordEdit.getWindowToken(), 0);
			// No data Intent is attached; the chosen coordinates travel only through the static
			// AppData fields.
			setResult(1);
			finish();
		}

	}

	/**
	 * This activity never asks for reverse geocoding, so this callback does nothing.
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

	}

}
