/*
 * Loads the next page when the list stops scrolling with its last item visible. refreshFlag guards
 * this, so one stop at the bottom starts at most one request.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.AbsListView;

class OrderListScrollListener implements AbsListView.OnScrollListener{ 
	/*
	 * 上拉刷新
	 */
	final OrderListActivity activity;
	OrderListScrollListener(OrderListActivity a){
		activity = a;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 当不滚动时
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// 判断是否滚动到底部
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				if (activity.refreshFlag) {//刷新标志，在没有更新数据时不刷新
					//底部显示加载中
					activity.listView.startLoadMore();
					// Raised before loading, so going from 1 to 2 requests the second page.
					activity.pageNo++;
					activity.loadOrders();//加载数据
				}
				// Cleared either way, so later stops at the bottom do nothing until refreshFlag is
				// set again.
				activity.refreshFlag = false;
			}
		}
	}

}
