/*
 * Keeps a single static progress dialog. show first dismisses any dialog already open and then
 * stores the new one, and dismiss does nothing when none is open.
 */
package com.fennovo.gx.view;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 加载进度框：同一时间只显示一个，dismiss()关闭当前显示的那个
 */
public class LoadingDialog {
	private static ProgressDialog dialog;

	public static void show(Activity activity, String message) {
		dismiss();
		dialog = ProgressDialog.show(activity, null, message);
	}

	public static void show(Activity activity) {
		show(activity, "加载中…");
	}

	public static void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
