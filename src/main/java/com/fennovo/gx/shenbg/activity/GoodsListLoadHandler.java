/*
 * Drives the goods list's loading: 1 builds the classify list and then requests goods data, and 2
 * redraws the list and closes the loading dialog.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

/**
 * 商品列表消息处理器
 * 
 *
 */
class GoodsListLoadHandler extends Handler
{
	final GoodsListActivity activity;

	GoodsListLoadHandler(GoodsListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.arg1)
		{
		case 1:
			activity.initClassifyList();
			activity.loadGoodsUrl();// 加载list数据
			break;
		case 2:
			activity.refreshGoodsList();
			LoadingDialog.dismiss();
			break;
		}
	}
}
