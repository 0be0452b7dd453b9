package com.fennovo.gx.shenbg.activity;

import android.widget.PopupWindow;

class PopupDismissListener3 implements PopupWindow.OnDismissListener {
	final TabMainActivity activity;

	PopupDismissListener3(TabMainActivity activity) {
		this.activity = activity;
	}

	public void onDismiss() {
		this.activity.notifyHomeUpdate();
	}
}
