/*
 * Scroll listener that asks for the next page when scrolling stops on the last row.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.AbsListView;

class CollectGoodsScrollListener implements AbsListView.OnScrollListener
{
  final CollectGoodsActivity activity;

  CollectGoodsScrollListener(CollectGoodsActivity paramCollectGoodsActivity)
  {
    activity = paramCollectGoodsActivity;
  }

  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
    {
      // isLoadFinished keeps requests from repeating: it is cleared below, so stopping at the
      // bottom again does nothing until it is set true again. For example, page 2 is requested
      // once, not once per fling.
      if ((view.getLastVisiblePosition() == view.getCount() - 1) && (activity.isLoadFinished))
      {
        activity.listView.startLoadMore();
        activity.currentPage = (1 + activity.currentPage);
        activity.fetchGoods();
        activity.isLoadFinished = false;
      }
    }
  }
}
