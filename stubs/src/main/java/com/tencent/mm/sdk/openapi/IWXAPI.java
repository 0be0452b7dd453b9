// Stand-in for the WeChat SDK's API object: not installed unless a test says so; a pay request answers errCode -2 (cancelled) through the app's wxapi.WXPayEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
	private static boolean installed;
	private final Context context;

	/** A test's own call: WeChat counts as installed (reset it after the test). */
	public static void setWXAppInstalled(boolean isInstalled) { installed = isInstalled; }

	IWXAPI(Context context) { this.context = context; }

	/**
	 * This does nothing and returns nothing, unlike the WeChat SDK's registerApp, which returns a
	 * boolean.
	 */
	public void registerApp(String appId) {}
	public boolean isWXAppInstalled() { return installed; }

	public void sendReq(PayReq req) {
		context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
				.putExtra("errCode", -2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
