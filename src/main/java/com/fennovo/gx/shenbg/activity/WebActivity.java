/*
 * Web page viewer that reads the url extra from its launch intent, hides the header's location and
 * search controls, and loads the page with JavaScript enabled. The back key steps through page
 * history before it closes the screen.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;

public class WebActivity extends Activity {
  String url="";
  WebView webView;//显示网页的视图
  private LinearLayout locationLayout;//定位layout
  private ImageView searchIcon;//搜索图标
  private Intent launchIntent;

  //初始化视图
  @SuppressLint("SetJavaScriptEnabled")
  private void initWebView() {
    launchIntent=getIntent();
    url=launchIntent.getStringExtra("url");

    locationLayout=(LinearLayout) findViewById(R.id.layout_location);
    locationLayout.setVisibility(View.GONE);
    searchIcon=(ImageView) findViewById(R.id.head_search);
    searchIcon.setVisibility(View.GONE);

    webView=(WebView) findViewById(R.id.myWebView);
    webView.getSettings().setJavaScriptEnabled(true);//启用javascript
    webView.loadUrl(url);//载入网页
    // From here on, navigation callbacks go to a UrlOverrideClient built with this activity.
    webView.setWebViewClient(new UrlOverrideClient(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppManager.getInstance().addActivity(this);
    setContentView(R.layout.activity_webview);
    //视图初始化
    initWebView();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // When there is history, back goes one page back and consumes the key; with no history it
    // finishes the activity and still passes the key on to the default handling.
    if ((keyCode==KeyEvent.KEYCODE_BACK)&&webView.canGoBack()) {
      //返回
      webView.goBack();
      return true;
    }
    if (keyCode==KeyEvent.KEYCODE_BACK) {
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }
}
