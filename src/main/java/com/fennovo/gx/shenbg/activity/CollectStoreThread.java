/*
 * Posts storeId, type and consumerId to the collect endpoint on a worker thread and stores the
 * numeric reply in activity.collectResult. It then sends uiHandler a message with arg1 5 so the UI
 * can react to the new value. type is passed to postCollectGoods unchanged.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

/**
 * Sends a collect request off the UI thread and reports with arg1 5.
 */
class CollectStoreThread extends Thread {

    final GoodsListByStoreActivity activity;

    String storeId;

    String consumerId;

    int type;

    public CollectStoreThread(final GoodsListByStoreActivity storeActivity,String storeId, int type, String consumerId) {
        super();
        activity = storeActivity;
        this.storeId = storeId;
        this.type = type;
        this.consumerId = consumerId;
    }

    @Override
    public void run() {
        // This request uses HTTPS, while the other requests in these classes use HTTP.
        HttpApiClient httpClient = new HttpApiClient("https://m.shop.example/app/o2omarket/appurl/collectGoods.action");
        String information = httpClient.postCollectGoods(this.storeId, this.type, this.consumerId);
        ResponseParser parser = new ResponseParser(information);
        Map codeMap = parser.parseResult();
        // If the result cannot be read, the exception is logged and collectResult keeps its old
        // value.
        try {
            // collectResult is written before the message is sent, so the handler sees the new
            // value when it runs.
            this.activity.collectResult = (Integer) codeMap.get("result");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent whether or not the result was read, so the handler runs every time.
        Message msg = new Message();
        msg.arg1 = 5;
        this.activity.uiHandler.sendMessage(msg);
    }
}
