/*
 * Caches the name TextView of one recycled area row.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

class AreaHolder {
	final AreaAdapter owner;
	TextView nameView;
	AreaHolder(AreaAdapter owner) {
		this.owner = owner;
	}
	
}
