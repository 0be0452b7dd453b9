/*
 * Caches the name TextView of one recycled subcategory row.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

class SubClassifyHolder {
	final SubClassifyAdapter owner;
	TextView nameView;
	SubClassifyHolder(SubClassifyAdapter owner) {
		this.owner = owner;
	}
}
