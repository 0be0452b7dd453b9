/*
 * Receives the main tab's load results on the handler's thread and chains them by arg1. Case 1
 * binds the category grid and starts the recommended-store load, case 2 binds the store list and
 * closes the loading dialog, and case 3 reacts to the geo-zone lookup.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.adapter.MainGridAdapter;
import com.fennovo.gx.shenbg.adapter.ShopListAdapter;
import com.fennovo.gx.view.LoadingDialog;

class TabMainHandler extends Handler {
	final TabMainActivity activity;

	TabMainHandler(TabMainActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		switch (message.arg1) {
		default:
			return;
		case 1:
			this.activity.categoryAdapter = new MainGridAdapter(
					this.activity, this.activity.categories);
			this.activity.categoryGrid
					.setAdapter(this.activity.categoryAdapter);
			this.activity.loadRecommendStores();

			break;
		case 2:
			this.activity.storeAdapter = new ShopListAdapter(
					this.activity, this.activity.storeData);
			this.activity.storeList.setAdapter(this.activity.storeAdapter);

			LoadingDialog.dismiss();

			break;
		case 3:
			LoadingDialog.dismiss();

			// Both AppData zone fields empty means no zone was found. The header then shows a
			// location-failed label and the area popup opens, with a not-covered toast only when
			// needsRefresh is set. Otherwise the zone name is shown, banners load and the pager is
			// set up.
			if ("".equals(AppData.geoZoneName) && "".equals(AppData.geoZoneId)) {
				if (this.activity.needsRefresh) {
					Toast.makeText(this.activity, "该区域尚未覆盖，请重新选择！",
							Toast.LENGTH_LONG).show();
				}

				this.activity.showAreaPopup(false);
				this.activity.regionText.setText("定位失败");
			} else {
				this.activity.regionText.setText(AppData.geoZoneName);
				this.activity.scrollView.setVisibility(View.VISIBLE);
				this.activity.loadBanners();
				this.activity.initBannerPager();
			}

			break;
		}
	}
}
