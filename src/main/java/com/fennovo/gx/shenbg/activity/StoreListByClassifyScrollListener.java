/*
 * Loads the next page when scrolling stops on the last row: it shows the footer loading state,
 * increments currentPage and asks the activity to build the request.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.AbsListView;

/** 滚动事件 */
class StoreListByClassifyScrollListener implements AbsListView.OnScrollListener {
	final StoreListByClassifyActivity activity;
	/** 滚动事件 -- 商店列表*/
	StoreListByClassifyScrollListener(StoreListByClassifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 当不滚动时
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// 判断是否滚动到底部
			boolean scrollEnd = false;
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				scrollEnd = true;
			}						
			// hasMore is cleared right after the request so further idle stops at the bottom start
			// no second load; this listener never sets it back to true.
			if (scrollEnd && activity.hasMore) {
				// 设置底部正在加载
				activity.storeListView.startLoadMore();
				// 页码加一
				activity.currentPage ++;
				activity.buildRequestUrl();
				// 本次加载期间不再加载数据
				activity.hasMore = false;
			}
		}
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
