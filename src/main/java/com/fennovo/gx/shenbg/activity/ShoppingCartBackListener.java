/*
 * Finishes the cart activity on any click of the view it is set on, returning to the previous
 * screen.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

/** 返回上一页*/
class ShoppingCartBackListener implements android.view.View.OnClickListener {
	final ShoppingCartActivity activity;
	ShoppingCartBackListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
