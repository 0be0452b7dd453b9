/*
 * Relays WeChat's payment result to the app as a broadcast, then closes at once without showing
 * anything.
 */
package com.fennovo.gx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * WeChat's pay answer comes back here; its errCode goes out as the com.tencent.mm.wxpay broadcast the pay screens listen for.
 */
public class WXPayEntryActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the errCode extra is missing, -2 is broadcast. finish() comes right after, so the
		// screen never stays open.
		sendBroadcast(new Intent("com.tencent.mm.wxpay").putExtra("errCode", getIntent().getIntExtra("errCode", -2)));
		finish();
	}
}
