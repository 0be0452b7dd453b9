package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.ArrayList;

class GoodsLoadThread extends Thread {

    final GoodsListByStoreActivity activity;

    String url = "";

    public GoodsLoadThread(final GoodsListByStoreActivity storeActivity,String url) {
        super();
        activity = storeActivity;
        this.url = url;
    }

    @Override
    public void run() {
        String information = activity.fetcher.get(url);
        ResponseParser parser = new ResponseParser(information);
        // After a refresh or a category change the list starts over. Otherwise pages append.
        // firstLoad is not cleared here.
        if (activity.firstLoad) {
            activity.goodsItems = new ArrayList();
        }
        // The latest page is kept on its own; the handler appends it to the shown list on the
        // main thread (the list must not change under its adapter off that thread).
        activity.pendingGoods = parser.parseGoodsList();
        Message msg = new Message();
        msg.arg1 = 2;
        activity.uiHandler.sendMessage(msg);
    }
}
