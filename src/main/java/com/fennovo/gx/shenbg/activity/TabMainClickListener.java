/*
 * Routes taps on the main tab by view id. The search box opens TabSearchActivity, the location
 * header shows the area popup with true, and the seckill area opens SeckillActivity. Any other id
 * hits the default branch and is ignored.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;

import com.fennovo.gx.R;

class TabMainClickListener implements View.OnClickListener {
	final TabMainActivity activity;

	TabMainClickListener(TabMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		default:
			return;
		case R.id.head_search:		//搜索框（跳转）
			Intent search = new Intent(this.activity, TabSearchActivity.class);
			this.activity.startActivity(search);
			break;
		case R.id.layout_location:	//头部-定位（弹出）
			this.activity.showAreaPopup(true);
			break;
		case R.id.rl_seckill:		//秒杀区
			Intent seckill = new Intent(this.activity, SeckillActivity.class);
			this.activity.startActivity(seckill);
			break;
		}
	}
}
