/*
 * Background loader for further goods pages. It fetches the url, parses the reply into
 * activity.categoryGoods, appends them to goodsData so earlier pages stay, and sends arg1 1 to
 * messageHandler. Unlike the first-page loader, it leaves shopStatus alone.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.parser.ResponseParser;

class GoodsPageLoadThread extends Thread {
    String url = "";
    final GoodsListActivity activity;

    public GoodsPageLoadThread(GoodsListActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        String result = activity.fetcher.get(url);
        ResponseParser parser = new ResponseParser(result);
        activity.categoryGoods = parser.parseGoodsList();
        activity.goodsData.addAll(activity.categoryGoods);
        Message msg = new Message();
        msg.arg1 = 1;
        activity.messageHandler.sendMessage(msg);
    }
}
