// Stand-in for the WeChat SDK's API object: not installed unless a test says so; a pay request answers errCode -2 (cancelled) through the app's wxapi.WXPayEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
	private static boolean installed;
	private static int nextErrCode = -2;
	private final Context context;

	/** A test's own calls: WeChat counts as installed (reset it after the test); the next pay request answers errCode (0 paid, -1 failed). */
	public static void setWXAppInstalled(boolean isInstalled) { installed = isInstalled; }
	public static void setNextErrCode(int errCode) { nextErrCode = errCode; }

	IWXAPI(Context context) { this.context = context; }

	public void registerApp(String appId) {}
	public boolean isWXAppInstalled() { return installed; }

	public void sendReq(PayReq req) {
		int errCode = nextErrCode;
		nextErrCode = -2;
		context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
				.putExtra("errCode", errCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
