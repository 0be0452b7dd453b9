/*
 * Closes the city web-page activity on any click, whatever view the listener is attached to.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

class FinishActivityClickListener
	implements android.view.View.OnClickListener
{

	final ReadCityWebActivity activity;

	FinishActivityClickListener(ReadCityWebActivity readcitywebactivity)
	{
		super();
		activity = readcitywebactivity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
