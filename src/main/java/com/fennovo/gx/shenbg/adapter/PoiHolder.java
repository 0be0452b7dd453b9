package com.fennovo.gx.shenbg.adapter;

import android.view.View;
import android.widget.TextView;

import com.fennovo.gx.R;

/**
 * Looks up the name and address views once, in the constructor.
 */
class PoiHolder {
	final PoiAdapter owner;
	TextView nameView;
	TextView addressView;

	PoiHolder(PoiAdapter owner, View convertView) {
		this.owner = owner;
		nameView = (TextView) convertView.findViewById(R.id.locationpois_name);
		addressView = (TextView) convertView
				.findViewById(R.id.locationpois_address);
	}
}
