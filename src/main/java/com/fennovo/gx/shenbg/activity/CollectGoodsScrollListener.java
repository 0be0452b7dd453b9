package com.fennovo.gx.shenbg.activity;

import android.widget.AbsListView;

class CollectGoodsScrollListener implements AbsListView.OnScrollListener
{
  final CollectGoodsActivity activity;

  CollectGoodsScrollListener(CollectGoodsActivity paramCollectGoodsActivity)
  {
    activity = paramCollectGoodsActivity;
  }

  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if (paramInt == 0)
    {
      if ((paramAbsListView.getLastVisiblePosition() == paramAbsListView.getCount() - 1) && (activity.isLoadFinished))
      {
        activity.listView.startLoadMore();
        activity.currentPage = (1 + activity.currentPage);
        activity.fetchGoods();
        activity.isLoadFinished = false;
      }
    }
  }
}
