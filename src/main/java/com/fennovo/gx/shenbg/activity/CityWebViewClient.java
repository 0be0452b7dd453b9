/*
 * Keeps every link inside the activity's WebView, logging each URL, and closes the activity once
 * navigation reaches the app's index page.
 */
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

	public boolean shouldOverrideUrlLoading(WebView webview, String url)
	{
		activity.webView.loadUrl(url);
		System.out.println((new StringBuilder()).append("url = ").append(url).toString());
		if (url.equals("http://m.shop.example/app/index.jsp"))
		{
			activity.finish();
		}
		// Returning true tells the WebView that this load was handled here, since loadUrl above
		// already started it.
		return true;
	}


}
