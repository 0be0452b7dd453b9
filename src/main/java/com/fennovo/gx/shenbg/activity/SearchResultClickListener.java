/*
 * Opens GoodsDetailsActivity for a tapped search result, passing the result's goods id as the
 * goodsID string extra and its parsed price as the price float extra.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.GoodsDetail;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
	final GoodsListBySearchActivity activity;
	SearchResultClickListener(GoodsListBySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity,
				GoodsDetailsActivity.class);
		Bundle bundle = new Bundle();
		// Positions are offset by one: list position 1 maps to resultList index 0. A non-numeric
		// price throws when parsed.
		bundle.putString("goodsID", ((GoodsDetail) activity.resultList
				.get(position - 1)).goodsId());
		bundle.putFloat("price", Float
				.valueOf(((GoodsDetail) activity.resultList.get(position - 1)).price()));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
