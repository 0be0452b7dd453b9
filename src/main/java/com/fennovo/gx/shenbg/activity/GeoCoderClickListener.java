/*
 * Closes the area popup, restores the home background and opens GeoCoderActivity for a result
 * under request code 1, distinct from the city pick's code 2.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;

class GeoCoderClickListener implements View.OnClickListener {
	final TabMainActivity activity;

	GeoCoderClickListener(TabMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.areaPopup.dismiss();
		this.activity.restoreHomeBackground();

		Intent getAddress = new Intent(this.activity, GeoCoderActivity.class);
		this.activity.startActivityForResult(getAddress, 1);
	}
}
