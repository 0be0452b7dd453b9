package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.ArrayList;

/** 异步加载 -- 商店列表*/
class StoreListByClassifyLoadThread extends Thread {
	final StoreListByClassifyActivity activity;
	String url = "";
	/** 构造函数 -- 商店列表*/
	public StoreListByClassifyLoadThread(StoreListByClassifyActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		// Runs off the main thread. It fills storeList, and storeData and the views are updated by
		// the handler.
		String response = activity.pagingHelper.get(url);
		// 将数据解析成类
		ResponseParser parser = new ResponseParser(response);
		// 第一次初始化
		if (activity.firstLoad)
			activity.storeData = new ArrayList();
		
		// storeList keeps only this page for the handler's page-size check; the handler adds it to
		// storeData, which collects every page since the last refresh.
		activity.storeList = parser.parseStores();
		
		Message message = new Message();
		message.arg1 = 1; // 成功
		activity.storeHandler.sendMessage(message);
	}
}
