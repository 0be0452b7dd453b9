/*
 * Click listener that finishes the Baihuo goods activity when the clicked view's id is
 * layout_back; clicks from any other view do nothing.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;

class BaihuoBackClickListener implements View.OnClickListener {
	final GoodsListByBaihuoActivity activity;
	BaihuoBackClickListener(GoodsListByBaihuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_back:
			activity.finish();
			break;
		}
	}
}
