/*
 * Starts fetching the next page of store goods when scrolling stops with the last row visible.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final GoodsListByStoreActivity activity;

    LoadMoreScrollListener(final GoodsListByStoreActivity storeActivity) {
        activity = storeActivity;
    }

    @Override
    public void onScroll(AbsListView view, int firstItem, int visibleItems, int totalItems) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        if (state == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (activity.canLoadMore) {
                activity.goodsListView.startLoadMore();
                // currPage rises before the URL is built, so after page 1 the request is for page
                // 2.
                activity.currPage++;
                if (activity.allGoodsMode) {
                    activity.buildGoodsListUrl();
                } else {
                    activity.buildCategoryGoodsUrl();
                }
            }
            // Cleared after every bottom check, so no further page starts until canLoadMore is set
            // true again.
            activity.canLoadMore = false;
        }
    }
}
