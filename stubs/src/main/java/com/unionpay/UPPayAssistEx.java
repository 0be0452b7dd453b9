// Stand-in for the UnionPay plugin: opens the stand-in PayActivity, which answers pay_result "cancel" unless a test set the next answer.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
	private static String next = "cancel";

	/** A test's own call: the next payment answers this pay_result ("success", "fail"), later ones "cancel" again. */
	public static void setNextPayResult(String payResult) { next = payResult; }

	public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		startPayByJAR(activity, PayActivity.class, spId, sysProvider, orderInfo, mode);
	}

	// Request code 10, as the plugin uses; the callers read pay_result in onActivityResult.
	public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider, String orderInfo, String mode) {
		String payResult = next;
		next = "cancel";
		activity.startActivityForResult(new Intent(activity, payActivity).putExtra("pay_result", payResult), 10);
	}
}
