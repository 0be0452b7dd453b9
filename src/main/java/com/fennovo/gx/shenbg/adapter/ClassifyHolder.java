/*
 * Caches the name TextView of one recycled category row.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

class ClassifyHolder {
	final ClassifyAdapter owner;
	TextView nameView;
	ClassifyHolder(ClassifyAdapter owner) {
		this.owner = owner;
	}
}
