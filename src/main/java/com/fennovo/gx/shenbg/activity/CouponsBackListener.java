/*
 * Closes the coupons screen when the view with id layout_back is clicked; clicks from any other
 * view do nothing.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;

class CouponsBackListener implements View.OnClickListener {
	final CouponsActivity activity;

	CouponsBackListener(CouponsActivity activity) {
		super();

		this.activity = activity;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_back: {
			activity.finish();
			break;
		}
		}
	}
}
