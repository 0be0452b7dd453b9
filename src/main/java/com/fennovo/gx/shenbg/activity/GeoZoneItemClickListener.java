/*
 * When a zone is picked from the popup list, it closes the popup and shows the content scrolled to
 * the top. It stores the zone's name and id in the shared AppData fields, shows the name in the
 * header and reloads the banners for that zone.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.appdata.AppData;

class GeoZoneItemClickListener implements AdapterView.OnItemClickListener {
	final TabMainActivity activity;

	GeoZoneItemClickListener(TabMainActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		this.activity.areaPopup.dismiss();
		this.activity.restoreHomeBackground();
		this.activity.scrollView.setVisibility(View.VISIBLE);
		this.activity.scrollView.scrollTo(0, 0);
		AppData.geoZoneName = this.activity.areaList.get(position).getName();
		AppData.geoZoneId = this.activity.areaList.get(position).getId();
		this.activity.regionText.setText(AppData.geoZoneName);
		this.activity.loadBanners();
	}
}
