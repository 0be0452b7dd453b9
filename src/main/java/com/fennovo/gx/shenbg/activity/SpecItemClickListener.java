/*
 * When a spec row is tapped, marks it selected in specAdapter and copies that spec's id, name and
 * prices into the activity, the same way GoodsInfoThread does for the first spec. It then posts
 * arg1 4 so the price view is updated.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

/**
 * 子项点击监听器
 *
 */
class SpecItemClickListener implements AdapterView.OnItemClickListener
{

	final GoodsDetailsActivity activity;

	SpecItemClickListener(GoodsDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.specAdapter.setSelectedPosition(position);
		activity.specAdapter.notifyDataSetChanged();
		// E.g. a price of 990 becomes "9.9".
		activity.oldPriceText = Float.valueOf(activity.specList.get(position).getOldPrice()) / 100+"";
		activity.specId = activity.specList.get(position).getSpecId();
		activity.specName = activity.specList.get(position).getSpecName();
		activity.priceText = Float.valueOf(activity.specList.get(position).getPrice()) / 100+"";
		Message msg = new Message();
		msg.arg1 = 4;
		activity.uiHandler.sendMessage(msg);
	}

}
