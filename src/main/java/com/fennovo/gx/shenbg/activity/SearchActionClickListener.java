package com.fennovo.gx.shenbg.activity;

import android.view.View;

class SearchActionClickListener implements View.OnClickListener {
	final GoodsListBySearchActivity activity;
	SearchActionClickListener(GoodsListBySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click raises the count by one.
		activity.increaseCount();
	}
}
