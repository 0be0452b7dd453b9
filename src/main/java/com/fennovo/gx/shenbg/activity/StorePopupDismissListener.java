/*
 * Listens for the store screen's popup closing and calls GoodsListByStoreActivity.setWindowAlpha
 * to undo any dimming applied while the popup was open.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.PopupWindow;

class StorePopupDismissListener implements PopupWindow.OnDismissListener {

    final GoodsListByStoreActivity activity;

    StorePopupDismissListener(final GoodsListByStoreActivity storeActivity) {
        activity = storeActivity;
    }

    @Override
    public void onDismiss() {
        // Restores full window opacity whenever the popup closes.
        activity.setWindowAlpha(1.0f);
    }
}
