/*
 * Applies background results to the store screen on the main thread, choosing the action by
 * msg.arg1. Code 1 builds the category list and starts the all-goods load, and 2 shows a loaded
 * page. Codes 3 and 4 refresh the price and quantity texts, and 5 shows the goods as collected.
 * Other codes are ignored.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.R;
import com.fennovo.gx.view.LoadingDialog;

class StoreMessageHandler extends Handler {

    final GoodsListByStoreActivity activity;

    StoreMessageHandler(final GoodsListByStoreActivity storeActivity) {
        super();
        activity = storeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1:
                activity.initClassifyList();
                activity.buildGoodsListUrl();
                break;
            case 2:
                activity.goodsItems.addAll(activity.pendingGoods);
                activity.refreshGoodsList();
                // A page with fewer than 10 items, say 7, is treated as the end and load-more is
                // turned off.
                if (activity.pendingGoods.size() < 10) {
                    activity.goodsListView.disableLoadMore();
                }
                if (activity.loadingShown) {
                    LoadingDialog.dismiss();
                }
                activity.loadingShown = false;
                break;
            case 3:
                activity.priceView.setText("￥:" + activity.priceValue);
                break;
            case 4:
                activity.numberView.setText(String.valueOf(activity.specCount));
                break;
            case 5:
                activity.collectIcon.setEnabled(false);
                activity.collectIcon.setBackgroundResource(R.drawable.icon_iscollect);
                break;
        }
    }
}
