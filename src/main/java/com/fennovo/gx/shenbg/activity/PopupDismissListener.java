/*
 * Restores the window alpha to fully opaque (1) when the search screen's popup is dismissed.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final GoodsListBySearchActivity activity;
	PopupDismissListener(GoodsListBySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1f);
	}
}
