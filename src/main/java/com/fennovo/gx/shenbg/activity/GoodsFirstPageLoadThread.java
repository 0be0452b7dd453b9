/*
 * Background loader for the first page of goods. It fetches the url, parses the reply into
 * activity.categoryGoods, appends those to goodsData, takes shopStatus from the first goodsData
 * item and always sends arg1 1 to messageHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.GoodsItem;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class GoodsFirstPageLoadThread extends Thread {
    String url = "";
    final GoodsListActivity activity;

    public GoodsFirstPageLoadThread(GoodsListActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        String result = activity.fetcher.get(url);
        ResponseParser parser = new ResponseParser(result);
        activity.categoryGoods = parser.parseGoodsList();
        activity.goodsData.addAll(activity.categoryGoods);
        // With no goods, shopStatus keeps its prior value.
        if (activity.goodsData.size() > 0) {
            activity.shopStatus = ((GoodsItem) activity.goodsData.get(0)).status();
        }
        Message msg = new Message();
        msg.arg1 = 1;
        activity.messageHandler.sendMessage(msg);
    }
}
