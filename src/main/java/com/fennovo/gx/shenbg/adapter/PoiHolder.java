package com.fennovo.gx.shenbg.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.fennovo.gx.R;

/**
 * Looks up the name and address views once, in the constructor.
 */
class PoiHolder {
	final PoiAdapter owner;
	TextView nameView;
	ColorStateList nameColors; // the name's own colours, for a row that no longer shows row 0
	TextView addressView;

	PoiHolder(PoiAdapter owner, View convertView) {
		this.owner = owner;
		nameView = (TextView) convertView.findViewById(R.id.locationpois_name);
		nameColors = nameView.getTextColors();
		addressView = (TextView) convertView
				.findViewById(R.id.locationpois_address);
	}
}
