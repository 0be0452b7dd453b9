/*
 * Worker thread that fetches one page of collected goods from a URL and parses it into the
 * activity's cachedList. It then signals the static refresh handler with arg1 set to 1, so the
 * page is merged on the main thread.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.ArrayList;

class CollectGoodsLoadThread extends Thread
{
  final CollectGoodsActivity activity;
  String url = "";

  public CollectGoodsLoadThread(CollectGoodsActivity paramCollectGoodsActivity, String url)
  {
    activity = paramCollectGoodsActivity;
    this.url = url;
  }

  public void run() {
    String jsonData = activity.httpClient.get(url);
    ResponseParser parser = new ResponseParser(jsonData);
    // A first load starts a fresh goodsList, so the merge replaces earlier pages instead of
    // extending them.
    if (activity.isFirstLoad) {
      activity.goodsList = new ArrayList();
    }
    activity.cachedList = parser.parseGoodsList();


    Message message = new Message();
    message.arg1 = 1;
    CollectGoodsActivity.refreshHandler.sendMessage(message);
  }
}
