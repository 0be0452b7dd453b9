/*
 * Opens GoodsListByBaihuoActivity for the tapped entry of activity.dailyGoods and passes only that
 * entry's name in the extras, under the key name.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class BaihuoCategoryClickListener implements AdapterView.OnItemClickListener {
	final TabMainActivity activity;

	BaihuoCategoryClickListener(TabMainActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Intent goodsList = new Intent(this.activity, GoodsListByBaihuoActivity.class);
		Bundle bundle = new Bundle();
		// position must index dailyGoods, so the grid's adapter has to show that same list in the
		// same order.
		bundle.putString("name", this.activity.dailyGoods.get(position).getName());
		goodsList.putExtras(bundle);
		this.activity.startActivity(goodsList);
	}
}
