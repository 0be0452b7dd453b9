/*
 * Click listener that finishes the GeoCoderActivity it holds, closing that screen from whatever
 * view it is set on.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

/**
 * 后退监听器
 *
 */
class GeoCoderBackListener implements View.OnClickListener
{

	final GeoCoderActivity activity;

	GeoCoderBackListener(GeoCoderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
