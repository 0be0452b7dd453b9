/*
 * Background thread that posts a goods id, collect type and consumer id to the server and parses
 * the reply with ResponseParser.parseResult. It stores the integer under "result" in the
 * activity's collectResult, then wakes the activity's uiHandler with arg1 3.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

/**
 * 收藏商品线程
 *
 */
class CollectGoodsThread extends Thread
{
	final GoodsDetailsActivity activity;

	String goodsId;

	int collectType;

	String consumerId;

	public CollectGoodsThread(GoodsDetailsActivity activity, String goodsId,
			int collectType, String consumerId)
	{
		super();
		this.activity = activity;
		this.goodsId = goodsId;
		this.collectType = collectType;
		this.consumerId = consumerId;
	}

	@Override
	public void run()
	{
		// 请求服务器
		HttpApiClient client = new HttpApiClient(
				"https://m.o2oshop.example/market/o2omarket/appurl/collectGoods.action");
		String result = client.postCollectGoods(goodsId, collectType, consumerId);
		ResponseParser parser = new ResponseParser(result);
		Map<String, Object> map = parser.parseResult();
		// A null map or a non-Integer value throws here; the error is printed and skipped, so the
		// UI message below is still sent.
		try
		{
			activity.collectResult = (Integer) map.get("result");

		} catch (Exception e)
		{
			e.printStackTrace();

		}
		Message msg = new Message();
		msg.arg1 = 3;
		activity.uiHandler.sendMessage(msg);

	}

}
