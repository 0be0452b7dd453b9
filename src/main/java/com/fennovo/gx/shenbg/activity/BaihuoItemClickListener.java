/*
 * Item-click listener for the Baihuo list that shows a long toast with the clicked position minus
 * one.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class BaihuoItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsListByBaihuoActivity activity;
	BaihuoItemClickListener(GoodsListByBaihuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
	                        int paramInt, long paramLong) {
		// Position 1 is shown as "list item 0"; position 0 would show -1.
		Toast.makeText(activity.getApplicationContext(), "list item " + (paramInt - 1),
				Toast.LENGTH_LONG).show();
	}
}
