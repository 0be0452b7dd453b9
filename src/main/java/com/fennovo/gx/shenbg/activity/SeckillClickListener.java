/*
 * Handles the seckill screen's clicks; only the back layout does anything, and it finishes the
 * activity.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;

class SeckillClickListener implements View.OnClickListener
{

	final SeckillActivity activity;

	SeckillClickListener(SeckillActivity seckillactivity)
	{
		super();
		activity = seckillactivity;
	}

	public void onClick(View view)
	{
		switch (view.getId()){

		case R.id.layout_back:
			activity.finish();
			break;

		}
	}
}
