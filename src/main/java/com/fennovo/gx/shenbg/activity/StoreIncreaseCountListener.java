/*
 * Sends each click of the store screen's plus button to GoodsListByStoreActivity.increaseCount.
 * The listener holds only the activity reference.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

/**
 * Click handler that only delegates to increaseCount.
 */
class StoreIncreaseCountListener implements View.OnClickListener {

    final GoodsListByStoreActivity activity;

    StoreIncreaseCountListener(final GoodsListByStoreActivity storeActivity) {
        activity = storeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.increaseCount();
    }
}
