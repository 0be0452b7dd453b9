package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.parser.DateUtil;

class StoreRefreshListener implements com.fennovo.gx.view.RefreshListener {

    final GoodsListByStoreActivity activity;

    StoreRefreshListener(final GoodsListByStoreActivity storeActivity) {
        activity = storeActivity;
    }

    /**
     * Reloads page 1 at most once until canRefresh is set again.
     */
    @Override
    public void onRefresh() {
        if (activity.canRefresh) {
            // Shows the previous refresh time before recording the new one.
            activity.refreshView.setRefreshTime(activity.lastRefreshTime);
            activity.lastRefreshTime = DateUtil.now();
            // needsReset makes the loader replace the goods list instead of appending to it.
            activity.needsReset = true;
            activity.pageNo = 1;
            if (activity.allGoodsMode) {
                activity.buildGoodsListUrl();
            } else {
                activity.buildCategoryGoodsUrl();
            }
            activity.canRefresh = false;
        }
    }

    @Override
    public void onLoadMore() {
    }
}
