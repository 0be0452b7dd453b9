/*
 * Handles the goods-detail buttons: collect, quantity down and up, add to cart, buy now and back.
 * Quantity changes are posted to uiHandler with arg1 2, so the count view is redrawn from
 * activity.count.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.R;

/**
 * 点击监听器
 *
 */
class GoodsDetailsClickListener implements View.OnClickListener
{

	final GoodsDetailsActivity act;

	GoodsDetailsClickListener(GoodsDetailsActivity activity)
	{
		act = activity;
	}

	@Override
	public void onClick(View v)
	{
		Message msg = new Message();
		switch (v.getId())
		{
		case R.id.iv_collect:
			// An empty userId means not logged in; the collect request is only sent when it is
			// non-empty.
			if (act.userId.equals(""))
				Toast.makeText(act, "收藏失败，请先登录~", Toast.LENGTH_SHORT).show();
			else
				new CollectGoodsThread(act, act.goodsId, act.collectType,
						act.userId).start();
			break;
		case R.id.tv_plus:
			// Lowers count by one unless it is already 1; e.g. 3 becomes 2, and 1 stays 1.
			if (act.count != 1)
				act.count--;
			else
				act.count = 1;
			msg.arg1 = 2;
			act.uiHandler.sendMessage(msg);
			break;
		case R.id.tv_add:
			act.count++;
			msg.arg1 = 2;
			act.uiHandler.sendMessage(msg);
			break;
		case R.id.bt_addcar:
			act.addToCart();
			Toast.makeText(act, "成功加入购物车~", Toast.LENGTH_SHORT).show();
			break;
		case R.id.bt_buy:
			act.buyNow();
			break;
		case R.id.layout_back:
			act.finish();
			break;
		}

	}

}
