/*
 * Background thread that fetches a goods item's details for a consumer and copies name, logo,
 * store, delivery and collection data and the spec list into the activity. It preselects the first
 * spec's id, name and prices, then posts arg1 1 to uiHandler so the views are rebuilt.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.SpecItem;
import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.List;
import java.util.Map;

/**
 * 获取商品详细信息线程
 *
 */
class GoodsInfoThread extends Thread
{
	final GoodsDetailsActivity activity;

	String goodsId;

	String consumerId;

	public GoodsInfoThread(GoodsDetailsActivity activity, String goodsId,
			String consumerId)
	{
		super();
		this.activity = activity;
		this.goodsId = goodsId;
		this.consumerId = consumerId;
	}

	@Override
	public void run()
	{
		// 服务器获取相关数据
		HttpApiClient client = new HttpApiClient(
				"https://m.o2oshop.example/market/o2omarket/appurl/getGoodsInfo.action");
		String result = client.postGoodsInfo(goodsId, consumerId);
		ResponseParser parser = new ResponseParser(result);
		Map<String, Object> map = parser.parseGoodsDetail();
		// Any failure, such as a null map or an empty spec list, stops the copy at that step and
		// is swallowed; arg1 1 is still sent, so the views refresh with whatever was set.
		try
		{
			activity.goodsName = (String) map.get("goodsName");
			activity.imageUrl = (String) map.get("logo");
			activity.storeId = (String) map.get("storeId");
			activity.storeName = (String) map.get("storeName");
			activity.deliveryCost = (String) map.get("delCost");
			activity.sendPrice = (String) map.get("sendPrice");
			activity.collectCount = (Integer) map.get("counts");//被收藏的次数
			activity.collectFlag = (Integer) map.get("isCollect");
			activity.specList = (List<SpecItem>) map.get("spec");
			// Prices are divided by 100 as floats before becoming text, e.g. 1250 gives "12.5".
			activity.oldPriceText = Float.valueOf(activity.specList.get(0).getOldPrice()) / 100+"";
			activity.specId = activity.specList.get(0).getSpecId();
			activity.specName = activity.specList.get(0).getSpecName();
			activity.priceText = Float.valueOf(activity.specList.get(0).getPrice()) / 100+"";

		} catch (Exception e)
		{
		}

		Message msg = new Message();
		msg.arg1 = 1;
		activity.uiHandler.sendMessage(msg);

	}

}
