package com.fennovo.gx.shenbg.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    final GoodsListByStoreActivity activity;

    PopupDismissListener2(final GoodsListByStoreActivity storeActivity) {
        activity = storeActivity;
    }

    @Override
    public void onDismiss() {
        // Restores full window opacity whenever the popup closes.
        activity.setWindowAlpha(1.0f);
    }
}
