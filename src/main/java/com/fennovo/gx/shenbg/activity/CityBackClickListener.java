/*
 * Closes the city picker when the back icon is tapped; clicks from any other view id match no case
 * and are ignored.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;

class CityBackClickListener implements View.OnClickListener{

	final SelectCityActivity activity;

	CityBackClickListener(SelectCityActivity selectcityactivity)
    {
        super();
        activity = selectcityactivity;
    }

	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.iv_back:
			activity.finish();
			break;
		}
	}
}
