/*
 * Runs one goods search off the main thread. It posts keyword, area and page to the search
 * endpoint and parses the goods with their specs. It then adds them to the activity's result list
 * and tells the activity's handler, with arg1 0, that results are ready.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.GoodsDetail;
import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class SearchGoodsThread extends Thread {

    final GoodsListBySearchActivity activity;

    String keyword;

    String area;

    int page;

    public SearchGoodsThread(final GoodsListBySearchActivity searchActivity,String keyword, String area, int page) {
        super();
        activity = searchActivity;
        this.keyword = keyword;
        this.page = page;
        this.area = area;
    }

    @Override
    public void run() {
        HttpApiClient httpClient = new HttpApiClient("http://m.shop.example/app/o2omarket/appurl/searchGoodsList.action");
        String information = httpClient.postSearchGoods(keyword, area, page);
        ResponseParser parser = new ResponseParser(information);
        activity.cachedGoods = parser.parseGoodsWithSpecs();
        // Pages accumulate in resultList, which this thread never clears.
        activity.resultList.addAll(activity.cachedGoods);
        if (activity.resultList.size() > 0) {
            // The delivery cost always comes from the first accumulated result, so pages appended
            // after it do not change it.
            activity.deliveryCost = ((GoodsDetail) activity.resultList.get(0)).deliveryCost();
        }
        Message msg = new Message();
        msg.arg1 = 0;
        activity.uiHandler.sendMessage(msg);
    }
}
