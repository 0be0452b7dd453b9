package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class DeleteCollectThread extends Thread
{
  String userId;
  String goodsId;
  final CollectGoodsActivity activity;
  int collectType;

  public DeleteCollectThread(CollectGoodsActivity paramCollectGoodsActivity, String userId, String paramString2, int mode)
  {
    activity = paramCollectGoodsActivity;
    this.userId = userId;
    goodsId = paramString2;
    collectType = mode;
  }

  public void run() {
    HttpApiClient localHttpApiClient = new HttpApiClient("http://m.shop.example/market/o2omarket/appurl/delMyCollect.action");
    String str = localHttpApiClient.postDeleteCollects(userId, goodsId, collectType);
    new ResponseParser(str);
  }
}
