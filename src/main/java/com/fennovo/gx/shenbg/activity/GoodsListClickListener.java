/*
 * Handles taps on the store goods screen. Back closes it, the iv_search view starts a
 * collect-store request for the shown shop, and the cart button opens the shopping cart.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.R;

class GoodsListClickListener implements View.OnClickListener {

		final GoodsListByStoreActivity activity;

		GoodsListClickListener(GoodsListByStoreActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_back:
				this.activity.finish();
				break;
			case R.id.iv_search:
			// An empty user ID means no one is logged in. The request is skipped and a toast
			// reports the failure.
			if("".equals(activity.userIdText)){
				Toast.makeText(activity, "收藏失败，您还未登录~", Toast.LENGTH_LONG).show();
				return;
			}	
				CollectStoreThread thread = new CollectStoreThread(activity, activity.shopId, activity.collectType, activity.userIdText);
				thread.start();
				break;	
			case R.id.bt_car:
				Intent intent = new Intent(activity, ShoppingCartActivity.class);
				activity.startActivity(intent);
				break;
			}
		}
	}
