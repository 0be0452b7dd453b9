/*
 * Sends each click of the search screen's plus button to GoodsListBySearchActivity.increaseCount.
 * The listener holds only the activity reference.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

class SearchIncreaseCountListener implements View.OnClickListener {
	final GoodsListBySearchActivity activity;
	SearchIncreaseCountListener(GoodsListBySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click raises the count by one.
		activity.increaseCount();
	}
}
