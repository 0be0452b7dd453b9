// Stand-in for the Alipay SDK's PayTask: answers cancelled (6001) unless a test set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
	private static String next = CANCELLED;

	/** A test's own call: the next pay() answers this (e.g. "resultStatus={9000};memo={};result={...}"), later ones cancelled again. */
	public static void setNextAnswer(String answer) { next = answer; }

	public PayTask(Activity activity) {}

	public String pay(String orderInfo, boolean showLoading) {
		String answer = next;
		next = CANCELLED;
		return answer;
	}
}
