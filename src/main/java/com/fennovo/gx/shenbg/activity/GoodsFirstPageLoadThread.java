package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.model.GoodsItem;
import com.fennovo.gx.shenbg.parser.ResponseParser;

/**
 * Loads the first page of goods and sets the shop status from it.
 */
class GoodsFirstPageLoadThread extends Thread {
    String url = "";
    final GoodsListActivity activity;

    public GoodsFirstPageLoadThread(GoodsListActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        String result = activity.apiClient.postIp(url);
        ResponseParser parser = new ResponseParser(result);
        activity.pageItems = parser.parseGoodsList();
        activity.goodsItems.addAll(activity.pageItems);
        // Status comes from the first item in the list. If the list is empty, shopStatus keeps its
        // previous value.
        if (activity.goodsItems.size() > 0) {
            activity.shopStatus = ((GoodsItem) activity.goodsItems.get(0)).status();
        }
        Message msg = new Message();
        msg.arg1 = 1;
        activity.messageHandler.sendMessage(msg);
    }
}
