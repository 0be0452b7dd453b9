/*
 * Worker thread that posts a delete-collect request for one goods id, user id and collect type. It
 * sends no message back to the activity.
 */
package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class DeleteCollectThread extends Thread
{
  String goodsId;
  String userId;
  final CollectGoodsActivity activity;
  int collectType;

  public DeleteCollectThread(CollectGoodsActivity paramCollectGoodsActivity, String goodsId, String userId, int collectType)
  {
    activity = paramCollectGoodsActivity;
    this.goodsId = goodsId;
    this.userId = userId;
    this.collectType = collectType;
  }

  public void run() {
    HttpApiClient localHttpApiClient = new HttpApiClient("http://m.shop.example/market/o2omarket/appurl/delMyCollect.action");
    String str = localHttpApiClient.postDeleteCollects(goodsId, userId, collectType);
    new ResponseParser(str);
  }
}
