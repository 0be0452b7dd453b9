/*
 * Main-thread handler for the goods list. 1 redraws the list and closes the loading dialog, 2
 * updates the cart total, and 3 binds a fresh CartAdapter over lookCartItems to lookCartList.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

/**
 * 商品列表消息处理器
 *
 */
class GoodsListHandler extends Handler
{
	final GoodsListActivity activity;

	GoodsListHandler(GoodsListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.arg1)
		{
		case 1:
			 activity.refreshGoodsList();
			 // Fewer than 10 goods in categoryGoods switches off load-more.
			 if(activity.categoryGoods.size()<10)
			 activity.goodsList.disableLoadMore();
			 LoadingDialog.dismiss();
			break;
		case 2:
			activity.updateCartTotal();
			break;

		case 3:
			activity.cartAdapter = new CartAdapter(activity,
					activity, activity.lookCartItems);
			activity.lookCartList.setAdapter(activity.cartAdapter);
			break;
		}
	}
}
