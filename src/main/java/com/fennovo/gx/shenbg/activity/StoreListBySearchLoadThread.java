/*
 * Fetches one page of search results off the main thread. It sends the keyword, geo zone, page and
 * consumer id through HttpApiClient, parses the response into storeList, and sends arg1 1 to
 * storeHandler, which appends the page to storeData on the main thread. When firstLoad is set,
 * storeData is first replaced by an empty list, so a refresh starts over from this page.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.ArrayList;

/** 异步加载 -- 商店列表*/
class StoreListBySearchLoadThread extends Thread {
	final StoreListBySearchActivity activity;
	String geoZoneId;
	int currPage;
	String consumerId;
	String keyword;    	// 关键词
	int flag;
	
	/** 构造函数 -- 商店列表*/
	public StoreListBySearchLoadThread(StoreListBySearchActivity activity, String keyword, String geoZoneId, int currPage, String consumerId, int flag) {
		this.activity = activity;
		this.keyword = keyword;
		this.geoZoneId = geoZoneId;
		this.currPage = currPage;
		this.consumerId = consumerId;
	}

	@Override
	public void run() {
		String requestURL ="https://m.market.example/o2omarket/appurl/getStoreList.action";
		HttpApiClient httpClient = new HttpApiClient(requestURL);
		// 获取响应数据
		String response = httpClient.postSearchStores(keyword, geoZoneId, currPage, consumerId, flag);
		// 将数据解析成类
		ResponseParser parser = new ResponseParser(response);
		// 第一次初始化
		if (activity.firstLoad)
			activity.storeData = new ArrayList();
		
		activity.storeList = parser.parseStores();
		
		Message message = new Message();
		message.arg1 = 1; // 成功
		activity.storeHandler.sendMessage(message);
	}
}
