/*
 * Main-thread handler for the collected-goods screen. An arg1 of 1 appends a freshly loaded page
 * to the list and redraws it; an arg1 of 2 shows or hides the delete bar according to the tab's
 * edit state and redraws the rows.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CollectGoodsHandler extends Handler
{
  final CollectGoodsActivity activity;

  CollectGoodsHandler(CollectGoodsActivity paramCollectGoodsActivity)
  {
    activity = paramCollectGoodsActivity;
  }

  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.arg1)
    {
    default:
      return;

    case 1:
      activity.goodsList.addAll(activity.cachedList);// 在主线程追加，列表布局时数据不变
      activity.updateList();
      // A page shorter than 10 items is taken as the last one, so load-more stops; for example, a
      // page of 7 items ends paging.
      if (activity.cachedList.size() < 10)
      {
        activity.listView.stopLoadMore();
        return;
      }
      break;

    case 2:
      if (CollectsTabActivity.isVisible)
      {
        activity.deleteLayout.setVisibility(View.VISIBLE);
      }
      else {
        activity.deleteLayout.setVisibility(View.GONE);
      }
      activity.adapter.notifyDataSetChanged();
    }
  }
}
