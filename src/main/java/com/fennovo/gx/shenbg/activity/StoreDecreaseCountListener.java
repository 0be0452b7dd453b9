/*
 * Sends each click of the store screen's minus button to GoodsListByStoreActivity.decreaseCount.
 * The listener holds only the activity reference.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

/**
 * Click handler that only delegates to decreaseCount.
 */
class StoreDecreaseCountListener implements View.OnClickListener {

    final GoodsListByStoreActivity activity;

    StoreDecreaseCountListener(final GoodsListByStoreActivity storeActivity) {
        activity = storeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.decreaseCount();
    }
}
