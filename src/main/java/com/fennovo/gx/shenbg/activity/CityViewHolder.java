/*
 * Caches the single TextView of a city row: group rows set only groupText, and child rows set only
 * childText.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.TextView;

class CityViewHolder
{
	TextView childText;
	TextView groupText;
	final SelectCityActivity activity;

	CityViewHolder(SelectCityActivity selectcityactivity)
	{ 
		activity = selectcityactivity;
	}
	
}
