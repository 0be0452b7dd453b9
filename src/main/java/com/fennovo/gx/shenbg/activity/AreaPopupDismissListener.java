/*
 * Whenever the popup it is attached to is dismissed, for any reason, this calls
 * TabMainActivity.restoreHomeBackground.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.PopupWindow;

class AreaPopupDismissListener implements PopupWindow.OnDismissListener {
	final TabMainActivity activity;

	AreaPopupDismissListener(TabMainActivity activity) {
		this.activity = activity;
	}

	public void onDismiss() {
		this.activity.restoreHomeBackground();
	}
}
