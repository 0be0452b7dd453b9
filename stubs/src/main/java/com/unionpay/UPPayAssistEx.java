// Stand-in for the UnionPay plugin (billing can't be had here): opens the stand-in PayActivity, which answers pay_result "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
	public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		startPayByJAR(activity, PayActivity.class, spId, sysProvider, orderInfo, mode);
	}

	// Request code 10, as the plugin uses; the callers read pay_result in onActivityResult.
	public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider, String orderInfo, String mode) {
		// Order info and mode are dropped; the intent carries no extras.
		activity.startActivityForResult(new Intent(activity, payActivity), 10);
	}
}
