/*
 * Asks the WeChat SDK whether WeChat is installed, using a fresh API object created without an app
 * id.
 */
package com.fennovo.gx.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 检查手机是否安装了微信
 */
public class WxAppChecker {
	public static boolean isWxAppInstalled(Context context) {
		return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
	}
}
