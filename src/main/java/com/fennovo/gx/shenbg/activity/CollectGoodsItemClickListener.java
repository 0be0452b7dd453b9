/*
 * Opens the goods detail screen for a tapped collected item, passing its goods id and price as
 * extras.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.GoodsItem;

class CollectGoodsItemClickListener implements AdapterView.OnItemClickListener
{
  final CollectGoodsActivity activity;

  CollectGoodsItemClickListener(CollectGoodsActivity paramCollectGoodsActivity)
  {
    activity = paramCollectGoodsActivity;
  }

  public void onItemClick(AdapterView paramAdaperView, View paramView, int paramInt, long paramLong)
  {
    Intent intent = new Intent(activity, GoodsDetailsActivity.class);
    Bundle bundle = new Bundle();
    // The list position runs one ahead of goodsList, so position 1 reads goodsList index 0.
    bundle.putString("goodsID", ((GoodsItem)activity.goodsList.get(paramInt - 1)).getGoodsId());
    bundle.putFloat("price", Float.valueOf(((GoodsItem)activity.goodsList.get(paramInt - 1)).getPrice()));
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
