/*
 * Keeps link navigation inside WebActivity's own webView by loading every requested URL there and
 * returning true, so the WebView does not handle the URL itself.
 */
package com.fennovo.gx.shenbg.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView覆盖一个URL监听
 */
class UrlOverrideClient extends WebViewClient {

    final WebActivity webActivity;

    UrlOverrideClient(WebActivity activity) {
        this.webActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        webActivity.webView.loadUrl(url);
        return true;
    }
}
