/*
 * Opens a web page in an embedded WebView, with JavaScript turned on. The launching intent gives
 * the URL in "url" and the title in "txtTitle". The back key first goes back through the page
 * history and finishes the activity only when there is none left.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;

/**
 * 读城界面
 * 
 */
public class ReadCityWebActivity extends Activity {
	WebView webView;
	private ImageView backIcon;
	private TextView titleView;
	
	private Intent intent;
	String url = "";

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		backIcon = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_txtTitle);

		intent = this.getIntent();
		// getStringExtra returns null when "url" is missing, and that null is what gets loaded.
		url = intent.getStringExtra("url");
		titleView.setText(intent.getStringExtra("txtTitle"));

		webView = (WebView) findViewById(R.id.myWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		// 载入URL
		webView.loadUrl(url);
		webView.setWebViewClient(new CityWebViewClient(this));
		// 返回图标点击事件
		backIcon.setOnClickListener(new FinishActivityClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_readcity);

		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true here uses up the key press, so the activity stays open while the page
		// history can still go back.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// 返回上一个页面
			webView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// finish当前activity
			finish();
		}
		// After finish, the key still passes to the superclass as usual.
		return super.onKeyDown(keyCode, event);
	}
}
