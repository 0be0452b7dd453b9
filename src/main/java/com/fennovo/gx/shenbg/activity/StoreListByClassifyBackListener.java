/*
 * Finishes the classify store list activity only when the clicked view's id is R.id.layout_back;
 * other ids have no effect.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;

/**返回 */
class StoreListByClassifyBackListener implements android.view.View.OnClickListener {
	final StoreListByClassifyActivity activity;
	/** 单击事件--返回*/
	StoreListByClassifyBackListener(StoreListByClassifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back:
			activity.finish();
			break;
		}
	}
}
