/*
 * Pull-to-refresh callback: when a refresh is flagged, it stamps the refresh time, resets to page
 * 1 as a first load and fetches again. onLoadMore does nothing.
 */
package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.view.RefreshListener;

class CollectGoodsRefreshListener implements RefreshListener
{
  final CollectGoodsActivity activity;

  CollectGoodsRefreshListener(CollectGoodsActivity paramCollectGoodsActivity)
  {
    activity = paramCollectGoodsActivity;
  }

  @Override
  public void onRefresh() {
    if (activity.isRefreshing) {
      activity.listView.setRefreshTime(activity.refreshTime);
      activity.isFirstLoad = true;
      activity.currentPage = 1;
      activity.fetchGoods();
      activity.isRefreshing = false;
    }
  }

  @Override
  public void onLoadMore() {
  }
}
