/*
 * Looks up a suggestion row's name view once, when the holder is created, and keeps it with its
 * owning adapter for reuse.
 */
package com.fennovo.gx.shenbg.adapter;

import android.view.View;
import android.widget.TextView;

import com.fennovo.gx.R;

class SuggestionViewHolder {
	
	final SuggestionAdapter adapter;
	
	public SuggestionViewHolder(SuggestionAdapter adapter, View view)
	{
		this.adapter = adapter;
		nameView	= (TextView) view.findViewById(R.id.suggestion_name);
	}

	TextView	nameView;

}
