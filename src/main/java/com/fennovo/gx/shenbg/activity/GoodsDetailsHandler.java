/*
 * Applies goods-detail UI updates on the main thread by arg1. 1 redraws from loaded data and
 * closes the loading dialog, 2 shows the count, 3 marks the item collected and 4 shows the
 * selected spec's price.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.R;
import com.fennovo.gx.view.LoadingDialog;

/**
 * 商品详情消息处理器
 *
 */
class GoodsDetailsHandler extends Handler
{
	final GoodsDetailsActivity activity;

	GoodsDetailsHandler(GoodsDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.arg1)
		{
		case 1:
			activity.refreshViews();
			LoadingDialog.dismiss();
			break;
		case 2:
			activity.countView.setText(activity.count + "");
			break;
		case 3:
			activity.collectIcon.setBackgroundResource(R.drawable.icon_collect);
			activity.collectIcon.setEnabled(false);
			// The addition runs before the string join, so a collectCount of 7 shows 8.
			activity.numberView.setText(activity.collectCount + 1 + "");
			break;
		case 4:
			activity.priceView.setText("￥" + activity.priceText);
			break;
		}

	}
}
