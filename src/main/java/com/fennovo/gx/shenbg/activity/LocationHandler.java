/*
 * Acts on the location screen's UI thread, keyed by each message's arg1. Code 3 starts locating,
 * code 1 follows a finished zone lookup, and code 2 binds the zone list and then starts locating.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.adapter.ZoneAdapter;
import com.fennovo.gx.view.LoadingDialog;

class LocationHandler extends Handler {
		final LocationActivity activity;

		LocationHandler(LocationActivity activity) {
			this.activity= activity;		
		}

		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 3:
				this.activity.startLocation();
				break;
			case 1:
				LoadingDialog.dismiss();
				System.out.println("AppData.zoneName ============== "
						+ AppData.geoZoneName);
				// A null or empty name means the lookup found no zone, so the fail dialog is
				// shown. Otherwise a zone is known, so location updates are stopped before the
				// current zone is offered.
				if (AppData.geoZoneName == null
						|| AppData.geoZoneName.equals(""))
					this.activity.showLocationFailDialog();
				else {
					this.activity.locationClient.stop();
					this.activity.showCurrentZoneDialog();
				}
				break;
			case 2:
				LoadingDialog.dismiss();
				LoadingDialog.show(this.activity);
				this.activity.zoneAdapter = new ZoneAdapter(
						this.activity, this.activity.zoneList);
				this.activity.zoneListView
						.setAdapter(this.activity.zoneAdapter);
				this.activity.zoneListView
						.setOnItemClickListener(new LocationItemClickListener(this));
				this.activity.startLocation();
			}
		}
	}
