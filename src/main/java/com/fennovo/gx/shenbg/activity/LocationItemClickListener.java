/*
 * Lets the user pick a zone by hand. The tapped Area's ID and name go into the same AppData fields
 * that GeoZoneThread sets, then the home tab opens and this screen finishes.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.entity.Area;

class LocationItemClickListener implements AdapterView.OnItemClickListener {

		final LocationHandler handler;

		LocationItemClickListener(LocationHandler handler) {
			this.handler = handler;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes zoneList directly, which matches the rows because LocationHandler
			// builds the ZoneAdapter from this same list.
			AppData.geoZoneId = ((Area) handler.activity.zoneList
					.get(position)).getId();
			AppData.geoZoneName = ((Area) handler.activity.zoneList
					.get(position)).getName();
			Intent intent = new Intent(
					handler.activity, Tab_HomeActivity.class);
			handler.activity.startActivity(intent);
			handler.activity.finish();
		}
	}
