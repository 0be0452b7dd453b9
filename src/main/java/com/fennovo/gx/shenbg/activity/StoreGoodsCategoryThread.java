/*
 * Fetches the store's goods categories over HTTP on its own thread and parses them into
 * GoodsListByStoreActivity.categories. It then posts arg1 1 to uiHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

/**
 * Loads the category list off the UI thread and reports with arg1 1.
 */
class StoreGoodsCategoryThread extends Thread {

    final GoodsListByStoreActivity activity;

    String storeId;

    public StoreGoodsCategoryThread(final GoodsListByStoreActivity storeActivity,String storeId) {
        super();
        activity = storeActivity;
        this.storeId = storeId;
    }

    @Override
    public void run() {
        // If the request or the parse throws, the thread ends before the message is sent, so the
        // handler is never told.
        HttpApiClient httpClient = new HttpApiClient("http://m.shop.example/app/o2omarket/appurl/goodsCategoryList.action");
        ResponseParser parser = new ResponseParser(httpClient.postGoodsCategoryList(storeId));
        activity.categories = parser.parseCategoryList();
        // Handler case 1 reads categories, so it must be assigned before this message.
        Message msg = new Message();
        msg.arg1 = 1;
        activity.uiHandler.sendMessage(msg);
    }
}
