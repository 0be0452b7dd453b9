package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

/**
 * Sends a collect request off the UI thread and reports with arg1 5.
 */
class CollectGoodsThread2 extends Thread {

    final GoodsListByStoreActivity activity;

    String goodsId;

    String specId;

    int type;

    public CollectGoodsThread2(final GoodsListByStoreActivity storeActivity,String goodsId, int type, String specId) {
        super();
        activity = storeActivity;
        this.goodsId = goodsId;
        this.type = type;
        this.specId = specId;
    }

    @Override
    public void run() {
        HttpApiClient httpClient = new HttpApiClient("https://m.shop.example/app/o2omarket/appurl/collectGoods.action");
        String information = httpClient.postCollectGoods(this.goodsId, this.type, this.specId);
        ResponseParser parser = new ResponseParser(information);
        Map codeMap = parser.parseResult();
        // If the result cannot be read, the exception is logged and collectResult keeps its old
        // value.
        try {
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
