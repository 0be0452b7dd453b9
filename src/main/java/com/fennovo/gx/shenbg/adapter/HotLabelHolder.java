/*
 * Caches the keyword TextView of one recycled label row.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

class HotLabelHolder {
	final HotLabelAdapter owner;
	TextView keywordView;
	HotLabelHolder(HotLabelAdapter owner) {
		this.owner = owner;
	}
}
