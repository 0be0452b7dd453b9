/*
 * Keeps activity.timeId in step with the time spinner. The selected position indexes
 * activity.timeItems, so that list must match the spinner's item order, and when the selection is
 * cleared the last timeId is kept.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.TimeSlot;

/**
 * 监听时间段选择
 */
class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final SubmitByBuyNowActivity activity;
	SpinnerSelectListener(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.timeId = ((TimeSlot) activity.timeItems.get(position)).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
