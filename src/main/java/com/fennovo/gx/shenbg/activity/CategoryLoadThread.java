/*
 * Background thread that posts the store id to the goods-category endpoint and parses the reply
 * into activity.classifyItems. It then either signals categoryHandler with arg1 1 or, when no
 * categories came back, dismisses the loading dialog.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;
import com.fennovo.gx.view.LoadingDialog;

class CategoryLoadThread extends Thread {
    String storeId;
    final GoodsListActivity activity;

    public CategoryLoadThread(GoodsListActivity activity, String storeId) {
        this.activity = activity;
        this.storeId = storeId;
    }

    @Override
    public void run() {
        HttpApiClient apiClient = new HttpApiClient(
                "http://m.shop.example/cityBird/o2omarket/appurl/goodsCategoryList.action");
        String result = apiClient.postGoodsCategoryList(storeId);
        ResponseParser parser = new ResponseParser(result);
        activity.classifyItems = parser.parseGoodsCategories();
        // classifyItems is written from this thread before the message is sent, so the handler
        // reads the filled list.
        if(activity.classifyItems.size()!=0){
            Message msg = new Message();
            msg.arg1 = 1;
            activity.categoryHandler.sendMessage(msg);
        }else{
            LoadingDialog.dismiss();
        }


    }

}
