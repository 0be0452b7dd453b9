/*
 * Caches the name TextView of one recycled zone row; it keeps no adapter reference.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

class ZoneHolder {
	TextView nameView;
	ZoneHolder() {
	}
}
