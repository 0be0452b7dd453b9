/*
 * Sends each click of the search screen's minus button to GoodsListBySearchActivity.decreaseCount.
 * The listener holds only the activity reference.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

/**
 * Each click lowers the count through the activity.
 */
class SearchDecreaseCountListener implements View.OnClickListener {
	final GoodsListBySearchActivity activity;
	SearchDecreaseCountListener(GoodsListBySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		//执行递减
		activity.decreaseCount();
	}
}
