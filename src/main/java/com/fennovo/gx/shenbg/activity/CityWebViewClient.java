package com.fennovo.gx.shenbg.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CityWebViewClient extends WebViewClient
{
	final ReadCityWebActivity activity;

	CityWebViewClient(ReadCityWebActivity readcitywebactivity)
	{
		super();
		activity = readcitywebactivity;
	}

	public boolean shouldOverrideUrlLoading(WebView webview, String s)
	{
		activity.webView.loadUrl(s);
		System.out.println((new StringBuilder()).append("url = ").append(s).toString());
		if (s.equals("http://m.shop.example/app/index.jsp"))
		{
			activity.finish();
		}
		return true;
	}


}
